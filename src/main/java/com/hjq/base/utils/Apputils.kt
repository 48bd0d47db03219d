/*
 * Reads the app's version name from the package manager, returning an empty string when the name
 * is missing or the package lookup fails.
 */
package com.hjq.base.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 *    desc   : 应用信息
 */
object Apputils {

    /**
     * 应用的版本名（读不到时为空串）
     */
    fun getVersionName(context: Context): String {
        return try {
            // Flags of 0 request only the basic package info, which includes versionName.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
