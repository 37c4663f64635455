/*
 * Wraps the library's attach popup, marks it with KPopupViewInterface and returns the inherited r
 * from getContainerView.
 */
package com.brisarel.andoid.annotation.xpopup;

import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;

public class KAttachPopupView extends AttachPopupView implements KPopupViewInterface {


    /**
     * Empty override, so the superclass n() body never runs for this popup.
     */
    @Override
    public void n() {
    }

    public View getContainerView() {
        return r;
    }
}
