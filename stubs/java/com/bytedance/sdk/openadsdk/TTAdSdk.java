/*
 * Stand-in for Pangle's TTAdSdk: records the config; init succeeds when a context and app id are given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static boolean initSuccess;

    /** A later call replaces the earlier config (an empty app id leaves the SDK uninitialised). */
    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        initSuccess = context != null && adConfig != null && !TextUtils.isEmpty(adConfig.getAppId());
        return MANAGER;
    }

    public static TTAdManager getAdManager() { return MANAGER; }
    public static boolean isInitSuccess() { return initSuccess; }
    public static TTAdConfig getConfig() { return config; }
}
