/*
 * Stand-in for XPopup's PositionPopupView: content at the window's top start.
 */
package com.lxj.xpopup.core;

import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    public FrameLayout p = addContainer(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
}
