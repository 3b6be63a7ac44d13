// Stand-in for XPopup's builder (com.lxj.xpopup, served only from JitPack).
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

object XPopup {
    class Builder(private val context: Context) {
        private var touchOutside = true

        fun isDestroyOnDismiss(destroy: Boolean) = this

        /**
         * Ignored here; in XPopup it sets whether Back dismisses.
         */
        fun dismissOnBackPressed(dismiss: Boolean) = this

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { touchOutside = dismiss }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.apply { dismissOnTouchOutside = touchOutside }
    }
}
