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
        // Bound to this activity: it hears events while the activity exists (also when stopped)
        // and is removed when it is destroyed. Only the value "4" shows the ad; other values are
        // ignored.
        LiveEventBus.get<String>("toFragment").observe(this) { s ->
            if (s == "4") {
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", this)
            }
        }
    }

    override fun initToolbar() {}
}
