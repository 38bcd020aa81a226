/*
 * Checks what starting GoogleActivity sets up, how an activity result is passed along, and what
 * destroy releases. The SDK classes log each call under their own tag, and the tests read those
 * logs and the ad pool after start.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.GameStart.logged;
import static org.cocos2dx.lua.GameStart.pool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import commonsdk.test.com.sprite.ad.bean.AdmobRewardsAdWrapper;
import commonsdk.test.com.sprite.ad.bean.FacebookWrapper;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GoogleActivityTest {

    @Test
    public void startRecordsTheActivityInitialisesTheSdksAndLoadsAds() {
        // start must replace DeviceInfo's instance, so the value from before differs from the one
        // after.
        DeviceInfo before = DeviceInfo.getInstance();
        GoogleActivity activity = GameStart.start().get();

        assertSame(activity, Cocos2dxHelper.getActivity());
        assertSame(activity, Cocos2dxActivity.getContext());
        assertNotSame(before, DeviceInfo.getInstance());
        // One line per tag means each SDK was initialised exactly once, with the app's package or
        // constant key.
        assertEquals(List.of("sdkInitialize com.cq.games"), logged("FacebookSdk"));
        assertEquals(List.of("startTracking com.cq.games YOUR_APPSFLYER_DEV_KEY"), logged("AppsFlyerLib"));
        assertEquals(List.of("created for com.cq.games"), logged("IabHelper"));
        assertEquals(List.of("initialize com.cq.games"), logged("AudienceNetworkAds"));
        assertEquals(List.of("initialize YOUR_ADMOB_APP_ID"), logged("MobileAds"));
        // After start the pool holds one ad per network, the Facebook one first.
        assertEquals(2, pool().size());
        assertTrue(pool().get(0) instanceof FacebookWrapper);
        assertTrue(pool().get(1) instanceof AdmobRewardsAdWrapper);
    }

    @Test
    public void activityResultsReachFacebookThenBillingThenTheBaseActivity() {
        GoogleActivity activity = GameStart.start().get();

        // Request 7 with RESULT_OK (-1) goes first to Facebook's CallbackManager. The billing
        // helper then declines it (its second log line, after "created for"), so the base activity
        // gets it too.
        activity.onActivityResult(7, Activity.RESULT_OK, null);

        assertEquals(List.of("onActivityResult 7 -1"), logged("CallbackManager"));
        assertEquals("handleActivityResult 7 -1: not a purchase result", logged("IabHelper").get(1));
        assertEquals(List.of("onActivityResult 7 -1"), logged("Cocos2dxActivity"));
    }

    @Test
    public void destroyFreesGooglePlay() {
        ActivityController<GoogleActivity> controller = GameStart.start();

        controller.destroy();

        assertTrue(controller.get().isDestroyed());
        // dispose is logged after creation, so destroying the activity frees the billing helper.
        assertEquals(List.of("created for com.cq.games", "dispose"), logged("IabHelper"));
    }
}
