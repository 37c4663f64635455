/*
 * Lets a subclass supply the whole content of a full-screen popup. r() adds the view from
 * createCustomView to p so that it fills p both ways. When that hook returns null, which the base
 * version always does, r() falls back to the superclass r().
 */
package com.brisarel.andoid.annotation.xpopup;

import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.impl.FullScreenPopupView;

public class KFullScreenPopupView extends FullScreenPopupView implements KPopupViewInterface {


    /**
     * Only forwards to the superclass n(), so it adds no behaviour of its own.
     */
    @Override
    public void n() {
        super.n();
    }

    public View getContainerView() {
        return p;
    }

    /**
     * 给外部自定义
     */
    @Override
    public void r() {
        View customView = createCustomView();
        if (customView == null) {
            super.r();
        } else {
            // MATCH_PARENT both ways, so the custom view fills p.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            p.addView(customView, params);
        }
    }

    /**
     * Override to return the content view; returning null keeps the library layout.
     */
    public View createCustomView() {
        return null;
    }

}
