/*
 * Stand-in for XPopup's entry point: the Builder hands a custom popup its settings and builds it.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            info.host = context;
        }

        /** Gives the popup this builder's settings and builds its content, so its views exist before show(). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.b = info;
            popup.createContent();
            return popup;
        }
    }
}
