/*
 * Shows a bottom sheet with a title and year and month pickers that start at the current year and
 * month. Confirm dismisses it and passes the chosen year and 1-based month to the listener; cancel
 * only dismisses. Call show() after construction to display it.
 */
package calendar.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shawnlin.numberpicker.NumberPicker;
import com.nornevio.zlwnllhl.R;

import java.util.Calendar;

public class SolarDatePickerDialog {
    public final BottomSheetDialog dialog;
    public final NumberPicker yearPicker;
    public final NumberPicker monthPicker;

    public interface OnSolarDateSelectedListener {
        void onDateSelected(int year, int month);
    }

    /**
     * title is shown at the top of the sheet; setText is called without a null check, so the
     * layout must contain title_text.
     */
    public SolarDatePickerDialog(Context context,String title, OnSolarDateSelectedListener listener) {
        int height = dpToPx(context, 350);
        dialog = createBottomSheet(context, R.layout.dialog_month_picker, height);
        Calendar calendar = Calendar.getInstance();
        TextView titleText = dialog.findViewById(R.id.title_text);
        titleText.setText(title);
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

        View cancel = dialog.findViewById(R.id.cancel_button);
        View confirm = dialog.findViewById(R.id.confirm_button);
        // 设置取消按钮点击事件
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                // 关闭弹窗
                dialog.dismiss();

            });
        }

        // 设置确定按钮点击事件
        if (confirm != null) {
            // The listener gets the values as picked, with the month from 1 to 12; no day is
            // chosen in this dialog.
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onDateSelected(yearPicker.getValue(), monthPicker.getValue());//阳历
            });
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Sizes the sheet in the same way as the lunar dialog, except that background resource 0
     * clears the container's background.
     */
    public final BottomSheetDialog createBottomSheet(Context context, Integer layId, int height) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layId);
        dialog.setCancelable(true); // 点击外部可关闭
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundResource(0);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = height;  // 设置固定高度
            sheet.setLayoutParams(params);
        }
        return dialog;
    }

    /**
     * Rounds to the nearest pixel: 350 dp at density 1.5 gives 525.
     */
    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }


}
