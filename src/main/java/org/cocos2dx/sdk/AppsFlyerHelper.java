/*
 * Starts AppsFlyer tracking on the activity's application, using the constant developer key.
 */
package org.cocos2dx.sdk;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

public class AppsFlyerHelper {

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static void init(Activity activity) {
        AppsFlyerLib.getInstance().startTracking(activity.getApplication(), AF_DEV_KEY);
    }
}
