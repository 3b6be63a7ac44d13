/*
 * Lists privacy-related entries. Tapping a section opens the user agreement or privacy policy
 * through PrivacyManager, or starts the information-collection or third-party SDK screens. A
 * switch mirrors the PERSONALIZATION_ENABLED preference: initView loads it with on as the default,
 * and every toggle shows a toast and writes the new value back. Section six is shown only when
 * AdManager.queryKeyState reports the personalized_switch key.
 */
package com.dream.common.ui.activity

import android.content.Intent
import android.view.View
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.PreferenceUtils
import com.dream.common.adn.AdManager
import com.dream.common.databinding.ActivityCommonPrivacyListBinding
import com.dream.common.privacy.PrivacyManager
import utils.showToast

class CommonPrivacyListActivity : BaseActivity<ActivityCommonPrivacyListBinding>() {

    override fun initView() {
        // 加载个性化推荐开关状态，默认为开启
        val isPersonalized = PreferenceUtils.getBoolean("PERSONALIZATION_ENABLED", true)
        // Assigning isChecked fires the change listener only if that listener is already
        // registered. In that case it would show a toast and rewrite the same value.
        binding.privacySwitch.isChecked = isPersonalized
    }

    override fun initData() {
        val ifExist =AdManager.queryKeyState("personalized_switch")
        // GONE is used rather than INVISIBLE, so the hidden section takes up no space in the
        // layout.
        if (ifExist){
            binding.privacySectionSix.visibility = View.VISIBLE
        }else{
            binding.privacySectionSix.visibility = View.GONE
        }
    }

    override fun initObserver() {}

    override fun initToolbar() {}

    override fun initListeners() {
        // 返回按钮
        binding.backImage.setOnClickListener {
            finish()
        }

        // 用户协议区域点击
        binding.privacySectionTwo.setOnClickListener {
            PrivacyManager.openUserAgreement(this)
        }



        // 隐私政策区域点击
        binding.privacySectionThree.setOnClickListener {
            PrivacyManager.openPrivacyPolicy(this)
        }



        // 信息收集清单区域点击
        binding.privacySectionOne.setOnClickListener {
            startActivity(Intent(this, GatheInformationActivity::class.java))
        }

        // 第三方SDK功能简介区域点击
        binding.privacySectionFour.setOnClickListener {
            startActivity(Intent(this, SdkListActivity::class.java))
        }

        // 个性化推荐开关变化监听
        binding.privacySwitch.setOnCheckedChangeListener { _, isChecked ->
            val message = if (isChecked) "个性化推荐已打开" else "个性化推荐已关闭"
            message.showToast(this)
            // 保存开关状态
            PreferenceUtils.putBoolean("PERSONALIZATION_ENABLED", isChecked)
        }



    }


    override fun getStatusBarView(): View? {
       // Section seven is handed to the base class as the view for its status-bar handling.
       return  binding.privacySectionSeven
    }




    /**
     * Left empty so that this screen never creates a loading popup.
     */
    override fun createLoadingPopup() {
        // 无需加载弹窗
    }
}
