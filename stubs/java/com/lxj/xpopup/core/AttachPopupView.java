/*
 * Stand-in for XPopup's AttachPopupView: content placed at the window's top start.
 */
package com.lxj.xpopup.core;

import android.view.Gravity;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public FrameLayout r = addContainer(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
}
