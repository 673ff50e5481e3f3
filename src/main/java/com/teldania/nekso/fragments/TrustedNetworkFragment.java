/*
 * Shows one page-by-page list of trusted users for a single status (suggested, accepted or
 * pending), fetched ten at a time from the trusted-network business layer. The Builder stores the
 * status and a swipe flag in the arguments, and onCreate reads them back. onViewCreated sets the
 * title, list, spinner, swipe-to-remove and scroll paging, and onResume loads the first page.
 * getData appends each page to the adapter and keeps mTotal and the empty view in step.
 * addTrustedUser and removeTrustedUser let the host activity change the list in place. Each time
 * the list becomes empty or non-empty, mReplaySubject emits false or true.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultTrustedNetworkActivity;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.ITrustedNetworkLoader;
import com.teldania.nekso.views.adapters.TrustedNetworkAdapter;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.ReplaySubject;

/**
 * Only one load runs at a time: getData starts a new request only when mSubscription is null or
 * finished.
 */
public final class TrustedNetworkFragment extends DefaultFragment implements ITrustedNetworkLoader {
    /**
     * Page size; the offset of each request is the number of rows already in the adapter.
     */
    private static final int NUM_ITEMS = 10;
    /**
     * The Builder writes these argument keys and onCreate reads them, so both must use the same
     * constants.
     */
    private static final String DATA_INTENT_STATUS = "com.teldania.nekso.driver.intent.data.STATUS";
    private static final String DATA_INTENT_SWIPE_ENABLED = "com.teldania.nekso.driver.intent.data.SWIPE_ENABLED";
    @BindView(R.id.lblTitle)
    protected TextView lblTitle;
    @BindView(R.id.lblCount)
    protected TextView lblCount;
    @BindView(R.id.rvTrustedUsers)
    protected RecyclerView rvTrustedUsers;
    @BindView(R.id.viewEmptyTrustedNetwork)
    protected View viewEmptyTrustedNetwork;
    @BindView(R.id.swpLayout)
    protected SwipeRefreshLayout swpLayout;
    /**
     * Set from getActivity() in onViewCreated, so the host activity must be a
     * DefaultTrustedNetworkActivity.
     */
    DefaultTrustedNetworkActivity mActivity;
    TrustedNetworkAdapter mTrustedUsersAdapter;
    TrustedUser.Status mStatus;
    /**
     * Server-side total shown in lblCount for accepted and pending lists; a page load replaces it,
     * and local adds and removes change it by one.
     */
    long mTotal;

    private Subscription mSubscription;
    /**
     * False until the first page succeeds, so scroll paging cannot start before that; an
     * EmptyResponseException sets it back to false and stops paging.
     */
    private boolean mHasMoreData;
    private boolean mSwipeEnabled;
    /**
     * String resource id picked from the status in onViewCreated and returned by getGAEvent.
     */
    private int mGAEvent;
    /**
     * Replays every past value, so a subscriber that arrives late still learns whether the list is
     * empty (false) or has rows (true).
     */
    ReplaySubject<Boolean> mReplaySubject = ReplaySubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mStatus = (TrustedUser.Status) getArguments().getSerializable(DATA_INTENT_STATUS);
        this.mSwipeEnabled = getArguments().getBoolean(DATA_INTENT_SWIPE_ENABLED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_trusted_network, container);
    }

    @Override
    public void onDestroyView() {
        // Stops a pending load so its callbacks no longer touch this fragment's views after the
        // view is destroyed.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mActivity = (DefaultTrustedNetworkActivity) getActivity();
        // A status is required here: the Builder must have set one, because a switch on a null
        // enum throws.
        switch (mStatus) {
            case SUGGESTED:
                this.lblTitle.setText(R.string.lbl_trusted_network_trusted_users_suggested);
                this.mGAEvent = R.string.ga_label_trusted_suggested;
                break;
            case ACCEPTED:
                this.lblTitle.setText(R.string.lbl_trusted_network_trusted_users_accepted);
                this.mGAEvent = R.string.ga_label_trusted_added;
                break;
            case PENDING:
                this.lblTitle.setText(R.string.lbl_trusted_network_trusted_users_pending);
                this.mGAEvent = R.string.ga_label_trusted_pending;
                break;
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        this.rvTrustedUsers.setLayoutManager(linearLayoutManager);
        this.rvTrustedUsers.setHasFixedSize(true);
        this.rvTrustedUsers.setAdapter(this.mTrustedUsersAdapter = new TrustedNetworkAdapter(this.mActivity, this.mStatus));
        // The same color is passed four times, so the refresh spinner shows one color through its
        // whole animation cycle.
        int color = this.mActivity.getColorResource(R.color.Brand_Accent);
        this.swpLayout.setColorSchemeColors(color, color, color, color);
        // Pull-to-refresh is turned off; the layout only shows the spinner while getData runs.
        this.swpLayout.setEnabled(false);
        if (mSwipeEnabled) {
            // 12 = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(12, 12) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    // Looks up the swiped user by adapter position before anything changes the
                    // list.
                    int position = viewHolder.getAdapterPosition();
                    final TrustedUser trustedUser = mTrustedUsersAdapter.getTrustedUsers().get(position);
                    // The user is removed only if they confirm; filterTrue drops a cancel, so
                    // nothing changes.
                    mActivity.addSubscription(DialogHelper.showConfirmDialog(mActivity, DialogHelper.NO_TITLE, getString(R.string.dlg_title_trusted_network_remove_user, trustedUser.getUserTrusted().getName()), R.string.dlg_btn_accept, R.string.cancel).filter(RxHelper.filterTrue())
                            .subscribe(confirmed -> removeTrustedUser(trustedUser), RxHelper.onFail(mActivity)));
                    // Rebinds all rows so the swiped row is drawn again in place, since the data
                    // has not changed yet.
                    mTrustedUsersAdapter.notifyDataSetChanged();
                }
            });
            itemTouchHelper.attachToRecyclerView(rvTrustedUsers);
        }
        this.rvTrustedUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Loads the next page when the last row is on screen. For example, with 5 rows
                // visible from position 15 out of 20, 5 + 15 >= 20, so getData runs with offset
                // 20. A first position of -1 (no rows laid out) is ignored.
                if (mSubscription.isUnsubscribed() && mHasMoreData && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0)
                    getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an empty list triggers a load, so coming back to the fragment does not fetch again
        // or add duplicate pages.
        if (this.mTrustedUsersAdapter.getItemCount() == 0) getData();
    }

    @Override
    public Observable<Boolean> onDataLoaded() {
        return this.mReplaySubject.asObservable();
    }

    public TrustedUser.Status getStatus() {
        return mStatus;
    }

    /**
     * Puts the user at the top of the list. If the user is already listed (by equals), the old row
     * is removed and the count stays the same. A new user adds one to mTotal on accepted and
     * pending lists.
     */
    public void addTrustedUser(TrustedUser trustedUser) {
        List<TrustedUser> trustedUsers = this.mTrustedUsersAdapter.getTrustedUsers();
        // Going from empty to one row also hides the empty view and emits true on mReplaySubject.
        if (this.mTrustedUsersAdapter.getItemCount() == 0) {
            trustedUsers.add(0, trustedUser);
            this.mTrustedUsersAdapter.notifyItemInserted(0);
            this.showEmpty(false);
            if (mStatus == TrustedUser.Status.ACCEPTED || mStatus == TrustedUser.Status.PENDING)
                if (isVisible()) {
                    this.lblCount.setText(Html.fromHtml(getString(R.string.format_trusted_network_count, ++this.mTotal)));
                } else
                    this.mTotal++;
            this.mReplaySubject.onNext(true);
        } else {
            if (trustedUsers.contains(trustedUser)) {
                int position = trustedUsers.indexOf(trustedUser);
                trustedUsers.remove(trustedUser);
                this.mTrustedUsersAdapter.notifyItemRemoved(position);
            } else if (mStatus == TrustedUser.Status.ACCEPTED || mStatus == TrustedUser.Status.PENDING) {
                this.lblCount.setText(Html.fromHtml(getString(R.string.format_trusted_network_count, ++this.mTotal)));
            }
            trustedUsers.add(0, trustedUser);
            this.mTrustedUsersAdapter.notifyItemInserted(0);
        }
    }

    /**
     * Does nothing if the user is not in the list. Otherwise it takes one off mTotal on accepted
     * and pending lists, and when the last row goes it shows the empty view and emits false.
     */
    public void removeTrustedUser(TrustedUser trustedUser) {
        if (this.mTrustedUsersAdapter.getTrustedUsers().remove(trustedUser)) {
            this.mTrustedUsersAdapter.notifyDataSetChanged();
            if (mStatus == TrustedUser.Status.ACCEPTED || mStatus == TrustedUser.Status.PENDING)
                this.lblCount.setText(Html.fromHtml(getString(R.string.format_trusted_network_count, --this.mTotal)));
            if (this.mTrustedUsersAdapter.getItemCount() == 0) {
                this.showEmpty(true);
                this.mReplaySubject.onNext(false);
            }
        }
    }

    /**
     * Requests NUM_ITEMS rows starting at the current item count. For example, with 20 rows loaded
     * it asks for offset 20 and 10 rows, and addItems appends the result. The spinner shows on
     * subscribe and hides after success or error.
     */
    private void getData() {
        if (this.mSubscription == null || this.mSubscription.isUnsubscribed())
            this.mSubscription = Constants.BUSINESS_DELEGATE.getTrustedNetworkBI()
                    .getTrustedUsers(SessionManager.getUserId(mActivity), this.mStatus, this.mTrustedUsersAdapter.getItemCount(), NUM_ITEMS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(RxHelper.showSwipeRefresh(swpLayout, true))
                    .doAfterTerminate(RxHelper.showSwipeRefresh(swpLayout, false))
                    .doOnError(throwable -> {
                        // An EmptyResponseException means there are no more rows: paging stops,
                        // and if nothing was ever loaded the empty view is shown. Every error,
                        // this one included, still reaches RxHelper.onFail.
                        if (throwable instanceof EmptyResponseException) {
                            this.mHasMoreData = false;
                            if (this.mTrustedUsersAdapter.getItemCount() == 0) {
                                this.showEmpty(true);
                                this.mReplaySubject.onNext(false);
                            }
                        }
                    })
                    .subscribe(trustedUsers -> {
                        this.mHasMoreData = true;
                        // Only the first successful page on an empty list switches from the empty
                        // view to the list.
                        if (this.mTrustedUsersAdapter.getItemCount() == 0) {
                            this.mReplaySubject.onNext(true);
                            this.showEmpty(false);
                        }
                        // mTotal takes the server's total on every page, replacing any count kept
                        // by local adds and removes.
                        if (mStatus == TrustedUser.Status.ACCEPTED || mStatus == TrustedUser.Status.PENDING)
                            this.lblCount.setText(Html.fromHtml(getString(R.string.format_trusted_network_count, this.mTotal = trustedUsers.getTotal())));

                        this.mTrustedUsersAdapter.addItems(trustedUsers.getData());

                    }, RxHelper.onFail(this.mActivity));
    }

    public int getGAEvent() {
        return mGAEvent;
    }

    /**
     * Does nothing unless the fragment is visible. Title and count become INVISIBLE rather than
     * GONE, so they keep their space in the layout.
     */
    final void showEmpty(boolean isEmpty) {
        if (isVisible()) {
            this.viewEmptyTrustedNetwork.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            this.lblTitle.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            this.lblCount.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            this.rvTrustedUsers.setVisibility(!isEmpty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public SwipeRefreshLayout getSwipeRefreshing() {
        return this.swpLayout;
    }

    /**
     * Holds the status and swipe flag until build() puts them in the fragment's arguments, which
     * lets the fragment get them back when it is recreated.
     */
    public static class Builder {
        private TrustedUser.Status status;
        private boolean swipeEnabled;

        public Builder setStatus(TrustedUser.Status status) {
            this.status = status;
            return this;
        }

        public Builder setSwipeEnabled(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            return this;
        }

        public TrustedNetworkFragment build() {
            TrustedNetworkFragment fragment = new TrustedNetworkFragment();
            Bundle args = new Bundle();
            args.putSerializable(DATA_INTENT_STATUS, this.status);
            args.putBoolean(DATA_INTENT_SWIPE_ENABLED, this.swipeEnabled);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
