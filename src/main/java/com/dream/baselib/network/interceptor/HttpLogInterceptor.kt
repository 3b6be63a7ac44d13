/*
 * Logs each OkHttp exchange as one debug entry. intercept builds the request text before
 * proceeding down the chain, builds the response text once the response comes back, and writes
 * both together under TAG. Bodies are left out when shouldExcludeBody flags the content type
 * (octet-stream, multipart, image, video or audio) or a declared length over 1MB. The body readers
 * also stop at 1MB. The response body is read through a cloned buffer, so the response returned to
 * the caller can still be read.
 */
package com.dream.baselib.network.interceptor

import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.TimeUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class HttpLogInterceptor : Interceptor {

    // 根据实际类名修改TAG
    val TAG = "HttpLogInterceptor"

    // 排除的Content-Type
    private val excludedContentTypes = listOf(
        "application/octet-stream",
        "multipart/form-data"
    )

    // 排除的文件类型
    private val excludedFileTypes = listOf("image", "video", "audio")

    /**
     * 生成请求日志
     */
    private fun generateRequestLog(request: Request?): String {
        if (request == null) return ""

        val sb = StringBuilder()
        sb.append("自定义日志打印")
        sb.append("\nRequest Time-->：").append(TimeUtils.format(System.currentTimeMillis()))
        sb.append("\nRequest Url-->：").append(request.method).append(" ").append(request.url)
        sb.append("\nRequest Headers-->：").append("\n").append(getRequestHeaders(request))

        // 检查是否是文件上传请求
        val contentType = request.body?.contentType()?.toString()
        // A null request body counts as length 0. An unknown length is -1, which passes the 1MB
        // check in shouldExcludeBody.
        val contentLength = request.body?.contentLength() ?: 0L
        if (shouldExcludeBody(contentType, contentLength)) {
            sb.append("\nRequest Parameters-->：").append("文件上传，不打印请求参数")
        } else {
            sb.append("\nRequest Parameters-->：").append(getRequestParams(request))
        }

        return sb.toString()
    }

    /**
     * 生成响应日志
     */
    private fun generateResponseLog(response: Response?): String {
        if (response == null) return ""

        val sb = StringBuilder()
        sb.append("\nResponse Time-->：").append(TimeUtils.format(System.currentTimeMillis()))
        // The status line is printed only when the code is not 200, so a missing code line means
        // 200.
        if (response.code != 200) {
            sb.append("\nResponse Code-->：").append(response.code)
        }

        // 检查是否是文件下载响应
        val contentType = response.body.contentType()
        val contentLength = response.body.contentLength()
        if (shouldExcludeBody(contentType?.toString(), contentLength)) {
            sb.append("\nResponse Body-->：").append("文件下载，不打印响应内容")
        } else {
            sb.append("\nResponse Body-->：").append(getResponseText(response))
        }

        return sb.toString()
    }

    /**
     * 获取请求头
     */
    private fun getRequestHeaders(request: Request): String {
        val headers = request.headers
        return if (headers.size > 0) {
            headers.toString()
        } else {
            "Empty!"
        }
    }

    /**
     * 获取请求参数
     */
    private fun getRequestParams(request: Request): String {
        // writeTo serialises the whole body into a separate Buffer, and the 1MB check is applied
        // to that Buffer's size.
        if (request.body == null) return "Empty!"
        val buffer = Buffer()
        return try {
            request.body!!.writeTo(buffer)

            // 检查body大小，避免大文件导致内存问题
            if (buffer.size > 1024 * 1024) { // 1MB limit
                return "Body too large (${buffer.size} bytes)"
            }

            // 使用contentType中指定的字符集，如果没有则使用UTF-8
            val charset = request.body!!.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            buffer.readString(charset)
        } catch (e: Exception) {
            "Error reading request body: ${e.message}"
        }
    }

    /**
     * 获取响应内容
     */
    private fun getResponseText(response: Response): String {
        return try {
            val responseBody = response.body
            if (responseBody != null) {
                // contentLength is -1 for bodies of unknown length, such as chunked replies, so
                // those pass this check and are caught by the buffer-size check below.
                val contentLength = responseBody.contentLength()

                // 检查content-length，避免大文件
                if (contentLength > 1024 * 1024) { // 1MB limit
                    return "Body too large (${contentLength} bytes)"
                }

                val source = responseBody.source()
                // 至多缓冲1MB+1字节，多出的1字节表明响应体超过1MB
                source.request(1024 * 1024 + 1L)
                val buffer = source.buffer

                // 检查实际buffer大小
                if (buffer.size > 1024 * 1024) {
                    return "Body too large (over ${1024 * 1024} bytes)"
                }

                // 使用contentType中指定的字符集
                val charset = responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // Reading a clone leaves the bytes in the source's buffer, so whoever consumes
                // response.body later still receives the full content.
                buffer.clone().readString(charset)
            } else {
                "Empty!"
            }
        } catch (e: Exception) {
            "Error reading response body: ${e.message}"
        }
    }

    /**
     * 检查是否应该排除body日志
     */
    private fun shouldExcludeBody(contentType: String?, contentLength: Long): Boolean {
        // A missing content type returns false before the size check, so such a body is always
        // passed to the readers, which apply their own 1MB limits.
        if (contentType == null) return false

        // 检查content-type
        if (excludedContentTypes.any { excluded ->
                contentType.contains(excluded, ignoreCase = true)
            }) {
            return true
        }

        // 检查文件类型
        val mediaType = contentType.substringBefore('/')
        if (excludedFileTypes.any { fileType ->
                mediaType.equals(fileType, ignoreCase = true)
            }) {
            return true
        }

        // 检查大小 (超过1MB不打印)
        if (contentLength > 1024 * 1024) {
            return true
        }

        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 请求日志
        val requestLog = generateRequestLog(request)

        // 执行请求
        val response = chain.proceed(request)

        // 响应日志
        val responseLog = generateResponseLog(response)

        // 合并日志
        AppLogger.logDebug(TAG, requestLog + responseLog)

        // The response is returned unchanged; the logging above only peeks at its body.
        return response
    }
}
