/*
 * Wraps the library's drawer popup, marks it with KPopupViewInterface and returns the inherited q
 * from getContainerView.
 */
package com.brisarel.andoid.annotation.xpopup;

import android.view.View;

import com.lxj.xpopup.core.DrawerPopupView;

public class KDrawerPopupView extends DrawerPopupView implements KPopupViewInterface {

    public View getContainerView() {
        return q;
    }
}
