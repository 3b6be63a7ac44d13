// Stand-in for XPopup's loading popup (com.lxj.xpopup, served only from JitPack): a spinner over
// the activity's content.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import com.lxj.xpopup.core.BasePopupView

class LoadingPopupView(context: Context) : BasePopupView(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
