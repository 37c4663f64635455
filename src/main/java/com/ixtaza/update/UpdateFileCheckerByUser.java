/*
 * Checks a downloaded package against its update by version name: the archive at b's path must
 * report the same versionName as a. b() reports the result as a boolean, while c() deletes b and
 * rethrows on a mismatch.
 */
package com.ixtaza.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

public class UpdateFileCheckerByUser extends FileChecker {
    @Override
    public boolean b() throws Exception {
        try {
            verifyPackageVersion();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void c() throws Exception {
        try {
            verifyPackageVersion();
        } catch (Exception e) {
            b.delete();
            throw e;
        }
    }

    public final void verifyPackageVersion() {
        // getPackageArchiveInfo returns null for an archive it cannot parse, which makes the next
        // line throw NullPointerException; both callers handle that like a mismatch.
        PackageInfo packageInfo = ActivityManager.b().c()
                .getPackageManager()
                .getPackageArchiveInfo(
                        b.getAbsolutePath(),
                        PackageManager.GET_ACTIVITIES);
        if (!TextUtils.equals(a.getVersionName(),packageInfo.versionName)) {
            throw new IllegalStateException(
                    String.format("The version name not matched between apk and update entity. apk is %s but update is %s",
                            packageInfo.versionName, a.getVersionName())
            );
        }
    }
}
