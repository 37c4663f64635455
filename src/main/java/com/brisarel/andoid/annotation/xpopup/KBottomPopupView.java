/*
 * Wraps the library's bottom popup, marks it with KPopupViewInterface and returns the inherited p
 * from getContainerView.
 */
package com.brisarel.andoid.annotation.xpopup;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

public class KBottomPopupView extends BottomPopupView implements KPopupViewInterface {


    public View getContainerView() {
        return p;
    }
}
