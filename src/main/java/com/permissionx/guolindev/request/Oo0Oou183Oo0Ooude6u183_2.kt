/*
 * Handles the POST_NOTIFICATIONS step. request() calls finish() at once unless
 * oOooOęoOooOၑę.OoO0ƊOoO0јƊ() is true and notifications are off. In that case it forwards the
 * permission to O0oooŷO0oooـŷ when that is set, and otherwise finishes. The permissions override
 * hands this task to O0ooŵO0ooॷŵ.
 */
package com.permissionx.guolindev.request

import android.Manifest
import com.permissionx.guolindev.PermissionX

class Oo0Oou183Oo0Ooude6u183_2(permissionBuilder: PermissionBuilder) :
    oOooOu119oOooOu1051u119_2(permissionBuilder) {

    override fun oOooOęoOooOၑę(permissions: List<String>) {
        oOooOęoOooOၑę.O0ooŵO0ooॷŵ(this)
    }

    override fun request() {
        if (oOooOęoOooOၑę.OoO0ƊOoO0јƊ()) {
            // When notifications are already enabled, nothing is left to request, so the step ends
            // without forwarding.
            if (PermissionX.areNotificationsEnabled(oOooOęoOooOၑę.activity)) {
                finish()
                return
            }
            // Hand the request over to the callback if one is set.
            val forwardCallback = oOooOęoOooOၑę.O0oooŷO0oooـŷ
            if (forwardCallback != null) {
                val forwardList = mutableListOf<String>()
                forwardList.add(Manifest.permission.POST_NOTIFICATIONS)
                forwardCallback.onForward(oOoooĚoOoooюĚ(), forwardList)
            } else {
                // Directly finish incomplete request process.
                finish()
            }
        } else {
            finish()
        }
    }

}
