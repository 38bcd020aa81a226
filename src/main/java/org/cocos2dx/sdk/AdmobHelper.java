/*
 * Connects Lua to a rewarded-video ad manager. init stores the activity, then initializes Audience
 * Network and sets the manager's test devices on the UI thread. Each static show method hands the
 * pair of Lua callback ids to the shared listener. That listener calls the success or failure
 * function and releases both ids. Because the activity is static, init must run before any static
 * method.
 */
package org.cocos2dx.sdk;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;

import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AdmobHelper  {

    private static AdmobHelper sInstance;
    /**
     * Written by the constructor and read by every static method to get the manager.
     */
    private static Activity mActivity;



    public static AdmobHelper init(Activity activity) {
        sInstance = new AdmobHelper(activity);
        return sInstance;
    }

    /**
     * Callback ids are Lua function references. Success calls successCallback and failure calls
     * failCallback; both ids are released either way, so neither may be used afterwards.
     */
    static public RewardsVideoAdManager.AdShowListener adShowListener = new RewardsVideoAdManager.AdShowListener() {
        @Override
        public void adSuccess(int successCallback, int failCallback) {
            // call lua function
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(successCallback, "success");

            Cocos2dxLuaJavaBridge.releaseLuaFunction(successCallback);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(failCallback);
        }

        @Override
        public void adFailed(int successCallback, int failCallback) {
            // call lua function
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(failCallback, "Has some problem. Please try again! ");

            Cocos2dxLuaJavaBridge.releaseLuaFunction(failCallback);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(successCallback);
        }
    };


    public AdmobHelper(Activity activity) {
        mActivity = activity;

        // runOnUiThread runs the block at once when already on the UI thread, and otherwise queues
        // it. A show call made right after init from another thread may therefore reach the
        // manager before this setup has run.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudienceNetworkAds.initialize(mActivity);
                RewardsVideoAdManager rewardsVideoAdManager = RewardsVideoAdManager.getInstance(mActivity);
                rewardsVideoAdManager.setAdmobTestDevice("YOUR_ADMOB_TEST_DEVICE_ID");
                rewardsVideoAdManager.setFacebookTestDevice("");
            }
        });
    }


    public static void showRewardedVideo(int successCallback,int failCallback) {
        RewardsVideoAdManager rewardsVideoAdManager = RewardsVideoAdManager.getInstance(mActivity);
        // The manager gets the shared listener and both ids; which callback fires depends on the
        // ad result reported to adSuccess or adFailed.
        rewardsVideoAdManager.showAd(adShowListener,successCallback,failCallback);
    }

    public static String GoogleAdmobLoad() {
        RewardsVideoAdManager rewardsVideoAdManager = RewardsVideoAdManager.getInstance(mActivity);
        // Returns "1" or "0" as a string so Lua receives a plain value.
        return rewardsVideoAdManager.hasRewardsVideoAds() ? "1" : "0";
    }
    public static void showPubVideo(int successCallback,int failCallback) {
        RewardsVideoAdManager rewardsVideoAdManager = RewardsVideoAdManager.getInstance(mActivity);
        // Follows the same path as showRewardedVideo: same manager, listener and callback
        // handling.
        rewardsVideoAdManager.showAd(adShowListener,successCallback,failCallback);
    }
}
