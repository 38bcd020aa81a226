package com.applovin.adview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

/**
 * Stand-in for AppLovin's rewarded interstitial; no ad network is reached. A preload receives an
 * ad unless the device has no active network, and then fails with NO_NETWORK. show plays a
 * preloaded ad through to its close. Callbacks are posted to the main looper.
 */
public class AppLovinIncentivizedInterstitial {
    public static final int NO_NETWORK = -103;
    private static final String TAG = "AppLovinInterstitial";

    private final String zoneId;
    private final AppLovinSdk sdk;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppLovinAd ad = null;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public void preload(final AppLovinAdLoadListener listener) {
        Log.d(TAG, "preload " + zoneId);
        NetworkInfo network = ((ConnectivityManager) sdk.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (online) {
                    ad = new AppLovinAd() {
                    };
                    listener.adReceived(ad);
                } else {
                    listener.failedToReceiveAd(NO_NETWORK);
                }
            }
        });
    }

    /**
     * The context and click listener are ignored, and every shown ad plays fully and earns a
     * reward, unlike the real SDK, which reports the user's actual viewing, skips and clicks.
     */
    public void show(Context context, final AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        final AppLovinAd shown = ad;
        ad = null;
        if (shown == null) {
            Log.d(TAG, "show: no ad preloaded");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                displayListener.adDisplayed(shown);
                playbackListener.videoPlaybackBegan(shown);
                playbackListener.videoPlaybackEnded(shown, 100, true);
                rewardListener.userRewardVerified(shown, new HashMap<String, String>());
                displayListener.adHidden(shown);
            }
        });
    }
}
