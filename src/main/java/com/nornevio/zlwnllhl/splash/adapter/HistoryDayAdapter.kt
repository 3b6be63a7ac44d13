/*
 * Fills item_history_day rows with each event's title and the year portion of its date.
 */
package com.nornevio.zlwnllhl.splash.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.bean.HistoricalEvent

class HistoryDayAdapter : BaseQuickAdapter<HistoricalEvent, BaseViewHolder>(R.layout.item_history_day) {

    override fun convert(holder: BaseViewHolder, item: HistoricalEvent) {
        // Keeps the text before the first 年; a date lacking 年 shows whole, with 年 appended.
        val split = item.date.split("年")
        holder.setText(R.id.tv_year, split[0] + "年")
            .setText(R.id.tv_title, item.title)
    }

}
