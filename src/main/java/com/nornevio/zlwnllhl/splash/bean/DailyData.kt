package com.nornevio.zlwnllhl.splash.bean

/**
 * One day of the almanac as the calendar API gives it: what is favourable (yi) and unfavourable (ji),
 * the lunar date, the day's ganzhi ("甲辰年 丙寅月 己巳日"), gods, hours and so on.
 */
data class DailyData(
    val yi: List<String>,
    val ji: List<String>,
    val pengzu: List<String>,
    val jishen: String,
    val taishen: String,
    val xiongshen: String,
    val xingxiu: String,
    val shichen: Shichen,
    val chong: String,
    val wuxing: List<String>,
    val ganzhi: String,
    val yinli: Yinli,
    val xingzuo: String,
    val xingqi: Xingqi
)

/** The twelve two-hour periods ("子时"...) and, at the same index, "0" for a lucky one, "1" for an unlucky one. */
data class Shichen(val shi: List<String>, val jx: List<String>)

/** The lunar month ("正", "闰二"...) and day ("初一"...). */
data class Yinli(val cyue: String, val cri: String)

/** The weekday in Chinese ("一".."日"). */
data class Xingqi(val c: String)
