/*
 * Drives a PermissionRequestDelegate hosted by a RequestFragment in a Robolectric
 * FragmentActivity, with the system request replaced by a recorder. The recorded request and the
 * start, stop and cancel callbacks all go into one list, so each test checks both what happened
 * and in what order.
 */
package fragment

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.permission.base.IPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tools.DelayCalculator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequestDelegateTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /**
     * Adds the host with commitNow so it is already in the activity when the delegate is built.
     * requestFromActivity is overridden to record the code and the permission list instead of
     * asking the system.
     */
    private fun delegate(arguments: Bundle?): PermissionRequestDelegate {
        val host = RequestFragment().apply { this.arguments = arguments }
        activity.supportFragmentManager.beginTransaction().add(host, null).commitNow()
        return object : PermissionRequestDelegate(host) {
            override fun requestFromActivity(activity: Activity, allPermissions: List<*>, requestCode: Int) {
                calls += "request $requestCode $allPermissions"
            }
        }.apply {
            setAttached(true)
            setCallback(object : PermissionCallback {
                override fun onRequestStart() { calls += "start" }
                override fun onRequestStop() { calls += "stop" }
                override fun onRequestCancel() { calls += "cancel" }
            })
        }
    }

    /**
     * The unchecked cast lets a list of IPermission go in as the ArrayList<Parcelable> that
     * putParcelableArrayList takes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun arguments(requestCode: Int) = Bundle().apply {
        putInt("request_code", requestCode)
        putParcelableArrayList("request_permissions", arrayListOf(IPermission(CAMERA)) as ArrayList<Parcelable>)
    }

    @Test
    fun resumedHostRequestsOnceWithItsCode() {
        val delegate = delegate(arguments(7))
        delegate.onHostResume()
        // The second resume adds nothing. The log holds one request, then start, and the 7 in it
        // comes from the arguments.
        delegate.onHostResume()
        assertEquals(listOf("request 7 [IPermission(permissionName=$CAMERA)]", "start"), calls)
    }

    @Test
    fun missingArgumentsOrCodeZeroRequestNothing() {
        delegate(null).onHostResume()
        // Neither null arguments nor a request code of 0 leads to a request or a start.
        delegate(arguments(0)).onHostResume()
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun requestLeftOpenPastItsWaitIsCancelledUnlessTheHostIsDestroyedFirst() {
        val open = delegate(arguments(7))
        val destroyed = delegate(arguments(8))
        open.startRequest()
        destroyed.startRequest()
        destroyed.onHostDestroy()
        // Advancing the main looper by exactly the wait leaves one stop and one cancel in all. The
        // delegate left open then reports its host gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DelayCalculator.WAIT_TIME_MILLIS))
        assertEquals(listOf("stop", "cancel"), calls)
        assertTrue(open.isHostGone())
    }
}
