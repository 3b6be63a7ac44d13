/*
 * Exercises the base layer through the FrameActivity and HookFragment test screens. It covers the
 * preference store, the activity stack with its foreground and background events, the back-twice
 * exit, the loading popup with error toasts, and the order of fragment hooks. AppInitializer.init
 * runs before each test against the Robolectric application. Steps whose effects are posted to the
 * main thread are followed by ShadowLooper.idleMainLooper, so those effects land before the
 * asserts.
 */
package com.dream.baselib

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.lifecycle.AppInitializer
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.utils.AppStateObserver
import com.dream.baselib.utils.PreferenceUtils
import com.dream.baselib.utils.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerTest {
    /**
     * Stored as a list and read back with JsonUtils.fromJsonList, so data-class equality checks
     * the round trip field by field.
     */
    data class City(val name: String, val temperature: String)

    @Before
    fun init() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false)
    }

    @Test
    fun storeKeepsEachKindOfValue() {
        PreferenceUtils.put("name", "北京")
        PreferenceUtils.putBoolean("isLocation", true)
        PreferenceUtils.put("count", 3)
        // The whole list goes under one key and comes back as a String, which fromJsonList below
        // parses into City objects again.
        PreferenceUtils.put("city", listOf(City("北京", "1-9"), City("上海", "5-12")))
        assertEquals("北京", PreferenceUtils.getString("name"))
        assertEquals(true, PreferenceUtils.get("isLocation", false))
        assertEquals(3, PreferenceUtils.get("count", 0) as Int)
        assertEquals(listOf(City("北京", "1-9"), City("上海", "5-12")),
            JsonUtils.fromJsonList(PreferenceUtils.get("city", ""), City::class.java))
        // missing keys give the default
        assertEquals("城市选择", PreferenceUtils.get("home_city", "城市选择"))
        assertFalse(PreferenceUtils.getBoolean("FirstLaunch", false))
    }

    @Test
    fun activityStackAndForegroundBackgroundEvents() {
        val first = Robolectric.buildActivity(FrameActivity::class.java).setup()
        val second = Robolectric.buildActivity(FrameActivity::class.java).setup()
        val events = mutableListOf<String>()
        AppStateObserver.observe({ events += "foreground" }, { events += "background" })
        // Both set-up activities are counted, and the count only drops on destroy, as the later
        // count of 1 shows.
        assertEquals(2, app.lifecycle.AppManager.countActivities())
        // Stopping one of two started activities must not report background. The event comes only
        // after the last one stops.
        second.pause().stop()
        assertEquals(listOf<String>(), events)
        first.pause().stop()
        // Runs the posted background callback before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("background"), events)
        first.start().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("background", "foreground"), events)
        second.destroy()
        assertEquals(1, app.lifecycle.AppManager.countActivities())
        first.pause().stop().destroy()
    }

    @Test
    fun backTwiceToExitOnlyOnTheLastActivity() {
        val first = Robolectric.buildActivity(FrameActivity::class.java).setup()
        val second = Robolectric.buildActivity(FrameActivity::class.java).setup()
        // With two activities in the stack, back finishes the top one at once. Only the last
        // remaining activity asks for a second press.
        second.get().onBackPressed()
        assertTrue(second.get().isFinishing)
        second.pause().stop().destroy()
        first.get().onBackPressed()
        assertFalse(first.get().isFinishing)
        // The first press on the last activity shows the exit toast instead of finishing, and the
        // second press finishes it.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        first.get().onBackPressed()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()
    }

    @Test
    fun loadingShowsThePopupAndErrorsToast() {
        val controller = Robolectric.buildActivity(FrameActivity::class.java).setup()
        val activity = controller.get()
        var result: String? = null
        // The call throws, so onError receives the exception message and the same text is shown as
        // a toast.
        activity.viewModel.safeApiCallWithLoading(call = { error("服务器繁忙") }, onSuccess = {}, onError = { result = it })
        ShadowLooper.idleMainLooper()
        assertEquals("服务器繁忙", result)
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast())
        // Setting loading directly drives the activity's popup: true shows it and false hides it.
        activity.viewModel.loading.value = true
        assertTrue(activity.loadingPopupShown())
        activity.viewModel.loading.value = false
        assertFalse(activity.loadingPopupShown())
        // A view model with no activity still runs the call and delivers its value, and loading
        // ends false afterwards.
        val model = BaseViewModel()
        model.safeApiCallWithLoading(call = { 42 }, onSuccess = { result = "got $it" })
        ShadowLooper.idleMainLooper()
        assertEquals("got 42", result)
        assertEquals(false, model.loading.value)
        controller.pause().stop().destroy()
    }

    @Test
    fun fragmentHooksRunOnceAtTheirPoint() {
        val controller = Robolectric.buildActivity(FrameActivity::class.java).setup()
        val fragment = HookFragment()
        // The fragment goes into the binding root, whose id is title_text. commitNow runs its
        // set-up hooks before returning.
        controller.get().supportFragmentManager.beginTransaction().add(com.nornevio.zlwnllhl.R.id.title_text, fragment).commitNow()
        assertEquals(listOf("initView", "initDatePicker", "initData", "observeLiveData", "observeData",
            "initClickListeners", "initListeners", "lazyInit", "onVisible"), fragment.calls)
        fragment.calls.clear()
        // Pausing and resuming again runs only refreshData and onVisible. The set-up hooks and
        // lazyInit do not repeat.
        controller.pause().resume()
        assertEquals(listOf("refreshData", "onVisible"), fragment.calls)
        // logTag is the fragment's simple class name.
        assertEquals("HookFragment", fragment.logTag)
        controller.pause().stop().destroy()
    }
}
