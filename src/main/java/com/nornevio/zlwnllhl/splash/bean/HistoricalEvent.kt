package com.nornevio.zlwnllhl.splash.bean

/** An event of "today in history": its day ("10/1"), its date ("1949年10月01日") and what happened. */
data class HistoricalEvent(val day: String, val date: String, val title: String)
