/*
 * Each write adds its byte count and reports written*100/total, e.g. 512 of 2048 bytes gives 25; a
 * length of 0 or -1 reports nothing.
 */
package com.dream.baselib.network.upload

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okhttp3.RequestBody

/** Passes [delegate] through and reports the share written so far, 0..100, when its length is known. */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: ((Int) -> Unit)?
) : RequestBody() {

    override fun contentType() = delegate.contentType()

    override fun contentLength() = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                if (total > 0) onProgress?.invoke((written * 100 / total).toInt())
            }
        }.buffer()
        delegate.writeTo(counting)
        // The buffer holds bytes until flushed, so this pushes the last of them through the count
        // and out.
        counting.flush()
    }
}
