// PermissionX's builder and forward callback (com.guolindev.permissionx 1.7.1, on the class path) under the
// obfuscated names that the notification step beside it calls: each leads to the library's own member.
package com.permissionx.guolindev.request

import com.permissionx.guolindev.callback.ForwardToSettingsCallback

fun PermissionBuilder.O0ooŵO0ooॷŵ(task: ChainTask) = requestNotificationPermissionNow(task)

fun PermissionBuilder.OoO0ƊOoO0јƊ() = shouldRequestNotificationPermission()

val PermissionBuilder.O0oooŷO0oooـŷ: ForwardToSettingsCallback? get() = forwardToSettingsCallback

fun ForwardToSettingsCallback.onForward(scope: ForwardScope, permissions: MutableList<String>) =
    onForwardToSettings(scope, permissions)
