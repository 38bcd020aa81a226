/*
 * Tests AdmobHelper's static calls as Lua makes them. GoogleAdmobLoad reports readiness as "0" or
 * "1" and starts reloads, subject to a ten-minute limit stored in the "ad_stat" preferences.
 * showRewardedVideo and showPubVideo either call success or fail at once.
 */
package org.cocos2dx.sdk;

import static org.cocos2dx.lua.GameStart.idle;
import static org.cocos2dx.lua.GameStart.luaCalls;
import static org.cocos2dx.lua.GameStart.pool;
import static org.cocos2dx.lua.GameStart.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import commonsdk.test.com.sprite.ad.bean.FacebookWrapper;
import commonsdk.test.com.sprite.ad.bean.RewardsAdWrapper;

import java.util.List;

import org.cocos2dx.lua.GameStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdmobHelperTest {

    @Test
    public void googleAdmobLoadIsZeroAndReloadsWhileThePoolIsEmpty() {
        setOnline(false);
        GameStart.start();
        setOnline(true);

        // An empty pool answers "0" and starts a reload; once idle has let it finish, the answer
        // is "1".
        assertEquals("0", AdmobHelper.GoogleAdmobLoad());
        idle();
        assertEquals("1", AdmobHelper.GoogleAdmobLoad());
    }

    @Test
    public void reloadsAtMostOnceEveryTenMinutesAcrossARestart() {
        setOnline(false);
        GameStart.start();
        // The offline load fails but still records last_load_time in the preferences. That time
        // survives the second start, so the online calls below neither reload nor turn "1".
        AdmobHelper.GoogleAdmobLoad();
        idle();

        GameStart.start();
        setOnline(true);
        assertEquals("0", AdmobHelper.GoogleAdmobLoad());
        idle();
        assertEquals("0", AdmobHelper.GoogleAdmobLoad());

        // Backdating last_load_time by 601 000 ms goes just past ten minutes (600 000 ms), so the
        // next call reloads.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_stat", Context.MODE_PRIVATE).edit()
                .putLong("last_load_time", System.currentTimeMillis() - 601000L).commit();
        assertEquals("0", AdmobHelper.GoogleAdmobLoad());
        idle();
        assertEquals("1", AdmobHelper.GoogleAdmobLoad());
    }

    @Test
    public void showRewardedVideoCallsSuccessAndTheNetworkLoadsAFreshAd() {
        GameStart.start();
        RewardsAdWrapper shown = pool().get(0);

        // The front ad shows. Success goes to handler 11, both handlers are released, and the
        // shown wrapper leaves the pool while its network loads a new one.
        AdmobHelper.showRewardedVideo(11, 12);
        idle();

        assertEquals(List.of("call 11 success", "release 11", "release 12"), luaCalls());
        assertEquals(2, pool().size());
        assertFalse(pool().contains(shown));
        assertEquals(1, pool().stream().filter(wrapper -> wrapper instanceof FacebookWrapper).count());
    }

    @Test
    public void showPubVideoOnAnEmptyPoolCallsFailAtOnceAndReloads() {
        setOnline(false);
        GameStart.start();
        setOnline(true);

        // With an empty pool, fail reaches handler 22 at once, before any idle. The reload started
        // here refills both networks once idle runs.
        AdmobHelper.showPubVideo(21, 22);

        assertEquals(List.of("call 22 Has some problem. Please try again! ", "release 22", "release 21"), luaCalls());
        idle();
        assertEquals(2, pool().size());
    }
}
