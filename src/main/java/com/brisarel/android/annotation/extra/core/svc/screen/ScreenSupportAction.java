/*
 * Empty root marker interface of the screen action hierarchy, with no methods.
 */
package com.brisarel.android.annotation.extra.core.svc.screen;

public interface ScreenSupportAction {

}
