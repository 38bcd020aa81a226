/*
 * Result of ApplovinManager.loadAd's preload: success, or the SDK's integer error code.
 */
package commonsdk.test.com.sprite.ad.manager.applovin;

public interface LoadApplovinListener {
    void onAdLoad();
    void onError(int errorCode);
}
