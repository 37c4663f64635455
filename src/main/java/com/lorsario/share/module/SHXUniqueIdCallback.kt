package com.lorsario.share.module

fun interface SHXUniqueIdCallback {
    fun onUniqueIdReceived(str: String)
}
