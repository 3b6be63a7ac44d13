/*
 * Shows each hour's title and marks it 吉 or 凶 by mType: only the exact string "0" gives 吉 in a
 * fixed color over a clear background.
 */
package com.nornevio.zlwnllhl.splash.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.bean.HourBean

class HourAdapter : BaseQuickAdapter<HourBean, BaseViewHolder>(R.layout.item_hour) {

    override fun convert(holder: BaseViewHolder, item: HourBean) {
        holder.setText(R.id.tv_hour, item.title)
        if (item.mType == "0") {
            holder.setText(R.id.tv_type, "吉")
                .setTextColor(R.id.tv_type, Color.parseColor("#529260"))
                .setBackgroundColor(R.id.view_type_bg, Color.TRANSPARENT)
        } else {
            holder.setText(R.id.tv_type, "凶")
                .setTextColor(R.id.tv_type, Color.parseColor("#FFFFFF"))
                .setBackgroundResource(R.id.view_type_bg, R.mipmap.bg_hour_bad)
        }
    }

}
