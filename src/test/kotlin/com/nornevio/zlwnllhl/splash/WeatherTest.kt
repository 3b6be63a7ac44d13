/*
 * Tests the weather screens and their helpers under Robolectric with the StandInHost server. It
 * covers the weather tab's calendar, forecasts and saved cities, the month arrows, and city
 * switching over the toFragment bus. It also covers error toasts, the city management and
 * selection screens, decryption of weather answers, and the pure combine and wind-level functions.
 * start() prepares the app, network, ad config and navigation manager before each test. Screen
 * tests wait for server answers with waitUntil, idle the main looper so posted updates are drawn,
 * and destroy their activity at the end.
 */
package com.nornevio.zlwnllhl.splash

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.AppInitializer
import calendar.util.CalendarDates
import com.dream.baselib.FrameActivity
import com.dream.baselib.StandInHost
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AesCryptoUtils
import com.dream.baselib.utils.PreferenceUtils
import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.waitUntil
import com.dream.common.adn.AdManager
import com.dream.common.api.model.AdConfigResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.adapter.CityAdapter
import com.nornevio.zlwnllhl.splash.adapter.CityManagementAdapter
import com.nornevio.zlwnllhl.splash.adapter.ForecastAdapter
import com.nornevio.zlwnllhl.splash.adapter.WeatherCalendarsAdapter
import com.nornevio.zlwnllhl.splash.bean.CityWeatherBean
import com.nornevio.zlwnllhl.splash.bean.Humidity
import com.nornevio.zlwnllhl.splash.bean.Precipitation
import com.nornevio.zlwnllhl.splash.bean.Skycon08h20h
import com.nornevio.zlwnllhl.splash.bean.Skycons
import com.nornevio.zlwnllhl.splash.bean.Temperature
import com.nornevio.zlwnllhl.splash.bean.Temperatures
import com.nornevio.zlwnllhl.splash.bean.WeatherDate
import com.nornevio.zlwnllhl.splash.bean.Wind
import com.nornevio.zlwnllhl.splash.bean.WindSpeed
import com.nornevio.zlwnllhl.splash.bean.Winds
import com.nornevio.zlwnllhl.splash.ui.CheckTheWeatherFragment
import com.nornevio.zlwnllhl.splash.ui.CityManagementActivity
import com.nornevio.zlwnllhl.splash.ui.SelectCityActivity
import com.nornevio.zlwnllhl.splash.vm.HomeViewModel
import navigation.NavigationConfig
import navigation.NavigationManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import standin.weatherEncrypt
import standin.weatherKey
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherTest {
    /**
     * JUnit applies this rule around each test, so each test has its own server, and one test
     * stops it to force errors.
     */
    @get:Rule
    val host = StandInHost()
    /**
     * Read at construction, after Robolectric has set up this test's application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppInitializer.init(app, false)
        NetworkClient.register(false, "today", "https://v.juhe.cn/")
        // The config is set directly with empty lists rather than loaded from the server.
        AdManager.adConfig = AdConfigResponse(emptyList(), emptyList())
        // A new process has no navigation manager yet; the app makes it after the privacy consent.
        NavigationManagerFactory::class.java.getDeclaredField("navigationManager").apply { isAccessible = true }.set(null, null)
        NavigationManagerFactory.createNavigationManager(app, NavigationConfig(apiKey = "key"))
    }


    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun weatherTabShowsTheLocatedCitysCalendarAndHourlyForecast() {
        // Read before the load for the hour check further down.
        val hourBefore = LocalTime.now().hour
        val controller = Robolectric.buildActivity(FrameActivity::class.java).setup()
        val host = controller.get()
        val fragment = CheckTheWeatherFragment()
        // commitNow puts the fragment into the content view at once, so its binding is ready.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        val calendar = binding.firstRecyclerView.adapter as WeatherCalendarsAdapter
        // Waits for both the hourly adapter and at least one calendar day that carries a forecast.
        waitUntil { binding.secondRecyclerView.adapter != null && calendar.data.any { it.surfaceTemperature != null } }
        ShadowLooper.idleMainLooper()

        // No city saved: the device's place (Beijing) is the city, and the forecast is shown.
        assertEquals("北京市", binding.thirdTextView.text.toString())
        assertEquals(View.GONE, binding.firstTextView.visibility)
        assertEquals(View.VISIBLE, binding.thirdLinearLayout.visibility)
        // The 15 days from today that fall in this month carry their forecast; the others none.
        val today = LocalDate.now()
        // On the 25th of a 30-day month, for example, days 25 to 30 are in this month, so six days
        // carry a forecast and the rest of the 15 fall in the next month.
        val forecastDays = (0L until 15).map { today.plusDays(it) }.filter { it.month == today.month }.map { it.dayOfMonth.toString() }
        assertEquals(forecastDays, calendar.data.filter { it.surfaceTemperature != null }.map { it.day })
        val todayBean = calendar.data.first { it.day == today.dayOfMonth.toString() }
        // The position is day - 1, because the grid starts at the 1st.
        val cell = binding.firstRecyclerView.findViewHolderForAdapterPosition(today.dayOfMonth - 1)!!.itemView
        // A cell shows min and max cut to whole degrees, so 3.7 and 12.2 give 3°-12°.
        assertEquals("${todayBean.surfaceTemperature!!.min.toInt()}°-${todayBean.surfaceTemperature!!.max.toInt()}°", text(cell, R.id.tv_temperature))
        assertEquals(15, binding.thirdRecyclerView.adapter!!.itemCount)
        // 24 hours from this one.
        assertEquals(24, binding.secondRecyclerView.adapter!!.itemCount)
        val firstHour = binding.secondRecyclerView.findViewHolderForAdapterPosition(0) as ForecastAdapter.Holder
        // (the hour the forecast was asked for: a run may cross into the next one)
        assertTrue(firstHour.binding.timeText.text.toString() in setOf(hourBefore, LocalTime.now().hour).map { "%02d:00".format(it) })
        // The city and its range are saved for the city management screen.
        val saved = JsonUtils.fromJsonList(PreferenceUtils.getString("city"), CityWeatherBean::class.java)
        // The saved time field holds the range as min-max, without degree signs.
        assertEquals(listOf("北京市" to "${todayBean.surfaceTemperature!!.min.toInt()}-${todayBean.surfaceTemperature!!.max.toInt()}"),
            saved.map { it.city to it.time })

        // A city chosen elsewhere becomes the tab's city.
        LiveEventBus.get<String>("toFragment").post("1_杭州市")
        ShadowLooper.idleMainLooper()
        assertEquals("杭州市", binding.thirdTextView.text.toString())
        assertEquals("杭州市", PreferenceUtils.get("home_city", ""))
        // Taking the activity to destroyed ends the fragment's lifecycle before the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun weatherMonthArrowsLayTheLoadedForecastOverTheShownMonth() {
        // home_city is stored before Home opens, so the weather tab loads this city.
        PreferenceUtils.put("home_city", "上海市")
        // Home opens on the weather tab.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(controller.get().binding.fragmentContainerView.id)!!
            .childFragmentManager.primaryNavigationFragment as CheckTheWeatherFragment
        val calendar = fragment.binding.firstRecyclerView.adapter as WeatherCalendarsAdapter
        waitUntil { calendar.data.any { it.surfaceTemperature != null } }
        val next = LocalDate.now().plusMonths(1)
        // thirdImageView moves to the next month, and the grid shows that month's days with only
        // the forecast days that fall in it.
        fragment.binding.thirdImageView.performClick()
        assertEquals(CalendarDates.getMonthDates(next.year, next.monthValue).map { it.lunarCalendar }, calendar.data.map { it.lunarCalendar })
        // If today is the 20th of a 31-day month, days 20 to 31 stay behind, and 1 to 3 of the
        // next month carry forecasts.
        val forecastDays = (0L until 15).map { LocalDate.now().plusDays(it) }.filter { it.month == next.month }.map { it.dayOfMonth.toString() }
        assertEquals(forecastDays, calendar.data.filter { it.surfaceTemperature != null }.map { it.day })
        // secondImageView goes back to the current month, whose days again carry the loaded
        // forecast.
        fragment.binding.secondImageView.performClick()
        assertEquals(LocalDate.now().lengthOfMonth(), calendar.data.size)
        assertTrue(calendar.data.any { it.surfaceTemperature != null })
        controller.pause().stop().destroy()
    }

    @Test
    fun aSavedCityTheSearchDoesNotFindLoadsNoWeather() {
        // A city name the search cannot find. The tab still shows the name but loads no daily
        // weather.
        PreferenceUtils.put("home_city", "火星")
        val controller = Robolectric.buildActivity(FrameActivity::class.java).setup()
        val fragment = CheckTheWeatherFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("火星", fragment.binding.thirdTextView.text.toString())
        assertEquals(null, fragment.getViewModel()._weatherDay.value)
        controller.pause().stop().destroy()
    }

    @Test
    fun aDestroyedWeatherTabNoLongerHearsCitySwitches() {
        Robolectric.buildActivity(HomeActivity::class.java).setup().pause().stop().destroy()
        LiveEventBus.get<String>("toFragment").post("1_杭州市")
        ShadowLooper.idleMainLooper()
        // a listener left on the detached tab fails, and the bus logs its failure
        assertTrue(ShadowLog.getLogsForTag("[LiveEventBus]").none { it.msg.startsWith("error on message received") })
    }

    @Test
    fun weatherTabToastsItsRequestErrors() {
        // With the server stopped every request fails, so the fragment is expected to show an
        // error toast.
        host.server.stop()
        val fragment = CheckTheWeatherFragment()
        val controller = Robolectric.buildActivity(FrameActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the model's error text.
        assertEquals(fragment.getViewModel().error.value, ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }

    @Test
    fun cityManagementShowsAndAddsCitiesWithTheirRanges() {
        // One saved city with its range, and location turned on so the located city's row is
        // filled.
        PreferenceUtils.put("city", listOf(CityWeatherBean("上海市", "9-16", "1", false)))
        PreferenceUtils.putBoolean("isLocation", true)
        val controller = Robolectric.buildActivity(CityManagementActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        // fifthTextView holds the located city's range and is filled once that city's forecast
        // arrives.
        waitUntil { binding.fifthTextView.text.isNotEmpty() }
        ShadowLooper.idleMainLooper()

        // The located city with the range of its forecast, and the saved cities with theirs.
        assertEquals("北京市", binding.thirdTextView.text.toString())
        // The range is min-max and either end may be negative, for example -3-5 or -8--2.
        assertTrue(binding.fifthTextView.text.matches(Regex("-?\\d+--?\\d+")))
        val row = binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("上海市" to "9-16", text(row, R.id.tv_city) to text(row, R.id.tv_temperature))

        // A city the picker gives back is added and saved (the screen stays open for it).
        binding.fourthTextView.performClick()
        assertFalse(activity.isFinishing)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, picker.intent.component!!.className)
        // The result comes back with code 1 and a city extra, and the screen appends it to both
        // its list and the saved preference.
        shadowOf(activity).receiveResult(picker.intent, 1, Intent().putExtra("city", "杭州市"))
        val adapter = binding.recyclerView.adapter as CityManagementAdapter
        assertEquals(listOf("上海市", "杭州市"), adapter.data.map { it.city })
        assertEquals(listOf("上海市", "杭州市"),
            JsonUtils.fromJsonList(PreferenceUtils.getString("city"), CityWeatherBean::class.java).map { it.city })
        controller.pause().stop().destroy()
    }

    @Test
    fun selectCitySearchesTheCityListAndPostsTheChoice() {
        val posted = mutableListOf<String>()
        // observeForever needs no lifecycle owner, so every post during the test is collected.
        LiveEventBus.get<String>("toFragment").observeForever { posted += it }
        val controller = Robolectric.buildActivity(SelectCityActivity::class.java).setup()
        val binding = controller.get().binding

        // The search runs on each text change, and a miss shows the empty layout with its message.
        binding.searchEditText.setText("火星")
        assertEquals("未找到相关城市，请检查输入是否正确", binding.thirdTextView.text.toString())
        assertEquals(View.VISIBLE, binding.emptyLayout.visibility)
        binding.searchEditText.setText("州")
        assertEquals(View.VISIBLE, binding.emptyLayout.visibility)
        val results = (binding.cityRecyclerView.adapter as CityAdapter).data
        assertTrue(results.containsAll(listOf("杭州市", "广州市", "郑州市")) && results.all { "州" in it })
        // a miss after a hit lists no city
        binding.searchEditText.setText("州火星")
        assertEquals(0, binding.cityRecyclerView.adapter!!.itemCount)

        binding.searchEditText.setText("杭")
        // Idling lets the list lay out the search result before its first row is clicked.
        ShadowLooper.idleMainLooper()
        binding.cityRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The choice is posted as 1_ plus the city, the same form the weather tab reads.
        assertEquals("1_杭州市", posted.last())
        assertTrue(controller.get().isFinishing)
        // and handed back to a screen that asked for it
        assertEquals(1, shadowOf(controller.get()).resultCode)
        assertEquals("杭州市", shadowOf(controller.get()).resultIntent.getStringExtra("city"))
        controller.pause().stop().destroy()
    }

    @Test
    fun weatherIsDecryptedOnlyWithTheAppsKey() {
        val vm = HomeViewModel()
        // Asks for 15 days at the given coordinates. The answer's d and i are later passed to
        // decrypt together with a key.
        vm.getWeatherDayList("39.9042", "116.4074", "15")
        waitUntil { vm._weatherDay.value != null }
        val answer = vm._weatherDay.value!!
        // The app's native key equals weatherKey computed from its own package name.
        assertEquals(weatherKey(app.packageName), AesCryptoUtils.getNativeKey())
        val plain = AesCryptoUtils.decrypt(answer.d, AesCryptoUtils.getNativeKey(), answer.i)
        val days = JsonUtils.fromJson(plain, WeatherDate::class.java)
        assertEquals(15, days.result.daily.temperature.size)
        // Every day's min is at most its max.
        assertTrue(days.result.daily.temperature.all { it.min <= it.max })
        // Another key doesn't give the text (mostly nothing: a wrong key passes the padding check 1 time in ~256).
        assertNotEquals(plain, AesCryptoUtils.decrypt(answer.d, weatherKey("com.other.app"), answer.i))
        // Text encrypted under another package's key does not give back "{}" when decrypted with
        // the app's key.
        assertNotEquals("{}", AesCryptoUtils.decrypt(weatherEncrypt("{}", weatherKey("com.other.app"), answer.i), AesCryptoUtils.getNativeKey(), answer.i))
        // Steps out of range: no answer, an error.
        vm.getWeatherhourlyList("39.9042", "116.4074", "0")
        waitUntil { vm.error.value != null }
        // The hourly value stays null, and only the error is set.
        assertEquals(null, vm._hourDay.value)
    }

    @Test
    fun combiningKeepsOnlyTheTimesEveryListHas() {
        val fragment = CheckTheWeatherFragment()
        // The daily dates are given out of order, and the result comes out sorted.
        val days = listOf("2024-03-06T00:00+08:00", "2024-03-05T00:00+08:00", "2024-03-07T00:00+08:00")
        val sky = days.map { Skycon08h20h(it, "CLOUDY") }
        val wind = WindSpeed(3.0, 90.0)
        // Humidity covers only the first two dates, so 7 March is dropped and 5 and 6 March
        // remain.
        val combined = fragment.combineDailyData(sky, sky, days.map { Temperature(it, 10.0, 2.0, 6.0) },
            days.map { Wind(it, wind, wind, wind) }, days.take(2).map { Humidity(it, 0.8, 0.4, 0.6) },
            days.map { Precipitation(it, 0.0, 0.0, 0.0, 10) })
        assertEquals(listOf("2024-03-05T00:00+08:00", "2024-03-06T00:00+08:00"), combined.map { it.date })

        val hours = listOf("2024-03-05T10:00+08:00", "2024-03-05T11:00+08:00")
        // Wind is given only for 11:00, so 10:00 is dropped from the hourly result.
        val hourly = fragment.combineHourlyData(hours.map { Skycons(it, "CLEAR_DAY") }, hours.map { Temperatures(it, 5.0) },
            hours.drop(1).map { Winds(it, 2.0, 0.0) })
        assertEquals(listOf("2024-03-05T11:00+08:00"), hourly.map { it.time })
    }

    @Test
    fun windLevelsFollowTheBeaufortBounds() {
        val fragment = CheckTheWeatherFragment()
        // Pairs test the bounds: 0.29 and 0.3 sit on either side of the step from 0 to 1, and 3.4
        // and 3.5 on either side of the step from 2 to 3. 37.0 gives level 12 and 56.2 gives level
        // 17.
        assertEquals(listOf("0级", "1级", "2级", "3级", "12级", "17级"),
            listOf(0.29, 0.3, 3.4, 3.5, 37.0, 56.2).map { fragment.getWindLevel(it) })
    }
}
