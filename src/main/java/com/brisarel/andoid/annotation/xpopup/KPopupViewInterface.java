/*
 * Empty marker interface that every K popup subclass in this package implements.
 */
package com.brisarel.andoid.annotation.xpopup;

public interface KPopupViewInterface {
}
