/*
 * Keeps one process-wide instance of an AuthManager subclass bound to the application context, and
 * runs its UI-thread fallback as a delayed task. getInstance_ builds the instance lazily, sets its
 * context, then calls initConnection. fallbackOnUiThread schedules a BindRunnable, and
 * runDelayedCheck reaches the inherited fallback.
 */
package com.lorsario.xzf.auth.sdk;

import app.auth.client.AuthManager;
import app.auth.client.BindRunnable;

import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthInterfaceImp_ extends AuthManager {

    public Context appContext;
    public static AuthInterfaceImp_ instance;

    public static AuthInterfaceImp_ getInstance_(Context context) {
        if (instance == null) {
            // The global view notifier is set aside while the instance is built and is restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AuthInterfaceImp_(context.getApplicationContext());
            // Assigned before initConnection runs, so the manager sees the application context.
            instance.context = instance.appContext;
            instance.initConnection();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    public AuthInterfaceImp_(Context context) {
        this.appContext = context;
    }

    @Override
    public void fallbackOnUiThread() {
        // Queues the runnable on the main thread after 2000 ms under the id checkThread.
        UiThreadExecutor.runTask("checkThread", new BindRunnable(this), 2000L);
    }

    public void runDelayedCheck() {
        super.fallbackOnUiThread();
    }

}
