package com.dream.baselib.network

import com.dream.baselib.network.converter.ApiResponseConverter
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/** The outcome of a call: the data, or a message and a code. */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String, val code: Int) : ApiResult<Nothing>()

    val dataOrNull: T? get() = (this as? Success)?.data
}

fun <T> ApiResult<T>.onSuccess(block: (T) -> Unit): ApiResult<T> = also { if (it is ApiResult.Success) block(it.data) }

fun <T> ApiResult<T>.onError(block: (String) -> Unit): ApiResult<T> = also { if (it is ApiResult.Error) block(it.message) }

/** The backend's envelope: code 200 carries the data, any other code an error message. */
data class BaseResponse<T>(val code: Int, val msg: String?, val data: T) {
    fun toApiResult(): ApiResult<T> = if (code == 200) ApiResult.Success(data) else ApiResult.Error(msg.orEmpty(), code)
}

class NetworkException(override val message: String, val code: Int = -1) : Exception(message)

/**
 * Runs one API call; an HTTP error keeps its status code, other failures give code -1.
 * showLoading is the caller's wish for a loading view; nothing here shows one.
 */
suspend fun <T> safeApiCall(showLoading: Boolean = true, block: suspend () -> BaseResponse<T>): ApiResult<T> = try {
    block().toApiResult()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ApiResponseConverter.convertException(if (e is HttpException) NetworkException(e.message.orEmpty(), e.code()) else e)
}
