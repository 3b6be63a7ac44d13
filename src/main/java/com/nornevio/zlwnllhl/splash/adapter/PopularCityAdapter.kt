/*
 * Lists city names and forwards a tapped row's city to the registered OnCityClickListener.
 */
package com.nornevio.zlwnllhl.splash.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import utils.throttleClick

class PopularCityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popular_city) {

    private var itemClickListener: OnCityClickListener? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_city, item)
        // Attached on every bind; the listener is read at tap time, so one set later still applies
        // and none means taps do nothing.
        holder.itemView.throttleClick {
            itemClickListener?.onItemClick(item)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnCityClickListener) {
        this.itemClickListener = onItemClickListener
    }

    interface OnCityClickListener {
        fun onItemClick(city: String)
    }
}
