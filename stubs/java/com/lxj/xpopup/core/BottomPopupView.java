/*
 * Stand-in for XPopup's BottomPopupView: full-width content at the window's bottom.
 */
package com.lxj.xpopup.core;

import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public FrameLayout p = addContainer(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
}
