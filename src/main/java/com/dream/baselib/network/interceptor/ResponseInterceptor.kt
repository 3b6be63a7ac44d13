/*
 * Inspects the HTTP status of every response after it comes back down the chain, only for side
 * effects. A 401 posts true on the "logout" LiveEventBus channel, and 403, 404 and 5xx statuses
 * are logged. Every response is returned unchanged.
 */
package com.dream.baselib.network.interceptor

import com.dream.baselib.utils.AppLogger
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 响应拦截器
 * 统一处理 HTTP 错误状态码
 * 此拦截器只处理 HTTP 层面的错误
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // 只处理 HTTP 层面的特殊错误
        when (response.code) {
            // This branch only logs and posts the event; any token removal or logout happens in
            // whoever observes "logout".
            401 -> {
                // Token 过期
                AppLogger.logInfo("Token过期，清除本地token")
                // 触发登出事件
                LiveEventBus.get<Boolean>("logout").post(true)
            }
            403 -> {
                // 权限不足
                AppLogger.logInfo("权限不足: ${request.url}")
            }
            404 -> {
                // 资源不存在
                AppLogger.logInfo("请求的资源不存在: ${request.url}")
            }
            // when takes the first matching branch, so 500 is logged here only, and the range
            // branch below covers 501 to 599.
            500 -> {
                // 服务器内部错误
                AppLogger.logWarn("服务器内部错误: ${request.url}")
            }
            in 500..599 -> {
                // 其他服务器错误
                AppLogger.logWarn("服务器错误: ${response.code} - ${request.url}")
            }
        }

        return response
    }
}
