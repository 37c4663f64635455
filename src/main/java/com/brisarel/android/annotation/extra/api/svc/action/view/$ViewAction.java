/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package com.brisarel.android.annotation.extra.api.svc.action.view;

public final class $ViewAction {
}
