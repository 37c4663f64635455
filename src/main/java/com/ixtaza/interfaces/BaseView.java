/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.ixtaza.interfaces;

public interface BaseView {
}
