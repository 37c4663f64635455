/*
 * Lets a subclass replace the content of a centred popup. r() asks createCustomView for a view
 * and, when one comes back, adds it to centerPopupContainer instead of running the superclass r().
 * The base createCustomView returns null, so without an override the popup acts like the library's
 * CenterPopupView.
 */
package com.brisarel.andoid.annotation.xpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;

public class KCenterPopupView extends CenterPopupView implements KPopupViewInterface {

    public KCenterPopupView(Context context) {
        super(context);
    }

    public View getContainerView() {
        return centerPopupContainer;
    }

    @Override
    public void r() {
        View customView = createCustomView();
        // Null is the base result, so this branch keeps the library's own content path.
        if (customView == null) {
            super.r();
        } else {
            // Full width, own height, centred.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            centerPopupContainer.addView(customView, params);
        }
    }

    /**
     * Hook for subclasses: return a non-null view to take over the container's content.
     */
    public View createCustomView() {
        return null;
    }
}
