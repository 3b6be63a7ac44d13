package com.dream.common.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.nornevio.zlwnllhl.R
import com.dream.common.databinding.ActivitySdkListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SdkListActivity : BaseActivity<ActivitySdkListBinding>() {

    override fun initData() {

        // Read the raw text off the main thread, then show it on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val inputStream = resources.openRawResource(R.raw.privacy_raw)
            // Kotlin's bufferedReader decodes as UTF-8, and readText holds the whole resource in
            // one string; use closes the stream.
            val readText = inputStream.bufferedReader().use { it.readText() }
            withContext(Dispatchers.Main) {
                // Views may only be changed on the main thread.
                binding.titleLabel.text = readText
            }
        }

    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun getStatusBarView(): View = binding.privacySectionTwo

    override fun initToolbar() {
        // The back image closes this screen.
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun createLoadingPopup(){}

}
