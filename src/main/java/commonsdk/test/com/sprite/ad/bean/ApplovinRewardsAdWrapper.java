/*
 * A rewarded-ad wrapper tagged "applovin" whose initAd and showAd both return false and whose
 * loadAd and release do nothing, so it builds no placement list and never loads or shows an ad.
 */
package commonsdk.test.com.sprite.ad.bean;

import android.content.Context;

import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

public class ApplovinRewardsAdWrapper extends RewardsAdWrapper {
    public ApplovinRewardsAdWrapper(Context context) {
        super(context);
        type = "applovin";
    }

    @Override
    public boolean initAd() {
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public boolean showAd(RewardsVideoAdManager.AdShowListener listener, int arg1, int arg2) {
        return false;
    }
}
