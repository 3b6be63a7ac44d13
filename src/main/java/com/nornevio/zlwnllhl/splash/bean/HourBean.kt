package com.nornevio.zlwnllhl.splash.bean

/** One hour period of the almanac: its name and "0" when it is lucky. */
data class HourBean(val title: String, val mType: String)
