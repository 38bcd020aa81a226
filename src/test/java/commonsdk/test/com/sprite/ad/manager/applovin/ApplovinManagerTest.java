/*
 * Tests the static ApplovinManager: init, load, show and the order of their callbacks. Load and
 * display listeners append every event to one list. Before each test, reflection resets the static
 * state so that nothing carries over from an earlier init. The looper is idled because load and
 * display callbacks are posted to the main looper.
 */
package commonsdk.test.com.sprite.ad.manager.applovin;

import static org.cocos2dx.lua.GameStart.idle;
import static org.cocos2dx.lua.GameStart.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplovinManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Appends one entry per load callback; errors keep their code.
     */
    private final LoadApplovinListener loadListener = new LoadApplovinListener() {
        @Override
        public void onAdLoad() {
            events.add("onAdLoad");
        }

        @Override
        public void onError(int errorCode) {
            events.add("onError " + errorCode);
        }
    };

    /**
     * Appends one entry per playback callback; playEnd records its values as printed by string
     * concatenation, so 100 appears as 100.0.
     */
    private final DisplayApplovinListener displayListener = new DisplayApplovinListener() {
        @Override
        public void playStart() {
            events.add("playStart");
        }

        @Override
        public void adClose() {
            events.add("adClose");
        }

        @Override
        public void playEnd(double percentViewed, boolean fullyWatched) {
            events.add("playEnd " + percentViewed + " " + fullyWatched);
        }
    };

    @Before
    public void resetManager() throws ReflectiveOperationException {
        // Both statics outlive a test. Without this reset, isInited and the cached instance from
        // an earlier test would let load and show succeed without init.
        ApplovinManager.isInited = false;
        Field instance = ApplovinManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void initLoadAndShowARewardedAd() {
        assertTrue(ApplovinManager.initApplovin(context));
        assertTrue(ApplovinManager.loadAd(context, loadListener));
        idle();
        assertTrue(ApplovinManager.show(context, displayListener));
        idle();

        // A full run reports load, then playback start, then the end at 100 percent fully watched,
        // and then close.
        assertEquals(List.of("onAdLoad", "playStart", "playEnd 100.0 true", "adClose"), events);
    }

    @Test
    public void nothingLoadsOrShowsBeforeInitAndNothingShowsBeforeALoad() {
        // Before init, loadAd and show both return false. After init, show still returns false
        // because no ad was loaded, and idling shows that no callback was posted.
        assertFalse(ApplovinManager.loadAd(context, loadListener));
        assertFalse(ApplovinManager.show(context, displayListener));
        ApplovinManager.initApplovin(context);
        assertFalse(ApplovinManager.show(context, displayListener));
        idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void aFailedInitIsTriedAgain() {
        // A null context makes init return false and leaves the manager uninitialised, so the next
        // init with a real context succeeds.
        assertFalse(ApplovinManager.initApplovin(null));
        assertTrue(ApplovinManager.initApplovin(context));
    }

    @Test
    public void withoutANetworkTheLoadReportsAnError() {
        setOnline(false);
        ApplovinManager.initApplovin(context);
        ApplovinManager.loadAd(context, loadListener);
        idle();

        // The error code reaches onError unchanged; -103 is
        // AppLovinIncentivizedInterstitial.NO_NETWORK, reported when there is no active network.
        assertEquals(List.of("onError -103"), events);
    }
}
