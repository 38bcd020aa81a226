package com.appsflyer;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the AppsFlyer SDK (nothing is sent): it logs the start of tracking.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib sInstance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return sInstance;
    }

    public void startTracking(Application application, String devKey) {
        Log.d("AppsFlyerLib", "startTracking " + application.getPackageName() + " " + devKey);
    }
}
