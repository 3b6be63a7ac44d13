/*
 * Robolectric tests of how PermissionSplitter sorts a request into normal and special permissions.
 * The sorting depends on the device's SDK level and the app's target SDK. A third test covers the
 * request step Oo0Oou183Oo0Ooude6u183_2 passing POST_NOTIFICATIONS to the forward-to-settings
 * callback when notifications are off.
 */
package app.permission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.SYSTEM_ALERT_WINDOW
import android.app.Application
import android.app.NotificationManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.Oo0Oou183Oo0Ooude6u183_2
import com.permissionx.guolindev.request.PermissionBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionSplitterTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * CAMERA is asked for twice, but each result list holds it once, in the order first seen.
     */
    private val asked = listOf(CAMERA, SYSTEM_ALERT_WINDOW, CAMERA, ACCESS_BACKGROUND_LOCATION, POST_NOTIFICATIONS)

    @Test
    fun specialPermissionsAreSplitFromNormalOnes() {
        val builder = PermissionSplitter(activity).splitPermissions(asked)
        // At the SDK level the tests run on, SYSTEM_ALERT_WINDOW and background location are
        // special, and notifications are normal.
        assertEquals(listOf(CAMERA, POST_NOTIFICATIONS), builder.normalPermissions.toList())
        assertEquals(listOf(SYSTEM_ALERT_WINDOW, ACCESS_BACKGROUND_LOCATION), builder.specialPermissions.toList())
    }

    @Test
    fun onAndroid11WithAnOlderTargetBackgroundLocationIsNormalAndNotificationsSpecial() {
        val sdk = Build.VERSION.SDK_INT
        // The app's target is lowered to Q while the device level is raised to R.
        activity.applicationInfo.targetSdkVersion = Build.VERSION_CODES.Q
        // SDK_INT is a static final field, so it is set by reflection and put back in finally,
        // which keeps later tests on their own level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            val builder = PermissionSplitter(activity).splitPermissions(asked)
            assertEquals(listOf(CAMERA, ACCESS_BACKGROUND_LOCATION), builder.normalPermissions.toList())
            assertEquals(listOf(SYSTEM_ALERT_WINDOW, POST_NOTIFICATIONS), builder.specialPermissions.toList())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun notificationStepForwardsPostNotificationsWhenTheyAreOff() {
        // Notifications are switched off in the shadow NotificationManager, the case in which the
        // step forwards.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // POST_NOTIFICATIONS goes in the last set, as a special permission, with no normal ones.
        val builder = PermissionBuilder(activity, null, mutableSetOf(), mutableSetOf(POST_NOTIFICATIONS))
        var forwarded: List<String>? = null
        // The callback only records what it is given, so forwarded stays null unless the step
        // calls it.
        builder.forwardToSettingsCallback = ForwardToSettingsCallback { _, permissions -> forwarded = permissions }
        Oo0Oou183Oo0Ooude6u183_2(builder).request()
        assertEquals(listOf(POST_NOTIFICATIONS), forwarded)
    }
}
