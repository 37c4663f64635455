/*
 * Settles the app's device identifier once a permission result arrives. With permission it reads
 * the telephony device id and derives a UUID from it; if permission is refused or no id can be
 * read, it uses random values instead. prefs and context must be set before accept runs.
 */
package com.ixtaza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdPermissionConsumer implements Consumer<Boolean> {
    public SharedPreferences prefs;
    public Context context;

    @Override
    public void accept(Boolean isGranted) throws Exception {
        if (isGranted) {
            String deviceId = null;
            try {
                deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (SecurityException e) {
                // From Android 10 an ordinary app may not read it: a random id is used
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(deviceId)) {
                DeviceIDUtils.setClearDeviceId(deviceId);
                // nameUUIDFromBytes is deterministic, so the same device id always yields the same
                // UUID.
                DeviceIDUtils.setUuid(UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)));
            } else {
                // 取不到设备号时使用随机UUID
                DeviceIDUtils.setClearDeviceId(UUID.randomUUID().toString());
                // The clear id and the UUID come from two separate random draws, so here the UUID
                // is not derived from the clear id.
                DeviceIDUtils.setUuid(UUID.randomUUID());
            }
        } else {
            DeviceIDUtils.setClearDeviceId(UUID.randomUUID().toString());
            DeviceIDUtils.setUuid(UUID.randomUUID());
        }

        // Both keys are read back from DeviceIDUtils, so they store what this call just chose.
        prefs.edit().putString("device_id_clear", DeviceIDUtils.getClearDeviceId()).apply();
        prefs.edit().putString("device_id", DeviceIDUtils.getUuid().toString()).apply();

    }

}
