/*
 * Forwards each screen call to a replaceable delegate, so callers can hold one object while the
 * backing activity or fragment adapter changes.
 */
package com.brisarel.android.annotation.extra.core.svc.screen;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import me.yokeyword.fragmentation.ISupportActivity;

public class ScreenDelegate implements ScreenDelegateAction {

    /**
     * Must be set before any call, because each method dereferences it without a null check.
     */
    public ScreenDelegateAction delegate;

    @Override
    public ISupportActivity getSupportActivity() {
        return delegate.getSupportActivity();
    }

    @Override
    public boolean isReferActive() {
        return delegate.isReferActive();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return delegate.getLifecycle();
    }
}
