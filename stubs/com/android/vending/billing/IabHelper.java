package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Google Play in-app billing helper; Google Play is not reached. It owns no
 * purchase, and as no purchase flow is launched here, it handles no activity result.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final String TAG = "IabHelper";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
        Log.d(TAG, "created for " + context.getPackageName());
    }

    /**
     * Setup always reports success here without binding to Google Play's billing service, unlike
     * the real helper, which can report failure.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    /**
     * Only the result of a purchase flow that this helper launched is its own; none is launched.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false in this stub, and nothing is stored; the real helper handles the result of
        // its own purchase request.
        Log.d(TAG, "handleActivityResult " + requestCode + " " + resultCode + ": not a purchase result");
        return false;
    }

    public void dispose() {
        Log.d(TAG, "dispose");
    }
}
