package com.nornevio.zlwnllhl.splash.bean

/** The calendar API's answer: errorCode 0 carries the result, any other code a reason. */
data class CalendarResponse<T>(val errorCode: Int, val reason: String?, val result: T)
