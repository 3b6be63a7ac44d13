package calendar.util

import java.text.SimpleDateFormat
import lunar.ChineseDayFormatter
import lunar.LunarConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CalendarDatesTest {
    private val format = SimpleDateFormat("yyyy-MM-dd")

    @Test
    fun monthDatesCarryWeekdayDayAndLunarLabel() {
        val dates = CalendarDates.getMonthDates(2024, 2)
        assertEquals(29, dates.size)
        assertEquals(listOf("四", "1"), listOf(dates[0].weekday, dates[0].day))
        // 2024-02-10 is the first day of the first lunar month, after a 30-day twelfth month;
        // 2024-02-29 is its twentieth day.
        assertEquals(listOf("三十", "正月", "初二", "初十", "十一", "二十"),
            listOf(9, 10, 11, 19, 20, 29).map { dates[it - 1].lunarCalendar })
        assertEquals(30, CalendarDates.getMonthDates(2024, 4).size)
        // the key CheckTheWeatherFragment looks the day's weather up by
        assertEquals("2024-02-05", dates[4].getStringDate(2024, 2))
    }

    @Test
    fun solarAndLunarConvertBothWaysWithLeapMonths() {
        assertEquals("2024-02-10", format.format(LunarDateUtil.toSolarDate(2024, 1, 1, false)))
        // lunar 2023 has a leap second month: its first day is 2023-03-22, a month after the second month's
        assertEquals("2023-02-20", format.format(LunarDateUtil.toSolarDate(2023, 2, 1, false)))
        assertEquals("2023-03-22", format.format(LunarDateUtil.toSolarDate(2023, 2, 1, true)))
        assertEquals("闰二月", LunarConverter.fromSolar(2023, 3, 22).getLunarLabel())
        assertEquals("二月", LunarConverter.fromSolar(2023, 2, 20).getLunarLabel())
        assertEquals("冬月", LunarConverter.fromSolar(2024, 12, 1).getLunarLabel())
        assertEquals("腊月", LunarConverter.fromSolar(2024, 12, 31).getLunarLabel())
        // a day past the end of its lunar month has no solar date
        assertThrows(IllegalArgumentException::class.java) { LunarDateUtil.toSolarDate(2024, 1, 30, false) }
    }

    @Test
    fun everyLunarDayLabelParsesBack() {
        val parser = LunarDayParser()
        for (day in 1..30) {
            assertEquals(day, parser.parseDay(ChineseDayFormatter.toChineseDay(day.toString().toCharArray())))
        }
        assertEquals(1, parser.parseDay("腊月"))
        assertEquals(1, parser.parseDay("闰二月"))
        for (label in listOf("", "初", "初零", "五十", "天天")) {
            assertThrows(IllegalArgumentException::class.java) { parser.parseDay(label) }
        }
    }

    @Test
    fun splittingKeepsWholeGroupsOnly() {
        val items = (1..7).map { "$it" }.toTypedArray()
        assertEquals(listOf(listOf("1", "2", "3"), listOf("4", "5", "6")), ChineseDayFormatter.splitIntoGroups(items, 3).map { it.toList() })
        // fewer items than a group: no group
        assertEquals(0, ChineseDayFormatter.splitIntoGroups(arrayOf("1", "2"), 3).size)
    }
}
