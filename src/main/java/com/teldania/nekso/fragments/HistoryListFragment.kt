/*
 * Shows the signed-in user's ride history one page at a time, narrowed by a filter chosen from a
 * list that the hosting RideHistoryActivity supplies. While no filter is chosen, resuming opens
 * the filter picker, or asks the activity to load filters if none are held yet. setFilters keeps
 * the first list it gets, picks its first entry and loads page one. Each request asks for twenty
 * rides and uses the adapter's current item count as the offset. Scrolling to the bottom fetches
 * the next page while the last response reported more rides than are shown.
 */
package com.teldania.nekso.fragments

import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import butterknife.OnTouch

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.activities.RideHistoryActivity
import com.teldania.nekso.exceptions.EmptyResponseException
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.Filter
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.utils.extensions.replaceAll
import com.teldania.nekso.views.adapters.RideHistoryAdapter
import com.teldania.nekso.views.extensions.setInvisible
import com.teldania.nekso.views.extensions.setVisible

import kotlinx.android.synthetic.main.fragment_history_list.*

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class HistoryListFragment : DefaultFragment() {

    companion object {
        /**
         * Page size for getHistory. Because the offset is the adapter's item count, successive
         * pages start at 0, 20, 40 and so on.
         */
        private const val RIDES_QUANTITY = 20
    }

    private val mActivity by lazy { activity as RideHistoryActivity }
    private val mAdapter by lazy { RideHistoryAdapter(mActivity) }
    private var mTotalCount = 0L
    private var mCurrentFilter: Filter? = null
    private val mRideFilters by lazy { mutableListOf<Filter>() }
    /**
     * Built on first access, which only happens after mRideFilters has been filled. It therefore
     * lines up index for index with mRideFilters, and the dialog's choice indexes both.
     */
    private val mFiltersArray by lazy { mRideFilters.map { it.description }.toTypedArray() }
    private var mDialogSubscription: Subscription? = null
    private var mRidesSubscription: Subscription? = null
    /**
     * Recomputed after each response and cleared on an empty response. It stops scroll paging once
     * every reported ride is shown.
     */
    private var mHasMoreItems = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflate(inflater, R.layout.fragment_history_list, container)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swlRideHistory.apply {
            val color = mActivity.getColorResource(R.color.Brand_Accent)
            setColorSchemeColors(color, color, color, color)
        }
        // Only the progress colours of the swipe layout are used; the pull-to-refresh gesture
        // stays off.
        swlRideHistory.isEnabled = false
        rvRideHistory.setHasFixedSize(true)
        rvRideHistory.layoutManager = LinearLayoutManager(rvRideHistory.context)
        rvRideHistory.adapter = mAdapter
        Functions.setDrawableRight(mActivity, R.drawable.ic_drop_down, R.color.Grey, btnFilter)
        // Loads the next page when the list is scrolled down to its end
        nsContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // For example, with a 3000 px child in a 1000 px viewport, this fires once scrollY
                // reaches 2000 while scrolling down. Upward scrolls near the end do not trigger
                // it.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY && mHasMoreItems) {
                    loadRides()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Once setFilters or a dialog choice has set mCurrentFilter, later resumes no longer open
        // the picker.
        if(SessionManager.hasUserId(context) && mCurrentFilter == null) {
            showFiltersDialog()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only the dialog subscription is released here; the rides subscription is registered with
        // the activity through addSubscription.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription)
    }

    @OnTouch(R.id.btnFilter)
    fun onTouch(view: View, event: MotionEvent): Boolean {
        // Acts only when the finger lifts and ignores taps the activity reports as double clicks.
        // Returning false leaves those events to default handling.
        if (event.action != MotionEvent.ACTION_UP || mActivity.isDoubleClick) {
            return false
        }
        when (view.id) {
            R.id.btnFilter -> showFiltersDialog()
        }
        return true
    }

    private fun loadRides(reloadFromScratch: Boolean = false) {
        if (reloadFromScratch) {
            // Cancels the running request so that a late response is not appended to the cleared
            // list. Clearing the adapter also resets the offset to 0.
            RxHelper.unsubscribeIfNotNull(mRidesSubscription)
            mAdapter.removeItems()
            mTotalCount = 0L
            lblRideList.setInvisible(true)
        }
        mActivity.addSubscription(
                Constants.BUSINESS_DELEGATE.getRidesBI().getHistory(SessionManager.getUserId(context),
                            mCurrentFilter,
                            mAdapter.itemCount,
                            RIDES_QUANTITY)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(RxHelper.showProgressMenuItem(mActivity, true))
                                    .doOnUnsubscribe(RxHelper.showProgressMenuItem(mActivity, false))
                                    .subscribe({ response ->
                                        mTotalCount = response.total
                                        if (response.data.any()) {
                                            mAdapter.addItems(response.data)
                                        }
                                        setListVisibility()
                                        // Example: with a total of 45 and 40 rides shown, 5 remain
                                        // and paging continues. Once 45 are shown, paging stops.
                                        mHasMoreItems = response.total - mAdapter.itemCount > 0
                                    }, { error ->
                                        when(error) {
                                            is EmptyResponseException -> {
                                                // An empty response only ends paging. Any other
                                                // error goes to the activity and leaves
                                                // mHasMoreItems unchanged.
                                                mHasMoreItems = false
                                            }
                                            else -> mActivity.onFail(error)
                                        }
                                        setListVisibility()
                                    }).also { mRidesSubscription = it })
    }

    /**
     * The default is evaluated at each call, so it reflects the adapter's items at that moment.
     * The count label is shown even when the total is 0.
     */
    private fun setListVisibility(hasItems: Boolean = mAdapter.itemCount > 0) {
        lblRideList.text = getString(R.string.lbl_ride_history_rides_count, mTotalCount)
        lblRideList.setVisible(true)
        swlRideHistory.setVisible(hasItems)
        viewEmpty.setVisible(!hasItems)
    }

    private fun showFiltersDialog() {
        if (mRideFilters.any()) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription)
            mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.dlg_title_ride_history_filters, mFiltersArray)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ which ->
                        mCurrentFilter = mRideFilters[which]
                        // The empty view is hidden until the reload reports again through
                        // setListVisibility.
                        viewEmpty.setVisible(false)
                        loadRides(reloadFromScratch = true)
                        btnFilter.setText(mFiltersArray[which])
                    }, RxHelper.onFail(mActivity))
        } else {
            mActivity.loadFilters()
        }
    }

    fun setFilters(filters: List<Filter>) {
        // Only the first call takes effect, so a later list cannot replace the filters or the
        // current selection.
        if (mRideFilters.isEmpty()) {
            mRideFilters.replaceAll(filters)
            // filters must be non-empty, because first() throws on an empty list.
            mCurrentFilter = mRideFilters.first()
            loadRides()
            btnFilter.setText(mCurrentFilter?.description)
        }
    }
}
