// Stand-in for the update plugin's activity tracker: the application context and the top
// (last resumed, not destroyed) activity.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> resumed = new ArrayList<>();
    private Application app;

    public static ActivityManager b() {
        return INSTANCE;
    }

    public void a(Application application) {
        if (app == application) return;
        if (app != null) app.unregisterActivityLifecycleCallbacks(this);
        app = application;
        resumed.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    public Context c() {
        return app;
    }

    public Activity d() {
        return resumed.isEmpty() ? null : resumed.get(resumed.size() - 1);
    }

    @Override public void onActivityResumed(Activity activity) { resumed.remove(activity); resumed.add(activity); }
    @Override public void onActivityDestroyed(Activity activity) { resumed.remove(activity); }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
}
