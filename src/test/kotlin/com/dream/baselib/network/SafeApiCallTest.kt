/*
 * Runs safeApiCall against a local StandInServer through NetworkClient's Retrofit instance. It
 * checks how a success envelope, an error code, an HTTP failure and a failed connection each turn
 * into an ApiResult. The constructor starts the server and puts its address in the network.host
 * property before NetworkClient.register. After each test, stop shuts the server and clears the
 * property.
 */
package com.dream.baselib.network

import android.app.Application
import app.lifecycle.AppInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Path
import standin.StandInServer
import standin.reply

// Robolectric: kotlinx.coroutines probes android.os.Build when an exception passes, which outside the
// sandbox would break that class for the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeApiCallTest {
    interface TestApi {
        @GET("test/{answer}")
        suspend fun get(@Path("answer") answer: String): BaseResponse<String>
    }

    private val server = StandInServer().apply {
        // Paths under /test/ choose the answer. ok gives a code-200 envelope with data, refused
        // gives a code-4001 envelope, and any other path gets a bare HTTP 500.
        route("/test/") {
            when (it.requestURI.path) {
                "/test/ok" -> it.reply(200, """{"code":200,"msg":"ok","data":"hello"}""")
                "/test/refused" -> it.reply(200, """{"code":4001,"msg":"refused","data":null}""")
                else -> it.reply(500, "broken")
            }
        }
    }

    init {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false)
        System.setProperty("network.host", server.start())
        NetworkClient.register(false, "today", "https://v.juhe.cn/")
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("network.host")
    }

    /**
     * runBlocking waits for the suspend call, so each test asserts on the returned ApiResult
     * directly.
     */
    private fun call(answer: String) = runBlocking {
        safeApiCall(false) { NetworkClient.retrofit.create(TestApi::class.java).get(answer) }
    }

    @Test
    fun successEnvelopeGivesItsData() {
        assertEquals("hello", call("ok").dataOrNull)
    }

    @Test
    fun errorCodeAndHttpErrorGiveError() {
        assertEquals(ApiResult.Error("refused", 4001), call("refused"))
        // The 500 reply has no envelope, so the error code is the HTTP status itself.
        assertEquals(500, (call("broken") as ApiResult.Error).code)
    }

    @Test
    fun closedPortGivesError() {
        // Starting and then stopping a server leaves an address nothing listens on. The connection
        // fails there, and the error code is -1.
        val closed = StandInServer()
        System.setProperty("network.host", closed.start())
        closed.stop()
        assertEquals(-1, (call("ok") as ApiResult.Error).code)
    }
}
