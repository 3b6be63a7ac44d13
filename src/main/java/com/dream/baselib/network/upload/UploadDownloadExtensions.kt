/*
 * Wraps the callback-based transfers of UploadDownloadManager in three calling styles. The first
 * is builder functions that fill an UploadConfig or DownloadConfig, plus execute extensions that
 * forward every field to the manager and hand back its Job. The second is safe* suspend functions
 * that join that Job on Dispatchers.IO and report the outcome as an ApiResult. The third is
 * *AndWait functions that suspend until a callback resumes them, returning the result or throwing
 * NetworkException. No state is shared between calls, and the builders themselves start nothing.
 */
package com.dream.baselib.network.upload

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.NetworkException
import com.dream.baselib.utils.AppLogger
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// ========== 便捷函数 ==========

/**
 * 构建文件上传配置
 */
inline fun uploadFile(init: UploadConfig.() -> Unit): UploadConfig {
    // The init block runs against this instance, so any field it does not assign keeps the value
    // given here; the callbacks in particular stay null unless set.
    val config = UploadConfig(
        url = "",
        file = File(""),
        params = emptyMap(),
        headers = emptyMap(),
        onProgress = null,
        onSuccess = null,
        onError = null
    )
    config.init()
    return config
}

/**
 * 构建文件下载配置
 */
inline fun downloadFile(init: DownloadConfig.() -> Unit): DownloadConfig {
    // Same pattern as uploadFile: a field left unset by init keeps the value given here.
    val config = DownloadConfig(
        url = "",
        savePath = "",
        headers = emptyMap(),
        onProgress = null,
        onSuccess = null,
        onError = null
    )
    config.init()
    return config
}

// ========== 便捷调用扩展 ==========

/**
 * UploadConfig 扩展方法，提供便捷的执行方式
 */
fun UploadConfig.execute(): Job {
    // Starts the transfer through the manager with exactly the config's current fields; the
    // returned Job lets the caller cancel or join it, while results arrive through the config's
    // callbacks.
    return UploadDownloadManager.uploadFile(
        url = this.url,
        file = this.file,
        params = this.params,
        headers = this.headers,
        onProgress = this.onProgress,
        onSuccess = this.onSuccess,
        onError = this.onError
    )
}

/**
 * DownloadConfig 扩展方法，提供便捷的执行方式
 */
fun DownloadConfig.execute(): Job {
    // Download counterpart of UploadConfig.execute, forwarding savePath instead of file and
    // params.
    return UploadDownloadManager.downloadFile(
        url = this.url,
        savePath = this.savePath,
        headers = this.headers,
        onProgress = this.onProgress,
        onSuccess = this.onSuccess,
        onError = this.onError
    )
}

// ========== 协程扩展函数 ==========

/**
 * 安全的文件上传，返回 ApiResult
 */
suspend fun File.safeUpload(
    url: String,
    params: Map<String, String> = emptyMap(),
    headers: Map<String, String> = emptyMap(),
    onProgress: ((Int) -> Unit)? = null
): ApiResult<UploadResult> = withContext(Dispatchers.IO) {
    try {
        // The callbacks keep the outcome: the upload result on success, its message on failure.
        var result: ApiResult<UploadResult> = ApiResult.Error("上传失败", -1)
        // Success wraps the UploadResult; errors get code -1 because the error callback supplies
        // only a message string.
        val job = UploadDownloadManager.uploadFile(
            url = url,
            file = this@safeUpload,
            params = params,
            headers = headers,
            onProgress = onProgress,
            onSuccess = { result = ApiResult.Success(it) },
            onError = { result = ApiResult.Error(it, -1) }
        )

        // 等待任务结束，结果由回调保存
        job.join()

        // If neither callback assigned result before join returned, the default error created
        // above is what the caller receives.
        result
    } catch (e: Exception) {
        // Only exceptions thrown while starting or joining the job reach here. Transfer failures
        // arrive through onError.
        AppLogger.e("文件上传异常", e)
        ApiResult.Error(e.message ?: "上传失败", -1)
    }
}

/**
 * 安全的文件下载，返回 ApiResult
 */
suspend fun String.safeDownload(
    savePath: String,
    headers: Map<String, String> = emptyMap(),
    onProgress: ((Int) -> Unit)? = null
): ApiResult<DownloadResult> = withContext(Dispatchers.IO) {
    try {
        // Like safeUpload, the callbacks keep the download result or the failure message.
        var result: ApiResult<DownloadResult> = ApiResult.Error("下载失败", -1)
        val job = UploadDownloadManager.downloadFile(
            url = this@safeDownload,
            savePath = savePath,
            headers = headers,
            onProgress = onProgress,
            onSuccess = { result = ApiResult.Success(it) },
            onError = { result = ApiResult.Error(it, -1) }
        )

        // 等待任务结束，结果由回调保存
        job.join()

        result
    } catch (e: Exception) {
        // Errors caught here also use code -1, as the callback path does, so callers cannot tell
        // the two sources apart by code.
        AppLogger.e("文件下载异常", e)
        ApiResult.Error(e.message ?: "下载失败", -1)
    }
}

/**
 * 等待上传完成并返回结果
 */
suspend fun File.uploadAndWait(
    url: String,
    params: Map<String, String> = emptyMap(),
    headers: Map<String, String> = emptyMap(),
    onProgress: ((Int) -> Unit)? = null
): UploadResult = withContext(Dispatchers.IO) {
    // Resumes from whichever callback fires: success returns the UploadResult, and an error
    // message is thrown to the caller as a NetworkException. The empty block passed to resume is
    // the cancellation handler and does nothing.
    suspendCancellableCoroutine { continuation ->
        val job = UploadDownloadManager.uploadFile(
            url = url,
            file = this@uploadAndWait,
            params = params,
            headers = headers,
            onProgress = onProgress,
            onSuccess = { result -> continuation.resume(result) { } },
            onError = { error -> continuation.resumeWithException(NetworkException(error)) }
        )

        // Propagates the waiting caller's cancellation to the transfer's Job.
        continuation.invokeOnCancellation {
            job.cancel()
        }
    }
}

/**
 * 等待下载完成并返回结果
 */
suspend fun String.downloadAndWait(
    savePath: String,
    headers: Map<String, String> = emptyMap(),
    onProgress: ((Int) -> Unit)? = null
): DownloadResult = withContext(Dispatchers.IO) {
    // Mirrors uploadAndWait for downloads: the DownloadResult is returned, or the error message is
    // thrown as a NetworkException.
    suspendCancellableCoroutine { continuation ->
        val job = UploadDownloadManager.downloadFile(
            url = this@downloadAndWait,
            savePath = savePath,
            headers = headers,
            onProgress = onProgress,
            onSuccess = { result -> continuation.resume(result) { } },
            onError = { error -> continuation.resumeWithException(NetworkException(error)) }
        )

        // As in uploadAndWait, cancelling the caller cancels the download's Job.
        continuation.invokeOnCancellation {
            job.cancel()
        }
    }
}
