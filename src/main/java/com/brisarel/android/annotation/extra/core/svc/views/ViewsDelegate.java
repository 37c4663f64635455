/*
 * Lifecycle observer that receives annotated lifecycle events and forwards each one to the
 * matching callback of the wrapped views object. Once added as an observer to a Lifecycle, it lets
 * a plain view follow the create, start, resume, pause, stop and destroy events.
 */
package com.brisarel.android.annotation.extra.core.svc.views;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.brisarel.android.annotation.extra.core.svc.screen.Screen;

public class ViewsDelegate<V extends Views> implements Views {

    /**
     * Must be set before the delegate observes any lifecycle, because each handler calls it
     * without a null check.
     */
    public V views;

    public Screen screen;

    /**
     * Final, so subclasses cannot change which screen is reported.
     */
    @Override
    public final Screen getScreen() {
        return screen;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void onCreated() {
        views.onCreated();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        views.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void onPause() {
        views.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void onResumed() {
        views.onResumed();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Override
    public void onStarted() {
        views.onStarted();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Override
    public void onStop() {
        views.onStop();
    }
}
