/*
 * Empty marker interface that extends ScreenSupportAction and declares no methods of its own.
 */
package com.brisarel.android.annotation.extra.core.svc.screen;

public interface ScreenAction extends ScreenSupportAction{

}
