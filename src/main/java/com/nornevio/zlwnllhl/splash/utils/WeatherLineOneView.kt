package com.nornevio.zlwnllhl.splash.utils

import android.content.Context
import android.util.AttributeSet

/** The chart cell of the hourly forecast: a WeatherLineView with one line. */
class WeatherLineOneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WeatherLineView(context, attrs)
