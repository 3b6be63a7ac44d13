package com.nornevio.zlwnllhl.splash.repo

import com.nornevio.zlwnllhl.splash.bean.WeatherDay
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather service: the forecast for a point (x = latitude, y = longitude), encrypted (see WeatherDay). */
interface WeatherApi {
    @GET("weather/daily")
    suspend fun getDailyWeather(@Query("x") x: String, @Query("y") y: String, @Query("dailysteps") dailysteps: String): WeatherDay

    @GET("weather/hourly")
    suspend fun getHourlyWeather(@Query("x") x: String, @Query("y") y: String, @Query("hourlysteps") hourlysteps: String): WeatherDay
}
