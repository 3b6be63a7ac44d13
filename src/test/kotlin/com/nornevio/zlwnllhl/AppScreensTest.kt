/*
 * Drives the app's screens under Robolectric against the StandInHost server: splash with consent,
 * calendar, almanac, history, the "mine" screen, and Home's ads and interstitial. A screen is
 * built either on its own in a FrameActivity through host(), or through Home and a tab click
 * through tab(). The test then polls with waitUntil or idles the main looper until the server's
 * answers appear on screen. The ad configuration is loaded again before every test.
 */
package com.nornevio.zlwnllhl

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import calendar.util.CalendarDates
import com.dream.baselib.FrameActivity
import com.dream.baselib.StandInHost
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.waitUntil
import com.dream.common.adn.AdManager
import com.dream.common.manager.NetDataManager
import com.dream.common.privacy.PrivacyManager
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nlf.calendar.Solar
import com.nornevio.zlwnllhl.splash.HomeActivity
import com.nornevio.zlwnllhl.splash.ui.MainActivity
import com.nornevio.zlwnllhl.splash.ui.MinFragment
import com.nornevio.zlwnllhl.splash.ui.PerpetualCalendarFragment
import com.nornevio.zlwnllhl.splash.ui.SplashActivity
import com.nornevio.zlwnllhl.splash.ui.TheOldAlmanacFragment
import com.nornevio.zlwnllhl.splash.vm.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate

/**
 * The app as App starts it (consent, splash, the calendar, almanac, history and "mine" screens) with the stand-in
 * server. A sandbox of its own (a distinct instrumentation configuration): App and the consent leave process-wide
 * state (PrivacyManager, AppManager, AdManager) that other classes' tests expect fresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["standin"])
class AppScreensTest {
    companion object {
        /** Started before App.onCreate, which already reaches the server. */
        @ClassRule
        @JvmField
        val host = StandInHost()
    }

    @Before
    fun loadAdSwitches() {
        AdManager.adConfig = null
        runBlocking { NetDataManager.loadAdConfig() }
    }


    /**
     * Adds the fragment to a bare FrameActivity with commitNow, so its view and binding exist when
     * this returns.
     */
    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FrameActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(R.id.title_text, fragment).commitNow()
        return fragment
    }

    /** Home as the app opens it, on the tab [id]: the tab's fragment. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> tab(id: Int): F {
        // setup() resumes Home, so its navigation tabs are laid out and can be clicked.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(id).performClick()
        // Idling lets the navigation started by the click finish before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The tab's fragment is the primary navigation fragment of the host fragment's child
        // manager. The cast is unchecked, so a wrong F only fails where the result is used.
        return home.supportFragmentManager.findFragmentById(home.binding.fragmentContainerView.id)!!
            .childFragmentManager.primaryNavigationFragment as F
    }

    /** Picks a solar date in the almanac's date picker and confirms it. */
    private fun pick(almanac: TheOldAlmanacFragment, year: Int, month: Int, day: Int) = with(almanac.time) {
        // The dialog is shown, then the pickers are set, then confirm is clicked, the same order a
        // user follows.
        show(); yearPicker.value = year; monthPicker.value = month; dayPicker.value = day
        dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
    }

    /**
     * Reads the text of a TextView inside a row or other view as a String for comparison.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun splashWithConsentShowsTheSplashAdThenOpensHome() {
        // Consent is stored before the activity is built, so the splash starts on its consented
        // path.
        PrivacyManager.setPrivacyAgreed(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // first launch: the ad comes after 3 s, into the splash's container
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, splash.findViewById<ViewGroup>(R.id.container).childCount)
        // No activity has started yet, because Home only opens after the ad has closed.
        assertNull(shadowOf(splash).nextStartedActivity)
        // the stand-in ad closes by itself after 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The splash finishes itself once Home has started.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun calendarShowsTheMonthWithLunarLabelsAndTodaysYiJi() {
        val today = LocalDate.now()
        // Today's lunar date comes straight from the lunar library, so the expected yi and ji
        // lists do not depend on the screen.
        val lunar = Solar.fromYmd(today.year, today.monthValue, today.dayOfMonth).lunar
        val calendar = host(PerpetualCalendarFragment())
        // Waits until the yi text is filled, which shows that the day's data has been displayed.
        waitUntil { calendar.binding.tenthText.text.isNotEmpty() }
        assertEquals("${today.year}年${today.monthValue}月", calendar.binding.firstText.text.toString())
        // There is one grid item per day of the month, for example 30 for April, and the item at
        // index 0 is day 1.
        assertEquals(today.lengthOfMonth(), calendar.binding.firstRecyclerView.adapter!!.itemCount)
        val firstDay = calendar.binding.firstRecyclerView.getChildAt(0)
        assertEquals("1", firstDay.text(R.id.tv_day))
        // The first cell's lunar label must match what CalendarDates gives for the 1st.
        assertEquals(CalendarDates.getMonthDates(today.year, today.monthValue)[0].lunarCalendar, firstDay.text(R.id.tv_lunar_calendar))
        assertEquals(lunar.dayYi.joinToString(" "), calendar.binding.tenthText.text.toString())
        assertEquals(lunar.dayJi.joinToString(" "), calendar.binding.fourthText.text.toString())
    }

    @Test
    fun calendarPickerMovesGridAndHistoryAndAMonthChangeKeepsADayTheMonthHas() {
        val calendar = tab<PerpetualCalendarFragment>(R.id.nav_calendar)
        waitUntil { calendar.binding.tenthText.text.isNotEmpty() }
        // A local pick that sets only year and month, then idles so the grid and texts refresh.
        fun pick(year: Int, month: Int) = with(calendar.time) {
            show(); yearPicker.value = year; monthPicker.value = month
            dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The adapter position is day - 1, because the grid starts at the 1st.
        fun clickDay(day: Int) = calendar.binding.firstRecyclerView.findViewHolderForAdapterPosition(day - 1)!!.itemView.performClick()
        // Day 1 is selected first so that the jump to October 2024 lands on 1 October, a Tuesday,
        // shown as 二.
        clickDay(1)
        pick(2024, 10)
        assertEquals(listOf("2024年10月", "二"), listOf(calendar.binding.firstText, calendar.binding.fifthText).map { it.text.toString() })
        assertEquals(CalendarDates.getMonthDates(2024, 10).map { it.lunarCalendar }, calendar.calendarAdapter.data.map { it.lunarCalendar })
        // The history list for the picked date comes from the server, so it is polled rather than
        // checked at once.
        waitUntil { calendar.historyAdapter.data.any { it.title == "中华人民共和国开国大典在北京举行" } }

        // January 2024 has 31 days, and day 31 is selected so that the next month step has to
        // adjust it.
        pick(2024, 1)
        clickDay(31)
        // This steps to February 2024, which has 29 days, so the selected 31 becomes 29 and the
        // grid has 29 items.
        calendar.binding.secondImage.performClick()
        assertEquals(29, calendar.calendarAdapter.itemCount)
        val yi = Solar.fromYmd(2024, 2, 29).lunar.dayYi.joinToString(" ")
        // Yi for 29 February shows the selection moved to the last day of February and not into
        // March.
        waitUntil { calendar.binding.tenthText.text.toString() == yi }
        calendar.binding.relativeContainer.performClick()
        // relativeContainer opens a screen that receives the selected day as its "day" extra, here
        // 29.
        assertEquals("29", shadowOf(calendar.requireActivity()).nextStartedActivity.getStringExtra("day"))
    }

    @Test
    fun almanacMonthArrowKeepsADayTheMonthHas() {
        val almanac = tab<TheOldAlmanacFragment>(R.id.nav_almanac)
        // The expected lunar month and day text for a 2027 date, in the form fifteenthText is
        // expected to show.
        fun lunar(month: Int, day: Int) = Solar.fromYmd(2027, month, day).lunar.let { "${it.monthInChinese}月${it.dayInChinese}" }
        // each step asks its day twice: the answers are all in before the next step (an answer for a day that is no
        // longer shown throws in the almanac's observer)
        fun shows(text: () -> Boolean) = NetworkClient.okHttpClient.dispatcher.let { calls ->
            waitUntil { text() && calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
            // Once the calls have finished, idling delivers their results to the fragment before
            // the next step.
            shadowOf(Looper.getMainLooper()).idle()
        }
        shows { almanac.binding.tenthText.text.isNotEmpty() }
        pick(almanac, 2027, 1, 31)
        shows { almanac.binding.fifteenthText.text.toString() == lunar(1, 31) }
        // The arrow moves to February 2027, which has 28 days, so the selected 31 must become 28.
        almanac.binding.secondImage.performClick()
        shows { almanac.binding.fifteenthText.text.toString() == lunar(2, 28) }
        assertEquals(listOf("2027年2月", "28"), listOf(almanac.binding.secondText, almanac.binding.thirdText).map { it.text.toString() })
    }

    @Test
    fun pickingADateInTheAlmanacLoadsThatDay() {
        val almanac = host(TheOldAlmanacFragment())
        waitUntil { almanac.binding.tenthText.text.isNotEmpty() }
        pick(almanac, 2024, 2, 10)
        // The lunar text for 10 February 2024 is 正月初一, so this waits for that day's data to
        // replace today's.
        waitUntil { almanac.binding.fifteenthText.text.toString() == "正月初一" }
        with(almanac.binding) {
            assertEquals(listOf("2024年2月", "10", "星期六", "甲辰年", "丙寅月 甲辰日", "水瓶座"),
                listOf(secondText, thirdText, tenthText, sixthText, sixteenthText, twelfthText).map { it.text.toString() })
            assertEquals("嫁娶 开光 求嗣 会亲友 安床 牧养 塑绘 针灸", fourteenthText.text.toString())
            assertEquals(12, recyclerView.adapter!!.itemCount)
        }
    }

    @Test
    fun homeOpensWithTheFeedAdSwitchOnAndTheAlmanacsFrameGetsItsAd() {
        // Consent and the after-consent set-up run before Home is built.
        PrivacyManager.setPrivacyAgreed(true)
        PrivacyManager.initAfterAgree()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.nav_almanac).performClick()
        // The lookup is null-safe because the almanac's frame only exists once its tab view has
        // been created.
        waitUntil { home.findViewById<ViewGroup>(R.id.almanac_frame_second)?.childCount == 1 }
    }

    @Test
    fun onlyALiveHomeShowsTheInterstitialWhenAScreenCloses() {
        PrivacyManager.setPrivacyAgreed(true)
        PrivacyManager.initAfterAgree()
        // gone goes through pause, stop and destroy before the event, so only live is a resumed
        // Home.
        val gone = Robolectric.buildActivity(HomeActivity::class.java).setup().apply { pause().stop().destroy() }.get()
        val live = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val content = { home: HomeActivity -> home.findViewById<ViewGroup>(android.R.id.content).childCount }
        // Child counts of each content root before the event. The live one is expected to gain
        // exactly one child.
        val before = listOf(content(gone), content(live))
        // A "4" on toFragment is the event the live Home answers with its interstitial.
        LiveEventBus.get<String>("toFragment").post("4")
        waitUntil { content(live) == before[1] + 1 }
        // The destroyed Home must not have added anything to its content.
        assertEquals(before[0], content(gone))
    }

    /**
     * Builds the history screen with month and day passed as string extras.
     */
    private fun history(month: String, day: String) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("month", month).putExtra("day", day)).setup().get()

    @Test
    fun historyListShowsTheAskedDaysEvents() {
        val history = history("10", "1")
        waitUntil { history.binding.recyclerView.childCount > 0 }
        assertEquals("历史上的10月1日", history.binding.textView.text.toString())
        val event = history.binding.recyclerView.getChildAt(0)
        assertEquals(listOf("1949年", "中华人民共和国开国大典在北京举行"), listOf(event.text(R.id.tv_year), event.text(R.id.tv_title)))
        // a day the server doesn't list has no events
        val unlisted = history("10", "2")
        waitUntil { unlisted.viewModel._todayDate.value != null }
        // A day with no listed events gives an empty result list in the model, not a null value.
        assertEquals(0, unlisted.viewModel._todayDate.value!!.result.size)
    }

    @Test
    fun serverErrorCodesLeaveTheScreensAsTheyWere() {
        // 30 February is not a date, so the list stays empty once the answer has arrived.
        val history = history("2", "30")
        waitUntil { history.viewModel._todayDate.value != null }
        assertEquals(0, history.binding.recyclerView.adapter!!.itemCount)
        // a day is kept under the key it was asked by; a date that isn't one is an error
        val model = HomeViewModel()
        // One valid date and one impossible date are requested on the same model, and only the
        // valid key may end up in the map.
        model.getCalendarData("2024-3-5")
        model.getCalendarData("2024-2-30")
        waitUntil { model._calendarLiveData.value != null && model.error.value != null }
        assertEquals(setOf("2024-3-5"), model._calendarLiveData.value!!.keys)
        // The error for the impossible date reaches the model's error value.
        assertEquals("日期格式不正确", model.error.value)
    }

    @Test
    fun mineRowsOpenTheirScreens() {
        val mine = host(MinFragment())
        // Clicks a row and returns the intent it started, so each row can be checked in turn.
        fun opens(row: View): Intent = row.performClick().let { shadowOf(mine.requireActivity()).nextStartedActivity }
        assertEquals(CommonPrivacyListActivity::class.java.name, opens(mine.binding.firstRelativeLayout).component!!.className)
        assertEquals(ContactUsActivity::class.java.name, opens(mine.binding.secondRelativeLayout).component!!.className)
        val history = opens(mine.binding.thirdRelativeLayout)
        assertEquals(MainActivity::class.java.name, history.component!!.className)
        // The history row passes today's day of the month as a string.
        assertEquals("${LocalDate.now().dayOfMonth}", history.getStringExtra("day"))
        assertEquals(listOf("万年历天气", "1.0"), listOf(mine.binding.firstTextView.text, mine.binding.secondTextView.text).map { it.toString() })
    }
}
