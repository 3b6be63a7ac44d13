/*
 * Drives the upload and download helpers against a StandInServer. It covers single transfers with
 * progress, batch transfers with overall progress and per-task results, and the ApiResult
 * wrappers. It also covers two cases where an answer body must be read or closed for the transfer
 * to end. Each test instance gets its own server and temp folder, and stop removes both after the
 * test. The upload route answers with a JSON of the stored file's name and size.
 */
package com.dream.baselib.network.upload

import android.app.Application
import com.dream.baselib.network.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

// Robolectric for the same reason as SafeApiCallTest.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadDownloadTest {
    private val server = StandInServer()
    private val url = server.start()
    private val dir = Files.createTempDirectory("updown").toFile()

    @After
    fun stop() {
        server.stop()
        dir.deleteRecursively()
    }

    /**
     * Each file is its text repeated 5000 times, so a one-character text gives the 5000-byte size
     * that the upload answer reports.
     */
    private fun file(name: String, text: String) = File(dir, name).apply { writeText(text.repeat(5000)) }

    @Test
    fun uploadThenDownloadOneFile() = runBlocking {
        val file = file("a.txt", "a")
        var uploaded = 0
        // Progress is reported as a percentage, so the last value seen must be 100.
        val up = file.uploadAndWait(url + "upload", onProgress = { uploaded = it })
        assertEquals("""{"name":"a.txt","size":5000}""", up.response)
        assertEquals(100, uploaded)

        var downloaded = 0
        val down = (url + "download/a.txt").downloadAndWait(File(dir, "b.txt").path, onProgress = { downloaded = it })
        assertArrayEquals(file.readBytes(), File(down.filePath).readBytes())
        assertEquals(100, downloaded)
    }

    @Test
    fun batchUploadGivesResultsInTaskOrder() = runBlocking {
        // x.txt comes before y.txt, so results must come back in that order.
        val tasks = listOf(file("x.txt", "x"), file("y.txt", "y")).map { UploadTask(url + "upload", it) }
        var results = emptyList<UploadResult>()
        val progress = mutableListOf<OverallProgress>()
        UploadDownloadManager.uploadMultipleFiles(tasks, onOverallProgress = { progress += it }, onAllCompleted = { results = it }).join()
        // Cuts the file name out of each JSON answer as the text between name":" and the next
        // quote.
        assertEquals(listOf("x.txt", "y.txt"), results.map { it.response.substringAfter("name\":\"").substringBefore('"') })
        assertEquals(100, progress.last().progress)
    }

    @Test
    fun batchDownloadCountsAFailedTaskAsCompleted() = runBlocking {
        var fileProgress = 0
        // The first task asks for a path the server has no file for. The second asks for a
        // 20000-byte body.
        val tasks = listOf(
            DownloadTask(url + "missing", File(dir, "m.bin").path),
            DownloadTask(url + "download/g.bin?size=20000", File(dir, "g.bin").path, onProgress = { fileProgress = it })
        )
        var results = emptyList<DownloadResult>()
        val progress = mutableListOf<OverallProgress>()
        UploadDownloadManager.downloadMultipleFiles(tasks, onOverallProgress = { progress += it }, onAllCompleted = { results = it }).join()
        assertEquals(listOf(false, true), results.map { it.success })
        assertEquals(20000L, File(dir, "g.bin").length())
        assertEquals(100, fileProgress)
        // The failed task still counts as completed, so the batch's last overall progress reaches
        // 100 with both tasks done.
        assertEquals(OverallProgress(2, 2, 100, 1, 1), progress.last())
    }

    @Test
    fun safeUploadAndSafeDownloadGiveTheirResults() = runBlocking {
        val up = file("s.txt", "s").safeUpload(url + "upload")
        assertEquals("""{"name":"s.txt","size":5000}""", up.dataOrNull?.response)
        val down = (url + "download/s.txt").safeDownload(File(dir, "t.txt").path)
        assertEquals(5000L, down.dataOrNull?.fileSize)
        // A missing file gives an Error whose code is -1.
        assertEquals(-1, ((url + "missing").safeDownload(File(dir, "m.txt").path) as ApiResult.Error).code)
    }

    // The route sends 64 MiB, more than the sockets hold, so it ends only once the app reads or closes the answer.
    @Test
    fun failedTransfersCloseTheAnswer() = runBlocking {
        // Each run of the route releases one permit in finally, whether it wrote the whole body or
        // failed when the client closed. Each tryAcquire therefore waits for one answer to end.
        val answered = Semaphore(0)
        server.route("/big/") {
            try {
                it.responseHeaders.set("Content-Type", "application/octet-stream")
                // Paths ending in fail get status 500 and the others 200, both with a declared 64
                // MiB body.
                it.sendResponseHeaders(if (it.requestURI.path.endsWith("fail")) 500 else 200, 64L shl 20)
                repeat(64) { _ -> it.responseBody.write(ByteArray(1 shl 20)) }
            } finally {
                answered.release()
            }
        }
        (url + "big/fail").safeDownload(File(dir, "f.bin").path)
        assertTrue("download answered 500", answered.tryAcquire(5, TimeUnit.SECONDS))
        (url + "big/ok").safeDownload(dir.path)
        assertTrue("download to a folder", answered.tryAcquire(5, TimeUnit.SECONDS))
        // The upload gets a 500 with the big body, which it also has to close for the route to
        // finish.
        file("u.txt", "u").safeUpload(url + "big/fail")
        assertTrue("upload answered 500", answered.tryAcquire(5, TimeUnit.SECONDS))
    }

    // A chunked answer of a type the request log prints: the log reads at most 1 MiB of it, so the file fills before the answer ends.
    @Test
    fun chunkedDownloadIsNotHeldByTheLog() = runBlocking {
        // Holds back the final byte until the test has seen the file start filling.
        val rest = CountDownLatch(1)
        server.route("/stream") {
            it.responseHeaders.set("Content-Type", "application/zip")
            // A length of 0 in sendResponseHeaders makes the JDK HTTP server send a chunked body.
            it.sendResponseHeaders(200, 0)
            it.responseBody.write(ByteArray(2 shl 20))
            it.responseBody.flush()
            rest.await(10, TimeUnit.SECONDS)
            it.responseBody.write(1)
        }
        val target = File(dir, "s.zip")
        val job = UploadDownloadManager.downloadFile(url + "stream", target.path)
        // Polls up to 50 times, 100 ms apart, for the first bytes on disk while the answer is
        // still open.
        val filling = (1..50).any { Thread.sleep(100); target.length() > 0 }
        rest.countDown()
        job.join()
        assertTrue(filling)
        // The file ends as the 2 MiB block plus the one late byte: 2 shl 20 is 2097152, giving
        // 2097153 bytes.
        assertEquals((2 shl 20) + 1L, target.length())
    }
}
