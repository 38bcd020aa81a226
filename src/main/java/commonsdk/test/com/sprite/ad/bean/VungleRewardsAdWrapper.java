/*
 * A rewarded-ad wrapper whose constructor sets level to 8 and leaves type empty; initAd reports
 * success, showAd always returns false, and loadAd and release do nothing.
 */
package commonsdk.test.com.sprite.ad.bean;

import android.content.Context;

import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

public class VungleRewardsAdWrapper extends RewardsAdWrapper {
    public VungleRewardsAdWrapper(Context context) {
        super(context);
        level = 8;
    }

    @Override
    public boolean initAd() {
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
        return false;
    }
}
