package com.dream.baselib.network.upload

import java.io.File

/**
 * 上传请求
 */
data class UploadTask(
    val url: String,
    val file: File,
    val params: Map<String, String> = mapOf(),
    val headers: Map<String, String> = mapOf(),
    val onProgress: ((Int) -> Unit)? = null,
    val onSuccess: ((UploadResult) -> Unit)? = null,
    val onError: ((String) -> Unit)? = null
)
