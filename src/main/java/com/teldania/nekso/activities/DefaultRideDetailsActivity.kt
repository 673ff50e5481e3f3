/*
 * Shows the details of a finished ride: its time and id, the other party's picture, first name and
 * rating, the pickup and dropoff addresses, and a cost row whose icon follows the payment method.
 * Subclasses choose whose details appear by supplying getCounterpartInfo. setupReferences reads
 * the ride from the intent into mRideInfo, and both click handling and showCounterpartInfo then
 * read that field. Tapping the cost views opens a price breakdown dialog, and tapping the user
 * area opens the counterpart's details. The picture download subscription is kept in its own field
 * so that onDestroy can cancel it.
 */
package com.teldania.nekso.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.business.ImageBI
import com.teldania.nekso.models.ActorInfo
import com.teldania.nekso.models.Image
import com.teldania.nekso.models.PaymentMethod
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.extensions.inflate
import com.teldania.nekso.views.extensions.setVisible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import rx.Subscription

/**
 * Implementations of getCounterpartInfo decide which actor fills the picture, name and rating, and
 * which actor's details open on the user info tap.
 */
abstract class DefaultRideDetailsActivity : DefaultActivity(), View.OnClickListener
{
    @BindView(R.id.imgCrown)
    lateinit var imgCrown: View

    @BindView(R.id.imgPictureUser)
    lateinit var imgPictureUser: ImageView

    @BindView(R.id.viewBorderCost)
    lateinit var viewBorderCost: View

    @BindView(R.id.viewCost)
    lateinit var viewCost: View

    @BindView(R.id.imgPromo)
    lateinit var imgPromo: ImageView

    @BindView(R.id.lblFirstName)
    lateinit var lblFirstName: TextView

    @BindView(R.id.ratingBar)
    lateinit var ratingBar: RatingBar

    @BindView(R.id.ratingBarReceived)
    lateinit var ratingBarReceived: RatingBar

    @BindView(R.id.lblPickupAddress)
    lateinit var lblPickupAddress: TextView

    @BindView(R.id.lblDropoffAddress)
    lateinit var lblDropoffAddress: TextView

    @BindView(R.id.lblCost)
    lateinit var lblCost: TextView

    // Held apart from the subscriptions passed to addSubscription so that onDestroy can release
    // the picture download directly.
    private lateinit var mImageSubscription: Subscription

    // Assigned in setupReferences; onClick and showCounterpartInfo read it, so it has to be set
    // before the views can be tapped.
    protected lateinit var mRideInfo: RideInfo

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_details)
    }

    override fun onDestroy()
    {
        // The download is cancelled before the parent's teardown runs, so it cannot write into
        // imgPictureUser after that point.
        RxHelper.unsubscribeIfNotNull(mImageSubscription)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId)
        {
            // The up arrow closes this screen instead of navigating to a parent, and returning
            // true marks the item as handled.
            android.R.id.home ->
            {
                finish()
                true
            }
            else                     -> super.onOptionsItemSelected(item)
        }
    }

    override fun setupReferences()
    {
        setSessionNeeded()
        setDisplayHomeAsUpEnabled(true)
        // The cast targets a non-null type, so it throws if the extra is missing or is not a
        // RideInfo.
        mRideInfo = intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.RIDE") as RideInfo
        // created is passed to Date as epoch milliseconds and shown as day/month/two-digit year
        // with a 12-hour clock and an AM/PM marker.
        findViewById<TextView>(R.id.lblTime).text = DATE_FORMAT.format(
            Date(
                mRideInfo.created                           )
        )
        findViewById<TextView>(R.id.lblId).text = getString(R.string.format_ride_id, mRideInfo.id)
        mImageSubscription = Constants.BUSINESS_DELEGATE.imageBI.downloadCircle(
            this, getCounterpartInfo().picture, ImageBI.Size.SMALL, imgPictureUser, false
        )
            .subscribe(RxHelper.onFailEmpty(this))
        // Only the first space-separated word is shown, so "A B" becomes "A"; a name with no
        // spaces is shown whole, and an empty name gives an empty label.
        lblFirstName.text = getCounterpartInfo().name.split(" ")[0]
        setRatingBarColor(ratingBar, ratingBarReceived)
        ratingBar.rating = getCounterpartInfo().ratingInfo.rate
        lblPickupAddress.text = mRideInfo.pickup.addressName
        lblDropoffAddress.text = mRideInfo.dropoff.addressName
        // The received rating bar is always made visible here, while the cost row is shown only
        // when the price is flagged as shown.
        setVisible(ratingBarReceived, true)
        setVisible(viewCost, mRideInfo.priceInfo.isShowed)
        // Cash is the fallback when paymentInfo or its method is null, and for any method not
        // matched below.
        var iconRes = R.drawable.ic_cash
        if (mRideInfo.paymentInfo != null && mRideInfo.paymentInfo!!.paymentMethod != null)
        {
            iconRes = when (mRideInfo.paymentInfo!!.paymentMethod)
            {
                PaymentMethod.ID.CORPORATE -> R.drawable.ic_corporate
                PaymentMethod.ID.CARD      -> R.drawable.ic_card
                PaymentMethod.ID.WALLET    -> R.drawable.ic_wallet
                else                       -> R.drawable.ic_cash
            }
        }
        Functions.setDrawableLeft(this, iconRes, R.color.Black, lblCost)
        // && binds tighter than ||, so discounts alone are enough to mark a promotion, while a
        // bonus counts only in the driver flavor.
        if (mRideInfo.priceInfo.hasDiscounts() || Functions.isDriverFlavor() && mRideInfo.priceInfo.hasBonus())
        {
            setVisible(imgPromo, true)
            viewBorderCost.setBackgroundResource(R.drawable.border_rounded_teal)
        }
    }

    @OnClick(R.id.viewCost, R.id.viewBorderCost, R.id.imgPromo, R.id.viewUserInfo)
    override fun onClick(v: View)
    {
        when (v.id)
        {

            R.id.viewCost, R.id.viewBorderCost, R.id.imgPromo ->
            {
                // This test differs from the promotion check above: in the driver flavor the
                // breakdown opens even with no discount or bonus, but elsewhere it opens only when
                // there are discounts.
                if (mRideInfo.priceInfo.hasDiscounts() || Functions.isDriverFlavor())
                {
                    sendGAEvent(
                        R.string.ga_category_history,
                        R.string.ga_event_tap,
                        R.string.ga_label_promotions_cost_details
                    )
                    addSubscription(
                        DialogHelper.showCustomDialog(
                            this, inflate(
                                this, mRideInfo.priceInfo, mRideInfo.paymentInfo,
                                mRideInfo.status, mRideInfo.isRoyal
                            ),
                            Functions.isDriverFlavor(), true
                        )
                            .subscribe(RxHelper.onFailEmpty(this))
                    )
                }
            }
            // The safe call turns a null paymentInfo into null, which never equals CORPORATE, so
            // that case falls through to the profile image.
            R.id.viewUserInfo                 ->
                if (Functions.isDriverFlavor() && mRideInfo.paymentInfo?.paymentMethod == PaymentMethod.ID.CORPORATE)
                {
                    showCounterpartInfo(Image.Type.CORPORATE)
                }
                else
                {
                    showCounterpartInfo(Image.Type.PROFILE)
                }
        }
    }

    // Opens the counterpart's detail dialog with the payment method, which may be null, and the
    // image type chosen in onClick.
    private fun showCounterpartInfo(imageType: Image.Type)
    {
        addSubscription(
            DialogHelper.showActorInfoDetails(
                this, getCounterpartInfo(),
                mRideInfo.paymentInfo?.paymentMethod, imageType
            )
                .subscribe(RxHelper.onFailEmpty(this))
        )
    }

    // Called again on every use instead of being cached, so the result should reflect mRideInfo
    // once setupReferences has set it.
    protected abstract fun getCounterpartInfo(): ActorInfo

    companion object
    {
        // The locale is taken once, when the companion is initialised, and the same formatter is
        // used for every ride shown.
        private val DATE_FORMAT = SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault())
    }
}
