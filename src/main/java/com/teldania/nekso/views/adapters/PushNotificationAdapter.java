/*
 * Displays the extras of a push notification as key/value rows in a RecyclerView. addItems
 * replaces the whole list with the given pairs and redraws it. Each row shows the key in bold
 * followed by a colon, and the value as plain text. The rows have no click handling.
 */
package com.teldania.nekso.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.PushNotificationActivity;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationAdapter extends RecyclerView.Adapter<PushNotificationAdapter.ViewHolder> implements IAddItems<Pair<String, String>> {
    //////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    //////////////////////////////////////////////////////////////////////////////////////////

    private final List<Pair<String, String>> mExtras = new ArrayList<>();
    private PushNotificationActivity mActivity;

    //////////////////////////////////////////////////////////////////////////////////////////
    // Builders
    //////////////////////////////////////////////////////////////////////////////////////////

    public PushNotificationAdapter(PushNotificationActivity activity) {
        mActivity = activity;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Implementation of RecyclerView.Adapter
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public PushNotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pair<String, String> entry = mExtras.get(position);

        // The key is wrapped in bold HTML and parsed; for example, key "id" renders as a bold
        // "id:". Any markup inside the key is interpreted too.
        holder.lblKey.setText(Html.fromHtml(String.format("<b>%s:</b>", entry.first)));
        // The value is set unparsed, so any markup in it appears as typed.
        holder.lblValue.setText(entry.second);
    }

    @Override
    public int getItemCount() {
        return mExtras.size();
    }

    @Override
    public void addItems(List<Pair<String, String>> items) {
        // Clearing first means each call fully replaces the rows; an empty list leaves none.
        mExtras.clear();
        mExtras.addAll(items);
        notifyDataSetChanged();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Inner classes
    //////////////////////////////////////////////////////////////////////////////////////////

    public final class ViewHolder extends RecyclerView.ViewHolder {
        //////////////////////////////////////////////////////////////////////////////////////////
        // Fields
        //////////////////////////////////////////////////////////////////////////////////////////

        @BindView(R.id.lblKey)
        protected TextView lblKey;
        @BindView(com.teldania.nekso.driver.R.id.lblValue)
        protected TextView lblValue;

        //////////////////////////////////////////////////////////////////////////////////////////
        // Builders
        //////////////////////////////////////////////////////////////////////////////////////////

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor makes lblKey and lblValue non-null before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
