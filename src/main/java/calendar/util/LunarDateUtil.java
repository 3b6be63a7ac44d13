package calendar.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Lunar to solar dates, computed by cn.6tail:lunar.
 */
public class LunarDateUtil {
    /** The solar day (at midnight, local time) of a lunar date; lunarMonth is 1-based. */
    public static Date toSolarDate(int lunarYear, int lunarMonth, int lunarDay, boolean isLeapMonth) {
        Solar solar = Lunar.fromYmd(lunarYear, isLeapMonth ? -lunarMonth : lunarMonth, lunarDay).getSolar();
        return new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay()).getTime();
    }
}
