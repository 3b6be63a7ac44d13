package calendar.util;

import java.util.Arrays;
import java.util.List;

import lunar.ChineseDayFormatter;

/**
 * Reads a lunar day label back as the day of the lunar month: the inverse of
 * ChineseDayFormatter.toChineseDay, and a month's name ("正月", "闰二月") for its first day.
 */
public class LunarDayParser {
    public int parseDay(String label) {
        if (label.endsWith("月")) {
            return 1;
        }
        if (label.length() == 2) {
            List<String> tens = Arrays.asList(ChineseDayFormatter.tensPrefixes).subList(0, 4);
            List<String> digits = Arrays.asList(ChineseDayFormatter.digitChars);
            String head = label.substring(0, 1);
            String tail = label.substring(1);
            int unit = digits.indexOf(tail);
            if (tens.contains(head) && unit > 0) {
                // 初 0, 十 10, 廿 20, 卅 30; 初十 is 10.
                return tens.indexOf(head) * 10 + unit;
            }
            int tensDigit = digits.indexOf(head);
            if ((tensDigit == 2 || tensDigit == 3) && unit == 10) {
                // 二十, 三十
                return tensDigit * 10;
            }
        }
        throw new IllegalArgumentException("not a lunar day: " + label);
    }
}
