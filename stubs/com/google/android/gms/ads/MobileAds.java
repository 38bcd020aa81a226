package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the AdMob SDK (no ad network is reached): it logs the initialisation and hands out
 * rewarded video ads.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.d("MobileAds", "initialize " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // This stub builds a new ad on each call, while AdMob hands back one shared instance.
        return new RewardedVideoAd(context);
    }
}
