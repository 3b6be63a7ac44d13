/*
 * Gathers device details for the app: a sanitized user agent, model, Android ID, OAID and OS
 * version. Most are direct reads from Build or Settings. getOaid is a suspend function that waits
 * for the Umeng SDK callback, so it must be called from a coroutine.
 */
package com.dream.baselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object DeviceUtils {
    const val TAG = "DeviceUtils"

    /**
     * 生成 UserAgent
     */
    fun getUserAgent(): String {
        var userAgent: String
        try {
            userAgent = WebSettings.getDefaultUserAgent(AppContextProvider.getContext())
        } catch (e: Exception) {
            userAgent = System.getProperty("http.agent")
        }

        val sbBuf = StringBuffer()
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c = userAgent[i]
            if (c.code <= 0x1f || c.code >= 127) {
                sbBuf.append(
                    String.format(
                        "\\u%04x",
                        c.code
                    )
                )
            } else {
                sbBuf.append(c)
            }
            i++
        }
        return sbBuf.toString()
    }

    /**
     * 获取设备型号
     */
    fun getModel(): String {
        return Build.MODEL
    }

    /**
     * 获取设备 ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取移动设备标识符（OAID），获取不到时返回空字符串
     */
    suspend fun getOaid(): String = suspendCancellableCoroutine { continuation ->
        UMConfigure.getOaid(AppContextProvider.getContext(), object : OnGetOaidListener {
            // A null OAID resumes with an empty string, so callers never receive null. If the
            // callback never fires, the coroutine stays suspended until it is cancelled.
            override fun onGetOaid(s: String?) {
                if (s == null) {
                    continuation.resume("")
                } else {
                    continuation.resume(s)
                }
            }
        })
    }

    /**
     * 获取系统版本号
     */
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

}
