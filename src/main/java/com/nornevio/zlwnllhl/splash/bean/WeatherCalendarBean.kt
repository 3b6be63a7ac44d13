package com.nornevio.zlwnllhl.splash.bean

/** A day of the weather tab's calendar; the weather fields are null for a day without forecast. */
data class WeatherCalendarBean(
    val weekday: String,
    val day: String,
    val lunarCalendar: String,
    val surfaceTemperature: Temperature?,
    val daytimeWeather: Skycon08h20h?,
    val humidity: Humidity?,
    val precipitation: Precipitation?,
    val windSpeed: Wind?
)
