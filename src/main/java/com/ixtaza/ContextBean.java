package com.ixtaza;

import android.app.Activity;

/**
 * Holds the activity on screen, for code that needs one but only has the application (the ad
 * utilities and ByteDanceAdManager). MainActivity sets it.
 */
public class ContextBean {

    public static final ContextBean instance = new ContextBean();

    public Activity activity;

    public static ContextBean getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
