package calendar

import android.content.Context
import com.dream.baselib.utils.JsonUtils

/** The provinces and their cities, from the asset cities.json ([{"name","children":[{"name"}]}]). */
object CityDataLoader {
    data class City(val name: String)

    data class Province(val name: String, val children: List<City>)

    /** The provinces, or null when the asset can't be read. */
    fun loadCities(context: Context): List<Province>? = runCatching {
        context.assets.open("cities.json").bufferedReader().use { JsonUtils.fromJsonList(it.readText(), Province::class.java) }
    }.getOrNull()
}
