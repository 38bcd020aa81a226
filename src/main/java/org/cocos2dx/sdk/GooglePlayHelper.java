/*
 * Wraps the in-app billing helper. Construction starts setup asynchronously and only logs the
 * outcome, onActivityResult forwards results while the helper is live, and free disposes it. init
 * keeps the newest instance in a static field, and getInstance returns null before that.
 */
package org.cocos2dx.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;

public class GooglePlayHelper {

    static final String TAG = "GooglePlayHelper";
    private static final String BASE64_PUBLIC_KEY = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";

    private static GooglePlayHelper sInstance;

    private IabHelper mHelper;

    public static GooglePlayHelper init(Activity activity) {
        sInstance = new GooglePlayHelper(activity);
        return sInstance;
    }

    public static GooglePlayHelper getInstance() {
        return sInstance;
    }

    public GooglePlayHelper(Activity activity) {
        mHelper = new IabHelper(activity, BASE64_PUBLIC_KEY);
        // Nothing waits for this listener, so the constructor returns before setup has finished,
        // and results may be forwarded first.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "billing setup finished: " + result);
            }
        });
    }

    /**
     * True only when the billing helper handled the result, so the caller passes on the rest.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once free has cleared mHelper, this returns false, so the caller handles every result
        // itself.
        return mHelper != null && mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void free() {
        if (mHelper != null) {
            mHelper.dispose();
            // Clearing the field makes a second free do nothing.
            mHelper = null;
        }
    }
}
