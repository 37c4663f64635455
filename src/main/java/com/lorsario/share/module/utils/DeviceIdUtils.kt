/*
 * Returns the stored id when one exists. Otherwise it derives one, stores it and returns it, so
 * later calls and apps reading the same store get the same value.
 */
package com.lorsario.share.module.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.lorsario.share.module.sphelper.SPHelper
import java.security.MessageDigest
import java.util.UUID

/**
 * Makes this device's id when no related app shares one: the MD5 hex of its source, then one
 * character naming the source, which requestEquipmentId sends as deviceType: "1" the IMEI,
 * "2" the Android ID, "3" a random UUID. It is stored under "get_device", where
 * SPContentProvider shares it with related apps.
 */
object DeviceIdUtils {

    @JvmStatic
    fun getDeviceId(context: Context): String {
        // The empty default means a missing key and an empty stored value both lead to derivation.
        var deviceId = SPHelper.getString("get_device", "")
        if (TextUtils.isEmpty(deviceId)) {
            val imei = getImei(context)
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            deviceId = when {
                // The MD5 hex has 32 lowercase characters, so with the source character the id has
                // 33.
                !TextUtils.isEmpty(imei) -> md5(imei!!) + "1"
                !TextUtils.isEmpty(androidId) -> md5(androidId) + "2"
                else -> md5(UUID.randomUUID().toString()) + "3"
            }
            // Storing matters most in the UUID branch, which yields a new value each time; only
            // the stored copy keeps the id stable.
            SPHelper.putString("get_device", deviceId)
        }
        return deviceId
    }

    @SuppressLint("MissingPermission")
    private fun getImei(context: Context): String? {
        // Without READ_PHONE_STATE the IMEI is skipped and the Android ID is tried next.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getImei(0)
        } catch (e: Exception) {
            // Any exception from getImei, such as a SecurityException, also counts as no IMEI.
            null
        }
    }

    /**
     * toByteArray encodes as UTF-8, and toHex turns the 16-byte digest into lowercase hex.
     */
    private fun md5(source: String): String = Sha256Utils.toHex(MessageDigest.getInstance("MD5").digest(source.toByteArray()))
}
