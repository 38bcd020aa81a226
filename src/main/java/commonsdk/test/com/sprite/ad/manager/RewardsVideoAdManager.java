/*
 * Keeps one process-wide pool of loaded rewarded-video ads from several networks and shows the
 * first one that accepts. Construction initializes MobileAds and starts a Facebook load and an
 * AdMob load. Each wrapper reports back through the RewardsAdWrapperListener callbacks: loaded
 * inserts it into rewardsAdWrapperList in ascending level order, and loadFailed only clears that
 * network's loading flag. showAd drains the list from the front on the UI thread until a wrapper's
 * showAd returns true, and otherwise reports adFailed and reloads. showed starts a fresh load for
 * the same network, and the per-network loading flags keep at most one load per network pending.
 */
package commonsdk.test.com.sprite.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import commonsdk.test.com.sprite.ad.bean.AdmobNewRewardsAdWrapper;
import commonsdk.test.com.sprite.ad.bean.AdmobRewardsAdWrapper;
import commonsdk.test.com.sprite.ad.bean.ApplovinRewardsAdWrapper;
import commonsdk.test.com.sprite.ad.bean.FacebookWrapper;
import commonsdk.test.com.sprite.ad.bean.RewardsAdWrapper;
import commonsdk.test.com.sprite.ad.common.Constant;

import java.util.ArrayList;
import java.util.List;

public class RewardsVideoAdManager implements RewardsAdWrapper.RewardsAdWrapperListener {
    private Activity mContext = null;
    private static RewardsVideoAdManager mInstance;

    private int count = 0;

    /**
     * Only this key is handled by mHandler.
     */
    private static final int AD_LOAD_DISMISS_KEY = 1008601;
    private static final int AD_LOAD_TIMEOUT_KEY = 10086;
    /**
     * Hold the pair from the latest showAd call; the posted runnable reads them when it runs, so a
     * second showAd before then replaces the pair both calls report.
     */
    public static int arg1Static = 0;
    public static int arg2Static = 0;

    private boolean rewarded = false;
    private boolean closed = false;
    private boolean immediately = false;
    private boolean adLoaded = false;
    private boolean adLoadTimeout = false;

    /**
     * Each flag is true from the start of that network's load until loaded or loadFailed arrives
     * for it, and a set flag makes the matching load method do nothing.
     */
    private boolean facebookLoading = false;
    private boolean admobLoading = false;
    private boolean vungleLoading = false;
    private boolean applovinLoading = false;
    private boolean admobNewLoading = false;
    public static String admobTestDevice = "";
    public static String facebookTestDevice = "";

    private AdShowListener adShowListener = null;
    /**
     * Loaded wrappers sorted by ascending level, front shown first; equal levels keep arrival
     * order because insertion stops only at a strictly higher level.
     */
    private List<RewardsAdWrapper> rewardsAdWrapperList = null;

    public interface AdShowListener {
        void adSuccess(int arg1, int arg2);
        void adFailed(int arg1, int arg2);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, so that
     * thread must have one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AD_LOAD_DISMISS_KEY:
                    release();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The list is created before any load starts because loaded adds to it without a null check.
     */
    private RewardsVideoAdManager(Activity context) {
        this.mContext = context;
        this.immediately = false;
        MobileAds.initialize(mContext, Constant.ALICENSE);

        initRewardsAdWrappers();

        loadRewardsAdWrappers();
    }

    private void initRewardsAdWrappers(){
        if(rewardsAdWrapperList == null){
            rewardsAdWrapperList = new ArrayList<>();
        }
    }

    /*
     * add test device id or  testId....
     */
    public void setAdmobTestDevice(String testDevices) {
        admobTestDevice = testDevices;
    }
    public void setFacebookTestDevice(String testDevices) {
        facebookTestDevice =  testDevices;
    }

    /**
     * AppLovin is not started here; loadApplovinRewards runs only from showed.
     */
    private void loadRewardsAdWrappers() {
        loadFacebookRewards();
        loadAdmobRewards();
    }

    private void loadFacebookRewards(){
        if(!facebookLoading){
            facebookLoading = true;
            FacebookWrapper facebookWrapper = new FacebookWrapper(mContext);
            // The listener is set before initAd and loadAd so that any callback they trigger
            // reaches this manager.
            facebookWrapper.listener = this;
            facebookWrapper.initAd();
            facebookWrapper.loadAd();
        }
    }

    private void loadAdmobRewards(){
        if(!admobLoading){
            admobLoading = true;
            AdmobRewardsAdWrapper admobRewardsAdWrapper = new AdmobRewardsAdWrapper(mContext);
            admobRewardsAdWrapper.listener = this;
            admobRewardsAdWrapper.initAd();
            admobRewardsAdWrapper.loadAd();
        }
    }

    private void loadAdmobNewRewards(){
    }

    private void loadVungleRewards(){
    }

    /**
     * Unlike the other networks, initAd's result is checked; on false, loadFailed is called at
     * once so applovinLoading is cleared and a later call can try again.
     */
    private void loadApplovinRewards(){
        if(!applovinLoading){
            applovinLoading = true;
            ApplovinRewardsAdWrapper applovinRewardsAdWrapper = new ApplovinRewardsAdWrapper(mContext);
            applovinRewardsAdWrapper.listener = this;
            if(applovinRewardsAdWrapper.initAd()) {
                applovinRewardsAdWrapper.loadAd();
            } else {
                loadFailed(applovinRewardsAdWrapper);
            }
        }
    }

    /**
     * The first call builds the manager with its Activity, which is kept for all later work; later
     * calls return that manager and ignore their argument.
     */
    public static RewardsVideoAdManager getInstance(Activity context) {
        if (mInstance == null) {
            return mInstance = new RewardsVideoAdManager(context);
        } else {
            return mInstance;
        }
    }

    /**
     * Returns whether any loaded wrapper is waiting. When none is, a reload is posted to the UI
     * thread if the timestamp in the "ad_stat" preferences is old enough; with last_load_time
     * 1,000,000 and now 1,500,000 the gap of 500,000 is not above 600,000, so nothing is reloaded.
     * The returned value reflects the list before any reload.
     */
    public boolean hasRewardsVideoAds() {
        boolean hasAds = (rewardsAdWrapperList != null && rewardsAdWrapperList.size() > 0);
        if(!hasAds) {
            SharedPreferences statPreference = mContext.getSharedPreferences("ad_stat", Context.MODE_PRIVATE);
            long now_time = System.currentTimeMillis();
            long last_load_time = statPreference.getLong("last_load_time", 0);
            // reload at most once every 10 minutes
            if(now_time - last_load_time > 600000L) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardsAdWrappers();
                    }
                });
                // The timestamp is stored as soon as the reload is posted, whatever that load's
                // outcome, and commit writes it synchronously.
                statPreference.edit().putLong("last_load_time", now_time).commit();
            }
        }
        return hasAds;
    }

    public void showAd(AdShowListener listener, int arg1, int arg2) {
        adShowListener = listener;
        arg1Static = arg1;
        arg2Static = arg2;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardsAdWrapperList.size() >  0){
                    boolean result = false;
                    while (rewardsAdWrapperList.size() > 0) {
                        // Each wrapper is removed before it is tried, so one whose showAd returns
                        // false is dropped, not kept for later.
                        RewardsAdWrapper wrapper = rewardsAdWrapperList.remove(0);
                        Log.d("AdUnityPlayer1", "run: wrapper-" + wrapper.toString());
                        result = wrapper.showAd(adShowListener, arg1Static, arg2Static);
                        if (result) {
                            break;
                        }
                    }
                    // On success the reload for that network comes from the showed callback.
                    if(result){return;}

                }

                // Reached when the list was empty or every wrapper returned false; the reload then
                // restarts only Facebook and AdMob, and only where no load is already pending.
                adShowListener.adFailed(arg1Static, arg2Static);
                loadRewardsAdWrappers();
            }
        });
    }
    /**
     * Called by mHandler for AD_LOAD_DISMISS_KEY messages.
     */
    public void release() {
        closed = true;
    }

    @Override
    public void loaded(RewardsAdWrapper wrapper) {
        Log.e("AdUnityPlayer1", "loaded wrapper: " + wrapper.toString());
        if(wrapper instanceof FacebookWrapper){
            facebookLoading = false;
        } else if(wrapper instanceof AdmobRewardsAdWrapper){
            admobLoading = false;
        } else if (wrapper instanceof ApplovinRewardsAdWrapper){
            applovinLoading = false;
        }else if(wrapper instanceof AdmobNewRewardsAdWrapper){
            admobNewLoading = false;
        }


        if (rewardsAdWrapperList.size() != 0 ){
            //min to max sort first
            int index = -1;
            for (RewardsAdWrapper item : rewardsAdWrapperList ) {
                if (wrapper.level < item.level ) {
                    index = rewardsAdWrapperList.indexOf(item);
                    break;
                }
            }
            if (index >= 0) {
                rewardsAdWrapperList.add(index, wrapper);
            } else {
                rewardsAdWrapperList.add(wrapper);
            }
        }else  {
            rewardsAdWrapperList.add(wrapper);
        }


        Log.e("AdUnityPlayer1", "loaded wrapper: rewardsAdWrapperList size = " + rewardsAdWrapperList.size());

    }

    @Override
    public void showed(RewardsAdWrapper wrapper) {
        if(wrapper instanceof FacebookWrapper){
            loadFacebookRewards();
        } else if(wrapper instanceof AdmobRewardsAdWrapper){
            loadAdmobRewards();
        } else if (wrapper instanceof ApplovinRewardsAdWrapper){
            loadApplovinRewards();
        } else if(wrapper instanceof AdmobNewRewardsAdWrapper){
            loadAdmobNewRewards();
        }
        wrapper.release();
    }

    @Override
    public void loadFailed(RewardsAdWrapper wrapper) {
        if(wrapper instanceof FacebookWrapper){
            facebookLoading = false;
        } else if(wrapper instanceof AdmobRewardsAdWrapper){
            admobLoading = false;
        } else if (wrapper instanceof ApplovinRewardsAdWrapper){
            applovinLoading = false;
        }else if(wrapper instanceof AdmobNewRewardsAdWrapper){
            admobNewLoading = false;
        }
    }
}
