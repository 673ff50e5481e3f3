/*
 * A RecyclerView adapter over one mutable list of trusted users, all with the status fixed at
 * construction, which picks the button label for every row. Binding sets the name and label, then
 * starts a circular picture download whose subscription goes to the activity's addSubscription.
 * Rows grow through addItems, which notifies only the inserted range, or through direct edits of
 * the list returned by getTrustedUsers. A button click checks the activity's double-click guard
 * and a valid position, then passes the user and its position to onAction.
 */
package com.teldania.nekso.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultTrustedNetworkActivity;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.utils.RxHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The trusted users of one status. Each row's button (accept when pending, remove when accepted)
 * goes to the activity's onAction.
 */
public final class TrustedNetworkAdapter extends RecyclerView.Adapter<TrustedNetworkAdapter.ViewHolder> {
    /**
     * getTrustedUsers returns this list without a copy, so outside edits change what is shown and
     * need a matching notify call.
     */
    private final List<TrustedUser> mTrustedUsers = new ArrayList<>();
    private final DefaultTrustedNetworkActivity mActivity;
    /**
     * Fixed for the adapter's life: PENDING labels the button accept, and any other status gets
     * the delete label.
     */
    private final TrustedUser.Status mStatus;

    public TrustedNetworkAdapter(DefaultTrustedNetworkActivity activity, TrustedUser.Status status) {
        mActivity = activity;
        mStatus = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trusted_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TrustedUser trustedUser = mTrustedUsers.get(position);
        holder.lblName.setText(trustedUser.getUser().getName());
        holder.btnAction.setText(mStatus == TrustedUser.Status.PENDING ? R.string.accept : R.string.dlg_button_trusted_network_delete);
        // A new download and subscription start on each bind, including rebinds of a recycled
        // holder; failures go to RxHelper.onFailEmpty.
        mActivity.addSubscription(Constants.BUSINESS_DELEGATE.getImageBI()
                .downloadCircle(mActivity, trustedUser.getUser().getPicture(), ImageBI.Size.SMALL, holder.imgTrustedUser, true)
                .subscribe(RxHelper.onFailEmpty(mActivity)));
    }

    @Override
    public int getItemCount() {
        return mTrustedUsers.size();
    }

    /**
     * The list itself: the fragment adds and removes users in it and notifies the changes.
     */
    public List<TrustedUser> getTrustedUsers() {
        return mTrustedUsers;
    }

    public void addItems(List<TrustedUser> trustedUsers) {
        // Read before adding so the range begins at the first new row; e.g. with 3 rows shown,
        // adding 2 notifies positions 3 and 4.
        final int start = mTrustedUsers.size();
        mTrustedUsers.addAll(trustedUsers);
        notifyItemRangeInserted(start, trustedUsers.size());
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgTrustedUser;
        final TextView lblName;
        final Button btnAction;

        ViewHolder(View itemView) {
            super(itemView);
            imgTrustedUser = itemView.findViewById(R.id.imgTrustedUser);
            lblName = itemView.findViewById(R.id.lblName);
            btnAction = itemView.findViewById(R.id.btnAction);
            // Set once per holder; the position is read at click time, so the listener follows
            // whatever row the holder shows after recycling.
            btnAction.setOnClickListener(view -> {
                // A holder being removed has NO_POSITION and is ignored, like a click the activity
                // treats as a double click.
                if (!mActivity.isDoubleClick() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mActivity.onAction(mTrustedUsers.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }
}
