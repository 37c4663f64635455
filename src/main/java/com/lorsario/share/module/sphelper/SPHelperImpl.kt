/*
 * Stores typed values in one private SharedPreferences file and keeps a soft-referenced in-memory
 * map of values written or read. put and getAsString check the map first and fall back to the
 * preferences, while remove and clear update both. Because the map sits behind a SoftReference,
 * the garbage collector may drop it at any time; after that, lookups miss and putCached starts a
 * fresh empty map. The synchronized methods share the one object lock.
 */
package com.lorsario.share.module.sphelper

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.SoftReference

object SPHelperImpl {
    private const val PREFS_NAME = "SPHelper_sp_main"

    @JvmStatic
    @Synchronized
    fun <T> put(context: Context?, name: String, value: T?) {
        val sharedPreferences = getPreferences(context) ?: return
        // A cache hit with an equal value skips the write, so calling put("count", 5) twice writes
        // only once; a missing or reclaimed cache never skips a non-null value.
        if (value == getCached(name)) {
            return
        }

        val editor = sharedPreferences.edit()
        // Only Boolean, String, Int, Long and Float reach the editor; other types leave it without
        // changes.
        if (value is Boolean) {
            editor.putBoolean(name, value)
        }
        if (value is String) {
            editor.putString(name, value)
        }
        if (value is Int) {
            editor.putInt(name, value)
        }
        if (value is Long) {
            editor.putLong(name, value)
        }
        if (value is Float) {
            editor.putFloat(name, value)
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
        putCached(name, value)
    }

    @JvmStatic
    @Synchronized
    fun getAsString(context: Context, key: String, type: String): String {
        var value: Any? = getCached(key)
        if (value != null) {
            return value.toString()
        }

        // On a miss the value is read by type name. A missing key gives null, which becomes the
        // text "null", e.g. for an absent "count" read as "int".
        value = getValue(context, key, type)
        putCached(key, value)

        return value.toString()
    }

    // In-memory copy of known values; lets put() skip writes that change nothing
    @JvmField
    var cache: SoftReference<MutableMap<String, Any?>>? = null

    /**
     * A null result can mean the key is absent, the value was stored as null, or the map was
     * reclaimed.
     */
    fun getCached(key: String): Any? {
        if (cache != null) {
            val cacheMap = cache!!.get()
            if (cacheMap != null) {
                return cacheMap[key]
            }
        }

        return null
    }

    fun getPreferences(context: Context?): SharedPreferences? {
        return context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getValue(context: Context?, key: String?, type: String?): Any? {
        if (contains(context, key)) {
            // Type names match case-insensitively; "string_set" is read as a plain string, and an
            // unknown name returns null.
            if (type.equals("string", ignoreCase = true)) {
                return getString(context, key, null)
            }
            if (type.equals("boolean", ignoreCase = true)) {
                return getBoolean(context, key, false)
            }
            if (type.equals("int", ignoreCase = true)) {
                return getInt(context, key, 0)
            }
            if (type.equals("long", ignoreCase = true)) {
                return getLong(context, key, 0)
            }
            if (type.equals("float", ignoreCase = true)) {
                return getFloat(context, key, 0f)
            }
            if (type.equals("string_set", ignoreCase = true)) {
                return getString(context, key, null)
            }
        }

        return null
    }

    @JvmStatic
    @Synchronized
    fun remove(context: Context?, key: String?) {
        val sharedPreferences = getPreferences(context)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.remove(key)
            editor.apply()
            // Drops the cached copy too, so a later getAsString rereads the preferences.
            cache?.get()?.remove(key)
        }
    }

    fun putCached(key: String, value: Any?) {
        // Reuses the live map or creates a new one, so entries from a reclaimed map are not
        // restored.
        var cacheMap = if (cache == null) null else cache!!.get()
        if (cacheMap == null) {
            cacheMap = HashMap()
            cache = SoftReference(cacheMap)
        }

        cacheMap[key] = value
    }

    @JvmStatic
    fun clear(context: Context?) {
        val sharedPreferences = getPreferences(context)
        // A null context makes getPreferences return null, so this throws NullPointerException.
        val editor = sharedPreferences!!.edit()
        editor.clear()
        editor.apply()
        clearCached()
    }

    fun clearCached() {
        if (cache != null) {
            val cacheMap = cache!!.get()
            cacheMap?.clear()
        }
    }

    @JvmStatic
    fun contains(context: Context?, key: String?): Boolean {
        val sharedPreferences = getPreferences(context)
        // With no context there is nothing to read, so the key counts as absent.
        if (sharedPreferences != null) {
            return sharedPreferences.contains(key)
        }

        return false
    }

    fun getString(context: Context?, key: String?, defValue: String?): String? {
        val sharedPreferences = getPreferences(context)
        if (sharedPreferences != null) {
            // Each getter returns defValue when the context is null or the key is missing.
            return sharedPreferences.getString(key, defValue)
        }

        return defValue
    }

    fun getInt(context: Context?, key: String?, defValue: Int): Int {
        val sharedPreferences = getPreferences(context)
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, defValue)
        }

        return defValue
    }

    fun getFloat(context: Context?, key: String?, defValue: Float): Float {
        val sharedPreferences = getPreferences(context)
        if (sharedPreferences != null) {
            return sharedPreferences.getFloat(key, defValue)
        }

        return defValue
    }

    fun getBoolean(context: Context?, key: String?, defValue: Boolean): Boolean {
        val sharedPreferences = getPreferences(context)
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defValue)
        }

        return defValue
    }

    fun getLong(context: Context?, key: String?, defValue: Long): Long {
        val sharedPreferences = getPreferences(context)
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(key, defValue)
        }

        return defValue
    }
}
