/*
 * Lists promotions in a RecyclerView, and each addItems call replaces the whole list. Binding a
 * row fills in the name, the overview rendered from HTML, the valid-from date, the status marker
 * and the share button, then starts an image download into the row's picture and hands that
 * subscription to the activity. Taps on the row or on its share button reach one onClick. It looks
 * up the promotion by adapter position and, by view id, either opens the promotion details or
 * launches a share. Each of these actions first sends an analytics event.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.PromotionDetailsActivity;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Listado de promociones.
 */
public final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> implements IAddItems<PromotionInfo> {
    //////////////////////////////////////////////////////////////////////////////////////////
    // Constants
    //////////////////////////////////////////////////////////////////////////////////////////

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM", Locale.getDefault());

    //////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    //////////////////////////////////////////////////////////////////////////////////////////

    private final List<PromotionInfo> mPromotions = new ArrayList<>();
    /**
     * Used for image downloads, subscription tracking, double-click checks, analytics events,
     * string lookup and starting other screens.
     */
    private final DefaultActivity     mActivity;

    //////////////////////////////////////////////////////////////////////////////////////////
    // Builder
    //////////////////////////////////////////////////////////////////////////////////////////

    public PromotionAdapter(@NonNull DefaultActivity activity) {
        mActivity = activity;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Implementation of RecyclerView.Adapter
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public PromotionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false));
    }

    @Override
    public void onBindViewHolder(PromotionAdapter.ViewHolder holder, int position) {
        // Any failure while binding is logged and swallowed. The recycled holder's fields are then
        // cleared, so no value from a previous row remains.
        try {
            PromotionInfo item = mPromotions.get(position);

            holder.lblTitle.setText(item.getName());
            holder.lblDescription.setText(Html.fromHtml(item.getOverview()));
            // Only the ACTIVE status shows the marker; any other status hides it with GONE, so it
            // takes no space.
            holder.viewStatus.setVisibility(item.getStatus() == PromotionInfo.Status.ACTIVE ? View.VISIBLE : View.GONE);
            // getValidFrom is passed to Date as epoch milliseconds; for example, a moment on 15
            // July prints as "15 Jul" in an English locale.
            holder.lblDateTime.setText(DATE_FORMAT.format(new Date(item.getValidFrom())));

            // The subscription is handed to the activity through addSubscription, and download
            // errors go to the observer built by RxHelper.onFailEmpty.
            mActivity.addSubscription(
                    Constants.BUSINESS_DELEGATE.getImageBI().download(mActivity, item.getPicture(), holder.imgPicture, false)
                            .subscribe(RxHelper.onFailEmpty(mActivity)));

            // INVISIBLE rather than GONE keeps the button's space, so the row layout is the same
            // whether or not the promotion can be shared.
            holder.btnShare.setVisibility(!item.hasShareInfo() ? View.INVISIBLE : View.VISIBLE);
        } catch (Throwable ex) {
            Trace.trace(this, "onBindViewHolder(position=" + position + ")...", ex);
            holder.lblTitle.setText(null);
            holder.lblDescription.setText(null);
            holder.lblDateTime.setText(null);
            holder.viewStatus.setVisibility(View.GONE);
            holder.imgPicture.setImageDrawable(null);
            // Matches the state used for a promotion without share info.
            holder.btnShare.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Never null, because the list is final and created at declaration.
        return mPromotions.size();
    }

    @Override
    public void addItems(@NonNull List<PromotionInfo> items) {
        // Clearing and then adding everything means the list always mirrors the last call; an
        // empty list yields no rows.
        mPromotions.clear();
        mPromotions.addAll(items);
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Inner classes
    //////////////////////////////////////////////////////////////////////////////////////////

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //////////////////////////////////////////////////////////////////////////////////////////
        // Fields
        //////////////////////////////////////////////////////////////////////////////////////////

        @BindView(R.id.imgPicture)
        protected ImageView imgPicture;
        @BindView(R.id.viewStatus)
        protected View      viewStatus;
        @BindView(R.id.btnShare)
        protected View      btnShare;
        @BindView(com.teldania.nekso.driver.R.id.lblDateTime)
        protected TextView  lblDateTime;
        @BindView(R.id.lblTitle)
        protected TextView  lblTitle;
        @BindView(com.teldania.nekso.driver.R.id.lblDescription)
        protected TextView  lblDescription;

        //////////////////////////////////////////////////////////////////////////////////////////
        // Builder
        //////////////////////////////////////////////////////////////////////////////////////////

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and attaches both click listeners, so the fields are
            // usable once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        //////////////////////////////////////////////////////////////////////////////////////////
        // Implementation of View.OnClickListener
        //////////////////////////////////////////////////////////////////////////////////////////

        @Override
        @OnClick({
                // The switch below matches these same two ids, so an id added here also needs a
                // case there, or its taps do nothing.
                com.teldania.nekso.driver.R.id.viewItem,
                R.id.btnShare
        })
        public void onClick(View view) {
            // Any failure, including an out-of-range position, ends in the catch below and is only
            // logged.
            try {
                if (!mActivity.isDoubleClick()) {
                    // getAdapterPosition returns NO_POSITION (-1) when the holder has no current
                    // position; get then throws.
                    PromotionInfo promotion = mPromotions.get(getAdapterPosition());
                    switch (view.getId()) {
                        case R.id.btnShare:
                            // Without share info, a tap on the button does nothing.
                            if (promotion.hasShareInfo()) {
                                mActivity.sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap,
                                                R.string.ga_label_share_list_offer);
                                // Subject and content come from the promotion's share info; the
                                // last argument is the share_promotion string.
                                Functions.launch.share(mActivity,
                                                       promotion.getShareInfo().getSubject(),
                                                       promotion.getShareInfo().getContent(),
                                                       mActivity.getString(R.string.share_promotion));
                            }
                            break;
                        case com.teldania.nekso.driver.R.id.viewItem:
                            // The analytics event is sent before the details screen opens.
                            mActivity.sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap,
                                            R.string.ga_label_details_promotion);
                            PromotionDetailsActivity.show(mActivity, promotion);
                            break;
                    }
                }
            } catch (Throwable ex) {
                // Logs the view id rather than the view itself.
                Trace.trace(this, "onClick(view=" + view.getId() + ")...", ex);
            }
        }

    }
}
