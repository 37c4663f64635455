/*
 * Final class with no members, so it cannot be subclassed and holds nothing.
 */
package com.brisarel.android.annotation.extra.api.lifecycle.extra;

public final class DefaultTags {
}
