/*
 * Feedback screen where the user types feedback and an optional phone number and submits them to
 * the server. The send button turns blue once the typed text is longer than five characters and
 * grey otherwise. Tapping send runs submitFeedback, which rejects empty or short trimmed input and
 * then posts an OpinionFeedbackRequest through safeApiCall inside lifecycleScope. On success the
 * screen closes and a toast confirms; on error a toast shows the returned message. The click and
 * text listeners are set up in initToolbar, not in initListeners.
 */
package com.dream.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.network.onError
import com.dream.baselib.network.onSuccess
import com.dream.baselib.network.safeApiCall
import com.dream.common.api.ApiService
import com.dream.common.api.model.OpinionFeedbackRequest
import com.dream.common.databinding.ActivityContactUsBinding
import kotlinx.coroutines.launch
import utils.setRoundedBackground
import utils.showToast
import utils.throttleClick

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {

    /**
     * Retrofit service built once per activity instance from the shared NetworkClient retrofit.
     */
    private val apiService = NetworkClient.retrofit.create(ApiService::class.java)

    override fun createLoadingPopup() {}

    override fun initView() {
        // Starts grey because the input is empty when the screen opens.
        binding.sendButton.setRoundedBackground("#C8C8C9", 24f)
    }

    override fun initData() {}

    override fun initListeners() {}

    override fun initToolbar(){
        binding.backImage.setOnClickListener { finish() }

        binding.sendButton.throttleClick (time = 3000) {
            submitFeedback()
        }

        binding.contactInputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Uses the untrimmed length, so "abc   " (six characters) turns the button blue,
                // yet submitFeedback trims it to three and rejects it.
                if (s.length > 5)binding.sendButton.setRoundedBackground("#4285F4", 24f) else binding.sendButton.setRoundedBackground("#C8C8C9", 24f)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun getStatusBarView(): View = binding.contactSectionTwo

    fun submitFeedback() {
        val feedback = binding.contactInputFirst.text.toString().trim()
        val phone = binding.contactInputSecond.text.toString().trim()

        if (feedback.isEmpty()) {
            showToast("请输入您的反馈内容", this)
            return
        }

        // Trimmed lengths 1 to 5 stop here, and six or more go on, the same cutoff the text
        // watcher uses for the colour.
        if (feedback.length < 6){
            showToast("至少输入五个字", this)
            return
        }

        // The launch is tied to the activity lifecycle, so the call is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            val result = safeApiCall() {
                // 使用 Request 类构建请求体
                val request = OpinionFeedbackRequest(
                    feedback,
                    true,
                    phone,
                    ""
                )
                apiService.addOpinionFeedback(request)
            }

            result.onSuccess {
                // The toast still shows after finish because it is given the activity context
                // directly.
                finish()
                showToast("反馈提交成功，我们会尽快处理！", this@ContactUsActivity)
            }.onError { message ->
                showToast("提交失败: $message", this@ContactUsActivity)
            }
        }
    }


}
