package com.nornevio.zlwnllhl.splash.bean

/** The decrypted daily forecast: result.daily, one list per quantity, each item dated ("2024-03-05T00:00+08:00"). */
data class WeatherDate(
    val status: String,
    val result: DailyResult
)

data class DailyResult(
    val daily: Daily
)

data class Daily(
    val skycon_08h_20h: List<Skycon08h20h>,
    val skycon_20h_32h: List<Skycon08h20h>,
    val temperature: List<Temperature>,
    val wind: List<Wind>,
    val humidity: List<Humidity>,
    val precipitation: List<Precipitation>
)

/** A half day's sky code (CLEAR_DAY, CLOUDY, LIGHT_RAIN...). */
data class Skycon08h20h(
    val date: String,
    val value: String
)

/** A day's temperatures (°C). */
data class Temperature(
    val date: String,
    val max: Double,
    val min: Double,
    val avg: Double
)

/** A day's wind. */
data class Wind(
    val date: String,
    val max: WindSpeed,
    val min: WindSpeed,
    val avg: WindSpeed
)

/** Wind speed (m/s) and the direction it comes from (degrees). */
data class WindSpeed(
    val speed: Double,
    val direction: Double
)

/** A day's relative humidity (0..1). */
data class Humidity(
    val date: String,
    val max: Double,
    val min: Double,
    val avg: Double
)

/** A day's precipitation (mm/h) and its probability (%). */
data class Precipitation(
    val date: String,
    val max: Double,
    val min: Double,
    val avg: Double,
    val probability: Int
)

/** One day with every quantity of the daily forecast. */
data class CombinedWeatherData(
    val date: String,
    val daytimeWeather: Skycon08h20h,
    val nighttimeWeather: Skycon08h20h,
    val surfaceTemperature: Temperature,
    val windSpeed: Wind,
    val humidity: Humidity,
    val precipitation: Precipitation
)
