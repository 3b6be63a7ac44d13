/*
 * Shows a month calendar grid with the selected day's yi and ji lists and up to two historical
 * events, and lets the user change month or date and open MainActivity for that date. The year,
 * month and day fields are the state that every handler shares. Every change of month or day
 * rebuilds the grid from CalendarDates and asks HomeViewModel for data keyed by those fields. The
 * LiveData observers then read the reply back using the same fields. refreshData also sets a flag
 * that the next onStart uses to show an interstitial ad once.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.nornevio.zlwnllhl.databinding.FragmentPerpetualCalendarBinding
import com.nornevio.zlwnllhl.splash.adapter.CalendarsAdapter
import com.nornevio.zlwnllhl.splash.adapter.HistoryAdapter
import com.nornevio.zlwnllhl.splash.bean.DateBean
import com.nornevio.zlwnllhl.splash.bean.HistoricalEvent
import com.nornevio.zlwnllhl.splash.vm.HomeViewModel
import calendar.util.CalendarDates
import calendar.util.SolarDatePickerDialog
import utils.throttleClick
import java.text.SimpleDateFormat
import java.util.Calendar

class PerpetualCalendarFragment : BaseFragment<FragmentPerpetualCalendarBinding>() {
    /**
     * Scoped to the hosting activity's ViewModelStore, so this fragment shares one HomeViewModel
     * with anything else using that activity's store.
     */
    private val viewModelLazy = createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })
    /**
     * A snapshot taken when the fragment is built, used only to seed year, month and day.
     */
    val calendar: Calendar = Calendar.getInstance()
    private var year = calendar.get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so this adds one; month runs 1 to 12 everywhere in this class.
     */
    private var month = calendar.get(Calendar.MONTH) + 1
    private var day = calendar.get(Calendar.DAY_OF_MONTH)
    lateinit var calendarAdapter: CalendarsAdapter
    lateinit var historyAdapter: HistoryAdapter
    lateinit var time: SolarDatePickerDialog
    /**
     * Set by refreshData and cleared by onStart, so each refresh shows at most one ad.
     */
    private var needShowAd = false

    override fun refreshData() {
        // 刷新的时候 出现广告
        needShowAd = true
        // Both keys are unpadded, for example 2024-3-5 and 3/5, and must match the key the
        // calendar observer builds.
        getViewModel().getCalendarData("${year}-${month}-${day}")
        binding.firstText.text = "${year}年${month}月"
        getViewModel().getTodayOnhistory("${month}/${day}")
    }

    override fun initView() {
        calendarAdapter = CalendarsAdapter()
        // Seven columns give one row per week.
        binding.firstRecyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 7).apply { orientation = RecyclerView.VERTICAL }
        binding.firstRecyclerView.adapter = calendarAdapter

        historyAdapter = HistoryAdapter()
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.secondRecyclerView.adapter = historyAdapter

        // 初始化月份数据
        val today = SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis()).split("/".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        val initialYear = today[0].toInt()
        val initialMonth = today[1].toInt()
        // This first grid comes from a separate read of the clock rather than from the year and
        // month fields, and setDisplayMonth is not called for it.
        val initialDays = CalendarDates.getMonthDates(initialYear, initialMonth)
        updateWeekDates(initialDays)
        calendarAdapter.setList(initialDays)
        calendarAdapter.setOnDateClickListener(object : CalendarsAdapter.OnDateClickListener {
            override fun onDateClick(dateBean: DateBean) {
                // Only day changes here; year and month stay as the grid's current month.
                day = dateBean.day.toInt()
                getViewModel().getCalendarData("${year}-${month}-${dateBean.day}")
                getViewModel().getTodayOnhistory("${month}/${dateBean.day}")
            }
        })

        time = SolarDatePickerDialog(
            requireActivity(), "选择时间",
            object : SolarDatePickerDialog.OnSolarDateSelectedListener {
                // The picker supplies only a year and a month, so the previous day is kept and
                // clamped below.
                override fun onDateSelected(selectedYear: Int, selectedMonth: Int) {
                    year = selectedYear
                    month = selectedMonth
                    binding.firstText.text = "${year}年${month}月"
                    calendarAdapter.setDisplayMonth(month)
                    val days = CalendarDates.getMonthDates(year, month)
                    // Keeps day within the list's size, for example day 31 with a 30-entry list
                    // becomes 30.
                    day = minOf(day, days.size)
                    updateWeekDates(days)
                    calendarAdapter.setList(days)
                    getViewModel().getCalendarData("${year}-${month}-${day}")
                    getViewModel().getTodayOnhistory("${month}/${day}")
                }
            })
    }


    override fun lazyInit() {
        // BaseFragment calls refreshData only on later resumes: the first one loads the day here.
        refreshData()
    }

    override fun observeLiveData() {
        getViewModel()._calendarLiveData.observe(this) {
            // Looks up only the currently selected date, so a reply holding other dates leaves the
            // texts unchanged. If a list is null, its text keeps its previous value.
            val dailyData = getViewModel()._calendarLiveData.value!!["${year}-${month}-${day}"]
            dailyData?.yi?.let { yi -> binding.tenthText.text = yi.joinToString(" ") }
            dailyData?.ji?.let { ji -> binding.fourthText.text = ji.joinToString(" ") }
        }
        getViewModel()._todayDate.observe(this) {
            // Only a zero errorCode replaces the list; on any other code the previous events stay
            // on screen.
            if (it.errorCode == 0) {
                val list: List<HistoricalEvent> = it.result
                historyAdapter.setList(list.take(2))
            }
        }
    }

    override fun initListeners() {
        binding.run {
            // Passes the selected date to MainActivity as three string extras.
            binding.relativeContainer.throttleClick {
                val intent = Intent(requireContext(), MainActivity::class.java)
                val bundle = Bundle()
                bundle.putString("year", year.toString())
                bundle.putString("month", month.toString())
                bundle.putString("day", day.toString())
                intent.putExtras(bundle)
                requireActivity().startActivity(intent)
            }

            firstImage.throttleClick {
                // January steps back to December of the previous year, for example 1/2024 becomes
                // 12/2023.
                if (month == 1) {
                    month = 12
                    year -= 1
                } else {
                    month -= 1
                }
                binding.firstText.text = "${year}年${month}月"
                calendarAdapter.setDisplayMonth(month)
                val days = CalendarDates.getMonthDates(year, month)
                day = minOf(day, days.size)
                updateWeekDates(days)
                calendarAdapter.setList(days)
                getViewModel().getCalendarData("${year}-${month}-${day}")
                getViewModel().getTodayOnhistory("${month}/${day}")
            }

            secondImage.throttleClick {
                // December rolls forward to January of the next year.
                if (month == 12) {
                    month = 1
                    year += 1
                } else {
                    month += 1
                }
                binding.firstText.text = "${year}年${month}月"
                calendarAdapter.setDisplayMonth(month)
                val days = CalendarDates.getMonthDates(year, month)
                day = minOf(day, days.size)
                updateWeekDates(days)
                calendarAdapter.setList(days)
                getViewModel().getCalendarData("${year}-${month}-${day}")
                getViewModel().getTodayOnhistory("${month}/${day}")
            }

            firstText.throttleClick {
                time.show()
            }


        }

    }

    override fun getViewModel(): HomeViewModel {
        return viewModelLazy.value
    }

    override fun getContentLayout(): LinearLayout {
        return binding.linearContainer
    }

    private fun updateWeekDates(dates: List<DateBean>?) {
        // Copies the weekday labels of the first seven entries into the header views in this fixed
        // order. A null list or one with fewer than seven entries throws.
        binding.fifthText.text = dates?.get(0)!!.weekday
        binding.ninthText.text = dates?.get(1)!!.weekday
        binding.eighthText.text = dates?.get(2)!!.weekday
        binding.thirdText.text = dates?.get(3)!!.weekday
        binding.secondText.text = dates?.get(4)!!.weekday
        binding.seventhText.text = dates?.get(5)!!.weekday
        binding.sixthText.text = dates?.get(6)!!.weekday
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared right after showing, so a later onStart with no refresh in between
        // shows no ad.
        if (needShowAd) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", requireActivity())
            needShowAd = false
        }


    }
}
