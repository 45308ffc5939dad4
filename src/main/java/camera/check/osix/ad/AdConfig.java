/*
 * Holds process-wide ad settings as mutable statics: SDK slot ids behind getters and setters,
 * on/off switches, the display mode and the counters AdManager uses to space out full-screen ads.
 * There is no locking and no persistence, so every value resets when the process starts.
 */
package camera.check.osix.ad;

public class AdConfig {

    public static String appId = "YOUR_APP_ID";

    private static String channelId = "1";
    private static String splashCodeId = "";
    private static String interstitialCodeId = "";
    private static String videoCodeId = "";
    private static String bannerCodeId = "";

    public static String getChannelId() { return channelId; }

    public static String getBannerCodeId() { return bannerCodeId; }

    public static String getVideoCodeId() { return videoCodeId; }

    public static String getSplashCodeId() { return splashCodeId; }

    public static String getInterstitialCodeId() { return interstitialCodeId; }
    public static void setChannelId(String id) { channelId = id; }
    public static void setBannerCodeId(String id) { bannerCodeId = id; }
    public static void setInterstitialCodeId(String id) { interstitialCodeId = id; }
    public static void setVideoCodeId(String id) { videoCodeId = id; }
    /**
     * Accepts an id and stores nothing.
     */
    public static void setPlaceholderCodeId(String id) { }
    public static void setSplashCodeId(String id) { splashCodeId = id; }

    /**
     * AdManager shows ads only when `adEnabled` is true and `adDisabled` is false; the base
     * classes check only `adDisabled`.
     */
    public static boolean adEnabled = true;
    public static boolean adDisabled = false;
    /**
     * With 8, AdManager's counter goes 0→1 (show), then 2..9, and resets to 0 on reaching 9, so an
     * ad is tried on calls 1, 10, 19 and so on.
     */
    public static int interstitialFrequency = 8;
    public static int interstitialCounter = 0;
    /**
     * Same cycle for preloads: with 6, a load happens on calls 1, 8, 15.
     */
    public static int videoFrequency = 6;
    public static int videoCounter = 0;
    /**
     * 0 means confirm before showing and no preload; any other value shows directly and preloads.
     */
    public static int adMode = 0;
}
