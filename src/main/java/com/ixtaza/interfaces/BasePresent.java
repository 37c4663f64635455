/*
 * Empty marker interface with a type parameter; it declares no methods.
 */
package com.ixtaza.interfaces;

public interface BasePresent<T> {
}
