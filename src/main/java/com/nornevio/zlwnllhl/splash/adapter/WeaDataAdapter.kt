/*
 * One CombinedWeatherData per column. Each bind reads the neighbouring days, so the chart cells
 * join across the row. The chart has two lines, daily highs and daily lows, both drawn in the same
 * cell on one shared low..high scale. Sky codes pass through WeatherCalendarsAdapter as labels
 * before an icon is chosen.
 */
package com.nornevio.zlwnllhl.splash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornevio.zlwnllhl.databinding.WeaterLineItemBinding
import com.nornevio.zlwnllhl.splash.bean.CombinedWeatherData
import com.nornevio.zlwnllhl.splash.utils.WeatherLineView
import kotlin.math.roundToInt

/**
 * The daily forecast, one column a day: date, day and night sky, the highest and lowest temperature on a
 * chart scaled from [low] to [high] (the extremes of the whole list), humidity and chance of rain.
 */
class WeaDataAdapter(
    private val context: Context,
    private val list: List<CombinedWeatherData>,
    private val low: Int,
    private val high: Int
) : RecyclerView.Adapter<WeaDataAdapter.Holder>() {
    /** The calendar's labels and icons of the sky codes. */
    private val sky = WeatherCalendarsAdapter(context)

    class Holder(val binding: WeaterLineItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(WeaterLineItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val day = list[position]
        // A null neighbour at either end of the list leaves out that half segment of both lines.
        val previous = list.getOrNull(position - 1)?.surfaceTemperature
        val next = list.getOrNull(position + 1)?.surfaceTemperature
        with(holder.binding) {
            // "2024-03-05T00:00+08:00" becomes "2024-03-05", then "03-05", then "03/05".
            // substring(5) assumes the date starts with a four-digit year and a dash.
            textFirst.text = day.date.substringBefore("T").substring(5).replace('-', '/')
            textSecond.text = sky.getWeatherText(day.daytimeWeather.value)
            iconFirst.setImageResource(sky.getWeatherIcon(sky.getWeatherText(day.daytimeWeather.value)))
            textThird.text = "${day.surfaceTemperature.max.toInt()}°"
            // The HIGH segment joins this day's max to the neighbours' max values, and the LOW
            // segment does the same for the min values.
            lineView.setLines(
                low, high,
                WeatherLineView.Segment(previous?.max?.toInt(), day.surfaceTemperature.max.toInt(), next?.max?.toInt(), WeatherLineView.HIGH),
                WeatherLineView.Segment(previous?.min?.toInt(), day.surfaceTemperature.min.toInt(), next?.min?.toInt(), WeatherLineView.LOW)
            )
            textFourth.text = "${day.surfaceTemperature.min.toInt()}°"
            iconSecond.setImageResource(sky.getWeatherIcon(sky.getWeatherText(day.nighttimeWeather.value)))
            textFifth.text = sky.getWeatherText(day.nighttimeWeather.value)
            // The average humidity is a fraction and is shown as a rounded percent: 0.675 becomes
            // 67.5, which shows as 68%.
            textSixth.text = "湿度${(day.humidity.avg * 100).roundToInt()}%"
            // The probability is already a percent and is shown as it stands.
            textSeventh.text = "降水${day.precipitation.probability}%"
        }
    }
}
