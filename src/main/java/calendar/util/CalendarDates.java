/*
 * Builds one DateBean per solar day of a month, pairing each day's weekday label and day number
 * with the lunar label LunarConverter gives for that date. The month argument is 1-based and is
 * shifted to Calendar's 0-based form.
 */
package calendar.util;

import com.nornevio.zlwnllhl.splash.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lunar.LunarConverter;

public abstract class CalendarDates {
    public static List<DateBean> getMonthDates(int year, int month) {
        List<DateBean> list;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month-1,1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int i;
        list = new ArrayList<DateBean>();
        for (i=1; i<=days; i++) {
            calendar.set(year,month-1,i);
            String weekday = getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK));
            LunarConverter lunar = LunarConverter.fromSolar(year, month, i);
            list.add(new DateBean(weekday,i+"",lunar.getLunarLabel()));
        }
        return list;
    }

    /**
     * day is a Calendar.DAY_OF_WEEK value from 1 to 7, with 1 meaning Sunday, so day-1 indexes the
     * table; any value outside 1..7 throws ArrayIndexOutOfBoundsException.
     */
    public  static String getWeekdayName(int day) {
        String[] weekdayNames = new String[]{"日","一","二","三","四","五","六"};
        return weekdayNames[day-1];
    }
}
