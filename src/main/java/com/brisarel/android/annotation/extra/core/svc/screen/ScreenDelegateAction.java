/*
 * Empty interface extending Screen, implemented by the activity, fragment and forwarding adapters.
 */
package com.brisarel.android.annotation.extra.core.svc.screen;

public interface ScreenDelegateAction extends Screen {



}
