/*
 * Shows a web page whose address and heading come from the "url" and "title" intent extras,
 * loading it in this screen's WebView with JavaScript enabled, while the back image closes the
 * activity.
 */
package com.dream.common.ui.activity

import android.view.View
import android.webkit.WebViewClient
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityWebCommonBinding

class WebActivity :BaseActivity<ActivityWebCommonBinding>(){

    override fun initData() {
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // A plain WebViewClient makes followed links load inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true


        if(url != null) binding.webView.loadUrl(url)
        binding.titleText.text = title

    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun getStatusBarView(): View = binding.webSectionRoot

    override fun initToolbar() {
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun createLoadingPopup() {}

}
