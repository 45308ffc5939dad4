// Stand-in for the Umeng analytics SDK's UMConfigure: written from this app's callers. The served
// jar (com.umeng.umsdk:common 9.4.4) fails the JVM's bytecode verifier (no stack map frames), so it
// cannot load under Robolectric; an analytics service is not rebuilt, this only keeps the settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
    }
}
