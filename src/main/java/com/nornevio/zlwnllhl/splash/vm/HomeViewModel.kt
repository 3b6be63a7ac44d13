package com.nornevio.zlwnllhl.splash.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel
import com.nornevio.zlwnllhl.splash.bean.CalendarResponse
import com.nornevio.zlwnllhl.splash.bean.DailyData
import com.nornevio.zlwnllhl.splash.bean.DataBean
import com.nornevio.zlwnllhl.splash.bean.HistoricalEvent
import com.nornevio.zlwnllhl.splash.bean.WeatherDay
import com.nornevio.zlwnllhl.splash.repo.CalendarRepository
import java.lang.ref.WeakReference

/** The home screens' data: the calendar, almanac and history, and the weather. */
class HomeViewModel : BaseViewModel() {
    private val repository = CalendarRepository()

    // Calendar, almanac and history.
    private val calendarDays = HashMap<String, DailyData>()

    /** Every day loaded so far, keyed by the date as it was asked for ("y-m-d", unpadded). */
    val _calendarLiveData = MutableLiveData<Map<String, DailyData>>()

    /** The last answer of getTodayOnhistory (its errorCode and events). */
    val _todayDate = MutableLiveData<CalendarResponse<List<HistoricalEvent>>>()

    /** The date the almanac shows; selectedDate keeps the last one set. */
    val _dataNew = MutableLiveData<DataBean>()
    var selectedDate: DataBean? = null

    /** The activity the home screens run in, held weakly. */
    var activity: WeakReference<Activity>? = null
        private set

    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun setData(bean: DataBean) {
        selectedDate = bean
        _dataNew.value = bean
    }

    /** Loads the almanac of date ("y-m-d", unpadded) into _calendarLiveData under that key. */
    fun getCalendarData(date: String) {
        safeApiCallWithLoading({ repository.getCalendar(date) }, {
            calendarDays[date] = it
            _calendarLiveData.value = calendarDays
        })
    }

    /** Loads the events of date ("m/d") in history into _todayDate. */
    fun getTodayOnhistory(date: String) {
        safeApiCallWithLoading({ repository.getTodayOnHistory(date) }, { _todayDate.value = it })
    }


    // Weather.
    /** The encrypted daily and hourly forecasts of the last requested point. */
    val _weatherDay = MutableLiveData<WeatherDay>()
    val _hourDay = MutableLiveData<WeatherDay>()

    fun getWeatherDayList(x: String, y: String, dailysteps: String) {
        safeApiCallWithLoading(call = { repository.getDailyWeather(x, y, dailysteps) }, onSuccess = { _weatherDay.value = it })
    }

    fun getWeatherhourlyList(x: String, y: String, hourlysteps: String) {
        safeApiCallWithLoading(call = { repository.getHourlyWeather(x, y, hourlysteps) }, onSuccess = { _hourDay.value = it })
    }

}
