package navigation

import amap.AmapLocationService
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import com.dream.baselib.FrameBinding
import com.dream.common.base.MapBaseActivity
import com.dream.navigation.amap.AmapNavigationManager
import com.nornevio.zlwnllhl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selsaRia.PoiInfo
import service.GeoPoint
import service.LocationListener
import service.SearchCallback
import java.time.Duration

class MapScreen : MapBaseActivity<FrameBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun getMapContainer(): ViewGroup = binding.root
    override fun initView() {}
    override fun initData() {}
    override fun initToolbar() {}
    override fun createLoadingPopup() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationServicesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val fixes = mutableListOf<GeoPoint>()
    private val failures = mutableListOf<Int>()
    private val listener = object : LocationListener {
        override fun onLocationSuccess(locationInfo: GeoPoint) { fixes += locationInfo }
        override fun onLocationFailed(errorCode: Int, errorMessage: String) { failures += errorCode }
    }

    /** The factory keeps its manager for the process; each test starts without one, as a new process does. */
    private fun newManager(context: Context = app): NavigationManager? {
        NavigationManagerFactory::class.java.getDeclaredField("navigationManager").apply { isAccessible = true }.set(null, null)
        return NavigationManagerFactory.createNavigationManager(context, NavigationConfig(apiKey = "key"))
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @After
    fun clearLocation() {
        System.clearProperty("location.latlng")
    }

    @Test
    fun factoryMakesTheAmapManagerOnceAndKeepsIt() {
        val manager = newManager()
        assertTrue(manager is AmapNavigationManager)
        assertSame(manager, NavigationManagerFactory.createNavigationManager(app, NavigationConfig(apiKey = "other")))
        assertSame(manager, NavigationManagerFactory.navigationManager)
    }

    @Test
    fun factoryGivesNullWhenNoManagerCanBeMade() {
        // A context with nothing behind it: AMap's set-up fails, then the Huawei one (absent) does too.
        assertNull(newManager(ContextWrapper(null)))
        assertNull(NavigationManagerFactory.navigationManager)
    }

    @Test
    fun locationGivesTheDevicePointUntilStoppedOrDestroyed() {
        System.setProperty("location.latlng", "31.2304,121.4737")
        val location = newManager()!!.getLocationService() as AmapLocationService
        location.startLocation(1000L, listener)
        idle()
        assertEquals(listOf(31.2304 to 121.4737), fixes.map { it.latitude to it.longitude })
        assertEquals("上海市", fixes[0].address)
        assertSame(fixes[0], location.getLastLocation())
        idle(1)
        assertEquals(2, fixes.size)
        location.stopLocation()
        idle(5)
        assertEquals(2, fixes.size)

        location.startLocation(1000L, listener)
        idle()
        location.destroy()
        idle(5)
        assertEquals(3, fixes.size)
        assertFalse(location.isLocationStarted())
        assertEquals(listOf<Int>(), failures)
    }

    @Test
    fun locationWithoutAFixReportsTheFailure() {
        System.setProperty("location.latlng", "")
        val location = newManager()!!.getLocationService() as AmapLocationService
        location.startLocation(null, listener)
        idle()
        assertEquals(listOf(12), failures)
        assertNull(location.getLastLocation())
    }

    @Test
    fun citySearchFindsTheCityOrNothing() {
        val found = mutableListOf<List<PoiInfo>>()
        val callback = object : SearchCallback {
            override fun onSearchSuccess(results: List<PoiInfo>) { found += results }
            override fun onSearchFailed(errorCode: Int, errorMessage: String) = fail(errorMessage)
        }
        val search = newManager()!!.getSearchService()
        search.searchByKeyword("餐厅", "广州市", callback)
        search.searchByKeyword("餐厅", "火星市", callback)
        idle()
        assertEquals("广州市餐厅", found[0].single().name)
        assertEquals(23.1291 to 113.2644, found[0].single().location.let { it.latitude to it.longitude })
        assertEquals(listOf<PoiInfo>(), found[1])
    }

    @Test
    fun mapScreenPutsTheMapViewInItsContainer() {
        val mapView = newManager()!!.getMapService().getMapView()
        val first = Robolectric.buildActivity(MapScreen::class.java).setup()
        assertSame(mapView, first.get().getMapContainer().getChildAt(0))
        // A second map screen takes the one map view over.
        val second = Robolectric.buildActivity(MapScreen::class.java).setup()
        assertSame(mapView, second.get().getMapContainer().getChildAt(0))
        assertEquals(0, first.get().getMapContainer().childCount)
        second.pause().stop().destroy()
        first.pause().stop().destroy()
    }
}
