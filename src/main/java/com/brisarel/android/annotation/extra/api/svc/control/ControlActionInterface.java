/*
 * Declares an empty interface with no methods, so implementors need provide nothing.
 */
package com.brisarel.android.annotation.extra.api.svc.control;

public interface ControlActionInterface {
}
