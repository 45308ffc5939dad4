/*
 * Starts the TTAdSdk with the app id from AdConfig and hands out its manager. init must come
 * before getAdManager, which throws until it has. Only the first init call reaches the SDK, so
 * callbacks passed to later calls never run.
 */
package camera.check.osix.ad;

import camera.check.osix.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHolder {

    private static boolean sInit;

    /**
     * 构建Config
     */
    private static TTAdConfig buildConfig() {

        // Mode 0 also calls directDownloadNetworkType() with no networks given; the other settings
        // are the same in both branches.
        TTAdConfig.Builder config = AdConfig.adMode == 0 ?
                new TTAdConfig.Builder().appId(AdConfig.getChannelId()).directDownloadNetworkType()
                        .useTextureView(true).allowShowNotify(true).debug(false)
                : new TTAdConfig.Builder().appId(AdConfig.getChannelId())
                .useTextureView(true).debug(false).allowShowNotify(true);

        return config.supportMultiProcess(false).build();
    }

    private static void initOnce(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            // Set right after the call returns, without waiting for the callback's result.
            sInit = true;
        }
    }

    /**
     * 获取Manager
     */
    public static TTAdManager getAdManager() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initOnce(callback);
    }
}
