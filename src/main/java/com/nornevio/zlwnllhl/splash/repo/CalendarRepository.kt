package com.nornevio.zlwnllhl.splash.repo

import com.dream.baselib.network.NetworkClient
import com.nornevio.zlwnllhl.splash.bean.DailyData
import com.nornevio.zlwnllhl.splash.bean.WeatherDay

/** The remote data the home screens show: the calendar, almanac and history, and the weather. */
class CalendarRepository {
    // Calendar, almanac and history.
    private val calendarApi: CalendarApi by lazy { NetworkClient.retrofit.create(CalendarApi::class.java) }

    /** The almanac of date ("y-m-d"); an answer with an error code throws its reason. */
    suspend fun getCalendar(date: String): DailyData =
        calendarApi.getCalendar(date).run { if (errorCode == 0) result else throw IllegalStateException(reason) }

    /** The events of date ("m/d") in history, with the answer's error code. */
    suspend fun getTodayOnHistory(date: String) = calendarApi.getTodayOnHistory(date)


    // Weather.
    private val weatherApi by lazy { NetworkClient.retrofit.create(WeatherApi::class.java) }

    /** [dailysteps] days of forecast from today for the point (x = latitude, y = longitude). */
    suspend fun getDailyWeather(x: String, y: String, dailysteps: String): WeatherDay = weatherApi.getDailyWeather(x, y, dailysteps)

    /** [hourlysteps] hours of forecast from this hour for the point. */
    suspend fun getHourlyWeather(x: String, y: String, hourlysteps: String): WeatherDay = weatherApi.getHourlyWeather(x, y, hourlysteps)

}
