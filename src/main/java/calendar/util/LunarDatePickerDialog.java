/*
 * Shows a bottom sheet for picking a year, month and day on either the solar or the lunar
 * calendar, and always reports the choice as a solar year, 1-based month and day. The calendarType
 * field is the shared state: the two tab handlers set it, and the year and month change handlers
 * and the confirm button read it. It decides whether day labels come from buildDayLabels and
 * updateDays or from loadLunarDates. In lunar mode the chosen day label is turned back into a day
 * number, converted with LunarDateUtil.toSolarDate and split into solar fields before the listener
 * is called. Call show() after construction.
 */
package calendar.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nlf.calendar.LunarMonth;
import com.shawnlin.numberpicker.NumberPicker;
import com.nornevio.zlwnllhl.R;
import com.nornevio.zlwnllhl.splash.bean.DateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lunar.LunarConverter;

public class LunarDatePickerDialog {
    public final NumberPicker yearPicker, dayPicker, monthPicker;
    public final BottomSheetDialog dialog;
    /**
     * "1" is solar mode and "2" is lunar; every branch tests equals("1"), so any other value is
     * handled as lunar.
     */
    public String calendarType = "1";
    /**
     * Holds the displayed label of the chosen day; the day handler rewrites it and the lunar
     * confirm path reads it again.
     */
    public String lunar = "";

    public interface OnLunarDateSelectedListener {
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    public LunarDatePickerDialog(Context context, OnLunarDateSelectedListener listener) {
        // A fixed sheet height of 350 dp, converted to pixels by dpToPx.
        int height = dpToPx(context, 350);
        dialog = createBottomSheet(context, R.layout.dialog_lunar_date_picker, height);
        Calendar calendar = Calendar.getInstance();
        TextView solarTab = dialog.findViewById(R.id.solar_tab);
        TextView lunarTab = dialog.findViewById(R.id.lunar_tab);

        yearPicker = dialog.findViewById(R.id.year_picker);
        // 当前年份前后各 100 年
        int currentYear = calendar.get(Calendar.YEAR);
        // Gives 201 selectable years centred on the current year.
        yearPicker.setMinValue(currentYear - 100);
        yearPicker.setMaxValue(currentYear + 100);
        yearPicker.setValue(currentYear);
        // 日历月份
        String[] month = new String[12];
        for (int i = 0; i < 12; i++) {
            month[i] = (i + 1) + "月";
        }

        monthPicker = dialog.findViewById(R.id.month_picker);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(month);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);  // 月份从 0 开始，所以加 1

        // Select calendar type
        lunarTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarType = "2";
                solarTab.setTextColor(ContextCompat.getColor(context, R.color.tab_unselected_text));
                lunarTab.setTextColor(ContextCompat.getColor(context, R.color.tab_selected_text));
                solarTab.setBackgroundColor(0x00FFFFFF);
                lunarTab.setBackgroundResource(R.drawable.bg_lunar_tab_selected);
                // 农历月份
                String[] lunarMonth = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(12);
                // The month picker keeps its value, so the same number is now read as a lunar
                // month.
                monthPicker.setDisplayedValues(lunarMonth);
                // The day list is rebuilt from the lunar month on the picker, one label per returned
                // DateBean. Its size becomes the day range, so label i-1 belongs to value i.
                List<DateBean> dates = loadLunarDates("" + yearPicker.getValue(), "" + monthPicker.getValue());
                String[] lunarDay = new String[dates.size()];
                int daysOfMonth = dates.size();
                for (int i = 0; i < dates.size(); i++) {
                    lunarDay[i] = dates.get(i).lunarCalendar;
                }
                dayPicker.setMinValue(1);
                dayPicker.setMaxValue(daysOfMonth);
                dayPicker.setDisplayedValues(lunarDay);
            }
        });

        // Select calendar type
        solarTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarType = "1";
                solarTab.setTextColor(ContextCompat.getColor(context, R.color.tab_selected_text));
                lunarTab.setTextColor(ContextCompat.getColor(context, R.color.tab_unselected_text));
                solarTab.setBackgroundResource(R.drawable.bg_solar_tab_selected);
                lunarTab.setBackgroundColor(0x00FFFFFF);
                // 日历月份
                monthPicker.setMinValue(1);
                monthPicker.setMaxValue(12);
                monthPicker.setDisplayedValues(month);
                monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);  // 月份从 0 开始，所以加 1
                dayPicker.setMinValue(1);
                int maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                String[] days = buildDayLabels(maxDaysInMonth);
                dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                dayPicker.setDisplayedValues(days);
                dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));

            }
        });
        // 日
        dayPicker = dialog.findViewById(R.id.day_picker);
        //设置当前月份的最小日
        dayPicker.setMinValue(1);
        // 设置 maxValue 为当前月的最大天数
        //以及相应的日
        String[] days = buildDayLabels(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setDisplayedValues(days);
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));  // 默认显示当前日


        // In solar mode, updateDays recomputes the day count for the picked year and month, and
        // the day is then set back to today's day of month from the constructor's calendar.
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (calendarType.equals("1")) {
                updateDays();
                dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                // In lunar mode a year change reloads the days of the month on the picker.
                List<DateBean> dates = loadLunarDates("" + yearPicker.getValue(), "" + monthPicker.getValue());
                String[] lunarDay = new String[dates.size()];
                int daysOfMonth = dates.size();
                for (int i = 0; i < dates.size(); i++) {
                    lunarDay[i] = dates.get(i).lunarCalendar;
                }
                dayPicker.setMinValue(1);
                dayPicker.setMaxValue(daysOfMonth);
                dayPicker.setDisplayedValues(lunarDay);
            }
        });


        // Behaves like the year handler, reacting to month changes instead.
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (calendarType.equals("1")) {
                updateDays();
                dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                List<DateBean> dates = loadLunarDates("" + yearPicker.getValue(), "" + monthPicker.getValue());
                String[] lunarDay = new String[dates.size()];
                int daysOfMonth = dates.size();
                for (int i = 0; i < dates.size(); i++) {
                    lunarDay[i] = dates.get(i).lunarCalendar;
                }
                dayPicker.setMinValue(1);
                dayPicker.setMaxValue(daysOfMonth);
                dayPicker.setDisplayedValues(lunarDay);
            }
        });
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Values start at 1, so the label index is newVal-1.
            lunar = dayPicker.getDisplayedValues()[newVal - 1];
        });

        //自定义确定日期弹窗
        View cancel = dialog.findViewById(R.id.cancel_button);
        View confirm = dialog.findViewById(R.id.confirm_button);
        // 设置取消按钮点击事件
        if (cancel != null) {
            // Cancel only dismisses the sheet; the listener is not called.
            cancel.setOnClickListener(v -> {
                // 关闭弹窗
                dialog.dismiss();

            });
        }

        // 设置确定按钮点击事件
        if (confirm != null) {
            // In solar mode the picker values are passed straight through, because they are
            // already a solar year, a 1-based month and a day.
            confirm.setOnClickListener(v -> {
                // 获取选择的日期
                dialog.dismiss();
                if (calendarType.equals("1")) {
                    listener.onDateSelected(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());//阳历
                } else {
                    // The label is read again at confirm time, so it matches the current value
                    // even if the day handler never fired, for example when the default day is
                    // confirmed.
                    lunar = dayPicker.getDisplayedValues()[dayPicker.getValue() - 1];
                    // LunarDayParser turns the label back into a number; the lunar date converted
                    // below is year picker, month picker and this day.
                    int day = new LunarDayParser().parseDay(lunar);
                    LunarConverter.fromSolar(yearPicker.getValue(), monthPicker.getValue(), day);
                    Date date = LunarDateUtil.toSolarDate(yearPicker.getValue(), monthPicker.getValue(), day, false);
                    // Formatting the converted Date as yyyy-MM-dd and splitting on "-" gives three
                    // numeric fields; MM is 1-based, matching what the solar branch passes.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String dateText = format.format(date);
                    String[] split = dateText.split("-");
                    Log.e("日期:农历", "DatePickerCustom: " + yearPicker.getValue() + "年农历" + monthPicker.getValue() + "月" + day + "     " + lunar);
                    Log.e("日期:公历", "DatePickerCustom: " + dateText);
                    // The year passed on is the converted date's: late lunar months fall in the next solar year.
                    listener.onDateSelected(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));//农历

                }
            });
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 350 dp at density 2.75 is 962.5,
     * which becomes 963.
     */
    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    /**
     * Looks up the Material design_bottom_sheet container; if it is absent, the dialog is returned
     * with only its content and cancelable flag set.
     */
    public final BottomSheetDialog createBottomSheet(Context context, Integer layId, int height) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layId);
        dialog.setCancelable(true); // 点击外部可关闭
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundResource(com.dream.baselib.R.color.bottom_sheet_background);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            // Overriding the container's height makes the sheet a fixed height instead of sizing
            // to its content.
            params.height = height;  // 设置固定高度
            sheet.setLayoutParams(params);
        }
        return dialog;
    }

    /**
     * Only year and month are used, and both must be numeric or parseInt throws. The result has
     * one DateBean per day of that lunar month (not a leap month).
     */
    public final List<DateBean> loadLunarDates(String year, String month) {
        // Both strings are parsed as the lunar year and the lunar month number.
        int y = Integer.parseInt(year);
        int me = Integer.parseInt(month);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String[] split = format.format(System.currentTimeMillis()).split("/");
        List<DateBean> dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Starts at the solar date of lunar day 1, then loops getDayCount times, moving the
        // Calendar forward one solar day per pass, so Calendar handles any solar month or year
        // rollover. A 30-day lunar month yields 30 beans.
        day.setTime(LunarDateUtil.toSolarDate(y, me, 1, false));
        for (int i = LunarMonth.fromYm(y, me).getDayCount(); i > 0; i--, day.add(Calendar.DAY_OF_MONTH, 1)) {
            LunarConverter lunar = LunarConverter.fromSolar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            // Each bean's day field is the solar day of month; its lunar label is the text the day
            // picker shows in lunar mode.
            dates.add(new DateBean(CalendarDates.getWeekdayName(day.get(Calendar.DAY_OF_WEEK)), day.get(Calendar.DAY_OF_MONTH) + "", lunar.getLunarLabel()));
        }
        return dates;
    }

    public final String[] buildDayLabels(int countInMonth) {
        // A count of 31 gives 31 labels; a count of 0 or less gives an empty array.
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= countInMonth; i++) {
            days.add(i + "日");
        }
        return days.toArray(new String[days.size()]);
    }

    public final void updateDays() {
        // A fresh Calendar is used, so the constructor's calendar, which the handlers read for
        // today's day, is left untouched.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);  // 设置为当月的第一天
        // Rolling -1 from day 1 wraps to the last day of the same month without changing the
        // month; February of a leap year gives 29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);  // 在当月内回滚，得到当月的最后一天
        int daysOfMonth = calendar.get(Calendar.DAY_OF_MONTH);  // 获取当月的最大天数

        // The minimum is not changed here; every path sets it to 1.
        dayPicker.setMaxValue(daysOfMonth);//设置dayPicker最高值为当月存在的最大值
        dayPicker.setDisplayedValues(buildDayLabels(daysOfMonth));
    }
}
