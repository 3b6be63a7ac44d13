/*
 * Lists city names as plain strings. Each row shows its name and, through throttleClick, hands
 * that name to the listener set by setOnCityClickListener; when none is set, a tap does nothing.
 */
package com.nornevio.zlwnllhl.splash.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import utils.throttleClick

class CityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_city) {
    private var onCityClickListener: OnCityClickListener? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_city, item)
        holder.itemView.throttleClick {
            onCityClickListener?.onCityClick(item)
        }
    }

    fun setOnCityClickListener(onItemClickListener: OnCityClickListener) {
        onCityClickListener = onItemClickListener
    }

    interface OnCityClickListener {
        fun onCityClick(city: String)
    }
}
