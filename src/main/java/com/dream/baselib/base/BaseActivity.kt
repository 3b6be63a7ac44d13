/*
 * Gives a ViewBinding-typed activity a fixed start-up order: edge-to-edge, registration with
 * AppManager, binding inflation, then the subclass hooks onActivityReady, initView, initData,
 * initToolbar, initListeners and initObserver. After those hooks it watches the view model's
 * loading and error streams, lazily asking the subclass for a loading popup and toasting non-empty
 * errors. Views returned by getStatusBarView and getNavigationBarView get padding equal to the
 * matching system-bar insets. It also wraps PermissionX requests behind two callbacks and makes
 * the last open activity need two back presses to exit.
 */
package com.dream.baselib.base

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.lifecycle.ActivityCreateHook
import app.lifecycle.AppManager
import com.dream.baselib.ext.inflateBinding
import com.dream.baselib.utils.AppLogger
import com.lxj.xpopup.impl.LoadingPopupView
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.PermissionX
import utils.showToast

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private val className: String = javaClass.simpleName
    /**
     * Open so a subclass can supply its own BaseViewModel; onCreate observes loading and error on
     * whichever instance this returns.
     */
    open val viewModel: BaseViewModel by viewModels()
    /**
     * Assigned in setupViewBinding before any init hook runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Filled by the subclass in createLoadingPopup, which handleLoading calls only while this is
     * still null.
     */
    protected var loadingPopup: LoadingPopupView? = null

    /**
     * Starting at 0 makes the first back press always fall outside the 2000 ms window, so it only
     * shows the toast.
     */
    private var lastBackPressTime = 0L
    private val backPressInterval = 2000L // 两次返回间隔时间（毫秒）

    // 权限请求封装（一键调用）
    protected fun requestPermissions(
        permissions: List<String>,
        onGranted: () -> Unit,
        onDenied: (deniedList: List<String>) -> Unit
    ) {
        // PermissionX shows the reason dialog for denials it may ask again and the settings dialog
        // for denials only the user can lift in system settings, then reports the final result.
        PermissionX.init(this)
            .permissions(permissions) // 核心：传入自定义权限列表
            .onExplainRequestReason { scope, deniedList -> showPermissionDeniedDialog(scope, deniedList) }  // 权限被拒绝的弹窗
            .onForwardToSettings { scope, deniedList -> showSettingsDialog(scope, deniedList) }  // 需要去系统设置开启权限的弹窗
            .request { allGranted, grantedList, deniedList ->
                dispatchPermissionResult(allGranted, grantedList, deniedList, onGranted, onDenied)
            }
    }

    private fun showPermissionDeniedDialog(
        scope: ExplainScope,
        deniedList: MutableList<String>
    ) {
        scope.showRequestReasonDialog(
            deniedList,
            "应用需要以下权限才能正常运行",
            "确定",
            "取消"
        )
    }

    private fun showSettingsDialog(
        scope: ForwardScope,
        deniedList: MutableList<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "您需要去设置中手动开启权限",
            "确定",
            "取消"
        )
    }

    private fun dispatchPermissionResult(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedList: MutableList<String>,
        onGranted: () -> Unit,
        onDenied: (deniedList: List<String>) -> Unit
    ) {
        // A partial grant counts as a denial; onDenied gets only the denied list, and grantedList
        // is not passed on.
        when {
            allGranted -> onGranted()
            else -> onDenied(deniedList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content is laid out behind the system bars, which is why
        // the inset padding below is needed.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        ActivityCreateHook.onActivityCreate()
        AppManager.addActivity(this)
        // Must run before the hooks because subclasses use binding in initView and later.
        setupViewBinding()

        // 执行子类特定的准备逻辑
        onActivityReady(savedInstanceState)

        // 执行初始化
        initView()
        initData()
        initToolbar()
        initListeners()
        initObserver()

        // Observation starts after all hooks, so the loading popup can be created from state the
        // subclass set up there.
        viewModel.apply {
            loading.observe(this@BaseActivity) {
                handleLoading(this@BaseActivity, it)
            }
            error.observe(this@BaseActivity) {
                handleError(this@BaseActivity, it)
            }
        }

        // The insets listener is attached only when a subclass returns a view; the default null
        // skips it.
        getStatusBarView()?.let { statusBarView ->
            // 核心：监听statusBar视图的WindowInsets
            ViewCompat.setOnApplyWindowInsetsListener(statusBarView) { view, insets ->
                applyStatusBarInsets(this@BaseActivity, view, insets)
            }
        }

        getNavigationBarView()?.let { navigationView ->
            ViewCompat.setOnApplyWindowInsetsListener(navigationView) { v, insets ->
                applyNavigationBarInsets(v, insets)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.i("Activity onResume: $className")
    }

    override fun onPause() {
        super.onPause()
        AppLogger.i("Activity onPause: $className")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the activity keeps countActivities accurate for the back-press rule in other
        // activities.
        AppManager.removeActivity(this)
        AppLogger.i("Activity onDestroy: $className")
    }

    abstract fun initView() // 抽象方法:初始化 View

    abstract fun initData() // 抽象方法:初始化数据

    open fun initListeners() {} // 初始化监听器

    open fun initObserver() {} // 初始化观察者

    abstract fun initToolbar() // 抽象方法:初始化 Toolbar

    /**
     * 默认返回按钮处理：两次按返回键退出应用
     */
    override fun onBackPressed() {
        // 如果当前是最后一个Activity，则执行双击退出逻辑
        if (AppManager.countActivities() <= 1) {
            // With the previous press at 10000 ms, a press at 11500 (gap 1500, under 2000) exits,
            // while one at 12500 (gap 2500) stores 12500 and toasts again.
            val currentTime = System.currentTimeMillis()

            // 检查是否在有效时间间隔内再次按返回键
            if (currentTime - lastBackPressTime < backPressInterval) {
                super.onBackPressed() // 退出应用
            } else {
                lastBackPressTime = currentTime
                "再按一次退出".showToast(this)
            }
        } else {
            // 如果不是最后一个Activity，则正常关闭当前Activity
            finish()
        }
    }

    protected open fun getStatusBarView(): View? {
        // 默认返回 null，子类可覆盖
        return null
    }

    protected open fun getNavigationBarView(): View? {
        // 默认返回 null，子类可覆盖
        return null
    }

    /**
     * 创建Loading的Popup
     */
    abstract fun createLoadingPopup()

    /**
     * 隐藏加载
     */
    protected fun dismissLoading() {
        // Does nothing if createLoadingPopup never set a popup.
        loadingPopup?.dismiss()
    }

    /**
     * 设置 ViewBinding
     */
    private fun setupViewBinding() {
        // 使用 inflateBinding 扩展函数实例化 ViewBinding
        binding = inflateBinding(layoutInflater)
        // 设置布局
        setContentView(binding.root)
    }

    protected open fun onActivityReady(savedInstanceState: Bundle?) {
        // 默认空实现，子类可覆盖
    }

    /**
     * 获取日志的TAG
     */
    fun getClassName() = className

    companion object {

        /**
         * Replaces all four existing paddings of the view with the navigation-bar insets, and
         * returns the insets unconsumed so child views still receive them.
         */
        private fun applyNavigationBarInsets(
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // 1. 获取导航栏的Insets（核心API）
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // 2. 给当前 View 添加内边距（占位效果）
            view.setPadding(
                navigationBars.left,
                navigationBars.top,
                navigationBars.right,
                navigationBars.bottom
            )
            // 3. 返回 Insets，允许子 View 继续消费
            return insets
        }

        private fun applyStatusBarInsets(
            activity: BaseActivity<*>,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // 1. 获取状态栏的Insets（核心API）
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Logs each inset pass under the activity's class name, which helps when tracing
            // layout.
            AppLogger.d(
                activity.getClassName(),
                "setOnApplyWindowInsetsListener: $statusBars "
            )
            // 2. 给当前 View 添加内边距（占位效果）
            view.setPadding(statusBars.left, statusBars.top, statusBars.right, statusBars.bottom)

            return insets
        }

        private fun handleLoading(activity: BaseActivity<*>, isLoading: Boolean) {
            if (isLoading) {
                // 创建LoadingPopup
                if (activity.loadingPopup == null) {
                    activity.createLoadingPopup()
                }

                // If createLoadingPopup left the field null, nothing is shown; a popup already
                // showing is not shown twice.
                activity.loadingPopup.let { popup ->
                    if (popup?.isShow() == false) {
                        popup.show()
                    }
                }
            } else {
                activity.dismissLoading()
            }
        }

        /**
         * Every error is logged, even an empty one, but only a non-empty message reaches the user
         * as a toast.
         */
        private fun handleError(activity: BaseActivity<*>, error: String) {
            // 统一处理错误，在日志中显示
            AppLogger.e(activity.getClassName(), "onCreate: $error")

            // 并且Toast提醒用户
            if (error.isNotEmpty()) {
                error.showToast(activity)
            }
        }
    }
}
