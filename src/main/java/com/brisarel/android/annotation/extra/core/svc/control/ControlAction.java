/*
 * Binds a ViewActionInterface-bounded type parameter onto ControlTower and adds no members of its
 * own.
 */
package com.brisarel.android.annotation.extra.core.svc.control;

import com.brisarel.android.annotation.extra.api.svc.views.ViewActionInterface;

public class ControlAction<C extends ViewActionInterface> extends ControlTower {

}
