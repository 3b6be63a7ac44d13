/*
 * Checks ad-price logging and the ad loaders under Robolectric. logEcpmInfo runs against a
 * capturing Logger adapter. Two feed-ad loads and one reward-video load are driven on the main
 * looper. Three show paths are then given an ad whose price has a null source and slot, and the
 * earnings reports that reach the StandInHost server are read. adActivity has to run before any
 * loader is used, because it does the app, network, API and mediation set-up that those loaders
 * read.
 */
package com.dream.common.adn

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.lifecycle.AppInitializer
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager
import com.dream.baselib.StandInHost
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.waitUntil
import com.dream.common.adn.gromore.FeedAdLoader
import com.dream.common.adn.gromore.GromoreAdnManager
import com.dream.common.adn.gromore.GromoreHalfScreenAd
import com.dream.common.adn.gromore.GromoreSplashAd
import com.dream.common.adn.gromore.MotivationalVideoAdManager
import com.dream.common.manager.NetDataManager
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcpmInfoLoggerTest {
    /**
     * JUnit applies this rule around each test, so each test gets its own StandInHost, and its
     * server collects the earnings reports read in the last test.
     */
    @get:Rule
    val host = StandInHost()

    @Test
    fun eachFieldIsLoggedUnderItsLabelAtDebug() {
        // Each captured entry reads "priority tag message", so the checks below can test level and
        // tag with a prefix.
        val lines = mutableListOf<String>()
        // Logger's adapters are static. Clearing them means adapters added elsewhere get nothing,
        // and one logEcpmInfo call must give exactly one captured line.
        Logger.clearLogAdapters()
        Logger.addLogAdapter(object : LogAdapter {
            // Accepting every priority and tag keeps the level the logger chose in the captured
            // line instead of filtering it out.
            override fun isLoggable(priority: Int, tag: String?) = true
            override fun log(priority: Int, tag: String?, message: String) {
                lines += "$priority $tag $message"
            }
        })
        // The line is expected at Log.DEBUG, so debug output is turned on before logging.
        AppLogger.setDebug(true)
        // Only getEcpm and getSlotId are overridden, and every other getter falls back to its
        // interface default. Only these two labelled values are checked.
        logEcpmInfo("SplashAd", object : MediationAdEcpmInfo {
            override fun getEcpm() = "250"
            override fun getSlotId() = "102345"
        })
        assertEquals(1, lines.size)
        // Log.DEBUG is 3, so the line must start with "3 SplashAd ".
        assertTrue(lines[0].startsWith("${Log.DEBUG} SplashAd "))
        // The price is logged exactly as given, followed by its unit note, under a label that
        // names its getter.
        assertTrue(lines[0].contains("价格(getEcpm): 250//单位分"))
        assertTrue(lines[0].contains("代码位ID(getSlotId): 102345"))
    }

    /** The loaders' set-up as the app makes it after consent, and an activity to show ads in. */
    private fun adActivity(): Activity {
        // AppInitializer gets the application first, and the later calls register the network
        // client, build the API service and pre-initialise mediation with that same application.
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.init(app, false)
        NetworkClient.register(false, "today", "https://v.juhe.cn/")
        NetDataManager.initApiService()
        GromoreAdnManager.getInstance().preInit(app)
        // setup() takes the activity through create, start and resume, so it can hold views and
        // show ads.
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun twoFeedAdsLoadingTogetherEachShowInTheirOwnContainer() {
        val activity = adActivity()
        val first = FrameLayout(activity)
        val second = FrameLayout(activity)
        // Both containers sit in one content layout in the same activity, so each has a parent
        // when an ad view is placed in it.
        activity.setContentView(LinearLayout(activity).apply { addView(first); addView(second) })
        val rendered = mutableListOf<Boolean>()
        // Both loads start before the looper runs, so they are in progress together, and each
        // callback appends its render result.
        FeedAdLoader.loadAd(activity, first) { rendered += it }
        FeedAdLoader.loadAd(activity, second) { rendered += it }
        // Runs the posted load and render work of both requests.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, true), rendered)
        assertEquals(1, first.childCount)
        assertEquals(1, second.childCount)
        // Different view instances show that the second load did not reuse the first ad's view or
        // move it.
        assertNotSame(first.getChildAt(0), second.getChildAt(0))
    }

    @Test
    fun aRewardVideoTellsItsListenerTheRewardWasEarned() {
        val activity = adActivity()
        val rewarded = mutableListOf<Boolean>()
        // Only setChecked is recorded, and it is expected to be called once, with true, after
        // playback.
        MotivationalVideoAdManager.loadRewardVideo(activity, object : AdCallback {
            override fun setChecked(z: Boolean) { rewarded += z }
            override fun dismiss() {}
            override fun setListener(listener: AdTypes.CloseType?) {}
        })
        // the stand-in video plays for three seconds, then grants its reward and closes
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(listOf(true), rewarded)
    }

    /** A shown ad whose price, as mediation may give it, names no source and no slot. */
    private class NamelessAd : CSJSplashAd, TTFullScreenVideoAd, TTRewardVideoAd,
        MediationSplashManager, MediationFullScreenManager, MediationRewardManager {
        /**
         * show holds whatever the most recent listener setter captured, so each show method tells
         * that listener the ad was shown.
         */
        private var show = {}
        /**
         * onSplashAdShow takes the ad as its argument, so a lambda is needed here. The video
         * listeners' onAdShow takes no argument, so a function reference is enough for them.
         */
        override fun setSplashAdListener(listener: CSJSplashAd.SplashAdListener) { show = { listener.onSplashAdShow(this) } }
        override fun showSplashView(container: ViewGroup) = show()
        override fun setFullScreenVideoAdInteractionListener(listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) { show = listener::onAdShow }
        override fun showFullScreenVideoAd(activity: Activity) = show()
        override fun setRewardAdInteractionListener(listener: TTRewardVideoAd.RewardAdInteractionListener) { show = listener::onAdShow }
        override fun showRewardVideoAd(activity: Activity) = show()
        /**
         * The object is both the ad and its mediation manager, so any mediation query on the ad is
         * answered by the methods below.
         */
        override fun getMediationManager() = this
        override fun isReady() = true
        override fun getAdLoadInfo() = emptyList<MediationAdLoadInfo>()
        override fun getMultiBiddingEcpm() = emptyList<MediationAdEcpmInfo>()
        /**
         * Each call builds a new price object through getShowEcpm.
         */
        override fun getBestEcpm() = showEcpm
        override fun getCacheList() = emptyList<MediationAdEcpmInfo>()
        /**
         * Only source and slot are set to null, and every other price value is left to the
         * interface defaults.
         */
        override fun getShowEcpm() = object : MediationAdEcpmInfo {
            override fun getSdkName(): String? = null
            override fun getSlotId(): String? = null
        }
        override fun destroy() {}
    }

    @Test
    fun anAdShownWithNoSourceOrSlotInItsPriceStillReportsItsEarnings() {
        val activity = adActivity()
        // The three show paths run one after another, and each is expected to send one earnings
        // report despite the null fields.
        GromoreSplashAd.showSplashAd(NamelessAd(), FrameLayout(activity), null)
        GromoreHalfScreenAd.showFullScreenAd(activity, NamelessAd(), null)
        MotivationalVideoAdManager.showRewardVideo(activity, NamelessAd(), null)
        val server = host.server
        // Polls until the server holds three reports, one for each show call.
        waitUntil { server.earnings.size == 3 }
        // The type field tells which path sent a report, and three distinct types across three
        // reports means one report from each path.
        assertEquals(setOf("Splash", "Half", "Video"), server.earnings.map { it["type"] }.toSet())
        // A null source or slot is sent as an empty string, and the report is still sent.
        assertTrue(server.earnings.all { it["adPlatform"] == "" && it["adShowId"] == "" })
    }
}
