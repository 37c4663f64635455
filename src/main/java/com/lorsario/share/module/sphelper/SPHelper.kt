package com.lorsario.share.module.sphelper

import android.content.ContentValues
import android.content.Context
import android.net.Uri

/**
 * Reads and writes SPHelperImpl's store through SPContentProvider at "<packageName>.shareProvider",
 * so every process of the app, and related apps, see the same values.
 */
object SPHelper {
    private lateinit var context: Context
    private lateinit var authority: String

    @JvmStatic
    fun init(context: Context, packageName: String) {
        // The application context outlives any Activity passed in.
        this.context = context.applicationContext
        this.authority = "$packageName.shareProvider"
    }

    private fun buildUri(type: String, key: String): Uri = Uri.parse("content://$authority/$type/$key")

    // The provider answers "null" for a key it doesn't hold
    @JvmStatic
    fun getString(key: String, defValue: String): String {
        val value = context.contentResolver.getType(buildUri("string", key))
        return if (value == null || value == "null") defValue else value
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        val values = ContentValues()
        values.put("value", value)
        context.contentResolver.update(buildUri("string", key), values, null, null)
    }
}
