/*
 * Stand-in for Pangle's TTAdConfig: the settings given to TTAdSdk.init.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId, appName;
    private boolean useTextureView, allowShowNotify, allowShowPageWhenScreenLock, debug, supportMultiProcess;
    private int titleBarTheme;
    private int[] directDownloadNetworkType = {};
    private String[] needClearTaskReset = {};

    /**
     * Only the app id can be read back here, while Pangle's TTAdConfig also has getters for the
     * other settings.
     */
    public String getAppId() { return appId; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }
        public Builder appName(String appName) { c.appName = appName; return this; }
        public Builder useTextureView(boolean use) { c.useTextureView = use; return this; }
        public Builder titleBarTheme(int theme) { c.titleBarTheme = theme; return this; }
        public Builder allowShowNotify(boolean allow) { c.allowShowNotify = allow; return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { c.allowShowPageWhenScreenLock = allow; return this; }
        public Builder debug(boolean debug) { c.debug = debug; return this; }
        public Builder directDownloadNetworkType(int... types) { c.directDownloadNetworkType = types; return this; }
        public Builder supportMultiProcess(boolean support) { c.supportMultiProcess = support; return this; }
        /** Activities whose task is cleared; none given means none. */
        public Builder needClearTaskReset(String... activities) { c.needClearTaskReset = activities; return this; }
        public TTAdConfig build() { return c; }
    }
}
