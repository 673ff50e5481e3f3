/*
 * Shows a ride-history overview with summary counts at the top and a filtered list of overview
 * items below. On resume it fetches the summary once and fills the count labels. The list stays
 * empty until the hosting activity passes in filters through setFilters, which picks the first
 * filter and loads items. Touching the filter field opens a selector built from the filter
 * descriptions, and a choice reloads the list. Requests are registered with the activity's
 * subscriptions and deliver on the main thread.
 */
package com.teldania.nekso.fragments

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnTouch

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.activities.RideHistoryActivity
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.Filter
import com.teldania.nekso.models.OverviewItem
import com.teldania.nekso.models.SummaryInfo
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.utils.extensions.replaceAll
import com.teldania.nekso.views.adapters.OverviewHistoryAdapter
import com.teldania.nekso.views.extensions.setVisible

import java.util.concurrent.atomic.AtomicReference

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class HistoryOverviewFragment : DefaultFragment() {

    private val mActivity: RideHistoryActivity by lazy { activity as RideHistoryActivity }
    /**
     * Set on the first summary result, including the error fallback, so later resumes do not fetch
     * the summary again.
     */
    private val mInfoLoaded = AtomicReference<Boolean>(false)

    private val mRideFilters: MutableList<Filter> by lazy { mutableListOf<Filter>() }
    /**
     * Built lazily on first use, which only happens in showFiltersDialog once mRideFilters is
     * filled. Its indices match mRideFilters, so a dialog index maps straight back to a Filter.
     */
    private val mFiltersArray: Array<String> by lazy { mRideFilters.map { it.description }.toTypedArray() }
    private var mCurrentFilter: Filter? = null
    private val mAdapter: OverviewHistoryAdapter by lazy { OverviewHistoryAdapter(mActivity) }
    private var mDialogSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflate(inflater, R.layout.fragment_history_overview, container)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view.findViewById<RelativeLayout>(R.id.viewCumulativeAmount).setVisible(false)

        val swl = this.view.findViewById<SwipeRefreshLayout>(R.id.swlOverviewHistory)
        swl.setColorSchemeColors(
                mActivity.getColorResource(R.color.Brand_Accent),
                mActivity.getColorResource(R.color.Brand_Accent),
                mActivity.getColorResource(R.color.Brand_Accent),
                mActivity.getColorResource(R.color.Brand_Accent))
        // Pull-to-refresh is turned off. The spinner is driven only by the subscribe and
        // unsubscribe hooks in loadOverview.
        swl.isEnabled = false

        val rv = this.view.findViewById<RecyclerView>(R.id.rvOverviewHistory)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = mAdapter

        Functions.setDrawableRight(mActivity, R.drawable.ic_drop_down, R.color.Grey, this.view.findViewById<EditText>(R.id.btnFilter))
    }

    override fun onResume() {
        super.onResume()
        // Errors are turned into an empty SummaryInfo, so the success branch still runs and marks
        // the summary as loaded. Labels are written only when totalCount is above zero; otherwise
        // they keep their layout text.
        if (!mInfoLoaded.get()) mActivity.addSubscription(
                Constants.BUSINESS_DELEGATE.ridesBI.summary(SessionManager.getUserId(context))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(RxHelper.showProgressMenuItem(mActivity, true))
                        .doOnUnsubscribe(RxHelper.showProgressMenuItem(mActivity, false))
                        .onErrorReturn { SummaryInfo() }
                        .subscribe({ summary: SummaryInfo ->
                            mInfoLoaded.set(true)
                            if (summary.totalCount > 0) {
                                view.findViewById<TextView>(R.id.lblRidesCompleted).text = summary.totalCount.toString()
                                view.findViewById<TextView>(R.id.lblRidesToday).text = summary.todayCount.toString()
                                view.findViewById<TextView>(R.id.lblCumulativeAmount).text = getString(R.string.format_price_short, summary.currency, summary.todayAmount)
                            }
                        }, RxHelper.onFail(mActivity)))
    }

    /**
     * Acts only on ACTION_UP and skips taps the activity reports as double clicks. Returning false
     * for other events leaves them to the field, while returning true on a handled UP consumes it.
     */
    @OnTouch(R.id.btnFilter)
    fun onTouch(view: View, event: MotionEvent) =
            if (event.action != MotionEvent.ACTION_UP || mActivity.isDoubleClick) false else {
                when (view.id) {
                    R.id.btnFilter -> showFiltersDialog()
                }
                true
            }

    private fun showFiltersDialog() {
        // With no filters yet, nothing is shown; the activity is asked to load them, and they are
        // expected back through setFilters.
        if (mRideFilters.isNotEmpty()) {
            // Drops any earlier dialog subscription so that only one selection handler can update
            // the filter.
            RxHelper.unsubscribeIfNotNull(mDialogSubscription)
            mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.dlg_title_ride_history_filters, mFiltersArray)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ which: Int ->
                        mCurrentFilter = mRideFilters[which]
                        view.findViewById<EditText>(R.id.btnFilter).setText(mFiltersArray[which])
                        loadOverview()
                    }, RxHelper.onFail(mActivity))
        } else mActivity.loadFilters()
    }

    /**
     * Applies only the first non-empty list; later calls are ignored once filters are stored. The
     * list must not be empty, because first() throws on an empty list. The view must already
     * exist, since the filter field is written here.
     */
    fun setFilters(filters: List<Filter>) {
        if (mRideFilters.isEmpty()) {
            mRideFilters.replaceAll(filters)
            mCurrentFilter = mRideFilters.first()
            view.findViewById<EditText>(R.id.btnFilter).setText(mCurrentFilter?.description)
            loadOverview()
        }
    }

    private fun loadOverview() {
        // Clears the previous filter's items before the request, so stale rows never show while
        // the new ones load.
        mAdapter.removeItems()
        mActivity.addSubscription(Constants.BUSINESS_DELEGATE.ridesBI.getOverview(SessionManager.getUserId(context), mCurrentFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(RxHelper.showSwipeRefresh(view.findViewById<SwipeRefreshLayout>(R.id.swlOverviewHistory), true))
                .doOnUnsubscribe(RxHelper.showSwipeRefresh(view.findViewById<SwipeRefreshLayout>(R.id.swlOverviewHistory), false))
                .subscribe({ summary: Pair<List<OverviewItem>, String> ->
                    view.findViewById<TextView>(R.id.lblTip).text = getString(R.string.format_ride_history_overview_tip, summary.second)
                    // The pair holds the items first and the tip text second. When the item list
                    // is empty, the adapter stays cleared and only the tip changes.
                    if (summary.first.isNotEmpty()) mAdapter.addItems(summary.first)
                }, RxHelper.onFail(mActivity)))
    }
}
