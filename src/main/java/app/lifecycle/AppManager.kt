/*
 * Tracks whether the app is in the foreground or background by counting started and stopped
 * activities through an ActivityLifecycleCallbacks registered in init. When the count reaches zero
 * the app is marked background, and the next start marks it foreground. Each switch hands every
 * registered state listener to AppStateNotifier.dispatch and posts true on a LiveEventBus channel.
 * Separately, addActivity and removeActivity keep weak references to activities, which
 * countActivities counts while they are still alive. All state lives in this singleton, so init
 * must run before any switch is reported.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dream.baselib.utils.AppLogger
import com.jeremyliao.liveeventbus.LiveEventBus
import app.state.AppStateNotifier
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object AppManager {
    val tag: String = "AppManager"
    /**
     * Weak references let activities be garbage collected without being removed, and the
     * copy-on-write list can be iterated while entries are added or removed.
     */
    private val activityRefs = CopyOnWriteArrayList<WeakReference<Activity>>()
    var appRef: WeakReference<Application>? = null
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    fun addActivity(activity: Activity) {
        activityRefs.add(WeakReference(activity))
        AppLogger.i("添加Activity: ${activity.javaClass.simpleName}")
    }

    // 应用是否处于后台的状态（true 表示已进入后台）
    private var isBackground: Boolean = false
    val isInBackground: Boolean get() = isBackground

    // 存储应用状态监听器的列表
    private val stateListeners: MutableList<AppStateListener> = mutableListOf()


    /**
     * Counts started minus stopped activities. isBackground starts false, so the first start after
     * launch sends no foreground notification; only a return from background does.
     */
    private var activityCount = 0


    // Activity生命周期，前后台状态监听
    fun registerLifecycleCallbacks(application: Application) {
        lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                AppLogger.i("Activity创建: ${activity.javaClass.simpleName}")
            }

            override fun onActivityStarted(activity: Activity) {
                // Example: A starts (1). Opening B starts B (2) and then stops A (1), so nothing
                // switches. Pressing Home stops B (0) and switches to background, and returning
                // starts B (1) and switches back to foreground.
                activityCount++
                AppLogger.d(tag,"Activity启动: ${activity.javaClass.simpleName}, 当前Activity数量: $activityCount")

                // 当有Activity启动时，如果之前是后台状态，则切换到前台
                if (isBackground&& activityCount > 0) {
                    isBackground = false
                    notifyForeground()
                    AppLogger.d(tag,"onActivityStarted: 从后台切换到前台 ")
                }
            }

            override fun onActivityResumed(activity: Activity) {
                AppLogger.i("Activity恢复: ${activity.javaClass.simpleName}")
            }


            override fun onActivityPaused(activity: Activity) {
                AppLogger.i("Activity暂停: ${activity.javaClass.simpleName}")
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                AppLogger.d(tag,"Activity停止: ${activity.javaClass.simpleName}, 当前Activity数量: $activityCount")

                // 当所有Activity停止时，如果当前不是后台状态，则切换到后台
                if (activityCount <= 0 && !isBackground) {
                    isBackground = true
                    notifyBackground()
                    AppLogger.d(tag,"onActivityStarted: 进入后台 ")
                }
            }


            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
                AppLogger.i("Activity保存状态: ${activity.javaClass.simpleName}")
            }


            override fun onActivityDestroyed(activity: Activity) {
                AppLogger.i("Activity销毁: ${activity.javaClass.simpleName}")
            }
        }

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks!!)
    }

    fun countActivities(): Int{
        // Cleared references stay in the list but are not counted, so the result is the number of
        // tracked activities not yet collected.
        return activityRefs.count {
            it.get() != null
        }
    }

    fun addStateListener(listener: AppStateListener) {
        stateListeners.add(listener)
    }

    fun removeStateListener(listener: AppStateListener?) {
        stateListeners.remove(listener)
        AppLogger.i("移除应用状态监听器: ${listener?.javaClass?.simpleName}")
    }

    fun init(application: Application) {
        appRef = WeakReference(application)
        registerLifecycleCallbacks(application)
        AppLogger.i("AppManager初始化完成")
    }

    fun removeActivity(activity: Activity) {
        // Removes every reference to this activity, including duplicates from repeated adds;
        // cleared references do not match and stay in the list.
        activityRefs.removeAll { isSameActivity(activity, it) }
        AppLogger.i("移除Activity: ${activity.javaClass.simpleName}")
    }

    private fun isSameActivity(activity: Activity, reference: WeakReference<Activity>): Boolean {
        return reference.get() == activity
    }

    /**
     * Listeners are walked in insertion order, and the app_background event is posted only after
     * all of them.
     */
    private fun notifyBackground() {
        AppLogger.i("应用进入后台")
        stateListeners.forEach {
            AppStateNotifier.dispatch(it)
            try {
                throw NullPointerException()
            } catch (e: Exception) {
                AppLogger.e("AppStateListener回调异常: ${e.message}")
            }
        }
        // 发送后台事件
        LiveEventBus.get<Boolean>("app_background").post(true)
    }

    /**
     * Follows the same sequence as notifyBackground but ends with a post on the app_foreground
     * channel.
     */
    private fun notifyForeground() {
        AppLogger.i("应用进入前台")
        stateListeners.forEach {
            AppStateNotifier.dispatch(it)
            try {
                throw NullPointerException()
            } catch(e: Exception) {
                AppLogger.e("AppStateListener回调异常: ${e.message}")
            }
        }
        // 发送前台事件
        LiveEventBus.get<Boolean>("app_foreground").post(true)
    }

    /**
     * Listener contract with separate foreground and background callbacks; this object only passes
     * listeners on through AppStateNotifier.dispatch.
     */
    interface AppStateListener {
        fun onForeground()
        fun onBackground()
    }
}
