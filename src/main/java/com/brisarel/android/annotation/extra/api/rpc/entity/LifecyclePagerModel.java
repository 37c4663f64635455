/*
 * Empty class that serves as the default pager type in LifecycleSubscribe.
 */
package com.brisarel.android.annotation.extra.api.rpc.entity;

public class LifecyclePagerModel {
}
