package com.dream.baselib.network.upload

import java.io.File

/** What uploadFile {} builds. */
data class UploadConfig(
    var url: String,
    var file: File,
    var params: Map<String, String>,
    var headers: Map<String, String>,
    var onProgress: ((Int) -> Unit)?,
    var onSuccess: ((UploadResult) -> Unit)?,
    var onError: ((String) -> Unit)?
)

/** What downloadFile {} builds. */
data class DownloadConfig(
    var url: String,
    var savePath: String,
    var headers: Map<String, String>,
    var onProgress: ((Int) -> Unit)?,
    var onSuccess: ((DownloadResult) -> Unit)?,
    var onError: ((String) -> Unit)?
)

/** One file of a batch download. */
data class DownloadTask(
    val url: String,
    val savePath: String,
    val headers: Map<String, String> = mapOf(),
    val onProgress: ((Int) -> Unit)? = null,
    val onError: ((String) -> Unit)? = null
)

/** response is the server's answer text. */
data class UploadResult(
    val success: Boolean,
    val message: String,
    val response: String = "",
    val fileSize: Long,
    val timestamp: Long
)

data class DownloadResult(
    val success: Boolean,
    val message: String,
    val filePath: String,
    val fileSize: Long = 0,
    val timestamp: Long
)

/** A batch's progress: completed counts finished tasks, failed ones included; progress is 0..100. */
data class OverallProgress(
    val completed: Int,
    val total: Int,
    val progress: Int,
    val successCount: Int,
    val errorCount: Int
)
