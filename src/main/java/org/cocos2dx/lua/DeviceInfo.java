/*
 * Gives Lua-facing static helpers for device, network, locale and storage details, and actions
 * that vibrate the device, open a URL or end the process. Every helper reads the static mActivity
 * except getPhoneName, getPhoneVersion, getSkPath, ExitGame, printLog and getPackageName. The
 * constructor or init must therefore run first, or those helpers throw a NullPointerException.
 * Construction also starts one background thread per process that requests garbage collection
 * every 200 seconds.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cq.games.R;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class DeviceInfo {

    /**
     * Set only by the constructor, and shared by every static helper that needs a Context.
     */
    private static Activity mActivity;
    private static DeviceInfo sInstance = null;

    /**
     * Set only after the GC thread has started, so any later startAutoGC call returns at once.
     */
    private static boolean bStartAutoGc = false;

    /**
     * Each construction replaces the shared activity and instance. The auto-GC guard is static,
     * so only the first DeviceInfo in the process starts the GC thread.
     */
    public DeviceInfo(Activity activity) {
        sInstance = this;
        mActivity = activity;

        startAutoGC();
    }

    public static DeviceInfo init(Activity activity) {
        // The constructor has already stored this object in sInstance, so this assignment writes
        // the same reference.
        sInstance = new DeviceInfo(activity);
        return sInstance;
    }


    public void startAutoGC() {
        // bStartAutoGc is shared by every DeviceInfo, so one GC thread runs per process.
        if (bStartAutoGc) {
            return;
        }

        Thread t = new Thread() {
            public void run() {
                boolean isStart = true;
                // The loop ends only when the sleep is interrupted; the catch prints the trace and
                // clears isStart.
                while (isStart) {
                    try {
                        // 每200秒执行一次GC
                        Thread.sleep(1000 * 200);
                        System.gc();
                        System.out.println("App using GC--");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        isStart = false;
                    }
                }
            }
        };

        t.start();

        bStartAutoGc = true;
    }


    public static DeviceInfo getInstance() {
        return sInstance;
    }

    public static String getMachineCode() {
        // Builds a new factory from the stored activity on each call, then logs and returns its
        // UUID as a string.
        DeviceUuidFactory fac = new DeviceUuidFactory(mActivity);
        String udid = fac.getDeviceUuid().toString();
        Log.e("UDID", "udid: " + udid);
        return udid;
    }

    /**
     * 获取设备唯一标识
     *
     * @return 获取设备唯一标识
     */
    public static String getIMEI() {
        // 获取IMEI号，IMEI号是唯一的
        String imei = "";
        // When READ_PHONE_STATE is granted, the device id is read directly. Otherwise the
        // permission is requested with request code 100 and this call returns the empty string; a
        // later call can read the id once the user grants it.
        if (mActivity.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        } else
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);

        Log.e("IMEI", "imei: " + imei);
        return imei;
    }

    /**
     * @return 0 无网络，1 有网络，2 WIFI已连接
     */
    public static int IsNetworkAvailable() {
        // Returns 0 when there is no manager, no network list, no active network, an unavailable
        // active network, or no entry in the CONNECTED state. Returns 2 when Wi-Fi is also
        // connected or connecting, and 1 otherwise; for example, mobile data connected with Wi-Fi
        // off gives 1.
        boolean netStatus = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.d("111", "无网络状态0！！！");
            return 0;
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo == null) {
                Log.d("111", "无网络状态1！！！");
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    Log.d("111", "无网络状态2！！！");
                } else if (!activeNetworkInfo.isAvailable()) {
                    Log.d("111", "无网络状态3！！！");
                } else {
                    // No break: any CONNECTED entry sets the flag, and later entries cannot clear
                    // it.
                    for (int i = 0; i < networkInfo.length; i++) {
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("111", "有网络状态1！！！");
                            netStatus = true;
                        }
                    }
                    if (netStatus) {
                        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        // netStatus is reused here to hold only the Wi-Fi result.
                        netStatus = wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting();
                        if (netStatus) {
                            Log.d("111", "有网络状态2！！！");
                            return 2;
                        }
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 返回当前手机型号
     */
    public static String getPhoneName() {
        // Joins the product and model with a comma.
        return Build.PRODUCT + "," + Build.MODEL;
    }

    public static String getPhoneVersion() {
        // Build.VERSION.SDK is the API level as a string, so API 28 on release 9 gives "9,28".
        return Build.VERSION.RELEASE + "," + Build.VERSION.SDK;
    }

    /**
     * get SkPath
     *
     * @return SD卡路径
     */
    public static String getSkPath() {
        // Builds the app's folder under the external storage root from the Cocos2d-x package name,
        // e.g. /storage/emulated/0/Android/data/ followed by that name.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + Cocos2dxHelper.getCocos2dxPackageName();
    }


    /**
     * 退出游戏，清除内存
     */
    public static void ExitGame() {
        // Kills this process; System.exit(0) follows as a second way to end it.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 振动
     */
    public static void Vibrate() {
        Vibrator mVibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 500 milliseconds.
        mVibrator.vibrate(500);
    }

    //获取当前语言环境
    public static String getCurrentLanguage() {
        Locale locale;
        // API 24 and later take the first locale in the configured list; older versions use the
        // single locale field. The result looks like "en_US", or "en_" when the locale has no
        // country.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mActivity.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = mActivity.getResources().getConfiguration().locale;
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public static void printLog(String _log) {
        Log.e("yyp ", _log);
    }

    public static String getBuglyId() {
        return mActivity.getString(R.string.bugly_id);
    }

    public static void downloadNewVersion(String fileUrl) {
        // Any app that handles ACTION_VIEW for this URI opens it; if none exists, startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse(fileUrl);
        Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
        mActivity.startActivity(downloadIntent);
    }


    public static String getPackageName() {
        String s = "";
        try {
            // Uses the Cocos2d-x context rather than mActivity, and any exception leaves the empty
            // string as the result.
            s = Cocos2dxActivity.getContext().getPackageName();
        } catch (Exception e) {

        }

        return s;
    }
}
