/*
 * Each bind looks up its neighbours in the list, so the separate chart cells join into one
 * continuous line across the row. A sky code becomes a label through WeatherCalendarsAdapter, and
 * that label, not the code, selects the icon.
 */
package com.nornevio.zlwnllhl.splash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.databinding.ForecastLineItemBinding
import com.nornevio.zlwnllhl.splash.bean.HourForecast
import com.nornevio.zlwnllhl.splash.utils.WeatherLineView

/**
 * The hourly forecast, one column an hour: time, sky, temperature on a chart scaled from [low] to [high]
 * (the extremes of the whole list), and wind speed.
 */
class ForecastAdapter(
    private val context: Context,
    private val list: List<HourForecast>,
    private val low: Int,
    private val high: Int
) : RecyclerView.Adapter<ForecastAdapter.Holder>() {
    /** The calendar's labels and icons of the sky codes. */
    private val sky = WeatherCalendarsAdapter(context)

    class Holder(val binding: ForecastLineItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ForecastLineItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val hour = list[position]
        with(holder.binding) {
            // "2024-03-05T14:00+08:00" → "14:00"
            timeText.text = hour.time.substringAfter("T").take(5)
            // The icon is looked up by the label, so two codes with the same label share an icon.
            iconImage.setImageResource(sky.getWeatherIcon(sky.getWeatherText(hour.skycon.value)))
            // humidityText holds the sky label here, and precipText below holds the wind speed.
            humidityText.text = sky.getWeatherText(hour.skycon.value)
            // toInt truncates toward zero: 26.8 shows as 26° and -2.7 as -2°. The chart uses the
            // same truncated values.
            tempText.text = "${hour.temperature.value.toInt()}°"
            // At the ends of the list getOrNull gives null, so the first column draws no left half
            // and the last no right half.
            weatherLine.setLines(
                low, high,
                WeatherLineView.Segment(
                    list.getOrNull(position - 1)?.temperature?.value?.toInt(),
                    hour.temperature.value.toInt(),
                    list.getOrNull(position + 1)?.temperature?.value?.toInt(),
                    WeatherLineView.HIGH
                )
            )
            windImage.setImageResource(R.mipmap.ic_weather_wind)
            precipText.text = "${hour.wind.speed}m/s"
        }
    }
}
