/*
 * Empty class used as the default for Class-typed annotation members, since those members cannot
 * default to null.
 */
package com.brisarel.android.annotation.extra.api.extra;

public class NULL {
}
