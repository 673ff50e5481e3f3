/*
 * Shows communications in a RecyclerView list that holds at most one entry at a time: addItems
 * keeps only the first item it receives and addItem keeps only its argument, and both replace the
 * previous contents and redraw the whole list. Each row shows the title, the short description and
 * the publish date formatted as day and abbreviated month in the device locale. Tapping a row
 * opens the communications screen for the entry at the holder's current adapter position, unless
 * the activity reports a double click. Failures while opening are logged, not thrown.
 */
package com.teldania.nekso.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.CommunicationsActivity;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Listado de comunicaciones.
 */
public final class CommunicationDialogAdapter extends RecyclerView.Adapter<CommunicationDialogAdapter.ViewHolder> implements IAddItems<CommunicationInfo> {
    //////////////////////////////////////////////////////////////////////////////////////////
    // Constants
    //////////////////////////////////////////////////////////////////////////////////////////

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM", Locale.getDefault());

    //////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    //////////////////////////////////////////////////////////////////////////////////////////

    private DefaultActivity mActivity;
    /**
     * Holds zero or one item after any call to addItems or addItem; it starts empty, so the list
     * shows no rows until one of them is called.
     */
    private List<CommunicationInfo> mCommunications = new ArrayList<>();

    //////////////////////////////////////////////////////////////////////////////////////////
    // Builder
    //////////////////////////////////////////////////////////////////////////////////////////

    public CommunicationDialogAdapter(DefaultActivity activity) {
        mActivity = activity;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Implementation of RecyclerView.Adapter
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public CommunicationDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself; the inflater
        // comes from the activity rather than the parent's context.
        return new CommunicationDialogAdapter.ViewHolder(LayoutInflater.from(mActivity)
                .inflate(R.layout.item_dialog_communication, parent, false));
    }

    @Override
    public void onBindViewHolder(CommunicationDialogAdapter.ViewHolder holder, int position) {
        // position lies in 0..getItemCount()-1, which here can only be 0.
        CommunicationInfo communicationInfo = mCommunications.get(position);

        holder.lblTitle.setText(communicationInfo.getTitle());
        holder.lblDescription.setText(communicationInfo.getShortDescription());
        // getPublishedAt is passed to Date as epoch milliseconds; for example, a moment on 5 March
        // in the local zone prints as "05 Mar" in an English locale.
        holder.lblDateTime.setText(DATE_FORMAT.format(new Date(communicationInfo.getPublishedAt())));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list and otherwise the list size, which is 0 or 1.
        return null == mCommunications ? 0 : mCommunications.size();
    }

    @Override
    public void addItems(List<CommunicationInfo> items) {
        // Clearing first means an empty items list still removes the earlier entry and leaves no
        // rows.
        mCommunications.clear();

        // Solo se agrega la primera comunicacion de la lista
        if (!items.isEmpty()) {
            // For example, given three communications, only the one at index 0 is shown.
            mCommunications.add(items.get(0));
        }
        // A full refresh is used because the removed row and the added row both change.
        notifyDataSetChanged();
    }

    /**
     * Unlike addItems, this always leaves exactly one entry.
     */
    public void addItem(CommunicationInfo communicationInfo) {
        mCommunications.clear();
        mCommunications.add(communicationInfo);
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Inner classes
    //////////////////////////////////////////////////////////////////////////////////////////

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //////////////////////////////////////////////////////////////////////////////////////////
        // Fields
        //////////////////////////////////////////////////////////////////////////////////////////

        @BindView(com.teldania.nekso.driver.R.id.lblDateTime)
        protected TextView lblDateTime;
        @BindView(R.id.lblTitle)
        protected TextView lblTitle;
        @BindView(com.teldania.nekso.driver.R.id.lblDescription)
        protected TextView lblDescription;

        //////////////////////////////////////////////////////////////////////////////////////////
        // Builder
        //////////////////////////////////////////////////////////////////////////////////////////

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and attaches the card listener, so the fields are usable
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        //////////////////////////////////////////////////////////////////////////////////////////
        // Implementation of View.OnClickListener
        //////////////////////////////////////////////////////////////////////////////////////////

        @Override
        @OnClick(R.id.crdItem)
        public void onClick(View view) {
            // The tap is ignored whenever the activity reports a double click.
            if (!mActivity.isDoubleClick()) {
                try {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
                    // no current position; get(-1) then throws and the catch below only logs it.
                    int index = getAdapterPosition();
                    CommunicationInfo communication = mCommunications.get(index);

                    CommunicationsActivity.show(mActivity, communication);
                } catch (Exception ex) {
                    Trace.trace(this, "onClick(" + view + ")", ex);
                }
            }
        }

    }
}
