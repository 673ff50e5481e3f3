/*
 * Lists the rewards the server returns for the signed-in user. Each row shows the reward's name
 * above its description, and an empty view appears when there are none. setupReferences wires an
 * ArrayAdapter over the mRewards list. onResume loads the rewards and hands them to showRewards,
 * which replaces the list's contents and refreshes the adapter. An EmptyResponseException counts
 * as no rewards; other errors go to onFail.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.RewardInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The rewards the driver got by referral codes, each with its description.
 */
public final class ReferralRewardsActivity extends DefaultActivity {
    /**
     * The adapter is built over this same list, so showRewards changes it in place; being final,
     * the list cannot be swapped out.
     */
    private final List<RewardInfo> mRewards = new ArrayList<>();
    /**
     * Set in setupReferences; showRewards uses it to redraw the rows after mRewards changes.
     */
    private ArrayAdapter<RewardInfo> mAdapter;

    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, ReferralRewardsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_rewards);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded once; coming back keeps the list.
        if (mRewards.isEmpty()) {
            // The fetch is skipped only while the list is non-empty, so a load that returns no
            // rewards leaves it empty and the next resume fetches again. observeOn moves the
            // result onto the main thread, because showRewards touches the list and views.
            addSubscription(Constants.BUSINESS_DELEGATE.getRewardsBI()
                    .getRewards(SessionManager.getUserId(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showRewards, throwable -> {
                        // An EmptyResponseException is treated as zero rewards, so the empty view
                        // shows instead of an error.
                        if (throwable instanceof EmptyResponseException) {
                            showRewards(new ArrayList<>());
                        } else {
                            onFail(throwable);
                        }
                    }));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        // simple_list_item_2 has text1 and text2. text1 is passed as the field id, so ArrayAdapter
        // fills it with the reward's toString, and getView then overwrites both texts.
        mAdapter = new ArrayAdapter<RewardInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mRewards) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // super.getView reuses convertView when one is given and fills text1. The two
                // lines after it replace that text with the name and set the description.
                final View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(mRewards.get(position).getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(mRewards.get(position).getDescription());
                return view;
            }
        };
        ((ListView) findViewById(R.id.lvRewards)).setAdapter(mAdapter);
    }

    /**
     * The list is cleared before adding so repeated loads do not duplicate rows. For example, 3
     * rewards give 3 rows and a hidden empty view; 0 rewards give no rows and a visible empty
     * view.
     */
    private void showRewards(List<RewardInfo> rewards) {
        mRewards.clear();
        mRewards.addAll(rewards);
        mAdapter.notifyDataSetChanged();
        findViewById(R.id.viewEmpty).setVisibility(rewards.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
