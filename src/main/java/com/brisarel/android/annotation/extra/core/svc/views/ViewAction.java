/*
 * Empty generic marker that ties a view to its ControlActionInterface type parameter.
 */
package com.brisarel.android.annotation.extra.core.svc.views;

import com.brisarel.android.annotation.extra.api.svc.control.ControlActionInterface;

public interface ViewAction<V extends ControlActionInterface> {

}
