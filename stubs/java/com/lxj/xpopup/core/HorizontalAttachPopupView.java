/*
 * Stand-in for XPopup's HorizontalAttachPopupView: an AttachPopupView.
 */
package com.lxj.xpopup.core;

public class HorizontalAttachPopupView extends AttachPopupView {
}
