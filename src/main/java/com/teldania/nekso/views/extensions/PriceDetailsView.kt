/*
 * Fills a price-details layout from a ride's price, payment and status data, and can build a fresh
 * copy of that layout on request. inflate creates the layout and hands it to show, which writes
 * amounts and labels and turns sections on according to the flags on PriceInfo. Several steps
 * write the same views, so their order decides what the user sees: later label writes replace
 * earlier ones, and the taximeter step hides the estimated-cost row that the breakdown step may
 * have shown. Rows are only ever made visible here, except the payment type label and the
 * estimated-cost row, which can be hidden.
 */
package com.teldania.nekso.views.extensions

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

import com.teldania.nekso.R
import com.teldania.nekso.activities.DefaultActivity
import com.teldania.nekso.activities.RatingActivity
import com.teldania.nekso.activities.RideDetailsActivity
import com.teldania.nekso.models.PaymentInfo
import com.teldania.nekso.models.PaymentMethod
import com.teldania.nekso.models.PriceInfo
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.views.TextViewLinkHandler

/**
 * Expects a freshly inflated layout such as the one inflate builds, because sections made visible
 * by an earlier call stay visible. A null paymentInfo hides the payment type, and a null status
 * counts as neither COMPLETED nor PAID.
 */
fun show(
    activity: DefaultActivity, priceDetailsView: View, priceInfo: PriceInfo, paymentInfo: PaymentInfo?,
    status: RideInfo.Status?, royal: Boolean
) {
    //show price
    ButterKnife.findById<TextView>(priceDetailsView, R.id.lblCostPassenger)
        .text = activity.getString(R.string.format_currency_amount, priceInfo.currency, priceInfo.total)

    //show payment type
    val lblPaymentType = ButterKnife.findById<TextView>(priceDetailsView, R.id.lblPaymentType)
    if (paymentInfo != null) {
        // Any method other than CARD, WALLET or CORPORATE falls back to the cash label and icon.
        val (labelResource, iconResource) = when (paymentInfo.paymentMethod) {
            PaymentMethod.ID.CARD -> Pair(R.string.credit_card, R.drawable.ic_card)
            PaymentMethod.ID.WALLET -> Pair(R.string.wallet, R.drawable.ic_wallet)
            PaymentMethod.ID.CORPORATE ->
                Pair(R.string.corporate, R.drawable.ic_corporate)
                    .also {
                        // CORPORATE also bolds the cost heading as an estimate. The COMPLETED or
                        // PAID branch below writes the same label later and replaces this text.
                        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblCostDescription).text = Html.fromHtml("<b>" + activity.getString(R.string.estimated_cost) + "</b>")
                    }
            else -> Pair(R.string.cash, R.drawable.ic_cash)
        }

        lblPaymentType.setText(labelResource)

        Functions.setDrawableLeft(activity, iconResource, R.color.Black, lblPaymentType)

    } else {
        lblPaymentType.visibility = View.GONE
    }

    //show payment info
    if (status == RideInfo.Status.COMPLETED ||
        status == RideInfo.Status.PAID
    ) {

        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblCostDescription)
            .text = activity.getString(R.string.lbl_price_details_passenger_payed)

        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblPassengerPayDescription)
            .text = activity.getString(R.string.lbl_bonus_details_passenger_payed)

        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblDiscountDescription)
            .text = activity.getString(R.string.lbl_bonus_details_nekso_payed)

        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblTotalDescription)
            .text = activity.getString(R.string.lbl_price_info_total_paid)

        val lblCheckBalance = ButterKnife.findById<TextView>(priceDetailsView, R.id.lblCheckBalance)
        lblCheckBalance.text = Html.fromHtml(activity.getString(R.string.lbl_price_info_link_check_balance))
        // The override sends an analytics tap, with the category chosen by the hosting screen
        // type. Any other DefaultActivity subtype sends nothing.
        lblCheckBalance.movementMethod = object : TextViewLinkHandler() {

            override fun onLinkClick(url: String) {
                when (activity) {
                    is RatingActivity ->
                        activity.sendGAEvent(
                            R.string.ga_category_rate_actions,
                            R.string.ga_event_tap,
                            R.string.ga_label_link_payments
                        )
                    is RideDetailsActivity ->
                        activity.sendGAEvent(
                            R.string.ga_category_history,
                            R.string.ga_event_tap,
                            R.string.ga_label_link_payments
                        )
                }
            }
        }
    }

    if (royal)
        // The crown goes on the same cost heading whose text the steps above chose, so it appears
        // next to whichever label was written last.
        Functions.setDrawableTop(activity, R.drawable.ic_crown, R.color.Black,
                ButterKnife.findById<TextView>(priceDetailsView, R.id.lblCostDescription))

    // The breakdown appears when any one of discount, bonus or commission is present. Each row
    // inside still checks its own field for null, so only the rows with values are shown.
    if (priceInfo.hasTotalDiscount() ||
        priceInfo.hasBonus() ||
        priceInfo.hasPlatformCommission()) {

        ButterKnife.findById<View>(priceDetailsView, R.id.viewEstimatedCost).visibility = View.VISIBLE
        ButterKnife.findById<View>(priceDetailsView, R.id.viewPriceDetails).visibility = View.VISIBLE

        //show estimated cost
        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblEstimatedCost).text = activity.getString(
            R.string.format_currency_amount,
            priceInfo.currency,
            priceInfo.baseAmount
        )

        //show cost passenger
        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblPassengerPay).text = activity.getString(
            R.string.format_currency_amount,
            priceInfo.currency,
            priceInfo.total
        )
        //show discount
        if (priceInfo.totalDiscount != null) {
            ButterKnife.findById<View>(priceDetailsView, R.id.viewDiscounts).visibility = View.VISIBLE

            ButterKnife.findById<TextView>(priceDetailsView, R.id.lblDiscountAmount).text = activity.getString(
                R.string.format_currency_amount,
                priceInfo.currency,
                priceInfo.totalDiscount
            )
        }

        //show bonus
        if (priceInfo.totalBonus != null) {
            ButterKnife.findById<View>(priceDetailsView, R.id.viewBonus).visibility = View.VISIBLE

            ButterKnife.findById<TextView>(priceDetailsView, R.id.lblBonusAmount).text = activity.getString(
                R.string.format_currency_amount,
                priceInfo.currency,
                priceInfo.totalBonus
            )
        }

        //show the platform commission
        if (priceInfo.platformCommission != null) {
            ButterKnife.findById<View>(priceDetailsView,
                    R.id.viewPlatformCommission).visibility = View.VISIBLE

            // Commission is the only row that uses the minus-amount format string.
            ButterKnife.findById<TextView>(priceDetailsView,
                    R.id.lblPlatformCommission).text = activity.getString(
                    R.string.format_currency_minus_amount,
                    priceInfo.currency,
                    priceInfo.platformCommission
            )
        }
    }
    // && binds tighter than ||, so the last term is isTaximeter and isFinalPrice together. For
    // example, a final taximeter price with no discount, bonus or commission skips the breakdown
    // above but still gets the line and a total of totalRevenue.
    if (priceInfo.hasTotalDiscount() ||
        priceInfo.hasBonus() ||
        priceInfo.hasPlatformCommission() ||
        priceInfo.isTaximeter && priceInfo.isFinalPrice) {

        //show the line
        ButterKnife.findById<View>(priceDetailsView, R.id.viewLine).visibility = View.VISIBLE
        //show the total
        ButterKnife.findById<View>(priceDetailsView, R.id.viewTotal).visibility = View.VISIBLE

        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblTotalValue).text = activity.getString(
            R.string.format_currency_amount,
            priceInfo.currency,
            priceInfo.totalRevenue
        )
    }

    // Estimated prices relabel lblDescriptionCost, a different view from the lblCostDescription
    // heading used above.
    if (priceInfo.isPriceEstimated) {
        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblDescriptionCost).setText(R.string.estimated_cost)
    }

    if (priceInfo.isTaximeter &&
        priceInfo.isFinalPrice) {

        ButterKnife.findById<View>(priceDetailsView, R.id.viewTaximeterCost).visibility = View.VISIBLE
        // Runs after the breakdown step, so for a final taximeter price the estimated-cost row
        // ends up hidden even when a discount made it visible. The distance and time amounts take
        // its place.
        ButterKnife.findById<View>(priceDetailsView, R.id.viewEstimatedCost).visibility = View.GONE

        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblTotalDistanceCost).text = activity.getString(
            R.string.format_currency_amount,
            priceInfo.currency,
            priceInfo.distanceAmount
        )

        ButterKnife.findById<TextView>(priceDetailsView, R.id.lblTotalTimeCost).text = activity.getString(
            R.string.format_currency_amount,
            priceInfo.currency,
            priceInfo.timeAmount
        )
    }
}

fun inflate(
    activity: DefaultActivity, priceInfo: PriceInfo, paymentInfo: PaymentInfo?,
    status: RideInfo.Status?, royal: Boolean
): View {
    // Inflated with no parent, so the caller must attach or show the returned view itself. A new
    // layout on each call keeps earlier rows from carrying over, since show only turns rows on.
    val viewPriceDetails = LayoutInflater.from(activity).inflate(R.layout.dialog_price_details, null)

    show(activity, viewPriceDetails, priceInfo, paymentInfo, status, royal)

    return viewPriceDetails
}
