package com.facebook.ads;

import android.util.Log;

/**
 * Stand-in for Audience Network's settings: it logs each test device it is given.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        Log.d("AdSettings", "addTestDevice " + deviceIdHash);
    }
}
