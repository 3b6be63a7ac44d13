/*
 * Shows the user's saved cities plus a current-location row, and lets the user add cities through
 * a picker screen, toggle an edit mode, or return to a weather page by posting on the "toFragment"
 * event bus channel and finishing. The saved list is stored as JSON in preferences under "city":
 * initData loads it into the adapter, and adding a city or leaving edit mode writes the adapter's
 * data back. Tapping the location row asks for permission, sets the "isLocation" flag and starts
 * location. A location result fills in the row's address and asks the view model for weather, and
 * initObserver decrypts that reply and shows a temperature range and an icon.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AesCryptoUtils
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.PreferenceUtils
import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.databinding.ActivityCityManagementBinding
import com.nornevio.zlwnllhl.splash.adapter.CityManagementAdapter
import com.nornevio.zlwnllhl.splash.bean.CityWeatherBean
import com.nornevio.zlwnllhl.splash.bean.WeatherDate
import com.nornevio.zlwnllhl.splash.vm.CityManagementViewModel
import ktx.CityPickerLauncher
import utils.throttleClick
import navigation.NavigationManagerFactory
import service.LocationService
import service.GeoPoint
import service.LocationListener

class CityManagementActivity : BaseActivity<ActivityCityManagementBinding>() {
    private val cityViewModel by viewModels<CityManagementViewModel>()
    private lateinit var cityAdapter: CityManagementAdapter
    /**
     * Set in initData and cleared in onStart once the interstitial has been requested, so later
     * onStart calls skip the ad.
     */
    private var needShowAd = false
    private val cityList: ArrayList<CityWeatherBean> = ArrayList()
    /**
     * Can stay null when the factory offers no navigation manager; every use goes through ?. so
     * location calls then do nothing.
     */
    private var locationService: LocationService? = null

    // 定位权限
    private val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION

    // 选择城市页面的启动器，返回后把城市加入列表
    private val cityPickerLauncher = run {
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_FIRST_USER) {
                // The new row follows the current mode: while the button reads "编辑" the list is
                // not in edit mode, so the delete button stays hidden, otherwise it is shown.
                if (binding.secondTextView.text.toString() == "编辑") {
                    cityAdapter.addData(
                        CityWeatherBean(
                            city = result.data!!.getStringExtra("city").toString(),
                            time = "20-36",
                            code = "1",
                            showDelBtn = false
                        )
                    )
                } else {
                    cityAdapter.addData(
                        CityWeatherBean(
                            city = result.data!!.getStringExtra("city").toString(),
                            time = "20-36",
                            code = "1",
                            showDelBtn = true
                        )
                    )
                }
                // 保存城市列表
                PreferenceUtils.put("city", cityAdapter.data)
            }
        }
        CityPickerLauncher(
            {
                val intent = Intent(this, SelectCityActivity::class.java)
                intent.putExtra("type", "2")
                launcher.launch(intent)
            },
            { launcher.unregister() }
        )
    }

    override fun initData() {
        needShowAd = true

        //城市定位服务
        locationService = NavigationManagerFactory.navigationManager?.getLocationService()

        // An empty default means nothing was saved yet, which yields an empty list.
        val cityListString = PreferenceUtils.get("city", "")
        val list = if (cityListString.isNotEmpty()) {
            // Malformed saved JSON is logged and replaced by an empty list rather than crashing
            // the screen.
            try {
                JsonUtils.fromJsonList(cityListString, CityWeatherBean::class.java)
            } catch (e: Exception) {
                //解析存档
                AppLogger.error("解析列表失败: city", e)
                emptyList()
            }
        } else {
            emptyList()
        }

        cityAdapter = CityManagementAdapter()
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = cityAdapter
            cityAdapter.setList(list)
            cityAdapter.setOnCityWeatherClickListener(object : CityManagementAdapter.OnCityWeatherClickListener {
                override fun onCityWeatherClick(bean: CityWeatherBean) {
                    // The message is "1_" followed by the city name, e.g. "1_Hangzhou", and the
                    // screen then closes.
                    LiveEventBus.get<String>("toFragment").post("1_${bean.city}")
                    finish()
                }
            })
        }
    }

    override fun initView() {

    }

    override fun initObserver() {
        // Each emission carries ciphertext in d and its IV in i; it is decrypted with the native
        // key and parsed into WeatherDate.
        viewModel._weatherDay.observe(this) { date ->
            val d = AesCryptoUtils.decrypt(
                strToDecrypt = date.d,
                secret = AesCryptoUtils.getNativeKey(),
                iv = date.i
            )
            val weatherDate = JsonUtils.fromJson(d, WeatherDate::class.java)
            val temperature = weatherDate.result.daily.temperature
            // Uses the first day's minimum and the second day's maximum, truncated by toInt, so
            // 18.7 and 27.2 give "18-27"; the list needs at least two entries.
            binding.fifthTextView.text = "${temperature[0].min.toInt()}" + "-" + "${temperature[1].max.toInt()}"
            // The first daytime skycon code goes through two lookups, e.g. "LIGHT_RAIN" to "小雨" to
            // ic_rain, while an unknown code becomes "" and then the partly cloudy icon.
            binding.closeImageView.setImageResource(getWeatherIcon(mapSkyconToWeather(weatherDate.result.daily.skycon_08h_20h[0].value)))
        }
    }

    override fun createLoadingPopup() {

    }

    /**
     * 控件点击监听
     */
    override fun initToolbar() {
        binding.fourthTextView.throttleClick {
            //跳转添加城市
            cityPickerLauncher.starter()
        }

        // The button label doubles as the edit state, and the list is saved only when leaving edit
        // mode with "完成".
        binding.secondTextView.throttleClick {
            //编辑
            if (binding.secondTextView.text.toString() == "编辑") {
                binding.secondTextView.setText("完成")
                cityAdapter.showAllCities()
            } else if (binding.secondTextView.text.toString() == "完成") {
                binding.secondTextView.setText("编辑")
                cityAdapter.hideAllCities()
                PreferenceUtils.put("city", cityAdapter.data)
            }
        }

        // Posts "4" and closes, the same message onBackPressed sends.
        binding.imageView.throttleClick {
            LiveEventBus.get<String>("toFragment").post("4")
            finish()
        }

        binding.listLayout.throttleClick {
            // The row shows this prompt until a location result replaces it with an address; the
            // prompt asks for permission, while an address opens that place as "1_<address>".
            if (binding.thirdTextView.text.toString() == "获取当前城市定位") {
                PermissionUtils.requestLocationPermissions(this) { list, isAllGranted ->
                    if (isAllGranted || list.size >= 1) {
                        PreferenceUtils.putBoolean("isLocation", true)
                        startLocation()
                    }
                }
            } else {
                LiveEventBus.get<String>("toFragment").post("1_${binding.thirdTextView.text}")
                finish()
            }
        }
    }

    override val viewModel get() = cityViewModel

    override fun getStatusBarView() = binding.rootContainer

    fun startLocation() {
        // On success the address replaces the row text and weather is requested with latitude and
        // longitude as strings; on failure the error is only logged.
        locationService?.startLocation(0L, object : LocationListener {
            override fun onLocationSuccess(locationInfo: GeoPoint) {
                binding.thirdTextView.text = locationInfo.address
                viewModel.getWeatherDayList(locationInfo.latitude.toString(), locationInfo.longitude.toString(), "5")
            }

            override fun onLocationFailed(code: Int, errorMessage: String) {
                Log.e(this@CityManagementActivity.getClassName(), "onLocationFailed: $errorMessage")
            }
        })

    }

    /**
     * Several intensity labels share one icon, and any unmatched label, including the empty
     * fallback from mapSkyconToWeather, gets the partly cloudy icon.
     */
    fun getWeatherIcon(mType: String) = when (mType) {
        "晴" -> R.mipmap.ic_sunny
        "雾" -> R.mipmap.ic_fog
        "沙尘" -> R.mipmap.ic_sand
        "浮尘" -> R.mipmap.ic_dust
        "多云" -> R.mipmap.ic_partly_cloudy
        "阴" -> R.mipmap.ic_cloudy
        "小雨" -> R.mipmap.ic_rain
        "中雨" -> R.mipmap.ic_rain
        "大雨" -> R.mipmap.ic_rain
        "暴雨" -> R.mipmap.ic_rain
        "小雪" -> R.mipmap.ic_snow
        "中雪" -> R.mipmap.ic_snow
        "大雪" -> R.mipmap.ic_snow
        "暴雪" -> R.mipmap.ic_snow
        "雾霾" -> R.mipmap.ic_haze
        "大风" -> R.mipmap.ic_wind
        else -> R.mipmap.ic_partly_cloudy
    }

    /**
     * Day and night variants map to the same label, and all three haze levels collapse into "雾霾".
     */
    fun mapSkyconToWeather(skycon: String): String {
        return when (skycon) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> "晴"
            "CLOUDY" -> "阴"
            "LIGHT_RAIN" -> "小雨"
            "MODERATE_RAIN" -> "中雨"
            "HEAVY_RAIN" -> "大雨"
            "STORM_RAIN" -> "暴雨"
            "LIGHT_SNOW" -> "小雪"
            "MODERATE_SNOW" -> "中雪"
            "HEAVY_SNOW" -> "大雪"
            "STORM_SNOW" -> "暴雪"
            "FOG" -> "雾"
            "LIGHT_HAZE" -> "雾霾"
            "MODERATE_HAZE" -> "雾霾"
            "HEAVY_HAZE" -> "雾霾"
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> "多云"
            "WIND" -> "大风"
            "SAND" -> "沙尘"
            "DUST" -> "浮尘"
            else -> "" // 无结果
        }
    }

    override fun onBackPressed() {
        // Posts before calling super so the message goes out before the activity finishes.
        LiveEventBus.get<String>("toFragment").post("4")
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The ad call's return value only serves as the apply receiver, and the flag is cleared
        // whatever the ad does.
        if (needShowAd) {
            //展示插屏广告
            AdManager.showHalfScreenAd("interstitial_ad_city_management", this@CityManagementActivity).apply {
                needShowAd = false
            }
        }

        // Restarts location on every start once the user has opted in; together with stopLocation
        // in onStop, updates run only while the screen is visible.
        if (PreferenceUtils.getBoolean("isLocation", false)) {
            startLocation()
        }
    }

    override fun onStop() {
        super.onStop()
        locationService?.stopLocation()
    }
}
