// Stand-in for the device vendor's identifier service (OAID) at content://com.vivo.vms.IdProvider:
// answers IdentifierId/OAID with this device's id in column "value".
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.UUID;

public class VendorIdProvider extends ContentProvider {
    /**
     * A new random id for each provider instance, unlike the vendor's OAID, which stays fixed for
     * the device until the user resets it.
     */
    private final String oaid = UUID.randomUUID().toString();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        if ("/IdentifierId/OAID".equals(uri.getPath())) cursor.addRow(new Object[]{oaid});
        return cursor;
    }

    // The identifier service is read-only.
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
