/*
 * FrameLayout base for custom views that hold a screen and a typed control action, with empty
 * lifecycle hooks for subclasses to override. Setting the control action triggers
 * onControlActionSet. Setting the screen triggers nothing.
 */
package com.brisarel.android.annotation.extra.core.svc.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.brisarel.android.annotation.extra.api.svc.control.ControlActionInterface;
import com.brisarel.android.annotation.extra.core.svc.screen.Screen;

public class ViewFAction<V extends ControlActionInterface> extends  FrameLayout  implements Views , ViewAction<V> {

    public Screen screen;

    public V controlAction;

    @Override
    public Screen getScreen() {
        return screen;
    }

    public void setControlAction(V controlAction) {
        this.controlAction = controlAction;
        // Runs after the field is assigned, so an override can read controlAction directly.
        this.onControlActionSet();
    }

    /**
     * Empty hook. Subclasses override it to react whenever a new control action arrives.
     */
    public void onControlActionSet() {

    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    /**
     * Every lifecycle hook in this class is empty, so overriding one needs no super call.
     */
    @Override
    public void onCreated() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Protected, so only subclasses create instances. The context is the one the layout is built on.
     */
    protected ViewFAction(Context context) {
        super(context);
    }

}
