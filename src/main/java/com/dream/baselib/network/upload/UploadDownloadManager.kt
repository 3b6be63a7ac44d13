/*
 * Runs file downloads and multipart uploads over OkHttp on a shared IO coroutine scope, reporting
 * progress, success and failure through caller callbacks. downloadFile and uploadFile each wrap a
 * private internal function in a job that stays in taskJobs until it ends, and cancelTask,
 * cancelAll and the query methods all read that map. The batch methods run the same internal
 * functions under a semaphore and collect one result per task, but their jobs are never put in
 * taskJobs. release cancels everything, after which the scope can run no new work.
 */
package com.dream.baselib.network.upload

import com.dream.baselib.network.NetworkClient
import com.dream.baselib.network.interceptor.HttpLogInterceptor
import com.dream.baselib.utils.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * 文件上传下载管理器
 * 提供完整的文件操作功能，包含进度回调、错误处理和批量操作
 */
object UploadDownloadManager {

    
    /**
     * SupervisorJob keeps one failing transfer from cancelling the scope or its sibling transfers;
     * every job launched here is a child of this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // 任务管理
    private val taskJobs = ConcurrentHashMap<String, Job>()
    
    /**
     * 文件下载
     * 
     * @param url 下载地址
     * @param savePath 保存路径
     * @param headers 请求头
     * @param onProgress 进度回调
     * @param onSuccess 成功回调
     * @param onError 错误回调
     * @return 下载任务
     */
    fun downloadFile(
        url: String,
        savePath: String,
        headers: Map<String, String> = emptyMap(),
        onProgress: ((Int) -> Unit)? = null,
        onSuccess: ((DownloadResult) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ): Job {
        // Two calls for the same url in the same millisecond get the same key, so the second put
        // replaces the first Job and whichever finishes first removes the shared entry.
        val taskId = "download_${url.hashCode()}_${System.currentTimeMillis()}"
        
        // LAZY start lets the job be stored in taskJobs before its body runs, so the remove in
        // finally can never run before the put.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            // The callbacks run on an IO thread, not the caller's thread. A CancellationException
            // is also an Exception, so if cancellation surfaces here it reaches onError too.
            try {
                val result = downloadFileInternal(url, savePath, headers, onProgress)
                onSuccess?.invoke(result)
                
            } catch (e: Exception) {
                AppLogger.e("文件下载失败", e)
                onError?.invoke(e.message ?: "下载失败")
                
            } finally {
                // Runs on success, failure and cancellation alike, so taskJobs only holds
                // transfers still running.
                taskJobs.remove(taskId)
            }
        }
        
        // Must come before start(); see the LAZY note above.
        taskJobs[taskId] = job
        job.start()
        return job
    }
    
    /**
     * 内部文件下载
     */
    private suspend fun downloadFileInternal(
        url: String,
        savePath: String,
        headers: Map<String, String>,
        onProgress: ((Int) -> Unit)?
    ): DownloadResult = withContext(Dispatchers.IO) {
        // Each download builds its own client with only HttpLogInterceptor, rather than using
        // NetworkClient.okHttpClient as uploads do.
        val client = okhttp3.OkHttpClient.Builder()
    .addInterceptor(HttpLogInterceptor())
            .build()
        
        val requestBuilder = Request.Builder().url(url)
        headers.forEach { (key, value) -> requestBuilder.addHeader(key, value) }
        
        val request = requestBuilder.build()
        // execute() blocks the IO thread until headers arrive; connection failures throw
        // IOException, which the caller's catch turns into an error callback.
        val response = client.newCall(request).execute()
        
        // A non-2xx reply is closed and throws before the target file is opened, so nothing is
        // written to savePath.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("下载失败: ${response.code} ${response.message}")
        }
        
        val body = response.body
        // contentLength is -1 when the server sends no length, and then no progress is reported at
        // all.
        val contentLength = body.contentLength()
        
        val file = File(savePath)
        // The result of mkdirs is ignored; if the folder cannot be made, the failure shows up when
        // the output stream is opened.
        file.parentFile?.mkdirs()
        
        val inputStream = body.byteStream()
        // Opening the stream truncates any existing file at savePath; if it cannot be opened, the
        // response is closed.
        val outputStream = runCatching { file.outputStream() }.getOrElse { response.close(); throw it }
        
        var totalBytesRead = 0L
        val buffer = ByteArray(8192)
        var bytesRead: Int
        
        try {
            // read returns -1 at end of stream; each pass writes exactly the bytesRead just
            // received, never the whole buffer.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead
                
                // 更新进度
                if (contentLength > 0) {
                    // The multiply comes before the divide, so integer math keeps precision.
                    // Example: contentLength 20000 and 8192 bytes read gives 819200 / 20000 = 40.
                    // The same percentage can be reported more than once, and 100 only appears
                    // once every byte has arrived.
                    val progress = ((totalBytesRead * 100) / contentLength).toInt()
                    onProgress?.invoke(progress)
                }
            }
        } finally {
            inputStream.close()
            outputStream.close()
        }
        
        // fileSize is the count of bytes actually written, which need not equal contentLength.
        DownloadResult(
            success = true,
            message = "下载成功",
            filePath = savePath,
            fileSize = totalBytesRead,
            timestamp = System.currentTimeMillis()
        )
    }
    
    /**
     * 批量下载文件
     * 
     * @param downloadTasks 下载任务列表
     * @param maxConcurrent 最大并发数
     * @param onOverallProgress 总体进度回调
     * @param onAllCompleted 全部完成回调
     * @param onAnyError 任何错误回调
     * @return 批量下载任务
     */
    fun downloadMultipleFiles(
        downloadTasks: List<DownloadTask>,
        maxConcurrent: Int = 3,
        onOverallProgress: ((OverallProgress) -> Unit)? = null,
        onAllCompleted: ((List<DownloadResult>) -> Unit)? = null,
        onAnyError: ((String, Int) -> Unit)? = null
    ): Job {
        // The counters and results below are touched on one thread; the transfers switch to Dispatchers.IO.
        return scope.launch(Dispatchers.IO.limitedParallelism(1)) {
            // Only successes are added here, so results.size is the success count, while failures
            // appear only in the awaitAll list.
            val results = mutableListOf<DownloadResult>()
            // Limits how many transfers run at once; maxConcurrent must be at least 1 for the
            // Semaphore to be built.
            val semaphore = Semaphore(maxConcurrent)
            var completedCount = 0
            var errorCount = 0
            
            // The deferreds keep the order of downloadTasks, so awaitAll returns results in input
            // order whatever order they finish in.
            val jobs = downloadTasks.map { task ->
                async {
                    semaphore.withPermit {
                        try {
                            // withContext moves the transfer onto Dispatchers.IO, then resumes on
                            // the single-thread view, so the increments below never race.
                            val result = downloadFileInternal(task.url, task.savePath, task.headers, task.onProgress)
                            results.add(result)
                            // Example: with 3 tasks, the second completion reports progress 2 *
                            // 100 / 3 = 66.
                            completedCount++
                            
                            val overallProgress = OverallProgress(
                                completed = completedCount,
                                total = downloadTasks.size,
                                progress = (completedCount * 100) / downloadTasks.size,
                                successCount = results.size,
                                errorCount = errorCount
                            )
                            onOverallProgress?.invoke(overallProgress)
                            
                            result
                        } catch (e: Exception) {
                            // A failure still counts toward completed, so progress reaches 100
                            // once every task has ended either way.
                            errorCount++
                            completedCount++
                            onOverallProgress?.invoke(OverallProgress(completedCount, downloadTasks.size, (completedCount * 100) / downloadTasks.size, results.size, errorCount))
                            AppLogger.e("批量下载失败: ${task.url}", e)
                            // The task's own onError fires first, then onAnyError with the running
                            // error total.
                            task.onError?.invoke(e.message ?: "下载失败")
                            onAnyError?.invoke(e.message ?: "下载失败", errorCount)
                            
                            // The failed result keeps the target path so the caller can tell which
                            // entry failed.
                            DownloadResult(
                                success = false,
                                message = e.message ?: "下载失败",
                                filePath = task.savePath,
                                timestamp = System.currentTimeMillis()
                            )
                        }
                    }
                }
            }
            
            // An empty task list skips the division entirely and passes an empty list straight
            // away.
            onAllCompleted?.invoke(jobs.awaitAll())
        }
    }
    
    /**
     * 文件上传
     * 
     * @param url 上传地址
     * @param file 要上传的文件
     * @param params 其他参数
     * @param headers 请求头
     * @param onProgress 进度回调
     * @param onSuccess 成功回调
     * @param onError 错误回调
     * @return 上传任务
     */
    fun uploadFile(
        url: String,
        file: File,
        params: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        onProgress: ((Int) -> Unit)? = null,
        onSuccess: ((UploadResult) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ): Job {
        // The key comes from the file path rather than the url; the same-millisecond collision
        // noted for downloads applies here too.
        val taskId = "upload_${file.absolutePath.hashCode()}_${System.currentTimeMillis()}"
        
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                val result = uploadFileInternal(url, file, params, headers, onProgress)
                onSuccess?.invoke(result)
                
            } catch (e: Exception) {
                AppLogger.e("文件上传失败", e)
                onError?.invoke(e.message ?: "上传失败")
                
            } finally {
                taskJobs.remove(taskId)
            }
        }
        
        taskJobs[taskId] = job
        job.start()
        return job
    }
    
    /**
     * 内部文件上传
     */
    private suspend fun uploadFileInternal(
        url: String,
        file: File,
        params: Map<String, String>,
        headers: Map<String, String>,
        onProgress: ((Int) -> Unit)?
    ): UploadResult = withContext(Dispatchers.IO) {
        // Uploads reuse the shared client from NetworkClient, with whatever configuration it
        // carries.
        val client = NetworkClient.okHttpClient
        
        val requestBodyBuilder = okhttp3.MultipartBody.Builder()
            .setType(okhttp3.MultipartBody.FORM)
        
        // 添加文件
        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())
        // The file goes in a form part named "file", under its own file name, with the
        // octet-stream type set above.
        requestBodyBuilder.addFormDataPart(
            "file",
            file.name,
            requestBody
        )
        
        // 添加参数
        params.forEach { (key, value) ->
            requestBodyBuilder.addFormDataPart(key, value)
        }
        
        // 添加进度监听
        val requestBodyWithProgress = ProgressRequestBody(
            requestBodyBuilder.build(),
            onProgress
        )
        
        val requestBuilder = Request.Builder()
            .url(url)
            .post(requestBodyWithProgress)
        
        headers.forEach { (key, value) -> requestBuilder.addHeader(key, value) }
        
        val request = requestBuilder.build()
        val response = client.newCall(request).execute()
        
        // On a non-2xx reply the body is closed unread and the status code and message go into the
        // exception.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("上传失败: ${response.code} ${response.message}")
        }
        
        // The whole body is read into memory.
        val responseBody = response.body.string()
        
        // fileSize is read from disk once the upload succeeds, not taken from the bytes sent.
        UploadResult(
            success = true,
            message = "上传成功",
            response = responseBody,
            fileSize = file.length(),
            timestamp = System.currentTimeMillis()
        )
    }
    
    /**
     * 批量上传文件
     * 
     * @param uploadTasks 上传任务列表
     * @param maxConcurrent 最大并发数
     * @param onOverallProgress 总体进度回调
     * @param onAllCompleted 全部完成回调
     * @param onAnyError 任何错误回调
     * @return 批量上传任务
     */
    fun uploadMultipleFiles(
        uploadTasks: List<UploadTask>,
        maxConcurrent: Int = 3,
        onOverallProgress: ((OverallProgress) -> Unit)? = null,
        onAllCompleted: ((List<UploadResult>) -> Unit)? = null,
        onAnyError: ((String, Int) -> Unit)? = null
    ): Job {
        // Same single-thread view as the batch download, so the counters and results list are only
        // touched by one thread at a time.
        return scope.launch(Dispatchers.IO.limitedParallelism(1)) {
            val results = mutableListOf<UploadResult>()
            val semaphore = Semaphore(maxConcurrent)
            var completedCount = 0
            var errorCount = 0
            
            val jobs = uploadTasks.map { task ->
                async {
                    semaphore.withPermit {
                        try {
                            val result = uploadFileInternal(task.url, task.file, task.params, task.headers, task.onProgress)
                            results.add(result)
                            completedCount++
                            
                            val overallProgress = OverallProgress(
                                completed = completedCount,
                                total = uploadTasks.size,
                                progress = (completedCount * 100) / uploadTasks.size,
                                successCount = results.size,
                                errorCount = errorCount
                            )
                            onOverallProgress?.invoke(overallProgress)
                            // Unlike the batch download, the per-task success callback is also
                            // invoked here, after the overall progress update.
                            task.onSuccess?.invoke(result)
                            
                            result
                        } catch (e: Exception) {
                            errorCount++
                            completedCount++
                            onOverallProgress?.invoke(OverallProgress(completedCount, uploadTasks.size, (completedCount * 100) / uploadTasks.size, results.size, errorCount))
                            AppLogger.e("批量上传失败: ${task.file.name}", e)
                            task.onError?.invoke(e.message ?: "上传失败")
                            onAnyError?.invoke(e.message ?: "上传失败", errorCount)
                            
                            // File.length() returns 0 for a file that does not exist, so a missing
                            // file yields fileSize 0.
                            UploadResult(
                                success = false,
                                message = e.message ?: "上传失败",
                                fileSize = task.file.length(),
                                timestamp = System.currentTimeMillis()
                            )
                        }
                    }
                }
            }
            
            // Results arrive in uploadTasks order, with successes and failures mixed in.
            onAllCompleted?.invoke(jobs.awaitAll())
        }
    }
    
    /**
     * 取消指定任务
     * 
     * @param taskId 任务ID
     * @return 是否取消成功
     */
    fun cancelTask(taskId: String): Boolean {
        val job = taskJobs[taskId]
        return if (job != null) {
            // The job's own finally also removes the key; removing it here as well makes the count
            // drop right away.
            job.cancel()
            taskJobs.remove(taskId)
            true
        } else {
            false
        }
    }
    
    /**
     * 取消所有任务
     */
    fun cancelAll() {
        // Only single transfers are reached; batch jobs are not in taskJobs and keep running.
        taskJobs.values.forEach { it.cancel() }
        taskJobs.clear()
    }
    
    /**
     * 获取活跃任务数量
     * 
     * @return 活跃任务数量
     */
    fun getActiveTaskCount(): Int {
        // Counts only single transfers started and not yet finished; batch work is not included.
        return taskJobs.size
    }
    
    /**
     * 获取所有活跃任务ID
     * 
     * @return 活跃任务ID集合
     */
    fun getActiveTasks(): List<String> {
        return taskJobs.keys.toList()
    }
    
    /**
     * 释放资源
     */
    fun release() {
        cancelAll()
        // Cancelling the scope also stops batch jobs, which cancelAll cannot reach, and later
        // launches from this scope are cancelled at once.
        scope.cancel()
    }
}
