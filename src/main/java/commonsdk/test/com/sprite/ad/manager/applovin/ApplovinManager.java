/*
 * Wraps one AppLovin incentivized interstitial in static methods. initApplovin initializes the SDK
 * once, loadAd creates the shared ad object for zoneId on first use and preloads it, and show
 * displays it and forwards playback start, playback end and close to a DisplayApplovinListener.
 * Calls must come in that order: loadAd returns false before initialization, and show returns
 * false until loadAd has created the object. A true result means only that the request was made;
 * the load outcome arrives later through LoadApplovinListener.
 */
package commonsdk.test.com.sprite.ad.manager.applovin;

import android.content.Context;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class ApplovinManager {

    private static final String zoneId = "YOUR_APPLOVIN_ZONE_ID";
    /**
     * Created once by the first successful loadAd and reused by every later preload and show.
     */
    private static AppLovinIncentivizedInterstitial instance;


    public static boolean isInited = false;

    /**
     * A throw from initializeSdk leaves isInited false, so the next call tries again; once it
     * succeeds, later calls skip the SDK and return true.
     */
    public static boolean initApplovin(Context context) {
        if(!isInited) {
            try {
                AppLovinSdk.initializeSdk(context);
            } catch (Exception e) {
                isInited = false;
                return isInited;
            }
            isInited = true;
        }
        return isInited;
    }

    public static boolean loadAd(Context context, final LoadApplovinListener loadApplovinListener){
        // Returning false here calls neither listener method, so callers must treat false as a
        // failed load themselves.
        if(!isInited) {
            return false;
        }
        if(instance == null ) {
            // The context is used only when the object is first created.
            instance = AppLovinIncentivizedInterstitial.create(zoneId, AppLovinSdk.getInstance(context));
        }

        instance.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                loadApplovinListener.onAdLoad();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadApplovinListener.onError(errorCode);
            }
        });

        return true;
    }

    public static boolean show(Context context, final DisplayApplovinListener displayApplovinListener){
        // Only initialization and the object's existence are checked, not whether a preload has
        // finished.
        if(!isInited || instance == null ) {
            return false;
        }

        // Reward validation results are not forwarded; the only completion data passed on is
        // playEnd's percentViewed and fullyWatched.
        AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
            @Override
            public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> response) {

            }
            @Override
            public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
            }
            @Override
            public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
            }
            @Override
            public void validationRequestFailed(AppLovinAd ad, int responseCode) {
            }
            @Override
            public void userDeclinedToViewAd(AppLovinAd ad) {
            }
        };

        AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                displayApplovinListener.playStart();
                Log.e("DisplayListener", "videoPlaybackBegan");
            }
            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                displayApplovinListener.playEnd(percentViewed, fullyWatched);
                Log.e("DisplayListener", "videoPlaybackEnded percentViewed = " + percentViewed + ", fullyWatched = " + fullyWatched);
            }
        };

        AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                Log.e("DisplayListener", "adDisplayed");

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                displayApplovinListener.adClose();
                Log.e("DisplayListener", "adHidden");
            }
        };

        // Clicks are only logged.
        AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                Log.e("DisplayListener", "adClicked");
            }
        };

        instance.show(context, adRewardListener, adVideoPlaybackListener, adDisplayListener, adClickListener);

        return true;
    }
}
