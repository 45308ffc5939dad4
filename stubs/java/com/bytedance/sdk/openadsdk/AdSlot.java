// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.AdSlot): written from this app's
// callers; holds what a load request asks for. Only the builder calls the app makes exist.
package com.bytedance.sdk.openadsdk;

/**
 * Each Builder setter writes into the single AdSlot that build() returns, so later setter calls
 * still change an already built slot.
 */
public class AdSlot {
    String codeId;
    boolean supportDeepLink;
    int adCount = 1;
    float expressViewAcceptedWidth;
    float expressViewAcceptedHeight;
    int imageAcceptedWidth;
    int imageAcceptedHeight;
    int orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageAcceptedWidth = width;
            slot.imageAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
