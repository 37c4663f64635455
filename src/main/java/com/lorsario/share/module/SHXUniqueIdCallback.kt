/*
 * Single-method callback that delivers a unique identifier string to its caller.
 */
package com.lorsario.share.module

fun interface SHXUniqueIdCallback {
    fun onUniqueIdReceived(uniqueId: String)
}
