/*
 * Stand-in for XPopup's PopupInfo: the settings a popup is shown with.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class PopupInfo {
    /** Dismiss when a touch lands outside the popup's content. */
    public boolean e = true;
    /** The context the Builder was made with; show() finds the host Activity from it. */
    public Context host;
}
