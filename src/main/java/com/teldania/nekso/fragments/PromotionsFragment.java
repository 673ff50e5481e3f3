/*
 * Lists promotions for the signed-in user in a RecyclerView with pull-to-refresh and registers
 * itself with the hosting RewardsActivity. onViewCreated creates the adapter that onResume checks,
 * and a load starts only while the list is empty. onRefresh cancels any running load, takes the
 * last known location, requests promotions for it and handles the results on the main thread. A
 * list result fills the adapter, an EmptyResponseException shows the empty view, and other errors
 * go to the activity's onFail. onDestroyView cancels the subscription, so a late result never
 * reaches released views.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.adapters.PromotionAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Notification;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class PromotionsFragment extends DefaultFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.viewEmptyPromotions)
    protected View viewEmptyPromotions;
    @BindView(R.id.swlPromotions)
    protected SwipeRefreshLayout swlPromotions;
    @BindView(R.id.rvPromotions)
    protected RecyclerView rvPromotions;

    private RewardsActivity mActivity;
    private PromotionAdapter mAdapter;
    /**
     * The load in progress; it is cancelled before each refresh replaces it and again when the
     * view is destroyed.
     */
    private Subscription mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflate(inflater, R.layout.fragment_promotions, container);
        swlPromotions.setEnabled(true);
        swlPromotions.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing also triggers doOnUnsubscribe, which hides the refresh spinner before the
        // views go away.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws if any other activity hosts this fragment.
        mActivity = (RewardsActivity) getActivity();
        mActivity.setPromotionsFragment(this);

        // Repeating one color four times keeps the spinner a single color throughout its
        // animation.
        final int colorPrimary = mActivity.getColorResource(R.color.Brand_Accent);
        swlPromotions.setColorSchemeColors(colorPrimary, colorPrimary, colorPrimary, colorPrimary);
        // Tells the RecyclerView that item changes never change its own size, which avoids
        // relaying out its container.
        rvPromotions.setHasFixedSize(true);
        rvPromotions.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPromotions.setAdapter(mAdapter = new PromotionAdapter(mActivity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is shown, so returning to a filled list keeps it without making
        // a new request.
        if (mAdapter.getItemCount() == 0) {
            onRefresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the progress action item while this fragment takes part in the menu.
        final MenuItem menuItem = menu.findItem(R.id.action_progress);
        menuItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRefresh() {

        // Cancels any load still in progress, so two responses never land in the same list.
        RxHelper.unsubscribeIfNotNull(mSubscription);

        mSubscription = mActivity.getAppContext().getGeocodingHelper().getLastCurrentLocation()
                .defaultIfEmpty(null)
                .flatMap(new Func1<Geolocation, Observable<?>>() {
                    @Override
                    public Observable<?> call(Geolocation geolocation) {
                        // The second argument is an uppercase role word in the driver flavor and
                        // null otherwise.
                        return Constants.BUSINESS_DELEGATE.getPromotionsBI().getAllPromotions(SessionManager.getUserId(mActivity),
                                Functions.isDriverFlavor() ? "passenger".toUpperCase() : null,
                                geolocation);
                    }
                })
                .doOnSubscribe(RxHelper.showSwipeRefresh(swlPromotions, true))
                .doOnUnsubscribe(RxHelper.showSwipeRefresh(swlPromotions, false))
                .materialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Notification<?>>() {
                    @Override
                    public void call(Notification<?> notification) {
                        if (notification.isOnNext()) {
                            // Relies on the service emitting a List, because the raw cast is
                            // unchecked.
                            mAdapter.addItems((List) notification.getValue());
                            viewEmptyPromotions.setVisibility(View.GONE);
                        } else if (notification.getThrowable() instanceof EmptyResponseException){
                            mAdapter.addItems(new ArrayList<>());
                            viewEmptyPromotions.setVisibility(View.VISIBLE);
                        } else if (notification.isOnError()) {
                            mActivity.onFail(notification.getThrowable());
                        }
                    }
                }, RxHelper.onFail(mActivity));
    }
}
