/*
 * Serializable class that declares no fields or methods.
 */
package com.brisarel.android.annotation.extra.api.rpc.entity;

import java.io.Serializable;

public class RequestModel implements Serializable {
}
