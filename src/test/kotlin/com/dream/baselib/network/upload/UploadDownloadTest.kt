package com.dream.baselib.network.upload

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import java.nio.file.Files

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

    private fun file(name: String, text: String) = File(dir, name).apply { writeText(text.repeat(5000)) }

    @Test
    fun uploadThenDownloadOneFile() = runBlocking {
        val file = file("a.txt", "a")
        var uploaded = 0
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
        val tasks = listOf(file("x.txt", "x"), file("y.txt", "y")).map { UploadTask(url + "upload", it) }
        var results = emptyList<UploadResult>()
        val progress = mutableListOf<OverallProgress>()
        UploadDownloadManager.uploadMultipleFiles(tasks, onOverallProgress = { progress += it }, onAllCompleted = { results = it }).join()
        assertEquals(listOf("x.txt", "y.txt"), results.map { it.response.substringAfter("name\":\"").substringBefore('"') })
        assertEquals(100, progress.last().progress)
    }

    @Test
    fun batchDownloadCountsAFailedTaskAsCompleted() = runBlocking {
        var fileProgress = 0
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
        assertEquals(OverallProgress(2, 2, 100, 1, 1), progress.last())
    }
}
