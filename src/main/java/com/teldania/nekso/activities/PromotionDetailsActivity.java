/*
 * Shows one promotion in two passes. The PromotionInfo passed in the intent fills the title,
 * dates, status badge and picture at once. The full promotion fetched from the API then overwrites
 * them and adds the description, locality and share button. mPromotion stays null until that fetch
 * succeeds, and while it is null the progress menu item starts visible; the fetch hides that item
 * when its subscription ends.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public final class PromotionDetailsActivity extends DefaultActivity implements View.OnClickListener {

    //////// Fields
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
    @BindView(R.id.lblLocality)
    protected TextView lblLocality;
    @BindView(R.id.btnShare)
    protected View btnShare;
    @BindView(R.id.viewStatus)
    protected View viewStatus;
    @BindView(R.id.lblTitle)
    protected TextView lblPromoTitle;
    @BindView(com.teldania.nekso.driver.R.id.lblDescription)
    protected TextView lblPromoDescription;
    @BindView(com.teldania.nekso.driver.R.id.lblDateTime)
    protected TextView lblDateTime;
    @BindView(R.id.imgPicture)
    protected ImageView imgPromotion;
    /**
     * Null until onCreateOptionsMenu runs, which can happen before or after the fetch ends; both
     * places handle either order.
     */
    private MenuItem mItemProgress;
    private PromotionInfo mPromotion;

    //////// Activity Launcher
    public static void show(@NonNull final DefaultActivity activity, @NonNull final PromotionInfo promotion) {
        // The extra key must match the one read in setupReferences; the promotion is passed as a
        // Serializable extra.
        activity.startActivity(new Intent(activity, PromotionDetailsActivity.class)
                .putExtra("com.teldania.nekso.driver.intent.data.PROMOTION", promotion)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static void showAndFinish(@NonNull final DefaultActivity activity,
                                     @NonNull final PromotionInfo promotion) {
        show(activity, promotion);
        // Finishes the caller right after starting this screen, so back does not return to it.
        activity.finish();
    }

    //////// Activity Lifecycle
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_promotion_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.forceHideKeyboard();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_promotion_details, menu);

        this.mItemProgress = menu.findItem(R.id.action_progress);
        // If the fetch already succeeded the item starts hidden; otherwise it shows until the
        // fetch's subscription ends.
        this.mItemProgress.setVisible(this.mPromotion == null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if(!this.isDoubleClick()) {
            switch(item.getItemId()) {
                case android.R.id.home:
                    this.sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap, R.string.ga_label_go_back_promotion_details);
                    super.onBackPressed();
                    return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        this.setSessionNeeded();
        this.setDisplayHomeAsUpEnabled(true);

        //Receive parameters to show them while calling the API
        final PromotionInfo promotion = (PromotionInfo) this.getIntent().getSerializableExtra("com.teldania.nekso.driver.intent.data.PROMOTION");

        // With no promotion extra, nothing is filled in, no fetch starts and the progress item
        // stays visible.
        if (promotion != null) {
            this.addSubscription(Constants.BUSINESS_DELEGATE.getImageBI().download(this, promotion.getPicture(), imgPromotion, false)
                    .subscribe(RxHelper.onFailEmpty(this)));

            this.lblPromoTitle.setText(Html.fromHtml(promotion.getName()));
            this.lblDateTime.setText(getDateFormat(promotion));
            this.viewStatus.setVisibility(promotion.getStatus() == PromotionInfo.Status.ACTIVE ? View.VISIBLE : View.GONE);

            // Requests the full promotion by the session's user id and the promotion id, and
            // handles the result on the main thread.
            this.addSubscription(Constants.BUSINESS_DELEGATE.getPromotionsBI().getPromotion
                    (SessionManager.getUserId(this), promotion.getId()).observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(() -> {
                        // Runs when the subscription ends after success, error or teardown, so the
                        // progress item is hidden in each case; the null check covers a menu that
                        // has not been created yet.
                        if (mItemProgress != null) this.mItemProgress.setVisible(false);
                    })
                    .subscribe(promoFull -> {
                        this.mPromotion = promoFull;
                        this.lblPromoTitle.setText(Html.fromHtml(promoFull.getName()));
                        Functions.view.fromHtml(this.lblPromoDescription, promoFull.getDescription(), true);
                        this.lblDateTime.setText(getDateFormat(promoFull));
                        this.viewStatus.setVisibility(promoFull.getStatus() == PromotionInfo.Status.ACTIVE ? View.VISIBLE : View.GONE);
                        // INVISIBLE keeps the button's space in the layout when the promotion has
                        // no share info.
                        this.btnShare.setVisibility(mPromotion.hasShareInfo() ? View.VISIBLE : View.INVISIBLE);
                        this.lblLocality.setText(Html.fromHtml("<b>" + promoFull.getLocality() + "</b>"));
                    }, RxHelper.onFail(this)));
        }
    }

    //////// OnClick Event Handlers
    @OnClick(R.id.btnShare)
    @Override
    public void onClick(View view) {
        // The share button only becomes visible after mPromotion is set and has share info, which
        // is how a tap reaches these getters.
        if (!this.isDoubleClick()) {
            this.sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap, R.string.ga_label_share_details_offer);
            Functions.launch.share(this, mPromotion.getShareInfo().getSubject(), mPromotion.getShareInfo().getContent(),
                    this.getString(R.string.share_promotion));
        }
    }

    //////// Formatting Utils
    private String getDateFormat(PromotionInfo promotionInfo) {
        // Both ends use the shared dd/MM/yy pattern. Example: two timestamps a few hours apart on
        // the same day format to equal strings, so only one date is shown. Dates on different days
        // go into format_promotion_dates, and toString keeps only the plain text of that HTML.
        final String dateValidFrom = DATE_FORMAT.format(new Date(promotionInfo.getValidFrom()));
        final String dateValidTo = DATE_FORMAT.format(new Date(promotionInfo.getValidTo()));
        String date;

        if (!dateValidFrom.equalsIgnoreCase(dateValidTo)) {
            date = Html.fromHtml("<b>" + String.format(getString(R.string.format_promotion_dates), dateValidFrom, dateValidTo) + "</b>").toString();
        } else {
            date = dateValidFrom;
        }

        return date;
    }
}
