/*
 * Lifecycle observer contract for views. It exposes the owning screen plus six callbacks named
 * after lifecycle stages, which ViewsDelegate maps to lifecycle events.
 */
package com.brisarel.android.annotation.extra.core.svc.views;

import androidx.lifecycle.LifecycleObserver;

import com.brisarel.android.annotation.extra.core.svc.screen.Screen;

public interface Views extends LifecycleObserver {

    Screen getScreen();

    void onCreated();

    void onStarted();

    void onResumed();

    void onPause();

    void onStop();

    void onDestroy();
}
