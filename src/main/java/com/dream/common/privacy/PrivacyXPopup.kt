/*
 * Shows a centred privacy consent dialog whose body text carries two tappable links, one to the
 * user agreement and one to the privacy policy, both opened through PrivacyManager. After the
 * layout is inflated, onCreate styles the two buttons, builds the linked text and wires the
 * buttons. Agreeing stores consent, runs post-consent setup, calls the caller's callback and
 * closes the dialog. Declining stores refusal and finishes the host activity.
 */
package com.dream.common.privacy

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.nornevio.zlwnllhl.R
import com.lxj.xpopup.core.CenterPopupView
import utils.setRoundedBackground

class PrivacyXPopup (private val activity: Activity, private val onAgree: () -> Unit) : CenterPopupView(activity) {


    /**
     * Supplies the content layout, which must contain the ids that onCreate looks up with
     * findViewById.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.extraLayout
    }

    override fun onCreate() {
        super.onCreate()


        val titleText: TextView = findViewById(R.id.titleText)
        val agree: View = findViewById(R.id.rootLayout)
        val decline: View = findViewById(R.id.contactRoot)
        decline.setRoundedBackground("#F5F5F5",10F)
        agree.setRoundedBackground("#037FFF",10F,"#99037FFF")
        val privacyText = "您点击同意即表示您已阅读并同意《用户协议》以及《隐私政策》我们依据最新的法律，向您说明该软件的隐私政策，" +
                "特向您推送本提示。请您阅读并充分理解相关条款我们承诺:我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;" +
                "如果未经您的授权.我们不会使用您的个人信息用于您未授权的其他途径或目的。"
        // A SpannableString lets this fixed text carry spans, and both links are attached to this
        // one instance.
        val builder = SpannableString(privacyText)

        // 为隐私政策添加链接
        // indexOf takes the first match. If the text no longer contains the marker, no link is
        // added and nothing fails.
        val policyStart = privacyText.indexOf("《隐私政策》")
        if (policyStart >= 0) {
            // 创建可点击的 Span，点击时调用 PrivacyManager.openPrivacyPolicy
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PrivacyManager.openPrivacyPolicy(activity)
                }

                // Overrides the default link look with blue text and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            }
            // The span covers the whole marker, brackets included. For example, start plus the
            // marker's 6 characters gives an exclusive end offset just past the closing bracket.
            builder.setSpan(span, policyStart, policyStart + "《隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 为用户协议添加链接
        val agreementStart = privacyText.indexOf("《用户协议》")
        // Same pattern as above. The two markers do not overlap, so the order in which the spans
        // are added does not matter.
        if (agreementStart >= 0) {
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PrivacyManager.openUserAgreement(activity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                    ds.isUnderlineText = false
                }
            }
            builder.setSpan(span, agreementStart, agreementStart + "《用户协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        titleText.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, so
        // the links would render but do nothing.
        titleText.movementMethod = LinkMovementMethod.getInstance()

        // 同意按钮点击事件
        agree.setOnClickListener {
            // 保存隐私弹窗已同意的信息
            PrivacyManager.setPrivacyAgreed(true)
            // Consent is stored and post-consent setup runs before onAgree, so the callback only
            // starts after both have finished.
            PrivacyManager.initAfterAgree()
            // 执行外部同意回调
            onAgree()
            // 关闭弹窗
            dismiss()
        }

        decline.setOnClickListener {
            PrivacyManager.setPrivacyAgreed(false)
            // Declining records false and finishes the host activity before the popup itself is
            // dismissed.
            activity.finish()
            dismiss()
        }
    }
}
