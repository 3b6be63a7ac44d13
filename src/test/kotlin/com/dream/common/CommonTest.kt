package com.dream.common

import android.app.Application
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.attribution.AttributionSender
import app.lifecycle.AppInitializer
import com.dream.baselib.FrameActivity
import com.dream.baselib.StandInHost
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AesCryptoUtils
import com.dream.baselib.waitUntil
import com.dream.common.adn.AdManager
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdOpVo
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.obtain
import com.dream.common.manager.ContactUsLauncher
import com.dream.common.manager.NetDataManager
import com.dream.common.privacy.PrivacyManager
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.dream.common.ui.activity.GatheInformationActivity
import com.dream.common.ui.activity.SdkListActivity
import com.dream.common.ui.activity.WebActivity
import com.nornevio.zlwnllhl.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonTest {
    @get:Rule
    val host = StandInHost()
    private val server get() = host.server

    @Before
    fun start() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false)
        NetworkClient.register(false, "today", "https://v.juhe.cn/")
        AdManager.adConfig = null
    }


    /**
     * Builds a fresh FrameActivity as host and asks PrivacyManager to show its dialog there,
     * passing the agree callback.
     */
    private fun consentPopup(onAgree: () -> Unit): Activity {
        val host = Robolectric.buildActivity(FrameActivity::class.java).setup().get()
        PrivacyManager.showPrivacyDialogIfNeed(host, onAgree)
        return host
    }

    /**
     * Clicks the row and returns the class name of the activity it started, read from the shadow's
     * queue of started intents.
     */
    private fun nextScreen(activity: Activity, row: View): String {
        row.performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun agreeStoresConsentRunsThePostConsentInitAndLoadsTheServerSettings() {
        var agreed = false
        val host = consentPopup { agreed = true }
        // Clicking rootLayout agrees. After that, titleText is no longer found in the host.
        host.findViewById<View>(R.id.rootLayout).performClick()
        assertTrue(agreed && PrivacyManager.isAgreed())
        assertEquals(null, host.findViewById<View>(R.id.titleText))
        // first run: the IDs are saved, ACTIVATION is reported and the ad switches are loaded
        waitUntil { server.behaviors.isNotEmpty() && AdManager.adConfig != null }
        assertEquals("ACTIVATION", server.behaviors.single()["cvType"])
        waitUntil { CommonConfig.getBehavior()?.numStatus == 1 }
        // splash_ad is on and bg_splash_ad is off in the settings loaded from the server.
        assertTrue(AdManager.queryKeyState("splash_ad"))
        assertFalse(AdManager.queryKeyState("bg_splash_ad"))
        assertEquals("local-amap-key", AdManager.queryExtInfo("amap_key"))
        // the policy links point at the server's pages
        waitUntil { CommonConfig.getPrivacyPolicy() != null }
        // openPrivacyPolicy starts a page whose url and title extras are checked below.
        PrivacyManager.openPrivacyPolicy(host)
        val page = shadowOf(host).nextStartedActivity
        assertTrue(page.getStringExtra("url")!!.endsWith("/pages/privacyPolicy"))
        assertEquals("隐私政策", page.getStringExtra("title"))
    }

    @Test
    fun behaviourReportCarriesTheBackendHeaders() {
        // No consent flow runs in this test, so the API service is set up directly before sending.
        NetDataManager.initApiService()
        runBlocking { NetDataManager.sendBehavior(BehaviorRequest().obtain(event = "ACTIVATION")) }
        val headers = server.behaviorHeaders.single()
        val time = headers.getFirst("timeStamp")
        // The content header must decrypt to the timeStamp header followed by the behaviour secret
        // text. It uses the native key and an IV of aes plus that timeStamp.
        assertEquals(time + "YOUR_BEHAVIOR_SECRET", AesCryptoUtils.decrypt(headers.getFirst("content"), AesCryptoUtils.getNativeKey(), "aes$time"))
        assertEquals("0000-0000-0000-0000", headers.getFirst("gid"))
    }

    @Test
    fun attributionSendEndsInSuccessAndAFailedOneRetriesTwice() {
        // True once any message in Robolectric's captured log contains the text.
        val logged = { text: String -> ShadowLog.getLogs().any { text in it.msg } }
        AttributionSender(AttributionSender.DEFAULT_EXECUTOR).send(JSONObject().put("request", JSONObject().put("device_id", "d1")))
        waitUntil { logged("AttributionSend finish success") }
        assertEquals("d1", server.attributions.single()["device_id"])
        // This request ends in failure. The sender gives up after its third attempt, the first try
        // and two retries, so the server has seen four attributions with the earlier success.
        AttributionSender(AttributionSender.DEFAULT_EXECUTOR).send(JSONObject().put("request", JSONObject()))
        waitUntil { logged("AttributionSend cloud not retry, count: 3") }
        assertEquals(4, server.attributions.size)
    }

    @Test
    fun declineFinishesTheActivity() {
        var agreed = false
        val host = consentPopup { agreed = true }
        // Clicking contactRoot declines: the host finishes and no consent is stored.
        host.findViewById<View>(R.id.contactRoot).performClick()
        assertTrue(host.isFinishing)
        assertFalse(agreed || PrivacyManager.isAgreed())
    }

    /** The contact-us screen as the app opens it, with [feedback] typed and sent. */
    private fun sendFeedback(feedback: String, phone: String = ""): Activity {
        val host = Robolectric.buildActivity(FrameActivity::class.java).setup().get()
        ContactUsLauncher.openContactUs(host)
        // Builds the screen from the intent that openContactUs started, so it opens with whatever
        // extras the app passes.
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.contactInputFirst).setText(feedback)
        screen.findViewById<EditText>(R.id.contactInputSecond).setText(phone)
        screen.findViewById<View>(R.id.sendButton).performClick()
        return screen
    }

    @Test
    fun feedbackIsPosted() {
        val screen = sendFeedback("明天的降雨预报不准确", "13800000000")
        // The screen finishes once the post succeeds, which waitUntil waits for.
        waitUntil { screen.isFinishing }
        assertEquals("明天的降雨预报不准确", server.feedbacks.single()["content"])
        assertEquals("13800000000", server.feedbacks.single()["phone"])
        assertEquals("反馈提交成功，我们会尽快处理！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactUsLabelsAreItsTwoFieldLabels() {
        val binding = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get().binding
        assertEquals(listOf("反馈内容", "联系方式（选填）"), listOf(binding.contactLabelFirst, binding.contactLabelSecond).map { it.text.toString() })
    }

    @Test
    fun tooShortFeedbackIsRefused() {
        // The padded text is refused with a toast, and nothing is posted.
        val screen = sendFeedback(" 预报不准确 ")
        assertEquals("至少输入五个字", ShadowToast.getTextOfLatestToast())
        // Waits and idles so that any late post or finish would show before the checks.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)
        assertTrue(server.feedbacks.isEmpty())
    }

    @Test
    fun privacyListRowsOpenTheirScreens() {
        // With personalized_switch set to 0 in the ad config, the privacy list hides its switch
        // row.
        AdManager.adConfig = AdConfigResponse(listOf(AdOpVo("personalized_switch", "0", 0)), listOf())
        val list = Robolectric.buildActivity(CommonPrivacyListActivity::class.java).setup().get()
        assertEquals(View.GONE, list.findViewById<View>(R.id.privacySwitch).visibility)
        // Rows two and three open WebActivity, row one opens the information screen and row six
        // opens the SDK list.
        assertEquals(WebActivity::class.java.name, nextScreen(list, list.findViewById(R.id.privacySectionTwo)))
        assertEquals(WebActivity::class.java.name, nextScreen(list, list.findViewById(R.id.privacySectionThree)))
        assertEquals(GatheInformationActivity::class.java.name, nextScreen(list, list.findViewById(R.id.privacySectionOne)))
        assertEquals(SdkListActivity::class.java.name, nextScreen(list, list.findViewById(R.id.privacySectionSix)))
    }

    @Test
    fun sdkListShowsPrivacyRaw() {
        val screen = Robolectric.buildActivity(SdkListActivity::class.java).setup().get()
        val text = screen.findViewById<TextView>(R.id.titleLabel)
        // The label is filled in after set-up, so the test waits for text before comparing it with
        // the raw resource.
        waitUntil { text.text.isNotEmpty() }
        val raw = screen.resources.openRawResource(R.raw.privacy_raw).bufferedReader().readText()
        assertEquals(raw, text.text.toString())
        assertTrue(raw.startsWith("第三方SDK功能简介"))
    }
}
