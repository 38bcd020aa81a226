/*
 * Plays the app's start-up once as a visible run: it launches GoogleActivity, makes the calls the
 * Lua scripts would make, and prints every log line and the DeviceInfo answers to standard output.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.sdk.AdmobHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches GoogleActivity, then the Lua scripts' part is played once.
 * The README's start command runs it; the plain test command does not.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // Sends every log line to standard output, so the run shows the SDK and bridge traffic as
        // it happens.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GoogleActivity.class).setup();
        // Delivers the posted SDK callbacks so the ads are loaded before the Lua calls below.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("GoogleAdmobLoad: " + AdmobHelper.GoogleAdmobLoad());
        // Handler ids 1 and 2 stand for Lua's success and failure functions. idle then delivers
        // the show callbacks, which reach the bridge log.
        AdmobHelper.showRewardedVideo(1, 2);
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            System.out.println("reached Lua: " + item.msg);
        }
        System.out.println("getMachineCode: " + DeviceInfo.getMachineCode());
        System.out.println("IsNetworkAvailable: " + DeviceInfo.IsNetworkAvailable());
        System.out.println("getPhoneName: " + DeviceInfo.getPhoneName());
        System.out.println("getCurrentLanguage: " + DeviceInfo.getCurrentLanguage());
        System.out.println("getBuglyId: " + DeviceInfo.getBuglyId());
    }
}
