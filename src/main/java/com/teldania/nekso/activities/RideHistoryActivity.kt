/*
 * Ride history screen with two tabs, an overview and a list, hosted in a ViewPager. Filters are
 * fetched in onResume only while none are cached, and the result is pushed into a BehaviorSubject.
 * Because of that, loadFilters gets the latest list whether it is called before or after the fetch
 * finishes, then caches it in mRideFilters and hands it to both fragments. A counter drives a
 * progress menu item that stays visible while any request is still running.
 */
package com.teldania.nekso.activities

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem
import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.fragments.HistoryListFragment
import com.teldania.nekso.fragments.HistoryOverviewFragment
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.Filter
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.services.OngoingService
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.utils.extensions.replaceAll
import com.teldania.nekso.views.IProgressMenuItem
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class RideHistoryActivity : DefaultActivity(), IProgressMenuItem {

    /**
     * Replays the last filter list to subscribers that arrive after the fetch has already emitted.
     */
    private val mFiltersBehaviorSubject: BehaviorSubject<List<Filter>> by lazy {
        BehaviorSubject.create<List<Filter>>()
    }
    private val mHistoryOverviewFragment: HistoryOverviewFragment by lazy {
        HistoryOverviewFragment()
    }
    private val mHistoryListFragment: HistoryListFragment by lazy {
        HistoryListFragment()
    }
    private var mMenuActionProgress: MenuItem? = null
    /**
     * A counter rather than a flag, so overlapping requests nest: two shows and one hide leave 1,
     * and the spinner stays visible.
     */
    private val mIsProgressVisible = AtomicInteger(0)
    /**
     * Empty means not yet loaded. If the server returns an empty list, the cache stays empty and
     * onResume fetches again on each resume.
     */
    private val mRideFilters: MutableList<Filter> by lazy {
        ArrayList<Filter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_history)
    }

    override fun onResume() {
        super.onResume()

        // Leaves the screen when no user id is stored or an ongoing service is running; the return
        // skips the filter fetch.
        if (!SessionManager.hasUserId(this) || OngoingService.isStarted()) {
            finish()
            return
        }

        if (mRideFilters.isEmpty()) {
            // The progress item is shown on subscribe and hidden on unsubscribe around the
            // request. Results go into the subject rather than straight to the fragments.
            addSubscription(Constants.BUSINESS_DELEGATE.getRidesBI()
                    .getFilters(SessionManager.getUserId(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
                    .doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
                    .subscribe({ filters -> mFiltersBehaviorSubject.onNext(filters) }, RxHelper.onFail(this)))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ride_history, menu)
        // The menu may be created after a request has started, so the current count is applied at
        // once.
        mMenuActionProgress = menu.findItem(R.id.action_progress)
        handleProgressVisibility()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showProgressMenuItem(show: Boolean) {
        if (show) {
            // Only the side effect matters; the value returned by getAndIncrement is ignored.
            mIsProgressVisible.andIncrement
        } else {
            mIsProgressVisible.andDecrement
        }
        handleProgressVisibility()
    }

    override fun setupReferences() {
        setSessionNeeded()
        super.setDisplayHomeAsUpEnabled(true)

        findViewById<ViewPager>(R.id.pagerHistory).let {
            // A limit equal to the page count keeps both fragments alive when switching tabs.
            it.offscreenPageLimit = NUM_PAGES
            it.adapter = PagerAdapter(supportFragmentManager)
            it.isSaveEnabled = false
            it.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    when (position) {
                        OVERVIEW -> sendGAEvent(R.string.ga_category_history,
                                R.string.ga_event_tap, R.string.ga_label_overview)
                        LIST -> sendGAEvent(R.string.ga_category_history,
                                R.string.ga_event_tap, R.string.ga_label_rides)
                    }
                }
            })
        }
        // Tab labels come from the adapter's getPageTitle.
        findViewById<TabLayout>(R.id.tabsHistory).setupWithViewPager(
                findViewById<ViewPager>(R.id.pagerHistory))
    }

    /**
     * The safe call makes this a no-op until onCreateOptionsMenu has found the item.
     */
    private fun handleProgressVisibility() = apply {
        mMenuActionProgress?.setVisible(0 < mIsProgressVisible.get())
    }

    fun showDetails(rideInfo: RideInfo) {
        RideDetailsActivity.show(this, rideInfo)
    }

    fun loadFilters() {
        if (mRideFilters.isEmpty()) {
            // Each emission replaces the cache contents and pushes the same list to both
            // fragments.
            addSubscription(mFiltersBehaviorSubject
                    .subscribe({ filters ->
                        mRideFilters.replaceAll(filters)
                        setFilters(filters)
                    }, RxHelper.onFail(this)))
        } else {
            // Already cached, so the fragments are updated from mRideFilters without a
            // subscription.
            setFilters()
        }
    }

    /**
     * Defaults to the cached list when called without an argument.
     */
    private fun setFilters(rideFilters: List<Filter> = mRideFilters) {
        mHistoryListFragment.setFilters(rideFilters)
        mHistoryOverviewFragment.setFilters(rideFilters)
    }

    inner class PagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            return NUM_PAGES
        }

        /**
         * Any position other than LIST gets the overview title.
         */
        override fun getPageTitle(position: Int): String {
            return when (position) {
                LIST -> {
                    getString(R.string.tab_ride_history_list)
                }
                else -> {
                    getString(R.string.tab_ride_history_overview)
                }
            }
        }

        /**
         * Returns the activity's single lazy instances, so setFilters reaches the same fragments
         * the pager shows.
         */
        override fun getItem(position: Int): Fragment? {
            return when (position) {
                LIST -> {
                    mHistoryListFragment
                }
                else -> {
                    mHistoryOverviewFragment
                }
            }
        }
    }

    companion object {

        /**
         * Page indices must match the order used by getItem and getPageTitle.
         */
        private const val OVERVIEW = 0
        private const val LIST = 1
        private const val NUM_PAGES = 2

        fun show(context: DefaultActivity) {
            context.startActivity(Intent(context, RideHistoryActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }
}
