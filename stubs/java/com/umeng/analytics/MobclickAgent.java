// Stand-in for the Umeng analytics SDK's MobclickAgent: written from this app's callers (see
// UMConfigure's note); page collection is only recorded.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
