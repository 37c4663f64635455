/*
 * Static helpers that read package data and produce hex MD5 strings for AuthManager's request
 * signature. Failures are logged and turned into fallback values (null, "" or 0) rather than
 * thrown, except md5Bytes, which raises an IOException.
 */
package app.auth.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageUtils {
    /**
     * Returns null on any failure; callers passing that to md5Bytes fail on message.getBytes.
     */
    public static synchronized String getPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces lowercase hex with two digits per byte: byte -1 masks to 255 and gives "ff", while
     * 0x0a gives "a" and is padded to "0a".
     */
    public static String md5Hex(byte[] src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src);
        byte[] raw = md5.digest();
        if (raw != null) {
            StringBuilder hex = new StringBuilder(raw.length * 2);
            for (int i = 0; i < raw.length; i++) {
                String oneByteHex = Integer.toString(raw[i] & 255, 16);
                if (oneByteHex.length() == 1) {
                    oneByteHex = "0" + oneByteHex;
                }
                hex.append(oneByteHex);
            }
            return hex.toString();
        }
        return null;
    }

    /**
     * Digests the UTF-8 bytes; a missing algorithm is rethrown as an IOException whose message is
     * the captured stack trace.
     */
    public static byte[] md5Bytes(String message) throws IOException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return md5.digest(message.getBytes("UTF-8"));
        } catch (GeneralSecurityException securityException) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            securityException.printStackTrace(new PrintStream(baos));

            String trace;
            try {
                trace = baos.toString("UTF-8");
            } catch (IOException ioException) {
                trace = "";
            }

            throw new IOException(trace);
        }
    }

    /**
     * Only the first signature is hashed. A null or empty pkg, a missing package, or no signatures
     * all leave signatures null, and the resulting exception is caught and turned into "".
     */
    public synchronized static String getSignatureMd5(Context context, String pkg) {
        PackageInfo packInfo = null;
        if (pkg != null && pkg.length() != 0) {
            try {
                packInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException notFound) {
            }
        }

        Signature[] signatures = null;
        if (packInfo != null) {
            signatures = packInfo.signatures;
        }

        try {
            return md5Hex(signatures[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns 0 when the package cannot be read, which the caller's minimum-version check rejects.
     */
    public static synchronized int getVersionCode(Context context, String pkg) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            return packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Uppercase hex with zero padding: byte -16 becomes 240 and gives "F0", while 5 gives "05".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        int value = 0;

        for (int i = 0; i < bytes.length; ++i) {
            value = bytes[i];
            if (value < 0) {
                value += 256;
            }

            if (value < 16) {
                hex.append("0");
            }

            hex.append(Integer.toHexString(value).toUpperCase());
        }

        return hex.toString();
    }
}
