/*
 * OkHttp interceptor that adds identity headers to requests aimed at the app's own API base
 * addresses. It reads the app ID, channel and version code from the app context. It sends the
 * encrypted Android ID and the transformed OAID only after PrivacyManager reports consent, and
 * placeholders otherwise. Behavior-report requests also get a timestamp header and an
 * AES-encrypted content header whose IV is built from that same timestamp.
 */
package com.dream.baselib.network.interceptor

import app.adutil.AdConfig
import com.dream.common.CommonConfig
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AesCryptoUtils
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppInfoUtils
import com.dream.baselib.utils.NativeStringHelper
import com.dream.common.privacy.PrivacyManager

import okhttp3.Interceptor
import okhttp3.Response

class AppHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalHttpUrl = request.url.toString()

        //是否是自定义请求
        val isCustomRequest = originalHttpUrl.contains(NetworkClient.hosted("https://app-v1.api.example/"))  ||
                             originalHttpUrl.contains(NetworkClient.hosted("http://192.168.1.18:9999/" ))

        // Only URLs containing one of these two base addresses (on network.host's host when it is set)
        // get the extra headers. Every other request passes through unchanged.
        if (!isCustomRequest) return chain.proceed(request) // 非自定义请求直接返回


        // These values are read again from the app context on every matching request.
        val appId =  AdConfig.getAppId(AppContextProvider.getContext())
        val channel = AppInfoUtils.getUmengChannel(AppContextProvider.getContext())
        val versionNo = AppInfoUtils.getVersionCode(AppContextProvider.getContext())

        //AES处理 隐私内容
        val isAgree = PrivacyManager.isAgreed()

        // This fixed IV is used only for the uid header; the behavior-report header below uses a
        // per-request IV instead.
        val iv = "zcm06ggb223cc77B"    //AES iv
        //获取本地加密key, 加密用户ID
        val encryptedUid = if (isAgree) AesCryptoUtils.encrypt(CommonConfig.getAndroidId(), AesCryptoUtils.getNativeKey(), iv)  else ""

        // Like uid, gid carries a device identifier only after consent.
        val gid  = if (isAgree) {
            NativeStringHelper.nativeTransformSafe(CommonConfig.getOaid())
        } else {
            "0000-0000-0000-0000"  // 未同意隐私时不传
        }

        // addHeader appends rather than replaces, so a request that already has one of these
        // header names sends it twice.
        val builder = request.newBuilder()
            .addHeader("appId", appId) //应用ID
            .addHeader("channel", channel) //应用渠道
            .addHeader("versionNo", versionNo.toString()) //应用版本号
            .addHeader("uid", encryptedUid) //加密后用户ID
            .addHeader("gid", gid) //加oaid
            .addHeader("uuid", "")

        //上报广告行为时附加时间戳和加密内容
        if (originalHttpUrl.contains("/advertise/app/v1/send_behavior")) {

            // One timestamp feeds the timeStamp header, the plaintext and the IV, so all three
            // agree within a request.
            val timeStamp =  System.currentTimeMillis().toString()
            val ori_str = timeStamp +"YOUR_BEHAVIOR_SECRET" //固定加密字符串
            // The IV is "aes" followed by the millisecond timestamp, so a 13-digit value gives a
            // 16-character IV that changes with each request.
            val encryptedStr = AesCryptoUtils.encrypt(ori_str , AesCryptoUtils.getNativeKey(), "aes" + timeStamp)
            builder
                .addHeader("timeStamp", timeStamp)

                .addHeader("content", encryptedStr)

        }


        // Non-behavior requests reach this point with only the six identity headers added.
        return chain.proceed(builder.build())
    }
}
