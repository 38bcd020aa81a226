/*
 * Checks DeviceInfo's static queries and actions against a running GoogleActivity. Robolectric
 * shadows set the telephony id, permissions and network state, and record vibration, started
 * intents and logs. Each test starts the activity first, because DeviceInfo's statics read the
 * activity that init recorded.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.GameStart.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void machineCodeIsOneUuidKeptAcrossARestart() {
        GameStart.start();
        String code = DeviceInfo.getMachineCode();

        // A round trip through UUID.fromString and toString proves the code is a UUID in canonical
        // lowercase form.
        assertEquals(code, UUID.fromString(code).toString());
        assertEquals(code, DeviceInfo.getMachineCode());
        // A second start stands for a restart; the code survives because it is kept in
        // SharedPreferences, which persist within the test.
        GameStart.start();
        assertEquals(code, DeviceInfo.getMachineCode());
    }

    @Test
    public void imeiIsTheDeviceIdWhenReadPhoneStateIsGranted() {
        GoogleActivity activity = GameStart.start().get();
        // With READ_PHONE_STATE requested by the package, getIMEI returns the device id set on the
        // TelephonyManager shadow.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");

        assertEquals("358240051111110", DeviceInfo.getIMEI());
    }

    @Test
    public void imeiWithoutThePermissionIsEmptyAndAsksForIt() {
        GoogleActivity activity = GameStart.start().get();
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // Emptying requestedPermissions removes READ_PHONE_STATE. getIMEI then returns an empty
        // string and asks for the permission with request code 100.
        info.requestedPermissions = new String[0];

        assertEquals("", DeviceInfo.getIMEI());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals(100, request.requestCode);
    }

    @Test
    public void networkStateIsNoneConnectedOrWifi() {
        GoogleActivity activity = GameStart.start().get();
        // The default active network gives 1. A connected wifi entry gives 2, and no active
        // network gives 0.
        assertEquals(1, DeviceInfo.IsNetworkAvailable());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(2, DeviceInfo.IsNetworkAvailable());

        GameStart.setOnline(false);
        assertEquals(0, DeviceInfo.IsNetworkAvailable());
    }

    @Test
    public void deviceFacts() {
        GameStart.start();

        assertEquals("robolectric,robolectric", DeviceInfo.getPhoneName());
        assertEquals("15,35", DeviceInfo.getPhoneVersion());
        assertEquals("en_US", DeviceInfo.getCurrentLanguage());
        assertEquals("com.cq.games", DeviceInfo.getPackageName());
        // The sk path ends in the app's own folder under Android/data.
        assertTrue(DeviceInfo.getSkPath().endsWith("/Android/data/com.cq.games"));
        assertEquals("YOUR_BUGLY_ID", DeviceInfo.getBuglyId());
    }

    @Test
    public void deviceActions() {
        GoogleActivity activity = GameStart.start().get();

        DeviceInfo.Vibrate();
        // Vibrate asks the vibrator for 500 ms.
        assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // downloadNewVersion starts an ACTION_VIEW intent on the given URL.
        DeviceInfo.downloadNewVersion("https://example.com/game.apk");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/game.apk", opened.getDataString());

        DeviceInfo.printLog("from lua");
        // printLog writes under the tag "yyp ", trailing space included.
        assertEquals(List.of("from lua"), logged("yyp "));

        // Calling init again after start must still leave exactly one such thread running.
        DeviceInfo.init(activity);
        assertEquals(1, gcThreads());
    }

    /**
     * Counts live threads whose class is nested in DeviceInfo; anonymous and inner classes are
     * named DeviceInfo$....
     */
    private static long gcThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().startsWith(DeviceInfo.class.getName() + "$"))
                .count();
    }
}
