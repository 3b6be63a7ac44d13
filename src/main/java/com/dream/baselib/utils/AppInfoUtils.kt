/*
 * Reads facts about the running app from its own package: manifest meta-data entries, two of them
 * under fixed keys, plus the version code and version name. Lookups fall back instead of throwing.
 * Meta-data gives an empty string on an exception, the version code gives 0 and the version name
 * gives an empty string when the package is not found.
 */
package com.dream.baselib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * 应用相关工具类
 */
object AppInfoUtils {

    const val TAG = "AppUtils"

    /**
     * 获取友盟 key
     */
    fun getUmengKey(context: Context): String {
        return getMetaData(context, "UMENG_KEY")
    }

    /**
     * 获取友盟渠道
     */
    fun getUmengChannel(context: Context): String {
        return getMetaData(context, "UMENG_CHANNEL")
    }

    /**
     * 读取 manifest 中 meta-data 信息
     */
    fun getMetaData(context: Context, name: String): String {
        var value = ""
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // If the key or the whole meta-data bundle is missing, the null-safe chain yields
            // null, and toString turns that into the text "null", not an empty string. Numeric
            // values come back as their text form.
            value = appInfo.metaData?.get(name).toString()
            AppLogger.i(TAG, "getMetaData:$name  $value ")
        } catch (e: Exception) {
            AppLogger.e(TAG, "getMetaData:name $name  $e")
        }
        return value
    }

    /**
     * 获取版本号
     */
    fun getVersionCode(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
    }

    /**
     * 获取版本名称
     */
    fun getVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
