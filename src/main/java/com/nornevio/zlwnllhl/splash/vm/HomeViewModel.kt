package com.nornevio.zlwnllhl.splash.vm

import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel
import com.nornevio.zlwnllhl.splash.bean.WeatherDay
import com.nornevio.zlwnllhl.splash.repo.CalendarRepository

/** The home screens' data: the calendar, almanac and history, and the weather. */
class HomeViewModel : BaseViewModel() {
    private val repository = CalendarRepository()

    // Calendar, almanac and history.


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
