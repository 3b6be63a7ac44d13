// Stand-in for XPopup (com.lxj.xpopup, served only from JitPack): a popup is a view laid over the
// activity's content until it is dismissed. Only what this app calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

open class BasePopupView(context: Context) : FrameLayout(context) {
    private var created = false
    internal var dismissOnTouchOutside = true

    protected open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    fun isShow(): Boolean = parent != null

    /**
     * Unlike XPopup, this stub adds the popup with no animation and no Back-key handling.
     */
    open fun show(): BasePopupView {
        if (!created) {
            created = true
            setBackgroundColor(Color.parseColor("#80000000"))
            if (getImplLayoutId() != 0) {
                val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
                addView(content, LayoutParams(content.layoutParams.width, content.layoutParams.height, Gravity.CENTER))
            }
            isClickable = true
            setOnClickListener { if (dismissOnTouchOutside) dismiss() }
            onCreate()
        }
        if (!isShow()) {
            activity().findViewById<ViewGroup>(android.R.id.content)
                .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        return this
    }

    /**
     * Unlike XPopup, dismiss here only removes the view, with no animation or dismiss callbacks.
     */
    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun activity(): Activity {
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}

open class CenterPopupView(context: Context) : BasePopupView(context)
