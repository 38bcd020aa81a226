package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import commonsdk.test.com.sprite.ad.bean.RewardsAdWrapper;
import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the program as Android does, and reads what the tests look at.
 */
public final class GameStart {

    /** Launches GoogleActivity with a new ad manager and lets the posted SDK callbacks land. */
    public static ActivityController<GoogleActivity> start() {
        // The manager is a static singleton. Clearing it makes each start build a fresh one, so no
        // pool from an earlier start carries over.
        try {
            Field instance = RewardsVideoAdManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field turns into a test failure instead of a silently reused manager.
            throw new AssertionError(e);
        }
        // setup runs the activity through create, start and resume, as Android would. idle then
        // delivers the SDK callbacks those steps posted.
        ActivityController<GoogleActivity> controller = Robolectric.buildActivity(GoogleActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task queued on the main looper so far, including tasks posted while it runs.
        // Posted callbacks land only when a test calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network at all. Online means a connected mobile network, set on
        // the application's ConnectivityManager, which the activity shares.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The messages logged under a tag, in order. */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        // getLogsForTag returns only that tag's entries, in logging order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached Lua, as the engine's bridge logged it. */
    public static List<String> luaCalls() {
        return logged("Cocos2dxLuaJavaBridge");
    }

    /** The ad manager's pool, front first. */
    @SuppressWarnings("unchecked")
    public static List<RewardsAdWrapper> pool() {
        try {
            Field list = RewardsVideoAdManager.class.getDeclaredField("rewardsAdWrapperList");
            list.setAccessible(true);
            // Returns the manager's own list, not a copy, so later changes to the pool show up in
            // it.
            return (List<RewardsAdWrapper>) list.get(RewardsVideoAdManager.getInstance(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
