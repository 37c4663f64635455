/*
 * RelativeLayout base for custom views holding a screen and a typed control action, with empty
 * lifecycle hooks for subclasses to fill in. Storing the control action invokes
 * onControlActionSet. Storing the screen invokes nothing.
 */
package com.brisarel.android.annotation.extra.core.svc.views;

import android.content.Context;
import android.widget.RelativeLayout;

import com.brisarel.android.annotation.extra.api.svc.control.ControlActionInterface;
import com.brisarel.android.annotation.extra.core.svc.screen.Screen;

public class ViewRAction<V extends ControlActionInterface> extends RelativeLayout implements Views , ViewAction<V>  {

    public Screen screen;

    public V controlAction;

    @Override
    public Screen getScreen() {
        return screen;
    }

    public void setControlAction(V controlAction) {
        this.controlAction = controlAction;
        // Invoked after assignment, so an override can rely on controlAction already holding the
        // new value.
        this.onControlActionSet();
    }

    /**
     * Empty hook. Subclasses override it to act on each newly set control action.
     */
    public void onControlActionSet() {

    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    /**
     * Each lifecycle hook here does nothing, so subclasses can override without calling super.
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
     * Protected constructor restricts creation to subclasses. The context is the one the layout is built on.
     */
    protected ViewRAction(Context context) {
        super(context);
    }

}
