package com.nornevio.zlwnllhl.splash.repo

import com.dream.baselib.network.NetworkClient
import com.nornevio.zlwnllhl.splash.bean.WeatherDay

/** The remote data the home screens show: the calendar, almanac and history, and the weather. */
class CalendarRepository {
    // Calendar, almanac and history.


    // Weather.
    private val weatherApi by lazy { NetworkClient.retrofit.create(WeatherApi::class.java) }

    /** [dailysteps] days of forecast from today for the point (x = latitude, y = longitude). */
    suspend fun getDailyWeather(x: String, y: String, dailysteps: String): WeatherDay = weatherApi.getDailyWeather(x, y, dailysteps)

    /** [hourlysteps] hours of forecast from this hour for the point. */
    suspend fun getHourlyWeather(x: String, y: String, hourlysteps: String): WeatherDay = weatherApi.getHourlyWeather(x, y, hourlysteps)

}
