/*
 * Starts ContactUsActivity with an explicit intent from the given context.
 */
package com.dream.common.manager

import android.content.Context
import android.content.Intent
import com.dream.common.ui.activity.ContactUsActivity

object ContactUsLauncher {
    fun openContactUs(context: Context) {
        context.startActivity(Intent(context, ContactUsActivity::class.java))
    }
}
