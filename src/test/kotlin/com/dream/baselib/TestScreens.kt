package com.dream.baselib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseFragment
import com.lxj.xpopup.impl.LoadingPopupView
import com.nornevio.zlwnllhl.R
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** A binding for test screens: an empty FrameLayout, inflated the way generated bindings are. */
class FrameBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = FrameBinding(FrameLayout(inflater.context).apply { id = R.id.title_text })
    }
}

class FrameActivity : BaseActivity<FrameBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {}
    override fun initData() {}
    override fun initToolbar() {}
    override fun createLoadingPopup() {
        loadingPopup = LoadingPopupView(this)
    }

    fun loadingPopupShown() = loadingPopup?.isShow() == true
}

class HookFragment : BaseFragment<FrameBinding>() {
    val calls = mutableListOf<String>()
    override fun initView() { calls += "initView" }
    override fun initDatePicker() { calls += "initDatePicker" }
    override fun initData() { calls += "initData" }
    override fun observeLiveData() { calls += "observeLiveData" }
    override fun observeData() { calls += "observeData" }
    override fun initClickListeners() { calls += "initClickListeners" }
    override fun initListeners() { calls += "initListeners" }
    override fun lazyInit() { calls += "lazyInit" }
    override fun onVisible() { calls += "onVisible" }
    override fun refreshData() { calls += "refreshData" }
}

/** Runs the main looper until [done], while the app's background work and the stand-in server answer. */
fun waitUntil(done: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
    while (!done()) {
        check(System.nanoTime() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** The stand-in server, with network.host pointing the app's APIs at it while a test (or a class, as a ClassRule) runs. */
class StandInHost : ExternalResource() {
    val server = StandInServer()

    override fun before() {
        System.setProperty("network.host", server.start())
    }

    override fun after() {
        server.stop()
        System.clearProperty("network.host")
    }
}
