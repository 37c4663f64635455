/*
 * Exposes the SPHelperImpl preference store to other components through content URIs shaped like
 * /type/key. Every operation splits the path on slashes, so segment 1 is the type or command and
 * segment 2 is the key. Reads come back through getType, writes go through insert or update, and
 * query answers only the device lookup.
 */
package com.lorsario.share.module.sphelper

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class SPContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        // "/clean" splits into ["", "clean"], so the key segment is only read after this check.
        val segments = uri.path!!.split("/".toRegex()).toTypedArray()
        if (segments[1] == "clean") {
            SPHelperImpl.clear(context)
            return 0
        }
        val key = segments[2]
        if (SPHelperImpl.contains(context, key)) {
            SPHelperImpl.remove(context, key)
        }
        return 0
    }

    override fun getType(uri: Uri): String? {
        val segments = uri.path!!.split("/".toRegex()).toTypedArray()
        val type = segments[1]
        val key = segments[2]
        // getType serves as a read: "/contain/x" yields "true" or "false", and "/int/x" yields the
        // stored value as text via SPHelperImpl.getAsString.
        return if (type == "contain") {
            SPHelperImpl.contains(context, key).toString()
        } else {
            SPHelperImpl.getAsString(context!!, key, type)
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val segments = uri.path!!.split("/".toRegex()).toTypedArray()
        segments[1]
        val key = segments[2]
        // The path type is not used here; the value's runtime class decides how it is stored.
        val value = values!!.get("value") as Any
        SPHelperImpl.put(context, key, value)
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        var cursor: MatrixCursor? = null
        val segments = uri.path!!.split("/".toRegex()).toTypedArray()
        if (segments.size < 3) {
            return cursor
        }

        val type = segments[1]
        val key = segments[2]
        // Only this one path yields a cursor, holding a single row whose value is the stored
        // string, or an empty string when it is absent.
        if (type == "string_set" && key == "get_device") {
            val deviceId = SPHelperImpl.getString(context, "get_device", "")
            val c =
                MatrixCursor(arrayOf<String?>("cursor_name", "cursor_type", "cursor_value"))
            c.addRow(arrayOf<String?>("tag_device", "string", deviceId))
            return c
        }

        return cursor
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        insert(uri, values)
        return 0
    }
}
