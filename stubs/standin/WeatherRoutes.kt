// The stand-in server's weather endpoints (see StandInServer): a plain stand-in for a weather service in the
// shape of Caiyun's API. GET weather/daily?x=<latitude>&y=<longitude>&dailysteps=<1..15> gives the days from today,
// GET weather/hourly?x=&y=&hourlysteps=<1..48> the hours from this one; each value is computed from the point and
// the date (a yearly temperature cycle by latitude, each day's spread, sky, wind, humidity and rain from a seed of
// the point and the day), so the same request gives the same forecast. The JSON ({"status":"ok","result":{...}})
// is encrypted the way the app decrypts it: AES/CBC/PKCS5 with the key of the app's package (the first 32 hex
// characters of its SHA-256), a fresh 16-character IV, answered as {"d": Base64, "i": IV}. A request without a
// point or with steps out of range gets 400.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/** The package whose key the weather answers are encrypted with. */
const val WEATHER_APP_PACKAGE = "com.nornevio.zlwnllhl"

internal fun StandInServer.weatherRoutes() {
    route("/weather/daily") { exchange -> exchange.weather("dailysteps", 15) { point, steps -> daily(point, steps) } }
    route("/weather/hourly") { exchange -> exchange.weather("hourlysteps", 48) { point, steps -> hourly(point, steps) } }
}

private val weatherGson = Gson()
private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx")

private fun HttpExchange.weather(stepsName: String, maxSteps: Int, forecast: (Pair<Double, Double>, Int) -> Map<String, Any>) {
    val query = (requestURI.rawQuery ?: "").split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val latitude = query["x"]?.toDoubleOrNull()
    val longitude = query["y"]?.toDoubleOrNull()
    val steps = query[stepsName]?.toIntOrNull()
    if (latitude == null || longitude == null || abs(latitude) > 90 || abs(longitude) > 180 || steps == null || steps !in 1..maxSteps) {
        reply(400, weatherGson.toJson(mapOf("status" to "failed", "error" to "x, y and $stepsName (1..$maxSteps) are needed")))
        return
    }
    val json = weatherGson.toJson(mapOf("status" to "ok", "result" to forecast(latitude to longitude, steps)))
    val iv = weatherIv()
    reply(200, weatherGson.toJson(mapOf("d" to weatherEncrypt(json, weatherKey(WEATHER_APP_PACKAGE), iv), "i" to iv)))
}

/** The AES key text the app's NativeLib gives for [packageName]. */
fun weatherKey(packageName: String): String =
    MessageDigest.getInstance("SHA-256").digest(packageName.toByteArray()).joinToString("") { "%02x".format(it) }.take(32)

fun weatherEncrypt(text: String, key: String, iv: String): String {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
    return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
}

private val ivRandom = SecureRandom()
private fun weatherIv(): String {
    val letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    return String(CharArray(16) { letters[ivRandom.nextInt(letters.length)] })
}

/** One day's weather at a point: everything the daily and hourly answers give, from a seed of the point and day. */
private class Day(point: Pair<Double, Double>, val date: LocalDate) {
    private val random = Random("%.2f,%.2f,%s".format(point.first, point.second, date).hashCode().toLong())
    private val latitude = abs(point.first)

    // The year's cycle: coldest mid-January (in the north), warmer and milder towards the equator.
    private val season = -cos(2 * PI * (date.dayOfYear - 15) / 365.25) * (if (point.first < 0) -1 else 1)
    val mean = 26 - 0.6 * (latitude - 20).coerceAtLeast(0.0) + (0.5 * latitude - 6).coerceAtLeast(2.0) * season + random.nextGaussian() * 2
    val spread = 6 + random.nextDouble() * 6
    val max = round1(mean + spread / 2)
    val min = round1(mean - spread / 2)
    private val wet = random.nextDouble()
    val humidity = round2(0.3 + wet * 0.65)
    val probability = (wet * wet * 100).roundToInt()
    val windSpeed = round1(1 + random.nextDouble() * 7)
    val windDirection = round1(random.nextDouble() * 360)
    val daySky = sky(wet, mean, day = true)
    val nightSky = sky((wet + random.nextDouble() * 0.2 - 0.1).coerceIn(0.0, 1.0), mean - spread / 2, day = false)
    val rain = if ("RAIN" in daySky || "SNOW" in daySky) round2(wet * wet * 3) else 0.0

    private fun sky(wet: Double, temperature: Double, day: Boolean): String {
        val fall = if (temperature < 1) "SNOW" else "RAIN"
        return when {
            wet < 0.25 -> if (day) "CLEAR_DAY" else "CLEAR_NIGHT"
            wet < 0.45 -> if (day) "PARTLY_CLOUDY_DAY" else "PARTLY_CLOUDY_NIGHT"
            wet < 0.52 -> listOf("WIND", "LIGHT_HAZE", "FOG")[(wet * 1000).toInt() % 3]
            wet < 0.65 -> "CLOUDY"
            wet < 0.78 -> "LIGHT_$fall"
            wet < 0.88 -> "MODERATE_$fall"
            wet < 0.96 -> "HEAVY_$fall"
            else -> "STORM_$fall"
        }
    }
}

private fun round1(value: Double) = (value * 10).roundToInt() / 10.0
private fun round2(value: Double) = (value * 100).roundToInt() / 100.0

private fun daily(point: Pair<Double, Double>, steps: Int): Map<String, Any> {
    val zone = ZoneId.systemDefault()
    val days = (0 until steps).map { Day(point, LocalDate.now(zone).plusDays(it.toLong())) }
    fun dated(day: Day, vararg values: Pair<String, Any>) = mapOf("date" to stamp.format(day.date.atStartOfDay(zone))) + values
    fun wind(speed: Double, day: Day) = mapOf("speed" to speed, "direction" to day.windDirection)
    return mapOf(
        "daily" to mapOf(
            "status" to "ok",
            "skycon_08h_20h" to days.map { dated(it, "value" to it.daySky) },
            "skycon_20h_32h" to days.map { dated(it, "value" to it.nightSky) },
            "temperature" to days.map { dated(it, "max" to it.max, "min" to it.min, "avg" to round1(it.mean)) },
            "wind" to days.map {
                dated(it, "max" to wind(round1(it.windSpeed * 1.6), it), "min" to wind(round1(it.windSpeed * 0.4), it), "avg" to wind(it.windSpeed, it))
            },
            "humidity" to days.map {
                dated(it, "max" to round2((it.humidity + 0.1).coerceAtMost(1.0)), "min" to round2((it.humidity - 0.15).coerceAtLeast(0.05)), "avg" to it.humidity)
            },
            "precipitation" to days.map { dated(it, "max" to round2(it.rain * 2), "min" to 0.0, "avg" to it.rain, "probability" to it.probability) },
        )
    )
}

private fun hourly(point: Pair<Double, Double>, steps: Int): Map<String, Any> {
    val first = ZonedDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.HOURS)
    val hours = (0 until steps).map { first.plusHours(it.toLong()) }
    val days = hours.map { it.toLocalDate() }.distinct().associateWith { Day(point, it) }
    fun timed(hour: ZonedDateTime, vararg values: Pair<String, Any>) = mapOf("datetime" to stamp.format(hour)) + values
    return mapOf(
        "hourly" to mapOf(
            "status" to "ok",
            "skycon" to hours.map { val day = days.getValue(it.toLocalDate()); timed(it, "value" to if (it.hour in 8..19) day.daySky else day.nightSky) },
            // Warmest at 15:00, coolest at 03:00.
            "temperature" to hours.map { val day = days.getValue(it.toLocalDate()); timed(it, "value" to round1(day.mean + day.spread / 2 * sin(2 * PI * (it.hour - 9) / 24))) },
            "wind" to hours.map {
                val day = days.getValue(it.toLocalDate())
                timed(it, "speed" to round1(day.windSpeed * (0.7 + 0.6 * sin(PI * it.hour / 24))), "direction" to day.windDirection)
            },
        )
    )
}
