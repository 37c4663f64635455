/*
 * LinearLayout base for custom views that carry a screen and a typed control action, with empty
 * lifecycle hooks left for subclasses. Assigning the control action fires onControlActionSet.
 * Assigning the screen fires nothing.
 */
package com.brisarel.android.annotation.extra.core.svc.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.brisarel.android.annotation.extra.api.svc.control.ControlActionInterface;
import com.brisarel.android.annotation.extra.core.svc.screen.Screen;

public class ViewLAction<V extends ControlActionInterface> extends LinearLayout implements Views , ViewAction<V>  {

    public Screen screen;

    public V controlAction;

    @Override
    public Screen getScreen() {
        return screen;
    }

    public void setControlAction(V controlAction) {
        this.controlAction = controlAction;
        // Called only after the field is stored, so an override sees the new value.
        this.onControlActionSet();
    }

    /**
     * Empty hook, overridden by subclasses that must respond to a new control action.
     */
    public void onControlActionSet() {

    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    /**
     * All lifecycle hooks here are empty, so overriding one needs no super call.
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
     * Only subclasses can call this constructor. The context is the one the layout is built on.
     */
    protected ViewLAction(Context context) {
        super(context);
    }

}
