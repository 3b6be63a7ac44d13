package com.nornevio.zlwnllhl.splash.repo

/** The remote data the home screens show: the calendar, almanac and history, and the weather. */
class CalendarRepository {
    // Calendar, almanac and history.


    // Weather.

}
