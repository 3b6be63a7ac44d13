/*
 * Tests the permission helpers against Robolectric's shadow application and activity. It covers
 * the location request flow, the mapping between PermissionType objects and their permission form,
 * and the center dialog's text and buttons. JUnit makes a new instance per test, so each test gets
 * a freshly set-up ComponentActivity as host for requests and the dialog.
 */
package com.dream.baselib

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dream.baselib.permission.PermissionCenterDialog
import com.dream.baselib.utils.PermissionUtils
import com.dream.baselib.utils.PermissionUtils.PermissionType
import com.dream.baselib.utils.PermissionUtils.toIPermission
import com.dream.baselib.utils.PermissionUtils.toPermissionType
import com.hjq.permissions.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun locationRequestReportsTheGrantedTypes() {
        var result: Pair<List<PermissionType>, Boolean>? = null
        // Coarse is already granted and fine is denied, so the helper must ask the system only for
        // the fine permission.
        shadowOf(activity.application).grantPermissions(ACCESS_COARSE_LOCATION)
        shadowOf(activity.application).denyPermissions(ACCESS_FINE_LOCATION)
        PermissionUtils.requestLocationPermissions(activity) { types, allGranted -> result = types to allGranted }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Answering the pending request with a denial leaves the callback with just Gps and
        // allGranted false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(PermissionType.Gps) to false, result)

        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        // With both permissions granted, no system request is answered here, yet the result is set
        // right away with Gps, FineLocation and true.
        PermissionUtils.requestLocationPermissions(activity) { types, allGranted -> result = types to allGranted }
        assertEquals(listOf(PermissionType.Gps, PermissionType.FineLocation) to true, result)
    }

    @Test
    fun everyPermissionTypeRoundTrips() {
        // Reads each nested class of PermissionType as an object through its INSTANCE field, so
        // all 31 are found without listing them. Each must map to a permission and back to itself.
        val types = PermissionType::class.java.declaredClasses.map { it.getField("INSTANCE").get(null) as PermissionType }
        assertEquals(31, types.size)
        types.forEach { assertEquals(it, it.toIPermission().toPermissionType()) }
    }

    @Test
    fun centerDialogShowsContentAndAnswersItsButtons() {
        val calls = mutableListOf<String>()
        val dialog = PermissionCenterDialog(activity).apply {
            content = "需要定位权限来显示本地天气"
            dialogContext = activity
            // Records isShow() from inside the callback, so the test sees that the dialog has
            // closed before onConfirm runs.
            onConfirm = { calls += "confirm, shown=${isShow()}" }
            onCancel = { calls += "cancel" }
        }
        dialog.show()
        assertEquals("权限申请说明", dialog.findViewById<TextView>(R.id.oOoOŞoOoO๓Ş).text.toString())
        assertEquals("需要定位权限来显示本地天气", dialog.findViewById<TextView>(R.id.oOOooşoOOooವş).text.toString())
        // Confirm closes the dialog and calls onConfirm. Showing it again lets cancel be tried on
        // the same dialog, which also leaves it hidden.
        dialog.findViewById<TextView>(R.id.oOooOęoOooOၑę).performClick()
        dialog.show()
        dialog.findViewById<TextView>(R.id.oOoooĚoOoooюĚ).performClick()
        assertFalse(dialog.isShow())
        assertEquals(listOf("confirm, shown=false", "cancel"), calls)
    }
}
