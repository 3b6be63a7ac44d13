/*
 * Binds the tab's rows to their screens and shows the app name and version. Today in history opens
 * MainActivity with today's date, passed as strings.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.content.Intent
import android.widget.LinearLayout
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.AppInfoUtils
import com.dream.common.manager.ContactUsLauncher
import com.dream.common.privacy.PrivacyManager
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.databinding.FragmentMinBinding
import java.util.Calendar
import utils.throttleClick

/** The "mine" tab: privacy settings, contact us, today in history, and the app's name and version. */
class MinFragment : BaseFragment<FragmentMinBinding>() {

    override fun initView() {
        binding.firstTextView.text = getString(R.string.app_name)
        binding.secondTextView.text = AppInfoUtils.getVersionName(requireContext())
    }

    override fun initClickListeners() {
        binding.firstRelativeLayout.throttleClick { PrivacyManager.openPrivacyList(requireActivity()) }
        binding.secondRelativeLayout.throttleClick { ContactUsLauncher.openContactUs(requireActivity()) }
        binding.thirdRelativeLayout.throttleClick {
            // A new Calendar is taken on each click, so the date is current when the row is
            // tapped, not when the fragment was created.
            val today = Calendar.getInstance()
            // Calendar.MONTH counts from 0, hence the +1: March 5 goes as "3" and "5". Both are
            // strings because MainActivity reads them with getStringExtra.
            startActivity(Intent(requireContext(), MainActivity::class.java)
                .putExtra("month", (today[Calendar.MONTH] + 1).toString())
                .putExtra("day", today[Calendar.DAY_OF_MONTH].toString()))
        }
    }

    override fun getMainLayout(): LinearLayout = binding.root
}
