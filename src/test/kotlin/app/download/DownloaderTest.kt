/*
 * Robolectric tests covering the pause optimiser's percent and byte lifting, url-key grouping,
 * TaskCacheManager's reuse and expiry of released tasks, the interceptor chain's handling of
 * finished files, and listeners added to DownloadManager. Before each test, the DownloadHub
 * context and the DownloadManager instance are cleared. Every test reads remote config from one
 * mutable JSONObject, so a test flips a switch just by putting a key into it.
 */
package app.download

import android.app.Application
import app.download.core.DownloadManager
import app.download.core.TaskCacheManager
import app.download.handler.DownloadTaskHandler
import app.download.handler.UrlKeyHelper
import app.download.task.TaskParams
import com.dream.baselib.waitUntil
import download.callback.DownloadListener
import download.interceptor.DownloadCallback
import download.interceptor.InterceptorChain
import model.DownloadTask
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

// The downloader cluster through its own classes; the engine stand-in loads from the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloaderTest {
    private val server = StandInServer()
    /**
     * start() gives the server's base url, and every path in the tests is appended to it.
     */
    private val url = server.start()
    private val app = RuntimeEnvironment.getApplication()
    private val config = JSONObject()

    @Before
    fun hub() {
        DownloadHub.appContext = null
        DownloadManager.sInstance = null
        // The supplier hands back the same config object each time, so later puts take effect at
        // the next lookup without setting it again.
        DownloadHub.setRemoteConfig { config }
    }

    @After
    fun stop() = server.stop()

    private fun params(path: String, mime: String? = null) = TaskParams.Builder().downloadUrl(url + path).mimeType(mime).build()

    @Test
    fun pauseOptimiserLiftsProgressOnlyWhenBothSwitchesAreOn() {
        DownloadManager.getInstance(app)
        config.put("pause_optimise_switch", 1).put("pause_optimise_pretend_download_percent_switch", 1)
        // With both switches on, 25 percent shows as 50 and 250 of 1000 bytes as 500, while a
        // finished 100 stays 100.
        assertEquals(50, PauseOptimizer.optimisePercent(7, 25))
        assertEquals(500L, PauseOptimizer.optimiseBytes(7, 250, 1000))
        assertEquals(100, PauseOptimizer.optimisePercent(7, 100))
        // Turning off only the main switch is enough to leave the percent as given.
        config.put("pause_optimise_switch", 0)
        assertEquals(25, PauseOptimizer.optimisePercent(7, 25))
    }

    @Test
    fun urlKeySwitchFilesUrlsThatDifferInTheirQueryAsOneTask() {
        val cache = TaskCacheManager()
        config.put("filter_download_url_key", 1)
        val first = params("download/a.bin?ts=1")
        cache.startDownload(app, 1, null, first)
        // With filter_download_url_key at 1, the ts=2 url finds the task that was started for
        // ts=1.
        val task = cache.getTask(url + "download/a.bin?ts=2")
        assertNotNull(task)
        // The params carry UrlKeyHelper's key for their own url.
        assertEquals(UrlKeyHelper.getInstance().toKey(first.url), first.key)
        cache.startDownload(app, 2, null, params("download/a.bin?ts=2"))
        // Starting the ts=2 url does not file a second task; the first url still finds the same
        // one.
        assertSame(task, cache.getTask(first.url))
        config.put("filter_download_url_key", 0)
        // With the switch at 0 the whole url is matched, query included, so ts=2 finds nothing.
        assertNull(cache.getTask(url + "download/a.bin?ts=2"))
    }

    @Test
    fun releasedTaskIsReusedAndExpiresAfterFiveIdleMinutes() {
        val cache = TaskCacheManager()
        cache.startDownload(app, 1, null, params("download/a.bin"))
        val task = cache.getTask(url + "download/a.bin") as DownloadTaskHandler
        // Releasing under id 2, which is not the id the task was started with (1), leaves it filed
        // under the url.
        cache.releaseTask(url + "download/a.bin", 2)
        assertSame(task, cache.getTask(url + "download/a.bin"))
        // Released under its own id, the task can no longer be found by url.
        cache.releaseTask(url + "download/a.bin", 1)
        assertNull(cache.getTask(url + "download/a.bin"))
        cache.startDownload(app, 3, null, params("download/b.bin"))
        // The next url started gets the same handler back rather than a new one.
        assertSame(task, cache.getTask(url + "download/b.bin"))

        cache.releaseTask(url + "download/b.bin", 3)
        // The test waits until the handler is no longer enabled, meaning its download has ended,
        // before sweeping.
        waitUntil { !task.isEnabled }
        cache.cleanExpiredTasks()
        // A sweep at once keeps the task, since it has not yet been idle for five minutes.
        assertEquals(listOf(task), cache.idleTasks)
        // Moving lastUseTime back six minutes puts the task past the five-minute limit, so the
        // next sweep drops it.
        task.lastUseTime -= 6 * 60 * 1000
        cache.cleanExpiredTasks()
        assertTrue(cache.idleTasks.isEmpty())
    }

    @Test
    fun chainTakesAnApkAlreadyOnDiskAndCompletesTheRest() {
        DownloadManager.getInstance(app)
        val cache = TaskCacheManager.getInstance()
        val apk = params("download/game.apk", "application/vnd.android.package-archive")
        val text = params("download/notes.txt")
        cache.startDownload(app, 1, null, apk)
        cache.startDownload(app, 1, null, text)
        // Both files start under the same id, and the test waits until neither task is enabled.
        waitUntil { listOf(apk.url, text.url).all { cache.getTask(it)?.isEnabled == false } }

        val completed = mutableListOf<String>()
        val callback = DownloadCallback { completed += it.url }
        for (u in listOf(apk.url, text.url, url + "download/never-started.apk")) {
            // dispatch from index 0 runs the whole chain for each url; only urls the chain lets
            // through reach the callback.
            InterceptorChain.getInstance().dispatch(DownloadTask.Builder().url(u).build(), 0, callback)
        }
        // The apk already on disk is held back by the chain. The text file and the never-started
        // apk complete, in dispatch order.
        assertEquals(listOf(text.url, url + "download/never-started.apk"), completed)
    }

    @Test
    fun listenerAddedWithAddRequestHearsADownloadFromStartToEndUntilRemoved() {
        val heard = mutableListOf<String>()
        val manager = DownloadManager.getInstance(app)
        // The listener hears every download, so only this test's urls are recorded.
        val listener = DownloadListener { info, status -> if (info.url.startsWith(url + "download/heard")) heard += status }
        manager.addRequest(listener)
        manager.startDownload(app, 1, null, params("download/heard.bin"))
        waitUntil { "-3" in heard }
        // Statuses are strings; apart from repeats, the listener hears 4 and then -3, and nothing
        // else.
        assertEquals(listOf("4", "-3"), heard.distinct())

        // removed, it hears no more, while a listener still added hears the next download end
        val stillHeard = mutableListOf<String>()
        manager.removeRequest(listener)
        manager.addRequest { info, status -> if (info.url == url + "download/heard2.bin") stillHeard += status }
        // Cleared, so that any status heard after removal would show up.
        heard.clear()
        manager.startDownload(app, 2, null, params("download/heard2.bin"))
        // Waiting for the other listener's -3 makes sure heard2 has finished before heard is
        // checked.
        waitUntil { "-3" in stillHeard }
        assertTrue(heard.isEmpty())
    }
}
