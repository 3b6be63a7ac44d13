package com.dream.common.adn

import android.app.Application
import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.dream.baselib.utils.AppLogger
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcpmInfoLoggerTest {
    @Test
    fun eachFieldIsLoggedUnderItsLabelAtDebug() {
        val lines = mutableListOf<String>()
        Logger.clearLogAdapters()
        Logger.addLogAdapter(object : LogAdapter {
            override fun isLoggable(priority: Int, tag: String?) = true
            override fun log(priority: Int, tag: String?, message: String) {
                lines += "$priority $tag $message"
            }
        })
        AppLogger.setDebug(true)
        logEcpmInfo("SplashAd", object : MediationAdEcpmInfo {
            override fun getEcpm() = "250"
            override fun getSlotId() = "102345"
        })
        assertEquals(1, lines.size)
        assertTrue(lines[0].startsWith("${Log.DEBUG} SplashAd "))
        assertTrue(lines[0].contains("价格(getEcpm): 250//单位分"))
        assertTrue(lines[0].contains("代码位ID(getSlotId): 102345"))
    }
}
