/*
 * Abstract base shared by the rewarded-ad wrappers: it holds the context, placement list, load
 * time and placement levels, the wrapper listener for loaded, failed and shown events, and the
 * show listener with its two arguments; toString renders load time, level and type as JSON.
 */
package commonsdk.test.com.sprite.ad.bean;

import android.content.Context;

import commonsdk.test.com.sprite.ad.manager.RewardsVideoAdManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RewardsAdWrapper {
    public long loaded_time = 0;
    public int level = 0;
    /**
     * In the Admob and Facebook wrappers, level_temp is the placement index being tried and level
     * copies it on a successful load.
     */
    public int level_temp = 0;
    protected boolean rewarded = false;
    protected String type = "";
    public RewardsAdWrapperListener listener = null;
    public RewardsVideoAdManager.AdShowListener adShowListener = null;
    public abstract boolean initAd();
    protected Context mContext = null;
    /**
     * Static, so the values are shared by every wrapper instance and the last showAd call to store
     * them wins.
     */
    public static int arg1Static = -1;
    public static int arg2Static = -2;
    public abstract void loadAd();
    public abstract boolean showAd(RewardsVideoAdManager.AdShowListener listener, int arg1, int arg2);
    protected List<String> placementIdList = null;
    public interface RewardsAdWrapperListener {
        void loaded(RewardsAdWrapper adWrapper);
        void loadFailed(RewardsAdWrapper adWrapper);
        void showed(RewardsAdWrapper adWrapper);
    }

    public RewardsAdWrapper(Context context) {
        mContext = context;
    }

    public void rewarded() {

    }
    public abstract void release();

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject()  ;
        try {
            jsonObject.put("loaded_time", loaded_time);
            jsonObject.put("level", level);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
