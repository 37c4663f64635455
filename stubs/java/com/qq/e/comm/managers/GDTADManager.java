/*
 * Stand-in for GDT's GDTADManager: initialisation succeeds when a context and app id are given.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;
    private boolean initialized;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** A later call replaces the earlier one; an empty app id leaves the SDK uninitialised. */
    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        initialized = context != null && !TextUtils.isEmpty(appId);
        return initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return appId;
    }
}
