/*
 * Adds a second type parameter to the response base class and declares no members.
 */
package com.brisarel.android.annotation.extra.api.rpc.entity;

public class LifecycleResponsePagerModel<T, M> extends LifecycleResponseModel<T> {
}
