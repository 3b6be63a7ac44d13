package app.permission

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder
import com.permissionx.guolindev.dialog.allSpecialPermissions

/**
 * 权限拆分处理类
 *
 * 将权限列表拆分为普通权限与特殊权限：
 * - 处理 Android 10/11 上的 BACKGROUND_LOCATION 权限
 * - 处理 Android 13 上的 POST_NOTIFICATIONS 权限
 *
 * @param activity Activity 上下文
 */
class PermissionSplitter(activity: FragmentActivity) {
    @JvmField
    var fragment: Fragment? = null

    @JvmField
    var activity: FragmentActivity? = activity

    /**
     * 拆分权限列表
     * @param permissions 待申请的权限列表
     * @return 包含拆分结果的 PermissionBuilder
     */
    fun splitPermissions(permissions: List<String>): PermissionBuilder {
        // Linked sets drop duplicate permissions and keep the order they were requested in.
        val normalPermissions = linkedSetOf<String>()
        val specialPermissions = linkedSetOf<String>()

        // The activity takes precedence over the fragment. If both are null, the !! throws
        // NullPointerException.
        val context: Context = (activity ?: fragment?.requireContext())!!
        val sdkInt = Build.VERSION.SDK_INT
        val targetSdkVersion = context.applicationInfo.targetSdkVersion

        // 遍历所有权限，进行分类
        for (each in permissions) {
            // Classification rests only on membership in allSpecialPermissions; the adjustments below
            // then move some back to normal.
            when {
                // 1. 如果是特殊权限，直接加入 specialPermissions 集合
                allSpecialPermissions.contains(each) -> {
                    specialPermissions.add(each)
                }
                // 2. 普通权限处理
                else -> {
                    normalPermissions.add(each)
                }
            }
        }

        // 3. 处理 Android 10/11 上的 ACCESS_BACKGROUND_LOCATION 权限
        // Android 10 上，或 Android 11 且 targetSdkVersion < 30 时，按普通权限处理
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // On API 29, and on API 30 with targetSdk below 30, background location is requested
            // as a normal permission. On any later release it stays special.
            if (sdkInt == Build.VERSION_CODES.Q) {
                // Android 10 上作为普通权限处理
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else if (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R) {
                // Android 11 上如果 targetSdk < 30，也作为普通权限处理
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        // 4. 处理 Android 13 上的 POST_NOTIFICATIONS 权限
        // 只有当 SDK >= 33 && targetSdk >= 33 时才作为普通的动态权限申请
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // Below API 33, or when targetSdk is below 33, POST_NOTIFICATIONS stays in the special
            // set.
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                // 作为普通权限处理
                specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }
}
