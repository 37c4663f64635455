/*
 * Adapts a SupportFragment to the screen delegate contract: it supplies the host activity and the
 * fragment's own lifecycle, and it judges activity by visibility.
 */
package com.brisarel.android.annotation.extra.core.svc.screen;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

public class FragmentScreenPresent implements ScreenDelegateAction {

    public SupportFragment fragment;

    @Override
    public ISupportActivity getSupportActivity() {
        // The host activity must implement ISupportActivity, or the cast throws. A detached
        // fragment yields null.
        return (ISupportActivity) fragment.getActivity();
    }

    @Override
    public boolean isReferActive() {
        // Active means not hidden, so a hidden fragment reports inactive even while its lifecycle
        // is resumed.
        return !fragment.isHidden();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return fragment.getLifecycle();
    }
}
