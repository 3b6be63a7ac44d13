/*
 * Checks that AdSparkManager.init only takes effect on its first call. After two calls with
 * different debug flags, the AppLog service must hold one observer, a link listener, the
 * attribution header and the settings of the first call.
 */
package com.dream.common.manager

import android.app.Activity
import android.app.Application
import app.config.AppLog
import app.lifecycle.AppInitializer
import com.bytedance.bdtracker.d
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdSparkManagerTest {
    @Test
    fun initRunsOnceAndRegistersItsObserversWithAppLog() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The first call, with debug false, sets the state, and the second call, with debug true,
        // must leave that state unchanged.
        AdSparkManager.init(false, activity)
        AdSparkManager.init(true, activity)
        // The service object is cast so the test can read its observers, listener, headers and
        // config.
        val appLog = AppLog.getService() as d
        // One observer rather than two shows that the second call did not register again.
        assertEquals(1, appLog.observers.size)
        assertNotNull(appLog.alinkListener)
        assertEquals(1, appLog.headers["csj_attribution"])
        // the second call changed nothing: its debug flag would have turned this on
        assertFalse(appLog.encryptAndCompress)
        // AppLog.init fills in the report path the config left empty
        assertEquals("applog_stats", appLog.config.customUrl)
    }
}
