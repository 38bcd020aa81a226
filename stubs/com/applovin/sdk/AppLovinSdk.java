package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLovin SDK (no ad network is reached): it logs the initialisation and hands
 * out the SDK for the application.
 */
public class AppLovinSdk {
    public final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static void initializeSdk(Context context) {
        Log.d("AppLovinSdk", "initializeSdk " + context.getPackageName());
    }

    public static AppLovinSdk getInstance(Context context) {
        // A new object on each call in this stub, while AppLovin's SDK returns one shared
        // instance.
        return new AppLovinSdk(context.getApplicationContext());
    }
}
