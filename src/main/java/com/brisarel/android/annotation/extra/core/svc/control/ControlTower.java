package com.brisarel.android.annotation.extra.core.svc.control;

import com.brisarel.android.annotation.extra.api.svc.control.ControlActionInterface;

/**
 * Base of every control.
 */
public class ControlTower implements ControlActionInterface {
}
