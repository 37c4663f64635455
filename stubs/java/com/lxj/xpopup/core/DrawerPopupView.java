/*
 * Stand-in for XPopup's DrawerPopupView: full-height content at the window's start edge.
 */
package com.lxj.xpopup.core;

import android.view.Gravity;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {
    public FrameLayout q = addContainer(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
}
