/*
 * Wraps the library's horizontal attach popup, marks it with KPopupViewInterface and returns the
 * inherited r from getContainerView.
 */
package com.brisarel.andoid.annotation.xpopup;

import android.view.View;

import com.lxj.xpopup.core.HorizontalAttachPopupView;

public class KHorizontalAttachPopupView extends HorizontalAttachPopupView implements KPopupViewInterface {


    public View getContainerView() {
        return r;
    }
}
