// Stand-in for XXPermissions' request builder (com.hjq.permissions, not served by Maven Central), under the
// obfuscated names the app calls it by: it asks the activity for the permissions not yet granted, then calls
// back with the granted ones and whether all were granted. Only what this app calls.
package ooooou210oooooue87u210

import O00ou217O00ou1c1u217.O0Oo0u169O0Oo0uc92u169_2
import O00ou217O00ou1c1u217.oOOoou15foOOooucb5u15f_2
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.base.IPermission

class O0OOou168O0OOoua9au168_2 private constructor(private val context: Context) {
    private var permissions = listOf<IPermission>()

    fun `O0oOoųO0oOoৈų`(permissions: List<IPermission>) = apply { this.permissions = permissions }

    fun `O0o00ŬO0o00̹Ŭ`(interceptor: O0Oo0u169O0Oo0uc92u169_2) = this

    fun oOoOŞoOoO๓Ş(description: oOOoou15foOOooucb5u15f_2) = this

    fun O0oo0ŴO0oo0ဉŴ(callback: (grantedList: List<IPermission>, allGranted: Boolean) -> Unit) {
        fun granted() = permissions.filter {
            ContextCompat.checkSelfPermission(context, it.permissionName) == PackageManager.PERMISSION_GRANTED
        }
        val missing = (permissions - granted().toSet()).map { it.permissionName }
        if (missing.isEmpty()) return callback(permissions, true)
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = (context as ComponentActivity).activityResultRegistry
            .register(toString(), ActivityResultContracts.RequestMultiplePermissions()) {
                launcher?.unregister()
                granted().let { callback(it, it.size == permissions.size) }
            }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        fun O0oooŷO0oooـŷ(context: Context) = O0OOou168O0OOoua9au168_2(context)
    }
}
