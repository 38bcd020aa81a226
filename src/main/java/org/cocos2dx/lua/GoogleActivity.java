/*
 * Extends the base game activity with Facebook, AppsFlyer, Google Play and AdMob helpers, each
 * created after the base SDK setup. Activity results go to the Facebook helper and then the Google
 * Play helper; only results that Google Play does not handle reach the base class. The Google Play
 * helper is freed after the base activity is destroyed.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.util.Log;

import org.cocos2dx.sdk.AdmobHelper;
import org.cocos2dx.sdk.AppsFlyerHelper;
import org.cocos2dx.sdk.FacebookHelper;
import org.cocos2dx.sdk.GooglePlayHelper;

public class GoogleActivity extends AppActivity {

    static final String TAG = "GoogleActivity";

    @Override
    protected void initThirdSdk() {
        Log.d(TAG, "initThirdSdk start ");
        super.initThirdSdk();
        FacebookHelper.init(this);
        AppsFlyerHelper.init(this);
        GooglePlayHelper.init(this);
        AdmobHelper.init(this);

        Log.d(TAG, "initThirdSdk end ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Facebook sees every result, including ones Google Play handles next.
        if (null != FacebookHelper.getInstance()) {
            FacebookHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        // Pass on only results that Google Play did not handle
        if (GooglePlayHelper.getInstance() != null && !GooglePlayHelper.getInstance().onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, and only when a Google Play helper exists.
        if (GooglePlayHelper.getInstance() != null)
            GooglePlayHelper.getInstance().free();
    }
}
