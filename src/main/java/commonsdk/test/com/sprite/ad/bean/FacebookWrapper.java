/*
 * Drives Facebook Audience Network rewarded video through six placements tried in order, logging
 * show events to Flurry. Each loadAd builds a fresh ad object for the placement at index
 * level_temp and keeps it as pending; onError advances the index and loads again, while onAdLoaded
 * promotes the pending ad to the one showAd plays and records the time and level. When every
 * placement has failed, the wrapper listener gets loadFailed. Closing the ad reports to the
 * wrapper listener and the show listener according to the rewarded flag, which a completed video
 * or a click sets.
 */
package commonsdk.test.com.sprite.ad.bean;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.flurry.android.FlurryAgent;

import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

import java.util.ArrayList;

public class FacebookWrapper extends RewardsAdWrapper {

    /**
     * The ad that showAd plays; set only by onAdLoaded and cleared by release.
     */
    private RewardedVideoAd rewardedVideoAd = null;

    /**
     * The ad currently loading; it becomes rewardedVideoAd only when it loads.
     */
    private RewardedVideoAd pendingRewardedVideoAd = null;

    public FacebookWrapper(Context context) {
        super(context);
        type = "facebook";
    }

    @Override
    public boolean initAd() {
        placementIdList = new ArrayList<>();
        placementIdList.add("YOUR_FB_PLACEMENT_ID_1");
        placementIdList.add("YOUR_FB_PLACEMENT_ID_2");
        placementIdList.add("YOUR_FB_PLACEMENT_ID_3");
        placementIdList.add("YOUR_FB_PLACEMENT_ID_4");
        placementIdList.add("YOUR_FB_PLACEMENT_ID_5");
        placementIdList.add("YOUR_FB_PLACEMENT_ID_6");

        return true;
    }

    @Override
    public void release() {
        if(rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    public void loadAd() {
        // A failed ad is destroyed before the next load replaces it; a ready ad is kept.
        if (pendingRewardedVideoAd != null && pendingRewardedVideoAd != rewardedVideoAd) {
            pendingRewardedVideoAd.destroy();
        }
        // Example: with six placements, six errors in a row raise level_temp from 0 to 6, which
        // fails this test and sends loadFailed.
        if (level_temp < placementIdList.size()) {
            // The test device is registered with AdSettings before each ad object is built.
            if (!TextUtils.isEmpty(RewardsVideoAdManager.facebookTestDevice)) {
                AdSettings.addTestDevice(RewardsVideoAdManager.facebookTestDevice);
            }

            pendingRewardedVideoAd = new RewardedVideoAd(mContext,
                    placementIdList.get(level_temp));

            pendingRewardedVideoAd.setAdListener(rewardedVideoAdListener);
            pendingRewardedVideoAd.loadAd();
        } else {
            if(listener != null) listener.loadFailed(this);
        }
    }

    @Override
    public boolean showAd(RewardsVideoAdManager.AdShowListener listener, int arg1, int arg2) {
        adShowListener = listener;
        arg1Static = arg1;
        arg2Static = arg2;
        boolean result = false;
        long now_time = System.currentTimeMillis();
        // 60 * 60 * 1000 is 3,600,000 ms, so only an ad that is present, loaded and under an hour
        // old is shown; otherwise false is returned.
        if(rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && now_time - loaded_time < 60 * 60 * 1000) {
            if(now_time - loaded_time < 60 * 60 * 1000) {
                // The result is the boolean that show() itself returns.
                result = rewardedVideoAd.show();
                FlurryAgent.logEvent("Fb Show");
            }else {
                release();
            }
        }
        return result;
    }

    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener(){
        @Override
        public void onError(Ad ad, AdError adError) {
            // Each error moves to the next placement; loadAd then destroys the failed pending ad
            // before building the next one.
            level_temp++;
            loadAd();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The pending ad becomes the playable one only here, so a failed load never replaces
            // an ad that is ready.
            rewardedVideoAd = pendingRewardedVideoAd;
            level = level_temp;
            loaded_time = System.currentTimeMillis();

            if(listener != null) listener.loaded(FacebookWrapper.this);

        }

        @Override
        public void onAdClicked(Ad ad) {
            // A click counts as earning the reward, the same as a completed video.
            rewarded = true;
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onRewardedVideoCompleted() {
            rewarded = true;
            FlurryAgent.logEvent("Fb Show Complete");
        }

        @Override
        public void onRewardedVideoClosed() {
            if(rewarded) {
                rewarded();
            } else {
                FlurryAgent.logEvent("Fb Show is not complete");
            }

            if (listener != null) listener.showed(FacebookWrapper.this);

            if(adShowListener != null) {
                if(rewarded) {
                    adShowListener.adSuccess(arg1Static, arg2Static);
                }else {
                    adShowListener.adFailed(arg1Static, arg2Static);
                }
            }

            // Cleared so a later close event cannot report the same show twice.
            adShowListener = null;
        }
    };
}
