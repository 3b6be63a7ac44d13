// The stand-in server's calendar, almanac and history endpoints (see StandInServer), in the calendar API's
// envelope {"errorCode","reason","result"}, 0 = success:
// GET calendar/day?date=y-m-d: the day's almanac (yi/ji, ganzhi, lunar month and day, gods, hours...) computed
// with cn.6tail:lunar; GET todayOnhistory/queryEvent.php?date=m/d: the events of that day from
// stubs/standin/history.json (read at each request), none for a day it doesn't list. A date that isn't one
// answers an error code.
package standin

import com.google.gson.Gson
import com.nlf.calendar.Solar
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder
import java.time.LocalDate

internal fun StandInServer.calendarRoutes() {
    route("/calendar/day") { exchange ->
        val date = exchange.query("date")?.split("-")?.map { it.toIntOrNull() ?: 0 }
        val day = date?.takeIf { it.size == 3 }?.let { (y, m, d) -> runCatching { LocalDate.of(y, m, d) }.getOrNull() }
        if (day == null) exchange.answer(10001, "日期格式不正确", null)
        else exchange.answer(0, "success", almanac(Solar.fromYmd(day.year, day.monthValue, day.dayOfMonth)))
    }
    route("/todayOnhistory/queryEvent.php") { exchange ->
        val date = exchange.query("date")?.split("/")?.map { it.toIntOrNull() ?: 0 }
        // day of a leap year, so that 2/29 is a day too
        val asked = date?.takeIf { it.size == 2 }?.let { (m, d) -> runCatching { LocalDate.of(2000, m, d) }.getOrNull() }
        if (asked == null) exchange.answer(10002, "日期格式不正确", emptyList<Any>())
        else {
            @Suppress("UNCHECKED_CAST")
            val history = Gson().fromJson(File("stubs/standin/history.json").readText(), Map::class.java)
                as Map<String, List<Map<String, String>>>
            val day = "${asked.monthValue}/${asked.dayOfMonth}"
            exchange.answer(0, "success", history[day].orEmpty().map { it + ("day" to day) })
        }
    }
}

private fun HttpExchange.query(name: String): String? = requestURI.rawQuery?.split("&")
    ?.map { it.split("=", limit = 2) }?.firstOrNull { it[0] == name }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }

private fun HttpExchange.answer(errorCode: Int, reason: String, result: Any?) =
    reply(200, Gson().toJson(mapOf("errorCode" to errorCode, "reason" to reason, "result" to result)))

/** The almanac of a day, in the fields the app's DailyData reads. */
private fun almanac(solar: Solar): Map<String, Any> {
    val lunar = solar.lunar
    // 13 periods from the early 子 hour to the late one: the twelve hours are the first 12
    val hours = lunar.times.take(12)
    return mapOf(
        "yi" to lunar.dayYi,
        "ji" to lunar.dayJi,
        "pengzu" to listOf(lunar.pengZuGan, lunar.pengZuZhi),
        "jishen" to lunar.dayJiShen.joinToString(" "),
        "taishen" to lunar.dayPositionTai,
        "xiongshen" to lunar.dayXiongSha.joinToString(" "),
        "xingxiu" to lunar.xiu,
        "shichen" to mapOf(
            "shi" to hours.map { it.zhi + "时" },
            "jx" to hours.map { if (it.tianShenLuck == "吉") "0" else "1" },
        ),
        "chong" to "冲${lunar.dayChongDesc} 煞${lunar.daySha}",
        "wuxing" to listOf(lunar.dayNaYin),
        "ganzhi" to "${lunar.yearInGanZhi}年 ${lunar.monthInGanZhi}月 ${lunar.dayInGanZhi}日",
        "yinli" to mapOf("cyue" to lunar.monthInChinese, "cri" to lunar.dayInChinese),
        "xingzuo" to solar.xingZuo,
        "xingqi" to mapOf("c" to solar.weekInChinese),
    )
}
