/*
 * Reports whether a package is installed by asking PackageManager for its info with no flags;
 * NameNotFoundException means not installed.
 */
package com.lorsario.share.module.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
