package com.nornevio.zlwnllhl.splash.bean

/** A saved city: its name, its temperature range ("19-27") in [time], and whether its row shows the delete button. */
data class CityWeatherBean(
    val city: String,
    val time: String,
    val code: String,
    var showDelBtn: Boolean
)
