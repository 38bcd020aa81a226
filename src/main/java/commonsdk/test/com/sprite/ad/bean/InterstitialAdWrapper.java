/*
 * Abstract base for interstitial ad wrappers: it holds the context, placement list, load time and
 * placement levels, plus a listener through which subclasses report loaded, failed and shown
 * events; toString renders load time, level and type as a JSON string.
 */
package commonsdk.test.com.sprite.ad.bean;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InterstitialAdWrapper {
    public long loaded_time = 0;
    public int level = 0;
    public int level_temp = 0;
    protected String type = "";
    public InterstitialAdWrapperListener listener = null;
    public abstract boolean initAd();
    protected Context mContext = null;
    public abstract void loadAd();
    public abstract boolean showAd(String placementId, int max_level);
    protected List<String> placementIdList = null;
    public interface InterstitialAdWrapperListener {
        void loaded(InterstitialAdWrapper adWrapper);
        void loadFailed(InterstitialAdWrapper adWrapper);
        void showed(InterstitialAdWrapper adWrapper);
    }

    public InterstitialAdWrapper(Context context) {
        mContext = context;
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
