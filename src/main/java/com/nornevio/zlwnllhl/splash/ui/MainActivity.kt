/*
 * initData reads the day from the extras, titles the page and asks HomeViewModel for that day's
 * events. initObserver fills the list whenever _todayDate delivers an answer. The back image
 * closes the page.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseActivity
import com.nornevio.zlwnllhl.databinding.ActivtyMainBinding
import com.nornevio.zlwnllhl.splash.adapter.HistoryDayAdapter
import com.nornevio.zlwnllhl.splash.vm.HomeViewModel
import utils.throttleClick

/** Today in history: the events of the day the calendar passes in (extras "month" and "day"). */
class MainActivity : BaseActivity<ActivtyMainBinding>() {

    override val viewModel: HomeViewModel by viewModels()
    private val historyAdapter = HistoryDayAdapter()

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = historyAdapter
    }

    override fun initData() {
        // A missing extra is null and appears as the text "null" in both the title and the query.
        val month = intent.getStringExtra("month")
        val day = intent.getStringExtra("day")
        binding.textView.text = "历史上的${month}月${day}日"
        // This builds the "m/d" form that CalendarApi expects. MinFragment passes unpadded
        // numbers, so March 5 gives "3/5".
        viewModel.getTodayOnhistory("${month}/${day}")
    }

    override fun initToolbar() {}

    override fun createLoadingPopup() {}

    override fun initListeners() {
        binding.imageView.throttleClick { finish() }
    }

    override fun initObserver() {
        // A nonzero errorCode leaves the list as it was.
        viewModel._todayDate.observe(this) {
            // Any nonzero errorCode leaves the current list unchanged, so a failed request never
            // clears events already shown.
            if (it.errorCode == 0) {
                historyAdapter.setList(it.result)
            }
        }
    }

    override fun getStatusBarView(): View = binding.contentLayout
}
