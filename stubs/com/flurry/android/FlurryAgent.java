package com.flurry.android;

import android.util.Log;

/**
 * Stand-in for the Flurry analytics SDK (nothing is sent): it logs each event.
 */
public class FlurryAgent {
    public static void logEvent(String eventId) {
        Log.d("FlurryAgent", "logEvent " + eventId);
    }
}
