/*
 * Holds the string identifiers handed to the ad networks: the AdMob application id that
 * RewardsVideoAdManager passes to MobileAds.initialize, two series of six numbered AdMob
 * rewarded-ad unit ids, and six numbered Facebook rewarded-ad ids. Every field is a public static
 * final String literal, so the value is a compile-time constant copied into each class that reads
 * it, and those classes must be rebuilt after a change.
 */
package commonsdk.test.com.sprite.ad.common;

public class Constant {

    //Admob
    public static final String ALICENSE = "YOUR_ADMOB_APP_ID";
    public static final String ADMOB_REWARDS_ID0 = "YOUR_ADMOB_REWARDS_ID0";
    public static final String ADMOB_REWARDS_ID1 = "YOUR_ADMOB_REWARDS_ID1";
    public static final String ADMOB_REWARDS_ID2 = "YOUR_ADMOB_REWARDS_ID2";
    public static final String ADMOB_REWARDS_ID3 = "YOUR_ADMOB_REWARDS_ID3";
    public static final String ADMOB_REWARDS_ID4 = "YOUR_ADMOB_REWARDS_ID4";
    public static final String ADMOB_REWARDS_ID5 = "YOUR_ADMOB_REWARDS_ID5";
    /**
     * The NEW_ID series runs index for index beside the ID series above, 0 through 5.
     */
    public static final String ADMOB_REWARDS_NEW_ID0 = "YOUR_ADMOB_REWARDS_NEW_ID0";
    public static final String ADMOB_REWARDS_NEW_ID1 = "YOUR_ADMOB_REWARDS_NEW_ID1";
    public static final String ADMOB_REWARDS_NEW_ID2 ="YOUR_ADMOB_REWARDS_NEW_ID2";
    public static final String ADMOB_REWARDS_NEW_ID3 ="YOUR_ADMOB_REWARDS_NEW_ID3";
    public static final String ADMOB_REWARDS_NEW_ID4 = "YOUR_ADMOB_REWARDS_NEW_ID4";
    public static final String ADMOB_REWARDS_NEW_ID5 ="YOUR_ADMOB_REWARDS_NEW_ID5";

    //FB
    public static final String FB_REWARDS_ID0 = "YOUR_FB_REWARDS_ID0";
    /**
     * Numbered 0 through 5 like the AdMob series.
     */
    public static final String FB_REWARDS_ID1 = "YOUR_FB_REWARDS_ID1";
    public static final String FB_REWARDS_ID2 = "YOUR_FB_REWARDS_ID2";
    public static final String FB_REWARDS_ID3 = "YOUR_FB_REWARDS_ID3";
    public static final String FB_REWARDS_ID4 = "YOUR_FB_REWARDS_ID4";
    public static final String FB_REWARDS_ID5 = "YOUR_FB_REWARDS_ID5";

}
