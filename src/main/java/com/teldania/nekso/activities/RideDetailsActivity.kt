/*
 * Shows a finished ride with the passenger as the counterpart. It extends the base screen's setup
 * to fill in the received rating, the royal badge, the revenue, the distance and the duration from
 * mRideInfo. The companion's show() launches it with the ride attached as an intent extra.
 */
package com.teldania.nekso.activities

import android.content.Intent
import android.widget.TextView
import com.teldania.nekso.R
import com.teldania.nekso.models.PassengerInfo
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.views.extensions.setVisible
import java.util.concurrent.TimeUnit

class RideDetailsActivity : DefaultRideDetailsActivity() {

    /**
     * The passenger is the counterpart whose details the base screen presents.
     */
    override fun getCounterpartInfo(): PassengerInfo {
        return mRideInfo.passengerInfo
    }

    override fun setupReferences() {
        // Base setup runs first, and the views below are then filled from mRideInfo.
        super.setupReferences()

        val passengerRating = mRideInfo.passengerRating
        // With no passenger rating the bar is hidden rather than left showing a default value.
        if (passengerRating != null) {
            ratingBarReceived.rating = passengerRating.rate
        } else {
            ratingBarReceived.setVisible(false)
        }

        imgCrown.setVisible(mRideInfo.isRoyal)
        // The cost uses the ride's currency and total revenue in the format_price string.
        lblCost.text = getString(R.string.format_price, mRideInfo.priceInfo.currency,
                mRideInfo.priceInfo.totalRevenue)
        findViewById<TextView>(R.id.lblTraveledDistance).text = getString(R.string.format_traveled_distance,
                mRideInfo.traveledDistance / 1000)
        // toMinutes truncates, so 150000 ms is shown as 2 minutes.
        findViewById<TextView>(R.id.lblTraveledTime).text = getString(R.string.format_traveled_time,
                TimeUnit.MILLISECONDS.toMinutes(mRideInfo.traveledTime))
    }

    companion object {

        fun show(activity: DefaultActivity, rideInfo: RideInfo) {
            // CLEAR_TOP is combined with MULTIPLE_TASK, and the ride travels under the driver ride
            // extra key.
            activity.startActivity(Intent(activity, RideDetailsActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("com.teldania.nekso.driver.intent.data.RIDE", rideInfo))
        }
    }
}
