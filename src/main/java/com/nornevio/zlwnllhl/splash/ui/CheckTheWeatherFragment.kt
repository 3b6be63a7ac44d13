/*
 * Runs a calendar screen that lays a daily weather forecast over a month grid, with horizontal
 * strips of daily and hourly forecasts beside it. Weather is fetched through HomeViewModel in one
 * of two ways: from a location fix when no home city is saved, or in onStart from the first point
 * a keyword search finds inside the saved city. The day and hour responses arrive encrypted; they
 * are decrypted, parsed, joined by date or hour, and handed to new adapters. The daily result is
 * kept in loadedForecast so the month arrows can redraw the grid without a new request, and it is
 * also appended to the saved city list. Calendar requests use the year, month and day fields as
 * their key, and the calendar observer fills the lunar header and, once a day has been tapped,
 * that day's weather from selectedDay.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.AesCryptoUtils
import com.dream.baselib.utils.PreferenceUtils
import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.databinding.FragmentCheckTheWeatherBinding
import com.nornevio.zlwnllhl.splash.adapter.ForecastAdapter
import com.nornevio.zlwnllhl.splash.adapter.WeaDataAdapter
import com.nornevio.zlwnllhl.splash.adapter.WeatherCalendarsAdapter
import com.nornevio.zlwnllhl.splash.bean.CityWeatherBean
import com.nornevio.zlwnllhl.splash.bean.CombinedWeatherData
import com.nornevio.zlwnllhl.splash.bean.DateBean
import com.nornevio.zlwnllhl.splash.bean.DayHourBean
import com.nornevio.zlwnllhl.splash.bean.HourForecast
import com.nornevio.zlwnllhl.splash.bean.Humidity
import com.nornevio.zlwnllhl.splash.bean.Precipitation
import com.nornevio.zlwnllhl.splash.bean.Skycon08h20h
import com.nornevio.zlwnllhl.splash.bean.Skycons
import com.nornevio.zlwnllhl.splash.bean.Temperature
import com.nornevio.zlwnllhl.splash.bean.Temperatures
import com.nornevio.zlwnllhl.splash.bean.WeatherCalendarBean
import com.nornevio.zlwnllhl.splash.bean.WeatherDate
import com.nornevio.zlwnllhl.splash.bean.Wind
import com.nornevio.zlwnllhl.splash.bean.Winds
import com.nornevio.zlwnllhl.splash.vm.HomeViewModel
import calendar.util.CalendarDates
import utils.throttleClick
import service.GeoPoint
import service.LocationListener
import service.LocationService
import service.SearchCallback
import service.SearchService
import navigation.NavigationManagerFactory
import model.PoiInfo
import java.util.Calendar

class CheckTheWeatherFragment : BaseFragment<FragmentCheckTheWeatherBinding>() {

    /**
     * Feeds the seven-column month grid; updateCalendar replaces its whole list on every daily
     * response and every month change.
     */
    private lateinit var calendarAdapter: WeatherCalendarsAdapter
    /**
     * Assigned only inside setupWeaDataAdapter, so it stays uninitialised until the first daily
     * response has been parsed.
     */
    private lateinit var mWeaDataAdapter: WeaDataAdapter
    private lateinit var mForecastAdapter: ForecastAdapter

    /**
     * Set by onVisible and cleared by the next onStart, so each visible event leads to at most one
     * half-screen ad in onStart.
     */
    private var shouldShowAdOnStart: Boolean = false

    /**
     * Taken from the navigation manager in initView; it stays null when there is no manager, and
     * every location call then does nothing through the safe call.
     */
    private var locationService: LocationService? = null
    /**
     * The grid day last tapped, together with its forecast fields. It is null until the first tap,
     * and while it is null the calendar observer hides the weather block.
     */
    var selectedDay: WeatherCalendarBean? = null

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Read once, when the fragment is built, to seed year, month and day with the current date.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Together with month and day, this forms the unpadded key, such as year-3-5, which is used
     * both to request calendar data and to read it back.
     */
    private var year: Int = calendar.get(Calendar.YEAR)

    /**
     * Calendar.MONTH counts from 0, so March is read as 2 and stored as 3; the month arrows keep
     * the value within 1..12.
     */
    private var month: Int = calendar.get(Calendar.MONTH) + 1

    /**
     * Changed only by a grid tap, so moving to another month keeps the old day number.
     */
    private var day: Int = calendar.get(Calendar.DAY_OF_MONTH)

    private var dataList: MutableList<Any> = ArrayList()

    private val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION
    private val fineRequestCode = 100
    private val coarseRequestCode = 200

    /**
     * Resolved once, when the fragment is constructed; if the factory has no manager the value
     * stays null and onStart loads no weather for a saved city.
     */
    private val searchService: SearchService? = NavigationManagerFactory.navigationManager?.getSearchService()

    private var weatherCache: ArrayList<Any> = arrayListOf()

    /** The daily forecast last loaded, which the month arrows lay over the shown month. */
    private var loadedForecast: List<CombinedWeatherData> = emptyList()

    /**
     * Arms the one-shot ad flag for the next onStart and requests calendar data again for the
     * stored year, month and day, which may have been changed by the month arrows.
     */
    override fun onVisible() {
        shouldShowAdOnStart = true
        getViewModel().getCalendarData("${year}-${month}-${day}")
        // The header shows the month without zero padding, for example 年3月 after the year.
        binding.secondTextView.text = "${year}年${month}月"
    }

    override fun initView() {
        // Fetched here, before any click or onStart can call startLocationUpdates, which uses this
        // field.
        locationService = NavigationManagerFactory.navigationManager?.getLocationService()

        // The preference falls back to the placeholder label 城市选择, and other code compares against
        // that exact text to decide whether a city has been chosen.
        val cityName = PreferenceUtils.get("home_city", "城市选择")
        binding.thirdTextView.text = cityName

        calendarAdapter = WeatherCalendarsAdapter(requireActivity())
        // Seven columns make each grid row one week, matching the seven header labels filled by
        // updateWeekDates.
        val layoutManager = GridLayoutManager(requireActivity(), 7).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        binding.firstRecyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = calendarAdapter
        }
        // 请求当前日期的数据
        getViewModel().getCalendarData("${year}-${month}-${day}")

        calendarAdapter.setOnItemClickListener(object : WeatherCalendarsAdapter.OnDayClickListener {
            override fun onItemClick(bean: WeatherCalendarBean) {
                // Stores the tapped day first so the calendar observer builds its lookup key from
                // the new day and not the previous one.
                day = bean.day.toInt()
                // Must be set before the request below, because the observer reads the tapped
                // day's weather from selectedDay when the response arrives.
                selectedDay = bean
                getViewModel().getCalendarData("${year}-${month}-${bean.day}")
            }
        })

        // The layout managers are attached here, before any adapter exists; the two forecast
        // adapters are attached later by the response observers.
        setupRecyclerLayoutManagers()


    }


    override fun observeLiveData() {
        // 切换城市 (bound to the view: removed when the view is destroyed)
        LiveEventBus.get<String>("toFragment").observe(viewLifecycleOwner) {
            // An event is read as a flag and a city name joined by an underscore, for example "1_"
            // followed by the name; only flag 1 changes the city.
            var arr = it.split("_")
            if (arr[0] == "1") {
                AdManager.showHalfScreenAd(
                    "interstitial_ad_on_tab_3",
                    requireActivity()
                )
                // The label is set even when the name is the placeholder, but only a real name
                // reveals the weather block and is saved as the home city.
                binding.thirdTextView.text = arr[1]
                if (binding.thirdTextView.text.toString() != "城市选择") {
                    binding.firstTextView.visibility = View.GONE
                    binding.thirdLinearLayout.visibility = View.VISIBLE
                    PreferenceUtils.put(
                        "home_city",
                        arr[1]
                    )
                }
            } else if (arr[0] == "") {

            }
        }


        // 处理 24 小时天气数据
        getViewModel()._hourDay.observe(this) { response ->
            val hourDecryptedStr = AesCryptoUtils.decrypt(
                response.d,
                AesCryptoUtils.getNativeKey(),
                response.i
            )
            // runCatching covers parsing and combining, so a malformed payload only logs, and the
            // hourly strip keeps its previous adapter.
            runCatching {
                val entity = JsonUtils.decrypt(
                    hourDecryptedStr,
                    DayHourBean::class.java
                )

                // 合并逐小时数据
                val forecastList = mutableListOf<HourForecast>().apply {
                    // Only hours present in all three series survive the join in
                    // combineHourlyData, so a gap in any series drops that hour from the strip.
                    addAll(
                        combineHourlyData(
                            skycon = entity.result.hourly.skycon,
                            temperature = entity.result.hourly.temperature,
                            wind = entity.result.hourly.wind
                        )
                    )
                }
                // A new ForecastAdapter replaces the old one on every response; an empty list
                // throws inside setupForecastAdapter and ends up in onFailure.
                setupForecastAdapter(forecastList)

            }.onFailure { e ->
                Log.e(logTag, "observeData: ===========================${e.message}")
            }
        }

        // 处理 逐日（半个月）天气数据
        getViewModel()._weatherDay.observe(this) { response ->
            val weatherDecryptedStr = AesCryptoUtils.decrypt(
                response.d,
                AesCryptoUtils.getNativeKey(),
                response.i
            )
            // Any failure below, including an empty forecast, stops the remaining steps, so
            // loadedForecast and the saved city list stay as they were.
            runCatching {

                val entity = JsonUtils.decrypt(
                    weatherDecryptedStr,
                    WeatherDate::class.java
                )

                // Keeps only the dates present in all six daily series, sorted, so one missing
                // field drops the whole date from both the strip and the grid.
                val combined = combineDailyData(
                    entity.result.daily.skycon_08h_20h,
                    entity.result.daily.skycon_20h_32h,
                    entity.result.daily.temperature,
                    entity.result.daily.wind,
                    entity.result.daily.humidity,
                    entity.result.daily.precipitation,
                )


                // Runs first, and with an empty list the null low or high makes it throw, so
                // nothing after this line runs.
                setupWeaDataAdapter(combined.toMutableList())

                // Stored before updateCalendar so the month arrows can later lay the same forecast
                // over another month without requesting it again.
                loadedForecast = combined
                updateCalendar(combined.toMutableList())
                // The saved list is read back, extended and written back on each daily response.
                val json = PreferenceUtils.get("city", "")
                // 如果JSON为空字符串，直接返回空列表
                val existingList = if (json.isNotEmpty()) {
                    try {
                        JsonUtils.decryptList(json, CityWeatherBean::class.java)
                    } catch (e: Exception) {
                        AppLogger.e("解析列表失败: city", e)
                        emptyList<CityWeatherBean>() // 解析失败返回空列表
                    }
                } else {
                    emptyList<CityWeatherBean>()
                }

                val combinedList = ArrayList<CityWeatherBean>()
                combinedList.addAll(existingList)
                // The first day's range is truncated and not rounded: a minimum of 12.6 and a
                // maximum of 20.9 give "12-20".
                var tem = combined[0].surfaceTemperature.min.toInt().toString() +
                        "-" +
                        combined[0].surfaceTemperature.max.toInt().toString()
                // The entry takes the current city label, so a placeholder or location-address
                // label is saved under that text.
                var current = CityWeatherBean(binding.thirdTextView.text.toString(), tem, "1", false)

                // An entry is appended only when contains finds no equal entry already in the
                // list, so repeated loads of an unchanged city and range do not grow it.
                if (!combinedList.contains(current)) {
                    combinedList.add(current)
                }

                // 保存城市天气列表
                PreferenceUtils.put("city", combinedList)

                Log.e(logTag, "observeData: ===========================${combined}")
            }.onFailure { e ->
                Log.e(logTag, "observeData: ===========================${e.message}")
            }
        }

        // 处理 日历 天气数据
        getViewModel()._calendarLiveData.observe(this) { _ ->
            runCatching {
                // The key is built without zero padding (for example 2024-3-5) and must match the
                // string passed to getCalendarData. If the entry is missing, data is null and the
                // !! throws. runCatching then leaves the header unchanged.
                var data = getViewModel()._calendarLiveData.value!![year.toString() + "-" + month + "-" + day]
                // 这里可以提取数据描述并更新UI
                binding.firstImageView.contentDescription = day.toString()
                // The header takes the lunar month and day from the entry; a missing entry throws
                // at data!! and leaves the header as it was.
                binding.ninthTextView.text = "${data!!.yinli.cyue}月${data.yinli.cri}"
                // Only the first space-separated part of the ganzhi text is shown.
                var strs = data.ganzhi.split(" ")
                binding.eighthTextView.text = strs[0]
                // The weather block needs a tapped day that has forecast data; days outside the
                // loaded forecast have a null windSpeed and hide the block.
                if (selectedDay == null || selectedDay!!.windSpeed == null) {
                    binding.fourthImageView.visibility = View.GONE
                    binding.fourthTextView.visibility = View.GONE
                    binding.fifthTextView.visibility = View.GONE
                    binding.relativeLayout.visibility = View.GONE
                } else {
                    binding.fourthImageView.visibility = View.VISIBLE
                    binding.fourthTextView.visibility = View.VISIBLE
                    binding.fifthTextView.visibility = View.VISIBLE
                    binding.relativeLayout.visibility = View.VISIBLE
                    // The two-step lookup turns the day's sky code into text and then into an
                    // icon; an unlisted code yields the initial empty text, which the icon lookup
                    // sends to its else branch.
                    binding.fourthImageView.setBackgroundResource(
                        getWeatherIconRes(
                            getWeatherText(selectedDay!!.daytimeWeather!!.value)
                        )
                    )

                    binding.fourthTextView.text =
                        (getWeatherText(selectedDay!!.daytimeWeather!!.value))
                    // Both temperatures are truncated to whole degrees, so a minimum of 3.8 and a
                    // maximum of 11.2 show as 3°-11°.
                    binding.fifthTextView.text = selectedDay!!.surfaceTemperature!!.min.toInt()
                        .toString() + "°" + "-" + selectedDay!!.surfaceTemperature!!.max.toInt()
                        .toString() + "°"
                    // The day's maximum wind speed is turned into a level by getWindLevel, so 5.0
                    // shows as 3级.
                    binding.sixthTextView.text =
                        getWindLevel(selectedDay!!.windSpeed!!.max.speed)
                    binding.twelfthTextView.text = selectedDay!!.humidity!!.avg.toString()
                    binding.seventhTextView.text =
                        selectedDay!!.precipitation!!.probability.toString() + "%"
                }
            }.onFailure { e ->
                Log.e(logTag, "_calendarLiveData: ===========================${e.message}")
            }
        }
    }


    /**
     * 设置点击事件
     */
    override fun initClickListeners() {

        binding.apply {
            // 定位权限申请
            secondFrameLayout.throttleClick {
                // Location starts if every permission was granted, or if the callback reports at
                // least one permission.
                PermissionUtils.requestLocationPermissions(requireActivity()) { permissions, granted ->
                    // 全部授予或至少授予一项权限时开始定位
                    if (granted || permissions.size >= 1) {


                        // The saved flag makes every later onStart start location as well, until
                        // something clears the preference.
                        PreferenceUtils.put(
                            "isLocation",
                            true
                        )
                        startLocationUpdates()
                    }

                }
            }

            // 城市管理
            thirdTextView.throttleClick {
                // The placeholder label leads to picking a first city; any other label leads to
                // managing saved cities.
                if (thirdTextView.text.toString() == "城市选择") {
                    val context: Context = requireActivity()
                    context.startActivity(Intent(context, SelectCityActivity::class.java))
                } else {
                    val context: Context = requireActivity()
                    context.startActivity(Intent(context, CityManagementActivity::class.java))
                }
            }

            // 上一月
            secondImageView.throttleClick {
                // Stepping back from January moves to December of the previous year; otherwise
                // only the month decreases.
                if (month == 1) {
                    year--
                    month = 12
                } else {
                    month -= 1
                }
                binding.secondTextView.text = "${year}年${month}月"

                val dates = CalendarDates.getMonthDates(year, month)
                // updateCalendar below recomputes the same dates and calls updateWeekDates again.
                updateWeekDates(dates)

                // The adapter is told the new month before it receives the new list built for that
                // month.
                calendarAdapter.setDisplayedMonth(month)
                // Reuses the forecast already loaded; days of the new month outside that forecast
                // get null weather fields.
                updateCalendar(loadedForecast.toMutableList())

                // This reloads weather only when no home city is saved, because the success
                // handler checks that preference.
                startLocationUpdates()


            }
            // 下一月
            thirdImageView.throttleClick {
                // Stepping forward from December moves to January of the next year, mirroring the
                // previous-month arrow.
                if (month == 12) {
                    year++
                    month = 1
                } else {
                    month += 1
                }
                binding.secondTextView.text = "${year}年${month}月"

                val dates = CalendarDates.getMonthDates(year, month)
                updateWeekDates(dates)

                calendarAdapter.setDisplayedMonth(month)
                updateCalendar(loadedForecast.toMutableList())

                startLocationUpdates()


            }
        }


    }

    /**
     * Starts a fix through the location service; onStop stops it again, and a null service makes
     * the call do nothing.
     */
    private fun startLocationUpdates() {

        Log.e(
            logTag,
            "startLocationUpdates: -----------------------------------------------"
        )
        // 开始定位
        locationService?.startLocation(listener = object : LocationListener {
            override fun onLocationSuccess(locationInfo: GeoPoint) {
                val address = locationInfo.address
                // A fix is used only while no home city is saved, so a chosen city always
                // overrides the device position.
                if (PreferenceUtils.get("home_city", "城市选择") == "城市选择") {
                    binding.thirdTextView.text = address
                    // Asks for 15 days and 24 hours; the responses arrive through the _weatherDay
                    // and _hourDay observers.
                    getViewModel().getWeatherDayList(
                        locationInfo.latitude.toString(),
                        locationInfo.longitude.toString(),
                        "15"
                    )
                    getViewModel().getWeatherhourlyList(
                        locationInfo.latitude.toString(),
                        locationInfo.longitude.toString(),
                        "24"
                    )
                    // Same visibility switch as a city change: the prompt is hidden and the
                    // weather block is shown.
                    binding.firstTextView.visibility = View.GONE
                    binding.thirdLinearLayout.visibility = View.VISIBLE
                }
            }

            override fun onLocationFailed(errorCode: Int, errorMessage: String) {
                // 定位失败
                Log.e(logTag, "onLocationFailed: ${errorMessage}", )
            }

        })

    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun getMainLayout(): LinearLayout {
        return binding.secondLinearLayout
    }

    /**
     * Rebuilds the grid for the displayed year and month, attaching to each date the forecast
     * whose date matches it; dates without a match get null fields.
     */
    fun updateCalendar(daily: MutableList<CombinedWeatherData>) {
        // 1. 生成当前月份的日期列表
        val dates = CalendarDates.getMonthDates(year, month)

        // 2. 更新周标题
        updateWeekDates(dates)

        // 3.组装数据
        weatherCache.clear()
        // The key is the text before "T", so an item dated 2024-03-05T00:00 is stored under
        // 2024-03-05; a later item with the same prefix overwrites an earlier one.
        val temperatureMap: MutableMap<String, CombinedWeatherData?> = hashMapOf()
        // 按日期建立索引
        daily.forEach { item ->
            val arr = item.date.split("T")
            temperatureMap[arr[0]] = item

        }

        calendarAdapter.setList(
            dates.map {

                // A day gets weather only when getStringDate(year, month) produces the same text
                // as a key built above.
                val temperatures =
                    temperatureMap[it.getStringDate(year, month)]?.surfaceTemperature
                val weather =
                    temperatureMap[it.getStringDate(year, month)]?.daytimeWeather
                val humidity =
                    temperatureMap[it.getStringDate(year, month)]?.humidity
                val precipitation =
                    temperatureMap[it.getStringDate(year, month)]?.precipitation
                val windSpeed =
                    temperatureMap[it.getStringDate(year, month)]?.windSpeed
                WeatherCalendarBean(
                    it.weekday,
                    it.day,
                    it.lunarCalendar,
                    temperatures,
                    weather,
                    humidity,
                    precipitation,
                    windSpeed
                )
            })
    }

    /**
     * 合并逐小时数据（需要所有字段都存在才合并）
     */
    fun combineHourlyData(
        skycon: List<Skycons>,
        temperature: List<Temperatures>,
        wind: List<Winds>
    ): List<HourForecast> {
        // 构建索引（datetime → 数据）
        val skyconMap = skycon.associateBy { it.datetime }
        // associateBy keeps the last element for a repeated datetime, so duplicates collapse to
        // one hour.
        val temperatureMap = temperature.associateBy { it.datetime }
        val windMap = wind.associateBy { it.datetime }

        // 获取交集（datetime在所有列表中都存在）
        val commonTimes = skyconMap.keys
            .intersect(temperatureMap.keys)
            .intersect(windMap.keys)
            .sorted()
        Log.e(logTag, "combineWeatherData: ${commonTimes}")
        // Every time taken from the intersection exists in all three maps, so the !! lookups here
        // cannot fail. For example, skycon at A, B, C, temperature at A, B and wind at B, C give
        // only B.
        return commonTimes.map { time ->
            HourForecast(
                time,
                skyconMap[time]!!,
                temperatureMap[time]!!,
                windMap[time]!!
            )
        }
    }

    /**
     * 合并每日数据（需要所有字段都存在才合并）
     */
    fun combineDailyData(
        skyconDay: List<Skycon08h20h>,
        skyconNight: List<Skycon08h20h>,
        temperature: List<Temperature>,
        wind: List<Wind>,
        humidity: List<Humidity>,
        precipitation: List<Precipitation>
    ): List<CombinedWeatherData> {
        // 构建索引（date → 数据）
        val skyconDayMap = skyconDay.associateBy { it.date }
        // The night series has the same element type as the day series and is indexed by date in
        // the same way.
        val skyconNightMap = skyconNight.associateBy { it.date }
        val temperatureMap = temperature.associateBy { it.date }
        val windMap = wind.associateBy { it.date }
        val humidityMap = humidity.associateBy { it.date }
        val precipitationMap = precipitation.associateBy { it.date }


        // 获取交集（date在所有列表中都存在）
        val commonDates = skyconDayMap.keys
            .intersect(skyconNightMap.keys)
            .intersect(temperatureMap.keys)
            .intersect(windMap.keys)
            .intersect(humidityMap.keys)
            .intersect(precipitationMap.keys)
            .sorted() // 按日期排序
        // The dates are sorted in their natural order, which sets the left-to-right order of the
        // daily strip.
        Log.e(logTag, "combineWeatherData: ${commonDates}")
        // 生成结果
        return commonDates.map { date ->
            CombinedWeatherData(
                date,
                skyconDayMap[date]!!,
                skyconNightMap[date]!!,
                temperatureMap[date]!!,
                windMap[date]!!,
                humidityMap[date]!!,
                precipitationMap[date]!!

            )
        }
    }

    /**
     * 逐日数据
     */
    fun setupWeaDataAdapter(arg: List<CombinedWeatherData>) {
        // The scale uses the lowest daily minimum and the highest daily maximum, truncated:
        // minimums of 3.7 and 5.2 with maximums of 12.1 and 15.9 give 3 and 15.
        val low = arg.minByOrNull { it.surfaceTemperature.min }?.surfaceTemperature?.min?.toInt()
        val high = arg.maxByOrNull { it.surfaceTemperature.max }?.surfaceTemperature?.max?.toInt()
        // An empty list makes low and high null, so the !! throws before an adapter is built.
        mWeaDataAdapter = WeaDataAdapter(requireActivity(), arg, low!!, high!!)
        binding.thirdRecyclerView.adapter = mWeaDataAdapter
    }

    /**
     * 逐小时数据
     */
    fun setupForecastAdapter(arg: List<HourForecast>) {
        // The range comes from the single hourly value, so values of 18.4 and 25.9 give low 18 and
        // high 25.
        val low = arg.minByOrNull { it.temperature.value }?.temperature?.value?.toInt()
        val high = arg.maxByOrNull { it.temperature.value }?.temperature?.value?.toInt()
        // A new adapter replaces the previous one each time, so no hourly state is carried between
        // responses.
        mForecastAdapter = ForecastAdapter(requireActivity(), arg, low!!, high!!)
        binding.secondRecyclerView.adapter = mForecastAdapter
    }

    fun setupRecyclerLayoutManagers() {
        // Both strips scroll sideways; the vertical month grid gets its own layout manager in
        // initView.
        val dailyLayoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.HORIZONTAL // 明确指定水平方向
        }

        val hourlyLayoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.thirdRecyclerView.layoutManager = dailyLayoutManager
        binding.secondRecyclerView.layoutManager = hourlyLayoutManager
    }

    /**
     * 用当月日期列表的前七项更新周标题
     */
    fun updateWeekDates(list: List<DateBean>?) {
        // Requires at least seven dates: the labels come from the first seven entries, so a
        // shorter list throws on get, and a null list throws at !!.
        binding.tenthTextView.text = list?.get(0)!!.weekday
        binding.eleventhTextView.text = list?.get(1)!!.weekday
        binding.thirteenthTextView.text = list?.get(2)!!.weekday
        binding.fourteenthTextView.text = list?.get(3)!!.weekday
        binding.fifteenthTextView.text = list?.get(4)!!.weekday
        binding.sixteenthTextView.text = list?.get(5)!!.weekday
        binding.seventeenthTextView.text = list?.get(6)!!.weekday
    }

    override fun initData() {}

    /**
     * Restores the city label from preferences on every start, so a city chosen in another screen
     * appears when the user returns.
     */
    override fun onStart() {
        super.onStart()
        var cityName = PreferenceUtils.get("home_city", "城市选择")
        binding.thirdTextView.text = cityName
        if (cityName != "城市选择") {
            // Searches for "餐厅" inside the saved city and uses the first hit's point as the city's
            // coordinates. An empty result list loads no weather.
            searchService?.searchByKeyword("餐厅", cityName, object : SearchCallback {
                override fun onSearchFailed(errorCode: Int, errorMessage: String) {
                    // 搜索失败
                    Log.e(logTag, "onSearchFailed: ${errorMessage}", )
                }

                // Only the first result's point is used; the whole list is read for nothing more
                // than that.
                override fun onSearchSuccess(results: List<PoiInfo>) {
                    val firstResult = results.firstOrNull() ?: return
                    val location = firstResult.location

                    // Same 15-day and 24-hour requests as a location fix, answered through the
                    // same two observers.
                    getViewModel().getWeatherDayList(
                        location.latitude.toString(),
                        location.longitude.toString(),
                        "15"
                    )
                    getViewModel().getWeatherhourlyList(
                        location.latitude.toString(),
                        location.longitude.toString(),
                        "24"
                    )
                }
                }
            )
        }

        // The same information-stream ad key is used twice; only the second call passes
        // firstFrameLayout as the container.
        AdManager.showInforStreamAd(
            "infor_stream_old_almanac",
            requireActivity()
        )

        AdManager.showInforStreamAd(
            "infor_stream_old_almanac",
            requireActivity(),
            binding.firstFrameLayout
        )

        // Consumes the flag set by onVisible, so an onStart with no visible event in between shows
        // no half-screen ad.
        if (shouldShowAdOnStart) {
            AdManager.showHalfScreenAd(
                "interstitial_ad_on_tab_3",
                requireActivity()
            )
            shouldShowAdOnStart = false
        }

        // The label was set from preferences above, so the else branch is reached only when no
        // city is saved; location then supplies one.
        if (binding.thirdTextView.text.toString() != "城市选择") {
            binding.firstTextView.visibility = View.GONE
            binding.thirdLinearLayout.visibility = View.VISIBLE
        } else {
            var cityName = PreferenceUtils.get("home_city", "城市选择")
            if (cityName == "城市选择") {
                startLocationUpdates()
            } else {
                binding.thirdTextView.text = cityName
            }
        }
        // Set once permission is granted; with the flag on, location starts on every onStart
        // whatever the saved city.
        var isLocation = PreferenceUtils.get("isLocation", false)
        if (isLocation)
            startLocationUpdates()

    }

    /**
     * Stops the fix started by startLocationUpdates so location updates end while the screen is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        // 页面停止时停止定位
        locationService?.stopLocation()
    }

    /**
     * 天气文字转图标资源
     */
    fun getWeatherIconRes(mType: String): Int {
        // Several texts share an icon: each rain strength uses the rain icon and each snow
        // strength uses the snow icon, and any unlisted text, including an empty one, falls back
        // to the cloudy icon.
        return when (mType) {
            "晴" -> R.mipmap.ic_weather_sunny
            "阴" -> R.mipmap.ic_weather_overcast
            "雾" -> R.mipmap.ic_weather_fog
            "中雨" -> R.mipmap.ic_weather_rain
            "中雪" -> R.mipmap.ic_weather_snow
            "多云" -> R.mipmap.ic_weather_cloudy
            "大雨" -> R.mipmap.ic_weather_rain
            "大雪" -> R.mipmap.ic_weather_snow
            "大风" -> R.mipmap.ic_weather_wind
            "小雨" -> R.mipmap.ic_weather_rain
            "小雪" -> R.mipmap.ic_weather_snow
            "暴雨" -> R.mipmap.ic_weather_rain
            "暴雪" -> R.mipmap.ic_weather_snow
            "沙尘" -> R.mipmap.ic_weather_sand
            "浮尘" -> R.mipmap.ic_weather_dust
            "雾霾" -> R.mipmap.ic_weather_haze
            else -> R.mipmap.ic_weather_cloudy
        }
    }

    /**
     * 天气编码转天气文字
     */
    fun getWeatherText(mType: String): String {
        // The day and night forms of clear and partly cloudy map to the same text, and all three
        // haze strengths map to one text.
        var weatherText = ""
        when (mType) {
            "CLEAR_DAY" -> {
                weatherText = "晴"
            }

            "CLEAR_NIGHT" -> {
                weatherText = "晴"

            }

            "PARTLY_CLOUDY_DAY" -> {
                weatherText = "多云"
            }

            "PARTLY_CLOUDY_NIGHT" -> {
                weatherText = "多云"
            }

            "CLOUDY" -> {
                weatherText = "阴"
            }

            "WIND" -> {
                weatherText = "大风"
            }

            "FOG" -> {
                weatherText = "雾"
            }

            "LIGHT_HAZE" -> {
                weatherText = "雾霾"
            }

            "MODERATE_HAZE" -> {
                weatherText = "雾霾"
            }

            "HEAVY_HAZE" -> {
                weatherText = "雾霾"
            }

            "LIGHT_RAIN" -> {
                weatherText = "小雨"

            }

            "MODERATE_RAIN" -> {
                weatherText = "中雨"
            }

            "HEAVY_RAIN" -> {
                weatherText = "大雨"
            }

            "STORM_RAIN" -> {
                weatherText = "暴雨"
            }

            "LIGHT_SNOW" -> {
                weatherText = "小雪"

            }

            "MODERATE_SNOW" -> {
                weatherText = "中雪"
            }

            "HEAVY_SNOW" -> {
                weatherText = "大雪"
            }

            "STORM_SNOW" -> {
                weatherText = "暴雪"
            }

            "DUST" -> {
                weatherText = "浮尘"
            }

            "SAND" -> {
                weatherText = "沙尘"
            }

        }
        // Unlisted codes leave the initial value in place.
        return weatherText
    }

    /**
     * 根据风速值转换为风级
     * @param windSpeed 风速值 (m/s)
     * @return 风力等级 (如 "0级", "1级", ...)
     */
    fun getWindLevel(windSpeed: Double): String {
        // Thresholds are checked in rising order, so each branch covers the band above the
        // previous bound. 0.3 is not below 0.3 and gives 1级, 5.5 gives 3级, and 5.6 gives 4级.
        return when {
            windSpeed < 0.3 -> "0级"     // 无风
            windSpeed <= 1.6 -> "1级"   // 软风
            windSpeed <= 3.4 -> "2级"   // 轻风
            windSpeed <= 5.5 -> "3级"   // 微风
            windSpeed <= 8.0 -> "4级"   // 和风
            windSpeed <= 10.8 -> "5级"  // 劲风
            windSpeed <= 13.9 -> "6级"  // 强风
            windSpeed <= 17.2 -> "7级"  // 疾风
            windSpeed <= 20.8 -> "8级"  // 大风
            windSpeed <= 24.5 -> "9级"  // 烈风
            windSpeed <= 28.5 -> "10级" // 狂风
            windSpeed <= 32.7 -> "11级" // 暴风
            windSpeed <= 37.0 -> "12级" // 飓风
            windSpeed <= 41.5 -> "13级"
            windSpeed <= 46.2 -> "14级"
            windSpeed <= 51.0 -> "15级"
            // Speeds above 56.1 fall through to the last level, and that includes any speed too
            // large for the table.
            windSpeed <= 56.1 -> "16级"
            else -> "17级"                // 超台风
        }
    }




}
