/*
 * Runs the screen where a ride is rated after it ends. onResume reloads the ride stored in shared
 * preferences, or goes to the main map when none is stored, and then fills in the passenger's
 * picture, name, rating and the cost row. The star buttons pick a score by leaving exactly one
 * star image visible, and rate reads that position back as 1 to 5. The rate button is passed on to
 * the parent's onClick. goToMainMap clears the stored config and ride before leaving, and
 * showAndFinish replaces the calling activity with this one.
 */
package com.teldania.nekso.activities

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTouch

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.business.ImageBI
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.PaymentMethod
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.notifications.RatingNotification
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.utils.SharedPreferencesHelper
import com.teldania.nekso.views.IOngoingActivity
import com.teldania.nekso.views.extensions.inflate
import com.teldania.nekso.views.extensions.setVisible

/**
 * Finishing the caller right after starting this screen keeps it from coming back when the user
 * presses back.
 */
fun showAndFinish(activity: DefaultActivity)
{

	activity.startActivity(Intent(activity,RatingActivity::class.java))
	activity.finish()
}

class RatingActivity : DefaultRatingActivity(), View.OnTouchListener, IOngoingActivity {

    companion object {
        // Hides a star image; applied to every star before the selected one is shown
        private val UNSELECTED = { view: View, _: Int ->
            view.setVisibility(View.INVISIBLE)
            Unit
        }
    }

    /**
     * The order of the ids sets each star's index, so rate gives 1 for imgStarOne through 5 for
     * imgStarFive.
     */
    @BindViews(
            R.id.imgStarOne,
            R.id.imgStarTwo,
            R.id.imgStarThree,
            R.id.imgStarFour,
            R.id.imgStarFive
    )
    lateinit var mStarImages:List<ImageView>

    @BindView(R.id.lblPassengerName)
    lateinit var lblPassengerName: TextView

    @BindView(R.id.imgCrown)
    lateinit var imgCrown:ImageView

    @BindView(com.teldania.nekso.driver.R.id.viewCost)
    lateinit var viewCost: View

    @BindView(com.teldania.nekso.driver.R.id.lblCost)
    lateinit var lblCost:TextView

    @BindView(R.id.lblTooltipBottom)
    lateinit var lblTooltipBottom:TextView

    @BindView(R.id.viewTooltipBottom)
    lateinit var viewTooltipBottom:View

    @BindView(R.id.imgPromo)
    lateinit var imgPromo:ImageView

    @BindView(R.id.viewBorderCost)
    lateinit var viewBorderCost: View

    // The rate is the position of the visible star, or 0 if none is selected
    override val rate: Int
        get() {
            // For example, if only the third image is visible, index 2 is found first and 3 is
            // returned.
            for ((index, star) in mStarImages.withIndex()) {
                if (star.visibility == View.VISIBLE) {
                    return index + 1
                }
            }
            return 0
        }

    /**
     * Always the passenger's phone, taken from the ride reloaded in onResume.
     */
    override val phoneNumber: String
        get() = mRideInfo.passengerInfo.phone

    override fun onResume() {
        super.onResume()
        // Returning here keeps the code below from reading a ride that is not stored.
        if (!SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)) {
            this.goToMainMap()
            return
        }
        // The !! throws if the stored value cannot be read back even though has reported it
        // present.
        mRideInfo = SharedPreferencesHelper.get<RideInfo>(this,
                SharedPreferencesHelper.Property.RIDE, RideInfo::class.java)!!

        // The crown is only ever shown here and never hidden again, since a non-royal ride leaves
        // it as laid out.
        if (mRideInfo.isRoyal) {
            imgCrown.visibility = View.VISIBLE
        }

        val passenger = mRideInfo.passengerInfo

        addSubscription(Constants.BUSINESS_DELEGATE.imageBI
                .downloadCircle(this,
                        mRideInfo.passengerInfo.picture,
                        ImageBI.Size.NORMAL,
                        imgPictureUser,
                        true)
                .subscribe(RxHelper.onFailEmpty(this)))

        // For a corporate passenger, the first label shows the company name and a second label
        // shows the rider's first name, formatted as an employee or as a guest.
        if (passenger.isCorporate) {
            lblFirstName.text = passenger.corporateInfo.name
            // Splitting on the space regex and dropping trailing empty parts leaves the first word
            // at index 0.
            var employee = passenger.name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]

            if (mRideInfo.paymentInfo.paymentMethod == PaymentMethod.ID.CORPORATE) {
                employee = String.format(getString(R.string.format_corporate_employee), employee)
                lblPassengerName.text = employee
            } else {
                employee = String.format(getString(R.string.format_corporate_guest), employee)
                lblPassengerName.text = employee
            }
            lblPassengerName.visibility = View.VISIBLE

            // A corporate payment shows the passenger's own rating, and any other payment shows
            // the company's rating.
            val rating: Float
            if (mRideInfo.paymentInfo.paymentMethod == PaymentMethod.ID.CORPORATE)
                rating = passenger.ratingInfo.rate
            else
                rating = passenger.corporateInfo.ratingInfo.rate

            // A rating of 0 or less hides both the bar and the rides label instead of showing
            // empty stars.
            if (rating > 0) {
                ratingBar.rating = rating

                // The ride count always comes from the company's rating info, whichever rating was
                // shown above.
                if (passenger.corporateInfo.ratingInfo.ridesCompleted > 0) {
                    val message = String.format(getString(R.string.format_rides_completed), passenger.corporateInfo.ratingInfo.ridesCompleted)

                    lblRidesCompleted.text = message
                }
            } else {
                ratingBar.visibility = View.GONE
                lblRidesCompleted.visibility = View.GONE
            }

        } else {
            val name = passenger.name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            lblFirstName.text = name
            // Unlike the corporate branch, the bar stays visible here even when the rate is 0.
            ratingBar.rating = passenger.ratingInfo.rate

            // When the count is 0 the label keeps its layout text and visibility.
            if (passenger.ratingInfo.ridesCompleted > 0) {
                val message = String.format(getString(R.string.format_rides_completed), passenger.ratingInfo.ridesCompleted)
                lblRidesCompleted.text = message
            }
        }

        viewCost.visibility = if (mRideInfo.priceInfo.isShowed) View.VISIBLE else View.GONE

        // The label gets the currency and totalRevenue through format_price, whether or not
        // viewCost is visible.
        lblCost.text = getString(R.string.format_price, mRideInfo.priceInfo.currency,
                mRideInfo.priceInfo.totalRevenue)

        var iconId = R.drawable.ic_cash
        if (mRideInfo.paymentInfo != null) {
            when (mRideInfo.paymentInfo.paymentMethod) {
                PaymentMethod.ID.CORPORATE -> iconId = R.drawable.ic_corporate
                PaymentMethod.ID.CARD -> iconId = R.drawable.ic_card
                PaymentMethod.ID.WALLET -> iconId = R.drawable.ic_wallet
                else -> {}
            }
        }
        Functions.setDrawableLeft(this, iconId, R.color.Black, lblCost)

        // Unlike the ride details screen, a bonus counts here without any flavor check.
        if (mRideInfo.priceInfo.hasDiscounts() || mRideInfo.priceInfo.hasBonus()) {
            imgPromo.setVisible(true)
            viewBorderCost.setBackgroundResource(R.drawable.border_rounded_teal)
        }

    }

    override fun setupReferences() {
        super.setupReferences()
        // Any pending rating notification is removed once this screen is set up, because the
        // rating is now being done here.
        RatingNotification.remove(this)

        lblTooltipBottom.text = getString(R.string.lbl_rating_tooltip_comments)
        // The tooltip is hidden when the settings turn comment suggestions on, and shown
        // otherwise.
        viewTooltipBottom.visibility = if (mSettings.isCommentSuggestion) View.GONE else View.VISIBLE
    }

    @OnClick(com.teldania.nekso.driver.R.id.viewCost, R.id.btnStarOne, R.id.btnStarTwo, R.id.btnStarThree, R.id.btnStarFour, R.id.btnStarFive, R.id.btnRateRide)
    override fun onClick(view: View) {
        when (view.id) {
            com.teldania.nekso.driver.R.id.viewCost -> {
                sendGAEvent(R.string.ga_category_rate_actions, R.string.ga_event_tap, R.string.ga_label_show_cost_detail)
                this.addSubscription(DialogHelper.showCustomDialog(this,
                        inflate(this, mRideInfo.priceInfo, mRideInfo.paymentInfo, mRideInfo.status, mRideInfo.isRoyal), true, true)
                        .subscribe(RxHelper.onFailEmpty(this)))
            }
            // The rate button is handled by the parent class, which reads rate and phoneNumber
            // from this class.
            R.id.btnRateRide -> super.onClick(view)
            else -> {
                // Hiding every star first, then showing only the tapped one, keeps exactly one
                // visible so rate returns that position.
                ButterKnife.apply(mStarImages, ViewActionAdapter(UNSELECTED))
                // After any star tap the rate label returns to dark grey.
                lblRate.setTextColor(getColorResource(R.color.Grey_Dark))

                when (view.id) {
                    R.id.btnStarOne -> mStarImages[0].visibility = View.VISIBLE
                    R.id.btnStarTwo -> mStarImages[1].visibility = View.VISIBLE
                    R.id.btnStarThree -> mStarImages[2].visibility = View.VISIBLE
                    R.id.btnStarFour -> mStarImages[3].visibility = View.VISIBLE
                    R.id.btnStarFive -> mStarImages[4].visibility = View.VISIBLE
                }

            }
        }
    }

    @OnTouch(R.id.txtComments)
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        when (view.id) {
            R.id.txtComments -> viewTooltipBottom.visibility = View.GONE
        }

        // Returning false leaves the touch unconsumed, so the comments field still handles it
        // normally after the tooltip is hidden.
        return false
    }

    /**
     * The stored config and ride are cleared first, so a later onResume finds no ride and does not
     * rebuild this screen.
     */
    override fun goToMainMap() {
        SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.CONFIG)
        SessionManager.deleteRide(this)
        MainMapActivity.showAndFinish(this)
    }

}
