/*
 * The subclass names its ViewBinding as the type argument, and onCreateView inflates it by
 * reflection. The view hooks run again each time the view is recreated. The initialized field
 * lives on the fragment rather than the view, so lazyInit still runs only once.
 */
package com.dream.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dream.baselib.ext.inflateBinding
import com.dream.baselib.utils.AppLogger
import utils.showToast

/**
 * ViewBinding fragment. Its hooks run once the view exists (initView, initDatePicker, initData,
 * the observers and listeners); on each resume onVisible runs, after lazyInit the first time and
 * refreshData on every later return.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    private var initialized = false

    val logTag: String get() = logTag()

    open fun logTag(): String = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed with attachToParent false, so the fragment manager attaches the
        // root itself.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top layout keeps clear of the status bar, as BaseActivity's status bar view does.
        (getMainLayout() ?: getContentLayout())?.let { top ->
            ViewCompat.setOnApplyWindowInsetsListener(top) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // The top, left and right padding follow the status bar insets and replace the
                // layout's own; the bottom padding is kept.
                v.setPadding(bars.left, bars.top, bars.right, v.paddingBottom)
                insets
            }
        }
        initView()
        initDatePicker()
        initData()
        observeLiveData()
        observeData()
        initClickListeners()
        initListeners()
        // Every error is logged, but only a non-empty message shows a toast; the observer stops
        // when the view does.
        getViewModel()?.error?.observe(viewLifecycleOwner) { AppLogger.e(logTag, it); if (it.isNotEmpty()) it.showToast(requireContext()) }
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            lazyInit()
        } else {
            refreshData()
        }
        onVisible()
    }

    open fun initView() {}
    open fun initData() {}
    open fun initDatePicker() {}
    open fun observeLiveData() {}
    open fun observeData() {}
    open fun initClickListeners() {}
    open fun initListeners() {}
    open fun lazyInit() {}
    open fun onVisible() {}
    open fun refreshData() {}
    open fun getViewModel(): BaseViewModel? = null
    open fun getMainLayout(): View? = null
    open fun getContentLayout(): View? = null
}
