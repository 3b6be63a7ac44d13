package com.nornevio.zlwnllhl.splash.bean

/** The decrypted hourly forecast: result.hourly, one list per quantity, each item timed ("2024-03-05T14:00+08:00"). */
data class DayHourBean(
    val status: String,
    val result: HourlyResult
)

data class HourlyResult(
    val hourly: Hourly
)

data class Hourly(
    val skycon: List<Skycons>,
    val temperature: List<Temperatures>,
    val wind: List<Winds>
)

/** An hour's sky code. */
data class Skycons(
    val datetime: String,
    val value: String
)

/** An hour's temperature (°C). */
data class Temperatures(
    val datetime: String,
    val value: Double
)

/** An hour's wind speed (m/s) and direction (degrees). */
data class Winds(
    val datetime: String,
    val speed: Double,
    val direction: Double
)

/** One hour with every quantity of the hourly forecast. */
data class HourForecast(
    val time: String,
    val skycon: Skycons,
    val temperature: Temperatures,
    val wind: Winds
)
