/*
 * Lets the user pick a city from a fixed grid of popular names, a substring search over every city
 * name loaded from the province data, or the device's current location. Every choice is reported
 * in two ways: as a "1_"-prefixed post on the "toFragment" event bus, and as a RESULT_FIRST_USER
 * result with a "city" extra. The search filters allCities, so initData must fill that list before
 * the user types. Locating starts from the locate button once permission is granted, and on every
 * later onStart once the "isLocation" preference is set; onStop stops it.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.PreferenceUtils
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornevio.zlwnllhl.databinding.ActivitySelectCityBinding
import com.nornevio.zlwnllhl.splash.adapter.CityAdapter
import com.nornevio.zlwnllhl.splash.adapter.PopularCityAdapter

import calendar.CityDataLoader

import navigation.NavigationManagerFactory

import utils.throttleClick

import service.LocationService
import service.GeoPoint
import service.LocationListener

class SelectCityActivity : BaseActivity<ActivitySelectCityBinding>() {

    /**
     * Null when the factory has no navigation manager; every use goes through ?. so locating then
     * does nothing without an error.
     */
    private var locationService: LocationService? = null


    /**
     * Set by initData and cleared by the first onStart that sees it, so the interstitial shows
     * once per initData run, not on every return to the foreground.
     */
    private var showAdOnStart = false

    override fun initData() {
        showAdOnStart = true
        //获取所有城市数据
        loadAllCities()
        val services = NavigationManagerFactory.navigationManager
        locationService = services?.getLocationService()
    }

    override fun initView() {

        // getStringExtra returns null when the extra is absent, and the template gives the text
        // "null" for it, so the default "1" is replaced even then.
        pageType = "${intent.getStringExtra("type")}"
        loadPopularCities()

        // 初始化适配器
        popularAdapter = PopularCityAdapter()
        cityAdapter = CityAdapter()

        // 设置RecyclerViews
        binding.letterRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.letterRecyclerView.adapter = popularAdapter

        binding.cityRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.cityRecyclerView.adapter = cityAdapter

        // 加载数据
        popularAdapter.setList(popularCities)

        // 热门城市点击事件
        popularAdapter.setOnItemClickListener(object : PopularCityAdapter.OnCityClickListener {
            override fun onItemClick(bean: String) {
                selectedCity = bean
                // The result is posted as "1_" plus the city name, and handed back to a screen that
                // asked for it (city management adds it); back navigation posts "4" instead.
                LiveEventBus.get<String>("toFragment").post("1_$selectedCity")
                setResult(Activity.RESULT_FIRST_USER, Intent().putExtra("city", selectedCity))
                finish()
            }
        })


        // 设置搜索监听
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = binding.searchEditText.text.toString()
                // Clearing the box brings back the main body and hides the results panel;
                // cityAdapter keeps its old list until the next non-empty search.
                if (text.isEmpty()) {
                    binding.bodyLayout.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                } else {
                    // 如果搜索框有数据
                    searchResults.clear()
                    // Rebuilt from scratch on each keystroke with a case-sensitive substring test,
                    // so a single typed character matches every name that contains it anywhere.
                    searchResults.addAll(allCities.filter { it.contains(text) })

                    binding.bodyLayout.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    cityAdapter.setList(searchResults)
                    // The results panel stays visible even with zero matches; only its heading
                    // text changes.
                    if (searchResults.size>0){
                        binding.thirdTextView.text="搜索结果"
                    }else{
                        binding.thirdTextView.text="未找到相关城市，请检查输入是否正确"
                    }
                }

            }
        })

        // 城市列表点击事件
        cityAdapter.setOnCityClickListener(object : CityAdapter.OnCityClickListener {
            // Same outcome as a popular-city tap: post on the bus, set the result, then finish.
            override fun onCityClick(bean: String) {
                selectedCity = bean
                LiveEventBus.get<String>("toFragment").post("1_$selectedCity")
                setResult(Activity.RESULT_FIRST_USER, Intent().putExtra("city", selectedCity))
                finish()
            }
        })

    }

    override fun initListeners() {
    }

    override fun initToolbar() {
        // 定位按钮
        binding.firstTextView.throttleClick {
            val localCity=binding.firstTextView.text.toString()
            // The button's own text decides what a tap does. While it still shows the placeholder
            // prompt, a tap asks for permission and starts locating. Once onLocationSuccess has
            // replaced the text with an address, a tap picks that address as the city.
            if (localCity=="获取当前位置"){
                // 申请位置权限
                PermissionUtils.requestLocationPermissions(this) { grantedList, allPermissionsGranted ->
                    if (allPermissionsGranted || grantedList.size>=1){
                        PreferenceUtils.put("isLocation",true)
                        requestLocation()
                    }
                }
            }else{
                LiveEventBus.get<String>("toFragment").post("1_$localCity")
                setResult(Activity.RESULT_FIRST_USER, Intent().putExtra("city", localCity))
                finish()

            }
        }
        // 返回按钮
        binding.backImageView.throttleClick {
            // Posts "4" without calling setResult, so a caller waiting for a result gets
            // RESULT_CANCELED.
            LiveEventBus.get<String>("toFragment").post("4")
            finish()
        }
    }

    // 加载所有城市
    private fun loadAllCities() {
        allCities.clear()
        // The !! throws if the loader returns null. Only the children of each province are added,
        // so province names themselves cannot be found by search.
        CityDataLoader.loadCities(this)!!.forEach { province ->
            province.children.forEach { city ->
                allCities.add(city.name)
            }
        }

    }

    override fun getStatusBarView(): LinearLayout {
        return binding.clearLayout
    }

    override fun createLoadingPopup() {

    }

    private lateinit var popularAdapter: PopularCityAdapter
    private lateinit var cityAdapter: CityAdapter
    private val popularCities=ArrayList<String>()
    private val allCities = ArrayList<String>()
    private val searchResults = ArrayList<String>()



    /**
     * Clearing first keeps the list at its 18 entries if initView runs again.
     */
    private fun loadPopularCities() {
        popularCities.clear()
        popularCities.add("北京市")
        popularCities.add("上海市")
        popularCities.add("杭州市")
        popularCities.add("广州市")
        popularCities.add("南京市")
        popularCities.add("成都市")
        popularCities.add("西安市")
        popularCities.add("重庆市")
        popularCities.add("深圳市")
        popularCities.add("天津市")
        popularCities.add("武汉市")
        popularCities.add("厦门市")
        popularCities.add("苏州市")
        popularCities.add("郑州市")
        popularCities.add("哈尔滨")
        popularCities.add("长沙市")
        popularCities.add("太原市")
        popularCities.add("合肥市")
    }

    private val fineLocationPermission= Manifest.permission.ACCESS_FINE_LOCATION
    private val coarseLocationPermission= Manifest.permission.ACCESS_COARSE_LOCATION

    private fun requestLocation() {
        // Each success overwrites the locate button's text with the address, which changes what
        // the next tap on it does. A failure is only logged and leaves the button text as it was.
        locationService?.startLocation(0L, object : LocationListener{
            override fun onLocationSuccess(locationInfo: GeoPoint) {
                // 定位成功，locationInfo是地址的实体类
                binding.firstTextView.text=locationInfo.address

            }
            override fun onLocationFailed(code: Int, message: String) {
                // 打印错误日志
                Log.e(coarseLocationPermission, "onLocationFailed: $message")
            }
        })

    }

    var selectedCity : String =""
    var pageType : String = "1"

    // 返回键处理
    override fun onBackPressed() {
        // Posts the same "4" as the back icon, then lets the default handling finish the activity.
        LiveEventBus.get<String>("toFragment").post("4")
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onStart() {
        super.onStart()

        if (showAdOnStart) {
            AdManager.showHalfScreenAd("interstitial_ad_city_select",this)
            showAdOnStart = false
        }

        AdManager.showInforStreamAd("infor_stream_clty_select",this)

        // Once a grant has been recorded, locating restarts on every onStart, pairing with the
        // stop in onStop.
        if (PreferenceUtils.getBoolean("isLocation",false)){
            requestLocation()

        }

    }


    override fun onStop() {
        super.onStop()
        // Stops locating while the screen is not visible; onStart restarts it only if the
        // preference is set.
        locationService?.stopLocation()
    }

}
