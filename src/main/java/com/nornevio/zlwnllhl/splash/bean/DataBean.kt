package com.nornevio.zlwnllhl.splash.bean

/** A date the almanac shows; month is 1-based. */
data class DataBean(val year: Int, val month: Int, val day: Int)
