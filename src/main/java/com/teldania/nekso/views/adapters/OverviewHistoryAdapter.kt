/*
 * Shows a list of overview items in a RecyclerView, each row a description plus a value formatted
 * by the item's type. Items arrive through addItems, which appends them to the list, and leave
 * only through removeItems, which clears it. Both calls trigger a full rebind, and each bind reads
 * its row from that shared list by position.
 */
package com.teldania.nekso.views.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldania.nekso.R
import com.teldania.nekso.activities.RideHistoryActivity
import com.teldania.nekso.models.OverviewItem
import com.teldania.nekso.utils.extensions.moneyFormat
import com.teldania.nekso.views.IAddItems
import com.teldania.nekso.views.extensions.setVisible

import java.util.ArrayList
import java.util.Collections

class OverviewHistoryAdapter(
    private val mActivity: RideHistoryActivity
) : RecyclerView.Adapter<OverviewHistoryAdapter.ViewHolder>(), IAddItems<OverviewItem> {

    /**
     * Wrapped so that each single add, clear or read is synchronized. addAll appends, so
     * duplicates and earlier batches stay until removeItems is called.
     */
    private val mOverviewList: MutableList<OverviewItem> = Collections.synchronizedList(ArrayList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_overview, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val overviewItem = mOverviewList[position]

        holder.bindData(overviewItem)
    }

    override fun getItemCount() = mOverviewList.size

    override fun addItems(items: List<OverviewItem>) {
        mOverviewList.addAll(items)

        // A full refresh rebinds every row, so the row that used to be last gets its separator
        // back once new items follow it.
        notifyDataSetChanged()
    }

    fun removeItems() {
        mOverviewList.clear()

        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindData(overviewItem: OverviewItem) {
            with(itemView) {
                findViewById<TextView>(R.id.lblDescription).text = overviewItem.description

                // CURRENCY puts the item's currency before the value, converted to Double and
                // money-formatted. PERCENTAGE passes the value into a percentage format string.
                // Any other type shows the raw value unchanged.
                findViewById<TextView>(R.id.lblValue).text = when (overviewItem.type) {
                    OverviewItem.Type.CURRENCY -> mActivity.getString(
                        R.string.format_ride_history_overview_item_currency,
                        overviewItem.currency,
                        overviewItem.value.toDouble().moneyFormat()
                    )
                    OverviewItem.Type.PERCENTAGE -> mActivity.getString(
                        R.string.format_ride_history_overview_item_percentage,
                        overviewItem.value
                    )
                    else -> overviewItem.value
                }

                // the separator is hidden on the last item
                findViewById<View>(R.id.viewSeparator).setVisible(adapterPosition != itemCount - 1)
            }
        }
    }
}
