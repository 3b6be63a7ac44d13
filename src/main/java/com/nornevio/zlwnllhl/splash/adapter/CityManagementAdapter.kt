/*
 * Lists CityWeatherBean rows that switch between two modes through each item's showDelBtn flag:
 * one mode shows the city details, the other shows a delete icon. showAllCities and hideAllCities
 * set the flag on every item and redraw, so edit mode applies to the whole list. Tapping the icon
 * removes that item, and tapping a row passes its bean to the listener, if one is set.
 */
package com.nornevio.zlwnllhl.splash.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornevio.zlwnllhl.R
import com.nornevio.zlwnllhl.splash.bean.CityWeatherBean
import utils.throttleClick

class CityManagementAdapter : BaseQuickAdapter<CityWeatherBean, BaseViewHolder>(
    R.layout.item_city_management
) {

    private var onCityWeatherClickListener: OnCityWeatherClickListener? = null

    override fun convert(holder: BaseViewHolder, item: CityWeatherBean) {
        holder.setText(R.id.tv_city, item.city)
            .setText(R.id.tv_temperature, item.time)

        val cityInformationLinearLayout =
            holder.getView<LinearLayout>(R.id.ll_city_information)
        val deleteCity = holder.getView<ImageView>(R.id.iv_delete_city)
        // showDelBtn true hides the city information and shows the delete icon.
        if (item.showDelBtn) {
            cityInformationLinearLayout.visibility = View.GONE
            deleteCity.visibility = View.VISIBLE
        } else {
            cityInformationLinearLayout.visibility = View.VISIBLE
            deleteCity.visibility = View.GONE
        }
        // The listener captures item rather than a position, so the right bean is removed even
        // after earlier rows have shifted.
        deleteCity.throttleClick {
            // remove notifies the removal itself.
            remove(item)
        }
        holder.itemView.throttleClick {
            onCityWeatherClickListener?.onCityWeatherClick(item)
        }
    }

    /**
     * The flag is stored on the beans themselves, so it stays set across rebinding until
     * hideAllCities clears it.
     */
    fun showAllCities() {
        data.forEach {
            it.showDelBtn = true
        }
        notifyDataSetChanged()
    }

    fun hideAllCities() {
        data.forEach {
            it.showDelBtn = false
        }
        notifyDataSetChanged()
    }

    fun setOnCityWeatherClickListener(onItemClickListener: OnCityWeatherClickListener) {
        onCityWeatherClickListener = onItemClickListener
    }

    interface OnCityWeatherClickListener {
        fun onCityWeatherClick(city: CityWeatherBean)
    }
}
