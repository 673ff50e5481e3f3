/*
 * Lists communications with a picture, publish date, title and short description, and marks unread
 * ones with an icon. addItems appends to the existing list, so repeated calls accumulate items.
 * During binding, any unread communication with neither a URL nor a long description is reported
 * as read to the server. The others become read when their row is tapped, which opens the details
 * screen and rebinds the row.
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
import com.teldania.nekso.activities.CommunicationDetailsActivity;
import com.teldania.nekso.activities.CommunicationsActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public final class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.ViewHolder> implements IAddItems<CommunicationInfo> {
    private CommunicationsActivity mActivity;
    private List<CommunicationInfo> mCommunications;
    /**
     * Shared by all instances and fixed to the default locale when the class loads; "dd MMM" gives
     * the day and short month name, such as "05 Mar" in an English locale.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM", Locale.getDefault());

    public CommunicationAdapter(@NonNull CommunicationsActivity activity) {
        mCommunications = new ArrayList<>();
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_communication, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            CommunicationInfo communication = mCommunications.get(position);

            // Results are handled on the main thread, and a false result clears the picture so a
            // recycled row does not keep the previous item's image.
            mActivity.addSubscription(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(mActivity, communication.getPicture(), holder.imgPicture)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loaded -> {
                        if (!loaded) {
                            holder.imgPicture.setImageDrawable(null);
                        }
                    }, RxHelper.onFail(mActivity)));

            // INVISIBLE keeps the marker's space, so titles stay aligned whether or not the item
            // is fixed.
            holder.viewStatus.setVisibility(communication.isFixed() ? View.VISIBLE : View.INVISIBLE);

            // getPublishedAt is taken as milliseconds since the epoch, which is what the Date
            // constructor expects.
            holder.lblDateTime.setText(DATE_FORMAT.format(new Date(communication.getPublishedAt())));

            if (communication.isRead()) {
                Functions.removeDrawables(holder.lblTitle);
            } else {
                Functions.setDrawableLeft(mActivity, R.drawable.ic_info_red, holder.lblTitle);
                // Communications without details are marked as read as soon as they are shown
                if (!communication.hasUrl() && !communication.hasLongDescription()) {
                    // The local flag changes only after the server call succeeds, and the icon
                    // stays until the row is bound again.
                    mActivity.addSubscription(Constants.BUSINESS_DELEGATE.getDriversBI()
                            .setCommunicationRead(SessionManager.getUserId(mActivity), communication.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(it -> communication.setRead(true), RxHelper.onFail(mActivity)));
                }
            }

            holder.lblTitle.setText(communication.getTitle());
            holder.lblDescription.setText(Html.fromHtml(communication.getShortDescription()));
            // Rows with nothing more to show are not clickable, so onClick runs only for items
            // that have a URL or a long description.
            holder.viewItem.setClickable(communication.hasUrl() || communication.hasLongDescription());
        } catch (Throwable ignored) {
            Trace.trace(this, "onBindViewHolder(position=" + position + ")...", ignored);
        }
    }

    @Override
    public int getItemCount() {
        return mCommunications.size();
    }

    //region IAddItems
    @Override
    public void addItems(List<CommunicationInfo> items) {
        // Appends without clearing, so items passed twice appear twice.
        this.mCommunications.addAll(items);
        this.notifyDataSetChanged();
    }
    //endregion

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(com.teldania.nekso.driver.R.id.viewItem) protected View viewItem;
        @BindView(R.id.imgPicture) protected ImageView imgPicture;
        @BindView(R.id.viewStatus) protected View viewStatus;
        @BindView(com.teldania.nekso.driver.R.id.lblDateTime) protected TextView lblDateTime;
        @BindView(R.id.lblTitle) protected TextView lblTitle;
        @BindView(com.teldania.nekso.driver.R.id.lblDescription) protected TextView lblDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick(com.teldania.nekso.driver.R.id.viewItem)
        public void onClick(View view) {
            // Nothing happens when the activity's isDoubleClick returns true.
            if (!mActivity.isDoubleClick()) {
                try {
                    int position = getAdapterPosition();
                    // The adapter position is read at tap time, so it reflects inserts or removals
                    // made since the row was bound.
                    CommunicationInfo communication = mCommunications.get(position);
                    CommunicationDetailsActivity.show(mActivity, communication);
                    communication.setRead(true);
                    // Marking the item read and then rebinding it makes onBindViewHolder remove
                    // the unread icon.
                    notifyItemChanged(position);
                } catch (Throwable ignored) {
                    Trace.trace(this, "onClick(view=" + view.getId() + ")...", ignored);
                }
            }
        }
    }
}
