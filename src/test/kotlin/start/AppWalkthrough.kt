package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.dream.baselib.StandInHost
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.HomeActivity
import com.nornevio.zlwnllhl.splash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the app from its launcher activity, with the stand-in server, walked as a person
 * would: agree to the privacy terms, sit through the splash ad, reach Home and open each tab (past its interstitial,
 * then to the end of its page). Each screen's text is printed and a PNG of it saved under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWalkthrough {
    companion object {
        /** Started before App.onCreate, which already reaches the server. */
        @ClassRule
        @JvmField
        val host = StandInHost()
    }

    /** Lets time pass on the main looper while the app's background work and the server answer. */
    private fun wait(seconds: Long, done: () -> Boolean = { false }) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (!done() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().replace('\n', ' ').trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun scroller(view: View): NestedScrollView? = view as? NestedScrollView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { scroller(group.getChildAt(it)) } }

    /** Prints what the screen shows and saves its picture. */
    private fun show(name: String, activity: Activity): List<String> {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = texts(root)
        println("== $name (${file.path})\n   " + shown.joinToString(" | "))
        return shown
    }

    @Test
    fun walkTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(show("1-consent", splash).any { "隐私政策" in it })
        splash.findViewById<View>(R.id.rootLayout).performClick()
        // on the first launch the splash ad comes after 3 s and closes by itself 3 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        show("2-splash-ad", splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val toHome = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        val tabs = listOf("3-weather" to R.id.nav_weather, "4-calendar" to R.id.nav_calendar,
            "5-almanac" to R.id.nav_almanac, "6-mine" to R.id.nav_mine)
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        for ((name, tab) in tabs) {
            home.findViewById<View>(tab).performClick()
            wait(4)
            // an interstitial the tab opens lies over it until it closes by itself 3 s later
            if (content.childCount > 1) {
                show("$name-interstitial", home)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            }
            assertTrue(show(name, home).isNotEmpty())
            // the end of the tab's page, where its feed ads are
            scroller(content)?.takeIf { it.canScrollVertically(1) }?.let {
                it.fullScroll(View.FOCUS_DOWN)
                wait(1)
                show("$name-end", home)
            }
        }
    }
}
