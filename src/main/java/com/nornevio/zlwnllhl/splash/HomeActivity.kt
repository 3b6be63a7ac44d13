package com.nornevio.zlwnllhl.splash

import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.databinding.ActivityHomeBinding
import com.nornevio.zlwnllhl.splash.vm.HomeViewModel

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    override val viewModel: HomeViewModel by viewModels()
    override fun createLoadingPopup() {}

    override fun initData() {
        viewModel.setActivity(this)
    }

    override fun initView() {
        // 获取NavController
        val navHostFragment = supportFragmentManager.findFragmentById(
            binding.fragmentContainerView.id
        ) as NavHostFragment
        val navController = navHostFragment.navController

        // 设置BottomNavigationView
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.setupWithNavController(navController)
    }

    override fun initObserver() {
        // observeForever is not bound to this activity's lifecycle, so the observer stays
        // registered until it is removed. Only the value "4" shows the ad; other values are
        // ignored.
        LiveEventBus.get<String>("toFragment").observeForever { s ->
            if (s == "4") {
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", this)
            }
        }
    }

    override fun initToolbar() {}
}
