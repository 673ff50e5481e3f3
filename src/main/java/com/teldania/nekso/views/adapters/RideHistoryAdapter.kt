/*
 * A RecyclerView adapter over a synchronized list of rides that grows as addItems appends each
 * loaded page and is emptied by removeItems. Rows use the platform two-line layout: the creation
 * time and formatted price on top, the pickup and dropoff address names below. A click hands the
 * ride at the row's current position to the activity's showDetails. Clicks are ignored while the
 * activity reports a double click or while the row has no position.
 */
package com.teldania.nekso.views.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldania.nekso.R
import com.teldania.nekso.activities.RideHistoryActivity
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.views.IAddItems

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * The rides of the history list, a page at a time; a tap opens the ride's details.
 */
class RideHistoryAdapter(
    private val mActivity: RideHistoryActivity
) : RecyclerView.Adapter<RideHistoryAdapter.ViewHolder>(), IAddItems<RideInfo> {

    /**
     * Each single call on the list is synchronized; bind, count and click each make one call, so
     * no outer lock is taken.
     */
    private val mRides: MutableList<RideInfo> = Collections.synchronizedList(ArrayList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(mRides[position])
    }

    override fun getItemCount() = mRides.size

    /**
     * Appends after the rows already shown; removeItems is the only way to empty the list.
     */
    override fun addItems(items: List<RideInfo>) {
        mRides.addAll(items)
        // A full change makes the list (fixed size, content height) measure itself again.
        notifyDataSetChanged()
    }

    fun removeItems() {
        mRides.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener {
                // NO_POSITION means the holder is being removed or is not yet laid out, so
                // indexing the list with it would be invalid.
                if (adapterPosition != RecyclerView.NO_POSITION && !mActivity.isDoubleClick) {
                    mActivity.showDetails(mRides[adapterPosition])
                }
            }
        }

        fun bindData(rideInfo: RideInfo) {
            with(itemView) {
                // The date shows day/month/two-digit year, then 12-hour time with AM/PM; the price
                // comes from the format_price string with currency and total revenue as arguments.
                findViewById<TextView>(android.R.id.text1)!!.text = DATE_FORMAT.format(Date(rideInfo.created)) + "   " +
                        mActivity.getString(R.string.format_price, rideInfo.priceInfo.currency, rideInfo.priceInfo.totalRevenue)
                findViewById<TextView>(android.R.id.text2)!!.text = rideInfo.pickup.addressName + " \u2192 " + rideInfo.dropoff.addressName
            }
        }
    }

    companion object {
        /**
         * One formatter is shared by every row, and its locale is read once when the class loads,
         * so a later locale change does not alter the pattern's output.
         */
        private val DATE_FORMAT = SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault())
    }
}
