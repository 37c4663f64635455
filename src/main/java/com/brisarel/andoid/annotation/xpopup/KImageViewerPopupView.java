/*
 * Wraps the library's image viewer popup, marks it with KPopupViewInterface and returns the
 * inherited p from getContainerView.
 */
package com.brisarel.andoid.annotation.xpopup;

import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;

public class KImageViewerPopupView extends ImageViewerPopupView implements KPopupViewInterface {


    public View getContainerView() {
        return p;
    }
}
