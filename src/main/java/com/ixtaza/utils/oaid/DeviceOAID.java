package com.ixtaza.utils.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the device's OAID from the vendor's identifier service (the ID provider that the system
 * publishes at com.vivo.vms.IdProvider).
 */
public class DeviceOAID {

    public static final Uri OAID_URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");

    public final Context context;

    public DeviceOAID(Context context) {
        this.context = context;
    }

    public static DeviceOAID with(Context context) {
        return new DeviceOAID(context);
    }

    public void getOAID(IGetter getter) {
        String oaid = null;
        try (Cursor cursor = context.getContentResolver().query(OAID_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            getter.onOAIDGetError(e);
            return;
        }
        if (TextUtils.isEmpty(oaid)) {
            getter.onOAIDGetError(new IllegalStateException("OAID unavailable on this device"));
        } else {
            getter.onOAIDGetComplete(oaid);
        }
    }
}
