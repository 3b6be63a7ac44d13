package lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * The lunar date of a solar day (computed by cn.6tail:lunar) and its label in a calendar cell.
 */
public class LunarConverter {
    private final Lunar lunar;

    private LunarConverter(Lunar lunar) {
        this.lunar = lunar;
    }

    /** month is 1-based. */
    public static LunarConverter fromSolar(int year, int month, int day) {
        return new LunarConverter(Solar.fromYmd(year, month, day).getLunar());
    }

    /**
     * The first day of a lunar month shows the month's name (正月, 闰二月, 冬月, 腊月); every other
     * day shows the day (初五, 十五, 廿一, 三十).
     */
    public String getLunarLabel() {
        int day = lunar.getDay();
        if (day != 1) {
            return ChineseDayFormatter.toChineseDay(String.valueOf(day).toCharArray());
        }
        // The library gives a leap month as a negative number.
        int month = Math.abs(lunar.getMonth());
        String[] words = ChineseDayFormatter.tensPrefixes;
        String name = month == 1 ? words[4] : month == 11 ? words[6] : month == 12 ? words[5]
                : ChineseDayFormatter.digitChars[month];
        return (lunar.getMonth() < 0 ? words[7] : "") + name + "月";
    }
}
