package com.nornevio.zlwnllhl.splash.bean

/** The weather service's answer: [d] the weather JSON, AES/CBC encrypted and Base64, and [i] its 16-character IV. */
data class WeatherDay(
    val d: String,
    val i: String
)
