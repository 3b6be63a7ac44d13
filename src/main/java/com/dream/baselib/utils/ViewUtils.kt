/*
 * Detaches a view from its parent if that parent is a ViewGroup; otherwise it does nothing.
 */
package com.dream.baselib.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
