/*
 * Fetches daily weather from CalendarRepository through the base class's loading wrapper and
 * publishes each successful result to _weatherDay. Failures are only logged.
 */
package com.nornevio.zlwnllhl.splash.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.utils.AesCryptoUtils
import com.dream.baselib.utils.AppLogger
import com.nornevio.zlwnllhl.splash.bean.WeatherDay
import com.nornevio.zlwnllhl.splash.repo.CalendarRepository

class CityManagementViewModel : BaseViewModel() {
    private val mainRepo = CalendarRepository()
    private val TAG = javaClass.simpleName
    /**
     * Public and mutable, so any caller can replace the value as well as observe it.
     */
    var _weatherDay = MutableLiveData<WeatherDay>()

    /**
     * The three arguments pass unchanged to getDailyWeather. Each successful call overwrites the
     * previous value in _weatherDay.
     */
    fun getWeatherDayList(x: String, y: String, dailysteps: String) {
        safeApiCallWithLoading(
            call = { mainRepo.getDailyWeather(x, y, dailysteps) },
            onSuccess = {
                Log.d(TAG, "getCalendaerData: ${it}")
                _weatherDay.value = it
                val key = AesCryptoUtils.getNativeKey()
                AesCryptoUtils.decrypt(it.d, key, it.i)

            },
            onError = {
                AppLogger.e(TAG, "login:$it ")
            }
        )
    }


}
