/*
 * Stand-in for XPopup's FullScreenPopupView: content filling the window.
 */
package com.lxj.xpopup.impl;

import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FrameLayout p = addContainer(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
}
