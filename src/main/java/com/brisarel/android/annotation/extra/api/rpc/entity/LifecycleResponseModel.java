/*
 * Empty serializable generic class that serves as the default response type in LifecycleSubscribe.
 */
package com.brisarel.android.annotation.extra.api.rpc.entity;

import java.io.Serializable;

public class LifecycleResponseModel<T> implements Serializable {
}
