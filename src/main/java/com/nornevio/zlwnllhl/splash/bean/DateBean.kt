package com.nornevio.zlwnllhl.splash.bean

import java.util.Locale

/**
 * One day of a month: weekday label ("日".."六"), day of month ("1".."31") and its lunar label.
 */
data class DateBean(
    @JvmField val weekday: String,
    @JvmField val day: String,
    @JvmField val lunarCalendar: String
) {
    /** This day of the given month as the weather data dates it: "yyyy-MM-dd". */
    fun getStringDate(year: Int, month: Int): String =
        String.format(Locale.US, "%04d-%02d-%02d", year, month, day.toInt())
}
