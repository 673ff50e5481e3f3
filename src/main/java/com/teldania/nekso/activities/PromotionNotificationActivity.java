/*
 * Shows a promotion pop-up built from a PromotionInfo carried in the launching intent, and marks
 * that promotion as read when the screen is resumed. setupReferences reads the extra, starts the
 * picture download and fills the title and description. onResume finishes when no promotion
 * arrived; otherwise it runs a chain that marks the ad read locally, records it as shown through
 * the promotions business layer, and removes the local ad. Back does nothing, so the screen is
 * left through the close or details buttons.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.alarm.MarkReadAdvertisementAlarm;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class PromotionNotificationActivity extends DefaultActivity implements View.OnClickListener {
    /**
     * Intent extra key: show writes the promotion under it and setupReferences reads it back.
     */
    private static final String DATA_INTENT_PROMOTION = "com.teldania.nekso.driver.intent.data.PROMOTION";

    @BindView(R.id.imgPicture)
    protected ImageView imgPromotion;
    @BindView(R.id.lblTitle)
    protected TextView lblPromoTitle;
    @BindView(com.teldania.nekso.driver.R.id.lblDescription)
    protected TextView lblPromoDescription;

    private PromotionInfo mPromotion;
    /**
     * Set right after the read chain starts, so later resumes, such as returning from another
     * screen, do not start it again; being an instance field, it starts false for a recreated
     * activity.
     */
    private boolean isShowed;

    /**
     * The promotion travels as a Serializable extra, matching the getSerializableExtra cast in
     * setupReferences.
     */
    public static void show(@NonNull DefaultActivity activity, @NonNull PromotionInfo promotion) {
        activity.startActivity(new Intent(activity, PromotionNotificationActivity.class)
                .putExtra(DATA_INTENT_PROMOTION, promotion));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_notification);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a promotion there is nothing to show or mark, so the screen closes.
        if (mPromotion == null) {
            finish();
        } else if (!isShowed) {
            // Builds an Advertisement keyed by the promotion id, so the read and remove calls
            // below target the same entry.
            final Advertisement ad = new Advertisement.Builder()
                    .setId(mPromotion.getId())
                    .setType(Advertisement.Type.PROMOTION)
                    .setShow(false)
                    .setSource("")
                    .build();

            // Steps run in order: mark read, record as shown, remove; each flatMap waits for the
            // previous step to emit, so a step that emits nothing stops the later ones.
            addSubscription(AdvertisementManager.setAdvertisementRead(this, ad)
                    .flatMap((result) -> setPromotionShowed(this, ad, result))
                    .flatMap((x) -> removeAdvertisementAfterRead(this, ad))
                    .subscribe(RxHelper.onFailEmpty(this)));

            isShowed = true;
        }
    }

    /**
     * On any error it falls back to removeAndPostOnError, which completes without emitting, so the
     * removal step does not run in that case.
     */
    private static Observable setPromotionShowed(PromotionNotificationActivity activity, Advertisement ad, Boolean updated) {
        return Constants.BUSINESS_DELEGATE
                .getPromotionsBI()
                .setPromotionShowed(SessionManager.getUserId(activity), ad.getId())
                .onErrorResumeNext(e -> removeAndPostOnError(activity, e));
    }

    /**
     * Swallows the error: after the alarm call it returns an empty observable, so the chain
     * completes without reaching the failure handler.
     */
    private static Observable removeAndPostOnError(PromotionNotificationActivity activity, Throwable e) {
        MarkReadAdvertisementAlarm.removeAndPost(activity);
        return Observable.empty();
    }

    private static Observable removeAdvertisementAfterRead(PromotionNotificationActivity activity, Advertisement ad) {
        return AdvertisementManager.removeAdvertisement(activity, ad);
    }

    @Override
    public void onBackPressed() {
        // do nothing.
    }

    @Override
    protected void setupReferences() {
        setGpsNeeded(false);

        // Null when the activity is started without the extra; onResume then finishes.
        mPromotion = (PromotionInfo) getIntent().getSerializableExtra(DATA_INTENT_PROMOTION);
        if (mPromotion != null) {
            addSubscription(Constants.BUSINESS_DELEGATE
                    .getImageBI()
                    .download(this, mPromotion.getPicture(), imgPromotion, false)
                    .subscribe(RxHelper.onFailEmpty(this)));
            // The name is wrapped in bold tags and parsed as HTML, so any markup inside it is
            // rendered too; the overview is parsed the same way.
            lblPromoTitle.setText(Html.fromHtml("<b>" + mPromotion.getName() + "</b>"));
            lblPromoDescription.setText(Html.fromHtml(mPromotion.getOverview()));
        }
    }

    @Override
    @OnClick({R.id.btnClose, R.id.btnDetails})
    public void onClick(View v) {
        // Taps the base class reports as double clicks are ignored.
        if (!isDoubleClick()) {
            switch (v.getId()) {
                case R.id.btnClose:
                    sendGAEvent(R.string.ga_category_promotions_pop_up, R.string.ga_event_tap, R.string.ga_label_close);
                    finish();
                    break;
                case R.id.btnDetails:
                    sendGAEvent(R.string.ga_category_promotions_pop_up, R.string.ga_event_tap, R.string.ga_label_details);
                    // The analytics event goes out first, then the details screen opens with the
                    // same promotion.
                    PromotionDetailsActivity.showAndFinish(this, mPromotion);
                    break;
            }
        }
    }
}
