/*
 * Drives RewardsVideoAdManager through the running activity and reads its private pool. The tests
 * check three things: the pool's ordering, that one load runs per network at a time, and the path
 * taken when every pooled ad refuses to show.
 */
package commonsdk.test.com.sprite.ad.manager;

import static org.cocos2dx.lua.GameStart.idle;
import static org.cocos2dx.lua.GameStart.luaCalls;
import static org.cocos2dx.lua.GameStart.pool;
import static org.cocos2dx.lua.GameStart.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import commonsdk.test.com.sprite.ad.bean.RewardsAdWrapper;
import commonsdk.test.com.sprite.ad.bean.VungleRewardsAdWrapper;

import java.util.List;

import org.cocos2dx.lua.GameStart;
import org.cocos2dx.sdk.AdmobHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardsVideoAdManagerTest {

    @Test
    public void poolStaysSortedByLevelWithEqualLevelsInArrivalOrder() {
        // Starting offline leaves the pool empty, so only the four wrappers added by hand end up
        // in it.
        setOnline(false);
        GameStart.start();
        // Relies on getInstance(null) returning the manager that the activity created during
        // start.
        RewardsVideoAdManager manager = RewardsVideoAdManager.getInstance(null);
        RewardsAdWrapper first3 = wrapper(3), level1 = wrapper(1), second3 = wrapper(3), level2 = wrapper(2);

        for (RewardsAdWrapper wrapper : List.of(first3, level1, second3, level2)) {
            manager.loaded(wrapper);
        }

        // Expected order is ascending level; the two level-3 wrappers keep their insertion order
        // (first3 before second3).
        assertEquals(List.of(level1, level2, first3, second3), pool());
    }

    @Test
    public void oneLoadInFlightPerNetwork() {
        setOnline(false);
        GameStart.start();
        setOnline(true);

        // Both calls find an empty pool and would start loading, yet the pool ends with 2, one per
        // network. So the second request adds no duplicate loads.
        AdmobHelper.GoogleAdmobLoad();
        AdmobHelper.showPubVideo(1, 2);
        idle();

        assertEquals(2, pool().size());
    }

    @Test
    public void whenEveryShowIsRefusedFailIsCalledAndAdsReload() {
        GameStart.start();
        for (RewardsAdWrapper wrapper : pool()) {
            // Aging every ad past 61 minutes goes beyond both networks' show limits, so every show
            // is refused. Fail reaches handler 6 at once, both handlers are released, the pool is
            // left empty, and loading refills it after idle.
            wrapper.loaded_time -= 61 * 60 * 1000L;
        }

        AdmobHelper.showRewardedVideo(5, 6);

        assertEquals(List.of("call 6 Has some problem. Please try again! ", "release 6", "release 5"), luaCalls());
        assertTrue(pool().isEmpty());
        idle();
        assertEquals(2, pool().size());
    }

    private static RewardsAdWrapper wrapper(int level) {
        RewardsAdWrapper wrapper = new VungleRewardsAdWrapper(RuntimeEnvironment.getApplication());
        wrapper.level = level;
        return wrapper;
    }
}
