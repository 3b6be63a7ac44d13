package com.nornevio.zlwnllhl.splash.vm

import com.dream.baselib.base.BaseViewModel
import com.nornevio.zlwnllhl.splash.repo.CalendarRepository

/** The home screens' data: the calendar, almanac and history, and the weather. */
class HomeViewModel : BaseViewModel() {
    private val repository = CalendarRepository()

    // Calendar, almanac and history.


    // Weather.

}
