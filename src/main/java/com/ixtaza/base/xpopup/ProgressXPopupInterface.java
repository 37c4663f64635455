/*
 * Contract for a progress popup that can be shown, dismissed and given a title.
 */
package com.ixtaza.base.xpopup;

import com.lxj.xpopup.core.BasePopupView;

public interface ProgressXPopupInterface {

    BasePopupView show();

    void setTitle(String title);

    void setTitleVisible(int visibility);

    void dismiss();

}
