/*
 * A rewarded-ad wrapper tagged "admob_new" whose initAd fills a two-entry placement list and
 * reports success; loadAd and release do nothing, and showAd only stores the listener and the two
 * arguments before always returning false, so no ad is shown through it.
 */
package commonsdk.test.com.sprite.ad.bean;

import android.content.Context;

import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

import java.util.ArrayList;

public class AdmobNewRewardsAdWrapper extends RewardsAdWrapper {

    public AdmobNewRewardsAdWrapper(Context context) {
        super(context);
        type = "admob_new";
    }


    @Override
    public boolean initAd() {
        placementIdList = new ArrayList<>();

        placementIdList.add("ca-app-pub-3940256099942544/5224354917");
        placementIdList.add("ca-app-pub-3940256099942544/5224354917");
        return true;
    }

    @Override
    public void release() {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public boolean showAd(RewardsVideoAdManager.AdShowListener listener, int arg1, int arg2) {
        // The arguments go into static fields shared by every wrapper, replacing whatever another
        // wrapper stored there.
        adShowListener = listener;
        arg1Static = arg1;
        arg2Static = arg2;
        return false;
    }
}
