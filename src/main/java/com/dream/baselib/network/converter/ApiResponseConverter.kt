/*
 * Turns Retrofit calls that return a BaseResponse wrapper, and the errors they throw, into
 * ApiResult values. convert handles a completed call: a non-2xx status, a missing body or any
 * exception while converting each becomes an ApiResult.Error, and only a present body is passed to
 * toApiResult. convertException maps a thrown Throwable the same way. getGenericType reads the
 * first type argument of a parameterized type.
 */
package com.dream.baselib.network.converter

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.network.NetworkException
import com.dream.baselib.utils.AppLogger
import retrofit2.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * API 响应转换器
 * 处理 Retrofit 响应到 ApiResult 的转换
 */
object ApiResponseConverter {

    /**
     * 转换 Retrofit Response 为 ApiResult
     * @param response Retrofit 响应对象
     * @return ApiResult
     */
    fun <T> convert(response: Response<BaseResponse<T>>): ApiResult<T> {
        return try {
            // For a non-2xx status, the raw error body text becomes the message and the HTTP
            // status is kept as the code, for example (message text, 404); the fixed message is
            // used only when there is no error body.
            if (!response.isSuccessful) {
                val errorMsg = response.errorBody()?.string() ?: "网络请求失败"
                AppLogger.logWarn("HTTP错误: ${response.code()} - $errorMsg")
                return ApiResult.Error(errorMsg, response.code())
            }

            val body = response.body()
            if (body == null) {
                AppLogger.logWarn("响应体为空")
                // -1 stands for an error with no HTTP status, here a 2xx reply without a body; the
                // catch block and convertException use the same code.
                return ApiResult.Error("响应体为空", -1)
            }

            body.toApiResult()
        } catch (e: Exception) {
            AppLogger.logError("响应转换异常", e)
            ApiResult.Error(e.message ?: "响应转换失败", -1)
        }
    }

    /**
     * 转换异常为 ApiResult.Error
     * @param throwable 异常对象
     * @return ApiResult.Error
     */
    fun <T> convertException(throwable: Throwable): ApiResult<T> {
        return when (throwable) {
            is NetworkException -> {
                // A NetworkException already carries a message and a code, so both are passed
                // through and nothing is logged.
                ApiResult.Error(throwable.message, throwable.code)
            }
            else -> {
                AppLogger.logError("网络请求异常", throwable)
                ApiResult.Error(throwable.message ?: "网络请求失败", -1)
            }
        }
    }

    /**
     * 获取泛型类型
     */
    fun getGenericType(type: Type): Type? {
        // For BaseResponse<User> this returns User; a plain Class or other non-parameterized Type
        // gives null.
        return if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull()
        } else {
            null
        }
    }
}
