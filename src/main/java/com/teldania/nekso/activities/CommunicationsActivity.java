/*
 * Lists the driver's communications in a RecyclerView, loading them page by page from the driver
 * business API. getData is the single place that fetches: it starts a request only when none is in
 * flight, shows the swipe spinner while it runs, appends results to the adapter, and advances
 * mNextPage and mHasMoreData. The first page loads on resume when the list is empty, and later
 * pages load from the scroll listener when the last item comes into view. Each resume also asks
 * CommunicationManager to delete all communications.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.managers.CommunicationManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.adapters.CommunicationAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class CommunicationsActivity extends DefaultActivity {
    @BindView(R.id.rvCommunications)
    protected RecyclerView rvCommunications;
    @BindView(R.id.swpLayout)
    protected SwipeRefreshLayout swpLayout;

    /**
     * In-flight request for the current page; a request counts as finished once this is
     * unsubscribed.
     */
    private CommunicationAdapter mCommunicationsAdapter;
    private Subscription mSubscription;
    /**
     * Zero-based page to request next; it rises by one after each successful page.
     */
    private int mNextPage;
    /**
     * Starts false, so scrolling triggers no load until a first page has arrived; it turns false
     * again when the server answers with an empty response.
     */
    private boolean mHasMoreData;

    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, CommunicationsActivity.class));
    }

    public static void show(DefaultActivity activity, CommunicationInfo communication) {
        show(activity);

        // Opens the details on top of the list only when there is something to show.
        if (communication.hasUrl() || communication.hasLongDescription()) {
            CommunicationDetailsActivity.show(activity, communication);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_communications);
    }

    @Override
    protected void onResume() {
        super.onResume();

        addSubscription(CommunicationManager.deleteAll(this)
                .subscribe(RxHelper.<Throwable>onFailEmpty(this)));

        // Fetches only when the list is empty, so coming back to this screen keeps the pages
        // already loaded; the adapter must already exist from setupReferences.
        if (mCommunicationsAdapter.getItemCount() == 0) {
            getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void setupReferences() {
        final LinearLayoutManager linearLayoutManager;
        int scrollColor;

        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        scrollColor = getColorResource(R.color.Brand_Accent);
        // The spinner is drawn in the brand accent colour only, and pull-to-refresh is disabled,
        // so the layout serves purely as a loading indicator.
        swpLayout.setColorSchemeColors(scrollColor, scrollColor, scrollColor, scrollColor);
        swpLayout.setEnabled(false);

        mCommunicationsAdapter = new CommunicationAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvCommunications.setHasFixedSize(true);
        rvCommunications.setLayoutManager(linearLayoutManager);
        rvCommunications.setAdapter(mCommunicationsAdapter);
        rvCommunications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Loads when the last item is visible, for example 5 visible children from
                // position 15 of 20 items gives 20 >= 20; a first position of -1, meaning nothing
                // is laid out, is excluded.
                if (mSubscription.isUnsubscribed() && mHasMoreData && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    getData();
                }
            }
        });
    }

    private void getData() {
        // At most one page request runs at a time, which keeps the same page from being fetched
        // twice.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            addSubscription(mSubscription = Constants.BUSINESS_DELEGATE.getDriversBI()
                    .getCommunications(SessionManager.getUserId(this), mNextPage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(RxHelper.showSwipeRefresh(swpLayout, true))
                    .doAfterTerminate(RxHelper.showSwipeRefresh(swpLayout, false))
                    .doOnError(throwable -> {
                        // An empty response marks the end of the list, stopping further scroll
                        // loads; the error still reaches onFail.
                        if (throwable instanceof EmptyResponseException) {
                            mHasMoreData = false;
                        }
                    })
                    .subscribe(communications -> {
                                mNextPage++;
                                // Any non-empty page allows another load on scroll.
                                mHasMoreData = true;
                                mCommunicationsAdapter.addItems(communications);
                            },
                            RxHelper.<Throwable>onFail(this)));
        }
    }
}
