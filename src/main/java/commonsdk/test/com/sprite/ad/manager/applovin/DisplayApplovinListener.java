/*
 * Callbacks that ApplovinManager.show forwards: playback start, playback end with viewing figures,
 * and close.
 */
package commonsdk.test.com.sprite.ad.manager.applovin;

public interface DisplayApplovinListener {
    void playStart();
    void adClose();
    void playEnd(double percentViewed, boolean fullyWatched);
}
