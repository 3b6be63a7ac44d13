/*
 * Binds each calendar day to a cell showing day number, lunar text and, where forecast data
 * exists, the temperature range plus a weather label and icon. A weather code goes through
 * getWeatherText to a label, which getWeatherIcon turns into an icon. Two highlights are kept
 * apart: the today mark needs displayedMonth to equal the current month, while the selection mark
 * follows selectedPosition, which a tap updates before rebinding the list and notifying the
 * listener.
 */
package com.nornevio.zlwnllhl.splash.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.bean.WeatherCalendarBean
import java.text.SimpleDateFormat
import java.util.Calendar
import utils.showToast

class WeatherCalendarsAdapter(var mContext: Context) :
    BaseQuickAdapter<WeatherCalendarBean, BaseViewHolder>(R.layout.item_weather_calendar) {

    /**
     * Read at click time, so a listener set after binding still receives taps; with none, a tap
     * only moves the selection.
     */
    var itemClickListener: OnDayClickListener? = null
        private set
    /**
     * Starts at today's day of month minus one, which matches a list position only when the list
     * begins at the first of the month.
     */
    private var selectedPosition = getTodayDayIndex() // 设置默认选中项的位置索引
    val calendar: Calendar = Calendar.getInstance()
    private val today = calendar[Calendar.DAY_OF_MONTH]
    /**
     * Calendar.MONTH is zero-based, hence the +1; setDisplayedMonth must use the same one-based
     * scale.
     */
    private val currentMonth = calendar[Calendar.MONTH] + 1
    private var displayedMonth = currentMonth

    override fun convert(holder: BaseViewHolder, item: WeatherCalendarBean) {
        holder.setText(R.id.tv_day, item.day)
            .setText(R.id.tv_lunar, item.lunarCalendar)
        Log.e("WeatherCalendarsAdapter", "convert: ======================" + data)

        // Days without surface temperature get blank text and a click that only shows a toast.
        if (item.surfaceTemperature != null) {
            val min = item.surfaceTemperature.min.toInt()
            val max = item.surfaceTemperature.max.toInt()
            holder.setText(R.id.tv_temperature, "$min°-$max°")
            holder.setBackgroundResource(
                R.id.iv_weather,
                this.getWeatherIcon(getWeatherText(item.daytimeWeather!!.value))
            )
            holder.setText(R.id.tv_type, this.getWeatherText(item.daytimeWeather!!.value))
            holder.itemView.setOnClickListener {
                // 更新选中的日期位置
                selectedPosition = holder.position
                // A full rebind lets the previously selected cell redraw and drop its selection
                // background.
                notifyDataSetChanged() // 通知适配器更新视图

                // 触发自定义的点击效果回调
                itemClickListener?.onItemClick(item)
            }
        } else {
            holder.setText(R.id.tv_temperature, "")
            holder.setBackgroundColor(R.id.iv_weather, Color.TRANSPARENT)
            holder.setText(R.id.tv_type, "")
            holder.itemView.setOnClickListener {
                showToast("只展示15天内数据", mContext, Toast.LENGTH_SHORT)
            }
        }

        //如果该item是今天或是选中的，设置对应的背景
        if (displayedMonth == currentMonth && item.day.toInt() == today) {
            holder.setBackgroundResource(R.id.view_today_bg, R.drawable.bg_today)
        } else {
            holder.setBackgroundColor(R.id.view_today_bg, Color.TRANSPARENT)
        }
        if (selectedPosition == holder.position) {
            holder.setBackgroundResource(R.id.view_selected_bg, R.drawable.bg_selected_day)
        } else {
            holder.setBackgroundColor(R.id.view_selected_bg, Color.TRANSPARENT)
        }
    }


    /**
     * Unlisted labels, including whatever getWeatherText returns for an unknown code, fall back to
     * the partly cloudy icon.
     */
    fun getWeatherIcon(mType: String): Int {
        return when (mType) {
            "晴" -> R.mipmap.ic_weather_sunny
            "阴" -> R.mipmap.ic_weather_cloudy
            "中雨" -> R.mipmap.ic_weather_rain
            "小雨" -> R.mipmap.ic_weather_rain
            "大雨" -> R.mipmap.ic_weather_rain
            "暴雨" -> R.mipmap.ic_weather_rain
            "多云" -> R.mipmap.ic_weather_partly_cloudy
            "中雪" -> R.mipmap.ic_weather_snow
            "小雪" -> R.mipmap.ic_weather_snow
            "大雪" -> R.mipmap.ic_weather_snow
            "暴雪" -> R.mipmap.ic_weather_snow
            "雾" -> R.mipmap.ic_weather_fog
            "大风" -> R.mipmap.ic_weather_wind
            "雾霾" -> R.mipmap.ic_weather_haze
            "沙尘" -> R.mipmap.ic_weather_sand
            "浮尘" -> R.mipmap.ic_weather_dust
            else -> R.mipmap.ic_weather_partly_cloudy
        }
    }

    /**
     * Day and night variants of clear and partly cloudy, and all three haze levels, collapse into
     * one label each; unmatched codes return an empty string.
     */
    fun getWeatherText(mType: String): String {
        var weatherText = ""
        when (mType) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> weatherText = "晴"
            "CLOUDY" -> weatherText = "阴"
            "MODERATE_RAIN" -> weatherText = "中雨"
            "LIGHT_RAIN" -> weatherText = "小雨"
            "HEAVY_RAIN" -> weatherText = "大雨"
            "STORM_RAIN" -> weatherText = "暴雨"
            "PARTLY_CLOUDY_DAY" -> weatherText = "多云"
            "PARTLY_CLOUDY_NIGHT" -> weatherText = "多云"
            "MODERATE_SNOW" -> weatherText = "中雪"
            "LIGHT_SNOW" -> weatherText = "小雪"
            "HEAVY_SNOW" -> weatherText = "大雪"
            "STORM_SNOW" -> weatherText = "暴雪"
            "FOG" -> weatherText = "雾"
            "DUST" -> weatherText = "浮尘"
            "HEAVY_HAZE" -> weatherText = "雾霾"
            "MODERATE_HAZE" -> weatherText = "雾霾"
            "LIGHT_HAZE" -> weatherText = "雾霾"
            "WIND" -> weatherText = "大风"
            "SAND" -> weatherText = "沙尘"
        }
        return weatherText
    }

    /**
     * 点击监听回调
     */
    interface OnDayClickListener {
        fun onItemClick(bean: WeatherCalendarBean)
    }

    fun setOnItemClickListener(onItemClickListener: OnDayClickListener) {
        this.itemClickListener = onItemClickListener
    }

    fun getTodayDayIndex(): Int {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        // Takes the third slash-separated piece, the day, so day 15 gives index 14.
        return simpleDateFormat.format(System.currentTimeMillis()).split("/".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()[2].toInt() - 1
    }

    /**
     * Only stores the month; the today mark changes once rows are rebound.
     */
    fun setDisplayedMonth(month: Int) {
        this.displayedMonth = month
    }
}
