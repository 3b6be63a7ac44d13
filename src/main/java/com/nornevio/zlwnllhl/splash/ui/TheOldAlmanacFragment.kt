/*
 * Shows almanac details for one selected date, held in the year, month and day fields with a
 * 1-based month. Each way of changing the date (the picker, previous or next day, previous or next
 * month) updates those fields, passes a DataBean to HomeViewModel.setData and calls
 * getCalendarData with an unpadded "year-month-day" string. Observers on _dataNew refresh the
 * header labels. The observer on _calendarLiveData looks up the entry for the current date and
 * fills the text views and the horizontal hour list. onStart requests ads, and the half-screen ad
 * is requested only on the first start after initView.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.util.LunarDatePickerDialog
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.nornevio.zlwnllhl.databinding.FragmentTheOldAlmanacBinding
import com.nornevio.zlwnllhl.splash.adapter.HourAdapter
import com.nornevio.zlwnllhl.splash.bean.DataBean
import com.nornevio.zlwnllhl.splash.bean.HourBean
import com.nornevio.zlwnllhl.splash.vm.HomeViewModel
import java.util.Calendar
import utils.throttleClick

class TheOldAlmanacFragment : BaseFragment<FragmentTheOldAlmanacBinding>() {


    private val viewModel: HomeViewModel by viewModels()

    /**
     * Built in initDatePicker. Because it is lateinit, the secondText click that calls show()
     * needs initDatePicker to have run first.
     */
    lateinit var time: LunarDatePickerDialog

    /**
     * Read once when the fragment is constructed, only to seed year, month and day with today's
     * date.
     */
    private val calendar = Calendar.getInstance()

    /**
     * year, month and day are the date currently shown. Every navigation handler changes them
     * first and then sends them on, so they must stay a valid calendar date.
     */
    private var year = calendar[Calendar.YEAR]
    private var month = calendar[Calendar.MONTH] + 1 // 月份从0开始，所以加1
    private var day = calendar[Calendar.DAY_OF_MONTH]
    /**
     * A reused buffer that is cleared and refilled from shichen on each calendar update, then
     * handed to hourAdapter.
     */
    val hourList = ArrayList<HourBean>()
    lateinit var hourAdapter: HourAdapter
    /**
     * Set true in initView and cleared after the first half-screen ad request in onStart.
     */
    var showInterstitialOnStart = false

    // 获取指定日期的月份天数
    private fun getMonthDays(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1) // 设置日期为所选月份的第一天
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH) // 获取该月的天数
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Seeds the view model with the starting date. This observer updates only the fields and the
     * month label, not the day label or the data request.
     */
    override fun initView() {
        showInterstitialOnStart = true
        val bean = DataBean(
            year = year,
            day = day,
            month = month
        )
        viewModel.setData(bean)
        viewModel._dataNew.observe(this) {
            this.year = it.year
            this.month = it.month
            this.day = it.day
            binding.secondText.text = "${this.year}年${this.month}月"

        }
        hourAdapter = HourAdapter()
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = hourAdapter
    }

    override fun getMainLayout(): LinearLayout {
        return binding.headerLayout
    }

    /**
     * If viewModel.selectedDate is non-null, its date replaces today's. Otherwise the fields keep
     * the date they were seeded with.
     */
    override fun initDatePicker() {
        val item = viewModel.selectedDate
        // 初始化日期选择器
        item?.let {
            this.year = it.year
            this.month = it.month
            this.day = it.day
        }

        time = LunarDatePickerDialog(requireActivity(), object : LunarDatePickerDialog.OnLunarDateSelectedListener {
            // Mirrors the picked date into the fields, both labels and the view model, then
            // requests data for it using the same unpadded key format.
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                this@TheOldAlmanacFragment.year = year
                this@TheOldAlmanacFragment.month = month
                this@TheOldAlmanacFragment.day = day
                binding.secondText.text = "${this@TheOldAlmanacFragment.year}年${this@TheOldAlmanacFragment.month}月"
                binding.thirdText.text = "$day"
                viewModel.setData(DataBean(
                    year = this@TheOldAlmanacFragment.year,
                    month = this@TheOldAlmanacFragment.month,
                    day = this@TheOldAlmanacFragment.day
                ))
                viewModel.getCalendarData( "${this@TheOldAlmanacFragment.year}-${this@TheOldAlmanacFragment.month}-${this@TheOldAlmanacFragment.day}")
            }
        })
    }

    override fun observeData() {
        // Whenever _dataNew emits, this copies its date into the fields, sets both labels and
        // requests calendar data for that date.
        viewModel._dataNew.observe(this) {
            this.year = it.year
            this.month = it.month
            this.day = it.day
            binding.secondText.text = "${this.year}年${this.month}月"
            binding.thirdText.text = "$day"
            viewModel.getCalendarData( "$year-$month-$day")
        }
        viewModel._calendarLiveData.observe(this) {
            val item = viewModel._calendarLiveData.value!!
            // The key must match the unpadded "year-month-day" string passed to getCalendarData,
            // such as "2024-3-5", or the lookup finds nothing.
            val dailyData = item["${this.year}-${this.month}-${this.day}"]
            // yi and ji are written only when present. Otherwise their views keep their earlier
            // text.
            dailyData?.yi?.let {
                binding.fourteenthText.text = it.joinToString(" ")
            }
            dailyData?.ji?.let {
                binding.fourthText.text = it.joinToString(" ")

            }

            val daily = dailyData!!
            binding.seventhText.text = daily.pengzu.joinToString(" ")
            binding.fifthText.text = daily.jishen
            binding.eighthText.text = daily.taishen
            binding.thirteenthText.text = daily.xiongshen
            binding.eleventhText.text = daily.xingxiu + "星宿"
            // Entry i of shi is paired with entry i of jx, so every index in shi needs a matching
            // jx entry.
            val data = daily.shichen
            hourList.clear()
            data.shi.forEachIndexed { index, s ->
                hourList.add(HourBean(s, data.jx[index]))
            }
            hourAdapter.setList(hourList)
            binding.firstText.text = dailyData.chong
            binding.ninthText.text = dailyData.wuxing[0]
            // ganzhi is split on single spaces. For "A B C", sixthText shows "A" and sixteenthText
            // shows "B C", so at least three parts are needed.
            val strings = dailyData.ganzhi.split(" ")
            binding.sixteenthText.text = "${strings[1]} ${strings[2]}"
            binding.sixthText.text = strings[0]
            binding.fifteenthText.text = "${dailyData.yinli.cyue}月${dailyData.yinli.cri}"
            binding.twelfthText.text = "${dailyData.xingzuo}座"
            binding.tenthText.text = "星期${daily.xingqi.c}"


        }
    }


    override fun initClickListeners() {
        binding.secondText.throttleClick {
            time.show()
        }
        // Moves back one day. For example, 2024-3-1 becomes 2024-2-29 through getMonthDays(2024,
        // 2), and 2024-1-1 becomes 2023-12-31.
        binding.thirdImage.throttleClick {
            if (month == 1) {
                if (day == 1) {
                    // 跳转到上一年的12月
                    year--
                    month = 12
                    day = getMonthDays(year, month)
                } else {
                    day--
                }
            } else {
                if (day == 1) {
                    // 跳转到上一个月的最后一天
                    month--
                    day = getMonthDays(year, month)
                } else {
                    day--
                }
            }

            // The date is passed to the view model before the data request, so the
            // _calendarLiveData observer looks up the key for this new date.
            viewModel.setData(DataBean(
                year = this@TheOldAlmanacFragment.year,
                month = this@TheOldAlmanacFragment.month,
                day = this@TheOldAlmanacFragment.day
            ))
            viewModel.getCalendarData( "${this@TheOldAlmanacFragment.year}-${this@TheOldAlmanacFragment.month}-${this@TheOldAlmanacFragment.day}")

        }
        // Moves forward one day, compared against the month's length. For example, 2024-2-29
        // becomes 2024-3-1, and 2023-12-31 becomes 2024-1-1.
        binding.fourthImage.throttleClick {
            if (month == 12) {
                if (day == getMonthDays(year, month)) {
                    // 跳转到下一年的1月1号
                    year++
                    month = 1
                    day = 1
                } else {
                    day++
                }
            } else {
                if (day == getMonthDays(year, month)) {
                    // 跳转到下一个月的1号
                    month++
                    day = 1
                } else {
                    day++
                }
            }
            viewModel.setData(DataBean(
                year = this@TheOldAlmanacFragment.year,
                month = this@TheOldAlmanacFragment.month,
                day = this@TheOldAlmanacFragment.day
            ))
            viewModel.getCalendarData( "${this@TheOldAlmanacFragment.year}-${this@TheOldAlmanacFragment.month}-${this@TheOldAlmanacFragment.day}")

        }
        binding.firstImage.throttleClick {
            // Only the month and year move here; day is kept, down to the new month's last day.
            if (month == 1) {
                // 跳转到前一年的12月
                year--
                month = 12
            } else {
                month--
            }
            // Example: 2024-3-31 moves to February 2024, and min(31, 29) gives 2024-2-29.
            day = minOf(day, getMonthDays(year, month))
            viewModel.setData(DataBean(
                year = this@TheOldAlmanacFragment.year,
                month = this@TheOldAlmanacFragment.month,
                day = this@TheOldAlmanacFragment.day
            ))
            viewModel.getCalendarData( "${this@TheOldAlmanacFragment.year}-${this@TheOldAlmanacFragment.month}-${this@TheOldAlmanacFragment.day}")

        }
        // Moves forward one month. December rolls over to January of the next year.
        binding.secondImage.throttleClick {
            if (month == 12) {
                // 跳转到下一年的1月
                year++
                month = 1
            } else {
                month++
            }
            // Example: 2024-1-31 becomes 2024-2-29, and 2023-12-15 becomes 2024-1-15 with no
            // clamping needed.
            day = minOf(day, getMonthDays(year, month))
            viewModel.setData(DataBean(
                year = this@TheOldAlmanacFragment.year,
                month = this@TheOldAlmanacFragment.month,
                day = this@TheOldAlmanacFragment.day
            ))
            viewModel.getCalendarData( "${this@TheOldAlmanacFragment.year}-${this@TheOldAlmanacFragment.month}-${this@TheOldAlmanacFragment.day}")

        }
    }

    /**
     * The same ad key is requested twice, once with only the activity and once with secondFrame as
     * a container. The half-screen ad request is guarded by the flag so it runs once per initView.
     */
    override fun onStart() {
        super.onStart()
        AdManager.showInforStreamAd("infor_stream_old_almanac",requireActivity())
        AdManager.showInforStreamAd("infor_stream_old_almanac",requireActivity(),binding.secondFrame)

        if (showInterstitialOnStart) {
            // 在这里执行插屏广告显示的逻辑
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_2",requireActivity())
            showInterstitialOnStart = false // 设置标志位为 false，插屏广告只显示一次
        }
    }

    override fun initData() {

    }

}
