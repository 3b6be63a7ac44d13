/*
 * Exercises the navigation manager that the factory builds on the AMap SDK under Robolectric. It
 * covers the factory's single kept instance, timed location updates, keyword search and how its
 * listener maps results, stopping navigation, and where the map view is placed on screen. Time is
 * advanced on the main looper with idle. Fixes, failures and results are collected into lists for
 * the assertions. The factory keeps its manager in a static field, so each test clears it first.
 */
package navigation

import amap.AmapLocationService
import amap.AmapPoiSearchListener
import amap.AmapSearchService
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import com.dream.baselib.FrameBinding
import com.dream.common.base.MapBaseActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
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
import model.PoiInfo
import service.GeoPoint
import service.LocationListener
import service.NavigationListener
import service.SearchCallback
import types.NavigationState
import java.time.Duration

/**
 * A MapBaseActivity whose setup hooks do nothing, so only the base class's handling of the map
 * view runs. The theme is set before super.onCreate so it applies to what the base class creates.
 */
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
        // Clears the static navigationManager field so that createNavigationManager builds a new
        // manager instead of returning one kept from an earlier test.
        NavigationManagerFactory::class.java.getDeclaredField("navigationManager").apply { isAccessible = true }.set(null, null)
        return NavigationManagerFactory.createNavigationManager(context, NavigationConfig(apiKey = "key"))
    }

    private fun <T> field(owner: Any, name: String): T? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T?

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @After
    fun clearLocation() {
        // The location tests set this property to choose the reported fix. Clearing it keeps one
        // test's value from reaching the next.
        System.clearProperty("location.latlng")
    }

    @Test
    fun factoryMakesTheAmapManagerOnceAndKeepsIt() {
        val manager = newManager()
        assertTrue(manager is AmapNavigationManager)
        // A second call, even with another apiKey, returns the first manager, so the config only
        // matters the first time.
        assertSame(manager, NavigationManagerFactory.createNavigationManager(app, NavigationConfig(apiKey = "other")))
        assertSame(manager, NavigationManagerFactory.navigationManager)
    }

    @Test
    fun factoryGivesNullWhenNoManagerCanBeMade() {
        // A context with nothing behind it: AMap's set-up fails, then the Huawei one (absent) does too.
        assertNull(newManager(ContextWrapper(null)))
        // A failed attempt leaves no manager kept.
        assertNull(NavigationManagerFactory.navigationManager)
    }

    @Test
    fun locationGivesTheDevicePointUntilStoppedOrDestroyed() {
        System.setProperty("location.latlng", "31.2304,121.4737")
        val location = newManager()!!.getLocationService() as AmapLocationService
        location.startLocation(1000L, listener)
        // idle() with zero seconds runs only the tasks due now, so the first fix arrives at once.
        idle()
        assertEquals(listOf(31.2304 to 121.4737), fixes.map { it.latitude to it.longitude })
        assertEquals("上海市", fixes[0].address)
        assertSame(fixes[0], location.getLastLocation())
        // One more second, the 1000 ms interval, brings the second fix.
        idle(1)
        assertEquals(2, fixes.size)
        location.stopLocation()
        // Five seconds after stopLocation bring no further fix.
        idle(5)
        assertEquals(2, fixes.size)

        val stopped = field<AMapLocationClient>(location, "locationClient")!!
        location.startLocation(1000L, listener)
        // The stopped client is destroyed (its listener let go), not left behind by its replacement.
        assertNull(field(stopped, "listener"))
        idle()
        location.destroy()
        idle(5)
        // The restart adds one immediate fix, and destroy then halts updates, for three fixes in
        // total with no failure.
        assertEquals(3, fixes.size)
        assertFalse(location.isLocationStarted())
        assertEquals(listOf<Int>(), failures)
    }

    @Test
    fun locationWithoutAFixReportsTheFailure() {
        // An empty value gives no fix. startLocation with a null interval then ends in one failure
        // with code 12 and no last location.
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
        // The callback fails the test on any failure, so a city with no match must end as an empty
        // success rather than a failure.
        search.searchByKeyword("餐厅", "广州市", callback)
        search.searchByKeyword("餐厅", "火星市", callback)
        idle()
        // The one result's name joins the city and the keyword.
        assertEquals("广州市餐厅", found[0].single().name)
        assertEquals(23.1291 to 113.2644, found[0].single().location.let { it.latitude to it.longitude })
        assertEquals(listOf<PoiInfo>(), found[1])
    }

    @Test
    fun searchAnswersAFailureAndAPoiWithoutAPoint() {
        val found = mutableListOf<List<PoiInfo>>()
        val failed = mutableListOf<Int>()
        val callback = object : SearchCallback {
            override fun onSearchSuccess(results: List<PoiInfo>) { found += results }
            override fun onSearchFailed(errorCode: Int, errorMessage: String) { failed += errorCode }
        }
        // PoiResult's ArrayList constructor is reached by reflection. Its single PoiItem has a
        // null point.
        val result = PoiResult::class.java.getDeclaredConstructor(ArrayList::class.java).apply { isAccessible = true }
            .newInstance(arrayListOf(PoiItem("id", null, "广州市餐厅", "广州")))
        val poiListener = AmapPoiSearchListener(callback, "餐厅", newManager()!!.getSearchService() as AmapSearchService)
        // The listener is called directly. Code 1000 yields a success whose point-less item
        // becomes 0.0, 0.0, and code 1802 yields a failure carrying that code.
        poiListener.onPoiSearched(result, 1000)
        poiListener.onPoiSearched(result, 1802)
        assertEquals("广州市餐厅", found.single().single().name)
        assertEquals(0.0 to 0.0, found.single().single().location.let { it.latitude to it.longitude })
        assertEquals(listOf(1802), failed)
    }

    @Test
    fun navigationStopsWhetherRunningOrPaused() {
        val navigation = newManager()!!.getNavigationService()
        val started = object : NavigationListener {
            override fun onStart() {}
            override fun onError(code: Int, msg: String) = fail(msg)
        }
        val here = GeoPoint(39.9042, 116.4074)
        // Runs twice, pausing before the stop on the second pass. Starting again after the first
        // stop also shows the service can be restarted.
        for (pause in listOf(false, true)) {
            navigation.startNavigation(here, GeoPoint(31.2304, 121.4737), emptyList(), started)
            if (pause) navigation.pauseNavigation()
            navigation.stopNavigation()
            // Whether running or paused, the state ends IDLE with no navigation info left.
            assertEquals(NavigationState.IDLE, navigation.getNavigationState())
            assertNull(navigation.getCurrentNavigationInfo())
        }
    }

    @Test
    fun mapScreenPutsTheMapViewInItsContainer() {
        // A single map view from the manager serves both screens.
        val mapView = newManager()!!.getMapService().getMapView()
        val first = Robolectric.buildActivity(MapScreen::class.java).setup()
        assertSame(mapView, first.get().getMapContainer().getChildAt(0))
        // A second map screen takes the one map view over.
        val second = Robolectric.buildActivity(MapScreen::class.java).setup()
        assertSame(mapView, second.get().getMapContainer().getChildAt(0))
        // Attaching it to the second screen's container takes it out of the first's, leaving that
        // container empty.
        assertEquals(0, first.get().getMapContainer().childCount)
        second.pause().stop().destroy()
        first.pause().stop().destroy()
    }
}
