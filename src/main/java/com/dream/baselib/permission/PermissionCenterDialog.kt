/*
 * Shows a centred confirm/cancel popup built on XPopup's CenterPopupView, with body text and
 * button actions supplied by the caller. content, dialogContext and onConfirm are lateinit and
 * must be assigned before the popup is shown: onCreate reads content and dialogContext, and a
 * confirm tap invokes onConfirm. onCancel is optional. Each button first dismisses the popup and
 * then runs its callback.
 */
package com.dream.baselib.permission

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.permissions.R
import com.lxj.xpopup.core.CenterPopupView
import utils.setRoundedBackground

class PermissionCenterDialog(context: Context) : CenterPopupView(context) {
    lateinit var content: String
    lateinit var dialogContext: Context
    lateinit var onConfirm: () -> Unit
    var onCancel: (() -> Unit)? = null


    override fun getImplLayoutId(): Int {
        return R.layout.oOooOęoOooOၑę
    }

    override fun onCreate() {
        super.onCreate()
        val tvContent: TextView = findViewById(R.id.oOOooşoOOooವş)
        val tvCancel: View = findViewById(R.id.oOoooĚoOoooюĚ)
        val confirmBg: View = findViewById(R.id.oOooOęoOooOၑę)
        val title: TextView = findViewById(R.id.oOoOŞoOoO๓Ş)
        title.setText(dialogContext.getString(R.string.O0OooūO0Oooېū))
        // 圆角背景，确认按钮带按下颜色
        tvCancel.setRoundedBackground("#F5F5F5", 10f)
        confirmBg.setRoundedBackground("#037FFF", 10f, "#99037FFF")

        // 设置内容
        tvContent.setText(content)
        confirmBg.setOnClickListener {
            onConfirmClick(it)
        }
        tvCancel.setOnClickListener {
           onCancelClick(it)
        }
    }
    private fun onConfirmClick(v:View?){
        // Dismissal comes before the callback, so a callback that opens another popup does so
        // while this one is already closing.
        this@PermissionCenterDialog.dismiss()
        onConfirm.invoke()
    }
    private fun onCancelClick(v:View?){
        this@PermissionCenterDialog.dismiss()
        if (onCancel != null){
            onCancel?.invoke()
        }
    }


}
