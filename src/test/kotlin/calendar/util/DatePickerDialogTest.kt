/*
 * Robolectric tests that drive the solar and lunar date picker dialogs through their number
 * pickers, tab and confirm button, and check what each callback receives. The activity is given
 * AppTheme before any dialog is built from it.
 */
package calendar.util

import android.app.Activity
import android.app.Application
import android.view.View
import com.nornevio.zlwnllhl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerDialogTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun solarMonthPickerGivesThePickedYearAndMonth() {
        var picked: List<Int>? = null
        val picker = SolarDatePickerDialog(activity, "选择月份") { y, m -> picked = listOf(y, m) }
        picker.show()
        assertTrue(picker.dialog.isShowing)
        picker.yearPicker.value = 2030
        picker.monthPicker.value = 7
        // Confirm hands the year and month pickers' values to the callback and then dismisses the
        // dialog.
        picker.dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertEquals(listOf(2030, 7), picked)
        assertFalse(picker.dialog.isShowing)
    }

    @Test
    fun solarDatePickGivesThePickedDate() {
        var picked: List<Int>? = null
        // The lunar tab is never tapped, so the picked values are taken as a solar date and passed
        // on unchanged.
        val picker = LunarDatePickerDialog(activity) { y, m, d -> picked = listOf(y, m, d) }
        picker.show()
        picker.yearPicker.value = 2031
        picker.monthPicker.value = 3
        picker.dayPicker.value = 9
        picker.dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertEquals(listOf(2031, 3, 9), picked)
    }

    @Test
    fun lunarDatePickGivesItsSolarDate() {
        var picked: List<Int>? = null
        val picker = LunarDatePickerDialog(activity) { y, m, d -> picked = listOf(y, m, d) }
        picker.show()
        picker.yearPicker.value = 2024
        picker.monthPicker.value = 12
        // After the lunar tab is tapped, the day picker is filled with the days of lunar month 12
        // of 2024.
        picker.dialog.findViewById<View>(R.id.lunar_tab)!!.performClick()
        // the days of lunar 2024's twelfth month, which has 29
        assertEquals(29, picker.dayPicker.maxValue)
        // Day 1 is shown by the month's name rather than a day label.
        assertEquals("腊月", picker.dayPicker.displayedValues[0])
        assertEquals("廿九", picker.dayPicker.displayedValues[28])
        // Lunar day 20 is turned into its solar date before the callback is called.
        picker.dayPicker.value = 20
        picker.dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        // lunar 2024-12-20 falls in the next solar year
        assertEquals(listOf(2025, 1, 19), picked)
    }
}
