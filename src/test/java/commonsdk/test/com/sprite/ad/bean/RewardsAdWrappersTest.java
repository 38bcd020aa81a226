/*
 * Checks the rewarded-ad wrappers on their own, outside the manager. Each wrapper gets a recording
 * listener, then initAd and loadAd, and the main looper is idled so the posted SDK callbacks land.
 * The tests cover: stepping to the next placement on a failed load, giving up after the last one,
 * the age limits on showing, closing without a reward, and a failed reload that keeps a ready ad.
 */
package commonsdk.test.com.sprite.ad.bean;

import static org.cocos2dx.lua.GameStart.idle;
import static org.cocos2dx.lua.GameStart.logged;
import static org.cocos2dx.lua.GameStart.luaCalls;
import static org.cocos2dx.lua.GameStart.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.sdk.AdmobHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardsAdWrappersTest {

    private static final long MINUTE = 60 * 1000L;

    private final List<RewardsAdWrapper> loaded = new ArrayList<>();
    private final List<RewardsAdWrapper> failed = new ArrayList<>();
    /**
     * Records which wrappers reported loaded or loadFailed, in arrival order; showed is not
     * recorded.
     */
    private final RewardsAdWrapper.RewardsAdWrapperListener manager = new RewardsAdWrapper.RewardsAdWrapperListener() {
        @Override
        public void loaded(RewardsAdWrapper adWrapper) {
            loaded.add(adWrapper);
        }

        @Override
        public void loadFailed(RewardsAdWrapper adWrapper) {
            failed.add(adWrapper);
        }

        @Override
        public void showed(RewardsAdWrapper adWrapper) {
        }
    };

    private <T extends RewardsAdWrapper> T load(T wrapper) {
        // The listener must be set before initAd and loadAd, or the load callbacks would have no
        // one to report to.
        wrapper.listener = manager;
        wrapper.initAd();
        wrapper.loadAd();
        return wrapper;
    }

    private AdmobRewardsAdWrapper admob() {
        return load(new AdmobRewardsAdWrapper(RuntimeEnvironment.getApplication()));
    }

    private FacebookWrapper facebook() {
        return load(new FacebookWrapper(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void eachLoadFailureStepsToTheNextPlacement() {
        // The loads start offline, and the network returns before idle runs the callbacks. Each
        // wrapper is expected to step exactly one placement, to level 1, and then load.
        setOnline(false);
        AdmobRewardsAdWrapper admob = admob();
        FacebookWrapper facebook = facebook();
        setOnline(true);
        idle();

        assertEquals(List.of(admob, facebook), loaded);
        assertEquals(1, admob.level);
        assertEquals(1, facebook.level);
    }

    @Test
    public void pastTheLastPlacementTheLoadFails() {
        setOnline(false);
        AdmobRewardsAdWrapper admob = admob();
        FacebookWrapper facebook = facebook();
        // Staying offline, every placement fails and both wrappers report loadFailed. Facebook is
        // expected to try placements 1 to 6 in turn, destroying each one before the next, while
        // AdMob logs two entries.
        idle();

        assertEquals(List.of(admob, facebook), failed);
        assertEquals(2, logged("RewardedVideoAd").size());
        List<String> facebookLoads = new ArrayList<>();
        for (int placement = 1; placement <= 6; placement++) {
            facebookLoads.add("loadAd YOUR_FB_PLACEMENT_ID_" + placement);
            facebookLoads.add("destroy YOUR_FB_PLACEMENT_ID_" + placement);
        }
        assertEquals(facebookLoads, logged("FbRewardedVideoAd"));
    }

    @Test
    public void admobShowsUpTo40MinutesAndFacebookUpTo60() {
        AdmobRewardsAdWrapper admob39 = admob(), admob41 = admob();
        FacebookWrapper facebook59 = facebook(), facebook61 = facebook();
        idle();
        // Moving loaded_time back ages each ad. The limit therefore lies between 39 and 41 minutes
        // for AdMob and between 59 and 61 for Facebook, and an older ad refuses to show.
        admob39.loaded_time -= 39 * MINUTE;
        admob41.loaded_time -= 41 * MINUTE;
        facebook59.loaded_time -= 59 * MINUTE;
        facebook61.loaded_time -= 61 * MINUTE;

        assertTrue(admob39.showAd(AdmobHelper.adShowListener, 1, 2));
        assertFalse(admob41.showAd(AdmobHelper.adShowListener, 1, 2));
        assertTrue(facebook59.showAd(AdmobHelper.adShowListener, 1, 2));
        assertFalse(facebook61.showAd(AdmobHelper.adShowListener, 1, 2));
    }

    @Test
    public void anUnrewardedCloseCallsFailOnceAndClearsTheShowListener() {
        AdmobRewardsAdWrapper admob = admob();
        idle();

        assertTrue(admob.showAd(AdmobHelper.adShowListener, 31, 32));
        // Closing with no reward event sends the failure text to the second handler (32). Then
        // both handlers are released, 32 before 31, and no success call is made.
        admob.admobRewardsAdListener.onRewardedVideoAdClosed();
        idle();

        assertEquals(List.of("call 32 Has some problem. Please try again! ", "release 32", "release 31"), luaCalls());
    }

    @Test
    public void aFailedFacebookLoadKeepsTheReadyAd() {
        FacebookWrapper facebook = facebook();
        idle();
        // The second load runs offline and fails. The first, still-ready ad is expected to show
        // anyway: success goes to handler 41, and both handlers are released.
        setOnline(false);
        facebook.loadAd();
        idle();

        assertEquals(List.of(facebook), failed);
        assertTrue(facebook.showAd(AdmobHelper.adShowListener, 41, 42));
        idle();
        assertEquals(List.of("call 41 success", "release 41", "release 42"), luaCalls());
    }
}
