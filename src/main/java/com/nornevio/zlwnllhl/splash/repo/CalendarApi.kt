package com.nornevio.zlwnllhl.splash.repo

import com.nornevio.zlwnllhl.splash.bean.CalendarResponse
import com.nornevio.zlwnllhl.splash.bean.DailyData
import com.nornevio.zlwnllhl.splash.bean.HistoricalEvent
import retrofit2.http.GET
import retrofit2.http.Query

/** The calendar and history API (NetworkClient's "today" base URL). */
interface CalendarApi {
    /** The almanac of one day; date is "y-m-d" (e.g. "2024-3-5"). */
    @GET("calendar/day")
    suspend fun getCalendar(@Query("date") date: String): CalendarResponse<DailyData>

    /** The events of this day in history; date is "m/d" (e.g. "3/5"). */
    @GET("todayOnhistory/queryEvent.php")
    suspend fun getTodayOnHistory(@Query("date") date: String): CalendarResponse<List<HistoricalEvent>>
}
