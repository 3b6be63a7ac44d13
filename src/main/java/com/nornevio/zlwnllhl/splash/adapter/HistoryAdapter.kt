/*
 * Binds each historical event to an item_history row by writing its date and title into two text
 * views, with no click handling of its own.
 */
package com.nornevio.zlwnllhl.splash.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.bean.HistoricalEvent

class HistoryAdapter : BaseQuickAdapter<HistoricalEvent, BaseViewHolder>(R.layout.item_history) {

    override fun convert(holder: BaseViewHolder, item: HistoricalEvent) {
        holder.setText(R.id.tv_date, item.date)
            .setText(R.id.tv_title, item.title)
    }

}
