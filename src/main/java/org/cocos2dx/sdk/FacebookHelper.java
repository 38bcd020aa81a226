/*
 * Initialises the Facebook SDK with the application context and keeps a CallbackManager, which the
 * activity feeds with its results. init keeps the newest helper in a static field, which
 * getInstance returns.
 */
package org.cocos2dx.sdk;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

public class FacebookHelper {

    private static FacebookHelper sInstance;

    private CallbackManager callbackManager;

    public static FacebookHelper init(Activity activity) {
        // Each init replaces the previous helper, along with its CallbackManager.
        sInstance = new FacebookHelper(activity);
        return sInstance;
    }

    /**
     * Returns null until init has run.
     */
    public static FacebookHelper getInstance() {
        return sInstance;
    }

    public FacebookHelper(Activity activity) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Every activity result goes to the CallbackManager, which picks out Facebook's own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
