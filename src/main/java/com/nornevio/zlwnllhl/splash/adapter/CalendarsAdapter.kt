/*
 * Shows one row per DateBean in a day strip. Each row gets one of two text styles: white on
 * bg_today for today's day, and brown on a transparent background for every other day or for any
 * day when a different month is shown. Separately, the tapped row gets a selected background.
 * Selection starts at today's index and changes on click. The new item is then passed to
 * OnDateClickListener, and the whole list is redrawn.
 */
package com.nornevio.zlwnllhl.splash.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.bean.DateBean
import java.text.SimpleDateFormat
import java.util.Calendar

class CalendarsAdapter : BaseQuickAdapter<DateBean, BaseViewHolder>(R.layout.item_calendar) {

    var onItemClickListener: OnDateClickListener? = null
        private set
    /**
     * The index is day-of-month minus one, so row 0 is expected to be day 1; on day 15 the row at
     * position 14 starts selected.
     */
    private var selectedPosition = getTodayDayIndex() // 默认选中今天

    private val calendar = Calendar.getInstance()
    /**
     * today and currentMonth are read once when the adapter is built and are never refreshed;
     * currentMonth is 1-based, so March gives 3.
     */
    private var today: Int = calendar.get(Calendar.DAY_OF_MONTH)
    private var currentMonth: Int = calendar.get(Calendar.MONTH) + 1
    private var displayMonth = currentMonth


    override fun convert(holder: BaseViewHolder, item: DateBean) {
        holder.setText(R.id.tv_monday, item.weekday)
            .setText(R.id.tv_day, item.day)
            .setText(R.id.tv_lunar_calendar, item.lunarCalendar)
            .apply {
                // Today's style needs both a month match and item.day parsing to today's number; a
                // non-numeric day string makes toInt throw.
                if (displayMonth == currentMonth) {
                    if (item.day.toInt() == today) {
                        // 本月的今天日期，选中样式
                        setBackgroundResource(R.id.date_container, R.drawable.bg_today)
                        setTextColor(R.id.tv_monday, Color.parseColor("#FFFFFF"))
                            .setTextColor(R.id.tv_day, Color.parseColor("#FFFFFF"))
                            .setTextColor(R.id.tv_lunar_calendar, Color.parseColor("#FFFFFF"))
                    } else {
                        // 本月的非今天日期，普通样式
                        setBackgroundColor(R.id.date_container, Color.TRANSPARENT)
                        setTextColor(
                            R.id.tv_monday,
                            Color.parseColor("#8E6E47")
                        )
                            .setTextColor(R.id.tv_day, Color.parseColor("#8E6E47"))
                            .setTextColor(
                                R.id.tv_lunar_calendar,
                                Color.parseColor("#8E6E47")
                            )
                    }
                } else {
                    // 当前月份之外的日期，普通样式
                    setBackgroundColor(R.id.date_container, Color.TRANSPARENT)
                    setTextColor(
                        R.id.tv_monday,
                        Color.parseColor("#8E6E47")
                    )
                        .setTextColor(R.id.tv_day, Color.parseColor("#8E6E47"))
                        .setTextColor(
                            R.id.tv_lunar_calendar,
                            Color.parseColor("#8E6E47")
                        )
                }

                // This background is independent of the today style above, so today's row can also
                // carry the selected background.
                if (selectedPosition == holder.position) {
                    setBackgroundResource(R.id.item_container, R.drawable.bg_selected_date)
                } else {
                    // 未选中的日期，设置默认背景
                    setBackgroundResource(R.id.item_container, R.color.unselected_background)
                }
            }

        holder.itemView.setOnClickListener {
            // The old selected row also has to lose its background, so every row is redrawn
            // instead of just this one.
            selectedPosition = holder.position
            notifyDataSetChanged()
            onItemClickListener?.onDateClick(item)
        }
    }

    /**
     * Only the field is stored; rows restyle after the caller refreshes the adapter.
     */
    fun setDisplayMonth(displayMonth: Int) {
        this.displayMonth = displayMonth
    }

    fun setOnDateClickListener(onItemClickListener: OnDateClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    // 获取今天的日期索引
    private fun getTodayDayIndex(): Int {
        val dateFormat = SimpleDateFormat("yyyy/MM/dd")
        val currentDate = dateFormat.format(System.currentTimeMillis())
        val parts = currentDate.split("/")
        // The third part is the two-digit day, so "…/07" gives 6.
        return parts[2].toInt() - 1
    }

    interface OnDateClickListener {
        fun onDateClick(date: DateBean)
    }
}
