/*
 * Stand-in for XPopup's ImageViewerPopupView: content filling the window.
 */
package com.lxj.xpopup.core;

import android.widget.FrameLayout;

public class ImageViewerPopupView extends BasePopupView {
    public FrameLayout p = addContainer(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
}
