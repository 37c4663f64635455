/*
 * Keeps a device ID string and a UUID in static fields behind plain getters and setters, and reads
 * the phone's IMEI. getDeviceId returns an empty string when there is no TelephonyManager, or on
 * API 26 and later when READ_PHONE_STATE is not granted. Older versions try hidden
 * TelephonyManager methods through reflection instead.
 */
package com.ixtaza.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceIDUtils {

	/**
	 * Shared static state with no synchronization, and each setter returns the value it stored so
	 * a caller can assign and use it in one expression.
	 */
	public static String clearDeviceId;
	public static UUID uuid;

	public static String getClearDeviceId() {
		return clearDeviceId;
	}
	public static UUID getUuid() {
		return uuid;
	}

	public static String setClearDeviceId(String newClearDeviceId) {
		clearDeviceId=newClearDeviceId;
		return newClearDeviceId;
	}
	public static UUID setUuid(UUID newUuid) {
		uuid=newUuid;
		return newUuid;
	}

	// 生成设备号
	public static String getDeviceId(Context context) {
		String deviceId = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// getImei(int) exists only from API 26, which is why the branch splits on the version.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					return deviceId;
				}
				try {
					// From Android 10 an ordinary app may not read the IMEI: the platform throws
					deviceId=tm.getImei(0);
				} catch (SecurityException e) {
					// On a SecurityException, deviceId stays the empty string.
					e.printStackTrace();
				}
			}else{
				// getDeviceIdGemini(int) is tried first for slot 0, and any failure, including a
				// missing method, falls through to getDeviceId(int).
				try {
					//通过java反射机制，调用系统隐藏方法获取IMEI
					deviceId = callPhoneMethod(tm, "getDeviceIdGemini", 0);//IMEI
				} catch (Exception e) {
					try {
						deviceId = callPhoneMethod(tm, "getDeviceId", 0);//IMEI
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		// May be the IMEI, the empty string, or null when a reflective call returned null.
		return deviceId;
	}

	//通过反射调用指定方法，有返回值就返回其字符串，否则返回null
	public static String callPhoneMethod(TelephonyManager tm, String methodName, int slotId)throws Exception {
		// Looks up the runtime class of tm, so public single-int methods of the actual subclass
		// are found as well as inherited ones.
		Class<?> c = Class.forName(tm.getClass().getName());
		Method mtd = c.getMethod(methodName, int.class);
		Object result = mtd.invoke(tm, slotId);
		return result != null ? result.toString() : null;
	}

}
