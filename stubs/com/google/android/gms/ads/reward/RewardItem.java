package com.google.android.gms.ads.reward;

/**
 * Stand-in for the AdMob SDK's reward, handed to onRewarded.
 */
public interface RewardItem {
}
