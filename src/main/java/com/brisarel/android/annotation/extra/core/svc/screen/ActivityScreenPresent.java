/*
 * Adapts a SupportActivity to the screen delegate contract by passing through the activity and its
 * lifecycle, and it always reports itself active.
 */
package com.brisarel.android.annotation.extra.core.svc.screen;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivity;

public class ActivityScreenPresent implements ScreenDelegateAction {

    /**
     * Must be assigned before getLifecycle is called, because that method dereferences it
     * directly.
     */
    public SupportActivity activity;

    @Override
    public ISupportActivity getSupportActivity() {
        return activity;
    }

    @Override
    public boolean isReferActive() {
        // An activity has no hidden state here, so it counts as active unconditionally.
        return true;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return activity.getLifecycle();
    }
}
