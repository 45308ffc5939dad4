// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.TTAdConfig): written from this
// app's callers; the settings passed to TTAdSdk.init. Only the builder calls the app makes exist.
package com.bytedance.sdk.openadsdk;

/**
 * Builder calls only record values on the one TTAdConfig that build() returns; unlike the real
 * SDK, nothing reads them, because TTAdSdk.init here ignores the config.
 */
public class TTAdConfig {
    String appId;
    boolean directDownloadNetworkType;
    boolean useTextureView;
    boolean allowShowNotify;
    boolean debug;
    boolean supportMultiProcess;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder directDownloadNetworkType() {
            config.directDownloadNetworkType = true;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            config.useTextureView = useTextureView;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            config.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
