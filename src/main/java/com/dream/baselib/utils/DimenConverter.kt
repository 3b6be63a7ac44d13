/*
 * Reads the given context's display metrics. dpToPx multiplies by density and adds 0.5 before
 * truncating, so 10dp at density 2.75 gives 28.
 */
package com.dream.baselib.utils

import android.content.Context

object DimenConverter {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun dpToPx(context: Context, dp: Number): Int = (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()
}
