/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package com.brisarel.android.annotation.extra.core;

public final class Config {
}
