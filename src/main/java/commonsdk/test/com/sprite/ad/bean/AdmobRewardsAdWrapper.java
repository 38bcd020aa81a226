/*
 * Drives Google Mobile Ads rewarded video through a fallback list of placements, logging show
 * events to Flurry. initAd must run first: it builds the list and binds the SDK's rewarded-video
 * instance to this wrapper's callback object, and loadAd then requests the placement at index
 * level_temp. Each load failure advances level_temp and loads again until the list runs out, when
 * the wrapper listener gets loadFailed; a successful load records the time and the level reached.
 * showAd plays a loaded ad under 40 minutes old, and the close callback reports the outcome,
 * judged by the rewarded flag, to both listeners.
 */
package commonsdk.test.com.sprite.ad.bean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

import java.util.ArrayList;

public class AdmobRewardsAdWrapper extends RewardsAdWrapper {
    public AdmobRewardsAdWrapper(Context context) {
        super(context);
        type = "admob";
    }


    /**
     * Null until initAd runs; loadAd and showAd both need it, so initAd has to come first.
     */
    private RewardedVideoAd rewardedVideoAd = null;

    @Override
    public boolean initAd() {
        placementIdList = new ArrayList<>();

        placementIdList.add("ca-app-pub-3940256099942544/5224354917");
        // The same id is added twice, so the retry after a first failure requests that placement
        // again.
        placementIdList.add("ca-app-pub-3940256099942544/5224354917");

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        rewardedVideoAd.setRewardedVideoAdListener(admobRewardsAdListener);
        return true;
    }

    @Override
    public void release() {

    }

    /**
     * SDK callbacks that drive the load-retry loop and report the end of a show.
     */
    RewardedVideoAdListener admobRewardsAdListener = new RewardedVideoAdListener(){
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d("AdUnityPlayer1", "onRewardedVideoAdLoaded: ");
            loaded_time = System.currentTimeMillis();
            // level changes only on success, so it records which placement index actually loaded;
            // with this two-entry list it is 0 or 1.
            level = level_temp;

            if(listener != null) listener.loaded(AdmobRewardsAdWrapper.this);
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            rewarded = true;
        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoAdClosed() {
            if(rewarded) {
                FlurryAgent.logEvent("Admob Show Complete");
                rewarded();
            } else {
                FlurryAgent.logEvent("Admob Show is not complete");
            }

            if (listener != null) listener.showed(AdmobRewardsAdWrapper.this);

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

        @Override
        public void onRewardedVideoAdLeftApplication() {
            // Leaving the app during the ad counts as rewarded, the same as the SDK's reward
            // callback.
            rewarded = true;
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            Log.d("AdUnityPlayer1", "onRewardedVideoAdFailedToLoad: ");
            // Example: a failure at index 0 sets level_temp to 1 and loads again; a second failure
            // sets it to 2, and loadAd then sends loadFailed.
            level_temp++;
            loadAd();
        }

        @Override
        public void onRewardedVideoCompleted() {

        }

        @Override
        public void onRewardedVideoStarted() {

        }
    };


    @Override
    public void loadAd() {
        if (level_temp < placementIdList.size()) {
            AdRequest adRequest;
            // A test device is added to the request only when the manager's static id is
            // non-empty.
            if (!TextUtils.isEmpty(RewardsVideoAdManager.admobTestDevice)) {
                adRequest = new AdRequest.Builder()
                        .addTestDevice(RewardsVideoAdManager.admobTestDevice)
                        .build();

            } else {
                adRequest = new AdRequest.Builder()
                        .build();
            }

            rewardedVideoAd.loadAd(placementIdList.get(level_temp), adRequest);
        } else {
            if(listener != null) listener.loadFailed(this);
        }
    }

    @Override
    public boolean showAd(RewardsVideoAdManager.AdShowListener listener, int arg1, int arg2) {
        // The listener and arguments are stored before any check, so they are kept even when
        // nothing is shown.
        adShowListener = listener;
        arg1Static = arg1;
        arg2Static = arg2;
        boolean result = false;
        long now_time = System.currentTimeMillis();
        // 40 * 60 * 1000 is 2,400,000 ms, so an ad loaded more than 40 minutes ago is not shown
        // and false is returned.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded() && (now_time - loaded_time < 40 * 60 * 1000)) {
            try {
                rewardedVideoAd.show();
                FlurryAgent.logEvent("Admob Show");
                result = true;
            } catch(Exception e)  {
                result = false;
            }
        }
        return result;
    }
}
