/*
 * Runs the app's navigation drawer: it fills the header with the signed-in user's profile, puts
 * badges on menu items, and sends menu taps to other screens. onViewCreated binds the header and
 * footer views. onResume either fills or clears the header, then combines notification maps pushed
 * through advise() with validateAnotherBadges() to set the item badges and the toolbar's home
 * icon. While a token session exists, onResume also listens for a profile-refresh broadcast that
 * reloads the host activity. Every menu entry goes through selectMenuOption, which closes the
 * drawer, logs an analytics tap and sends users without a session to the login screen.
 */
package com.teldania.nekso.fragments

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.activities.DefaultTrustedNetworkActivity
import com.teldania.nekso.activities.MainMapActivity
import com.teldania.nekso.activities.NeedLoginActivity
import com.teldania.nekso.activities.ProfileActivity
import com.teldania.nekso.activities.RewardsActivity
import com.teldania.nekso.activities.RideHistoryActivity
import com.teldania.nekso.activities.SupportActivity
import com.teldania.nekso.business.ImageBI
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.Advertisement
import com.teldania.nekso.models.UserProfile
import com.teldania.nekso.models.UserStatus
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.rx.android.content.ContentObservable

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subjects.ReplaySubject

/**
 * Side menu fragment
 */
abstract class DefaultSideMenuFragment : DefaultFragment(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Positions of items in the NavigationView menu, used by showMenuActionBadge; they must match
     * the order in the menu resource, and index 1 gets no badge here.
     */
    companion object {
        const val PROFILE_INDEX = 0
        const val TRUSTED_NETWORK_INDEX = 2
        const val PROMOTIONS_INDEX = 3
    }

    /**
     * Holds the profile-picture download; it is cancelled in setSessionUI, onPause and
     * onDestroyView.
     */
    private var mSubscription: Subscription? = null
    /**
     * Holds the user-status dialog shown by isUserStatusOk; it is replaced each time a new dialog
     * opens.
     */
    private var mDialogSubscription: Subscription? = null
    /**
     * A ReplaySubject sends every past map to each new subscriber, so maps pushed before onResume
     * still reach the combineLatest there, and every onResume replays all of them again.
     */
    private val mNotifications = ReplaySubject.create<Map<Advertisement.Type, Boolean>>()

    /**
     * Latest promotion flag from the notification map; it is passed on to RewardsActivity.
     */
    var mHasActivePromotions = false

    /**
     * These lateinit views are assigned in setMenuHeaderComponents during onViewCreated; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mImgPictureUser: ImageView
    lateinit var mLblName: TextView
    lateinit var mRatingBar: RatingBar
    lateinit var mLblShareCode: TextView

    /**
     * Set in onViewCreated; a host that is not a MainMapActivity causes a ClassCastException.
     */
    lateinit var mActivity: MainMapActivity

    // Lifecycle methods
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflate(inflater, R.layout.fragment_side_menu, container)
    }

    /**
     * Cancels the picture download and the status dialog before the view goes away.
     */
    override fun onDestroyView() {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        RxHelper.unsubscribeIfNotNull(mDialogSubscription)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the header setup, because setMenuHeaderComponents calls
        // mActivity.setRatingBarColor.
        mActivity = activity as MainMapActivity
        setMenuHeaderComponents()
        setMenuFooterComponents()
    }

    override fun onResume() {
        super.onResume()

        // With a profile the header is filled and badges are wired; without one, the whole header
        // and all badges are cleared.
        if (mActivity.userProfile != null) {

            val userProfile = mActivity.userProfile
            setSessionUI(userProfile)

            // Builds profile badge
            val isEmailVerified = mActivity.userProfile.isEmailVerified
            // The profile badge appears only while the email is unverified.
            showProfileBadge(!isEmailVerified)

            // Builds a pair -- first item is in charge of showing active trusted network and
            // promotions; the second one tells whether any other badge has to be shown
            mActivity.addSubscription(
                    Observable
                            .combineLatest(
                                    mNotifications.asObservable(),
                                    validateAnotherBadges(),
                                    Func2<Map<Advertisement.Type, Boolean>, Boolean, Pair<Map<Advertisement.Type, Boolean>, Boolean>> { notifications, anotherBadges ->
                                        Pair(notifications, anotherBadges)
                                    }
                            )
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    Action1 {

                                        // Trusted network
                                        val hasNewTrustedNetwork =
                                                it.first[Advertisement.Type.TRUSTED_NETWORK] ?: false
                                        // A map without a TRUSTED_NETWORK key counts as false.
                                        showTrustedNetworkBadge(hasNewTrustedNetwork)

                                        // Promos
                                        mHasActivePromotions =
                                                it.first[Advertisement.Type.PROMOTION] ?: false
                                        showPromotionBadge(mHasActivePromotions)

                                        // Updates navigation menu icon
                                        if (!(isEmailVerified && !hasNewTrustedNetwork && !it.second)) {
                                            // The info icon wins whenever the email is unverified,
                                            // a trusted network is new, or another badge applies;
                                            // otherwise promotions pick the promo icon. Example:
                                            // verified, no new network, second=false,
                                            // promotions=true gives ic_menu_promo.
                                            mActivity.setHomeAsUpIndicator(R.drawable.ic_menu_info)
                                        } else {
                                            if (mHasActivePromotions) {
                                                mActivity.setHomeAsUpIndicator(R.drawable.ic_menu_promo)
                                            } else {
                                                mActivity.setHomeAsUpIndicator(R.drawable.ic_menu)
                                            }
                                        }
                                    },
                                    RxHelper.onFail(mActivity)
                            )
            )
        } else {
            // This also resets the home icon and removes every badge.
            clearSessionUI()
        }

        // Listen for profile changes.
        if (SessionManager.hasTokenSession(mActivity))
            // These subscriptions are registered on the activity, not in this fragment's fields,
            // so onPause and onDestroyView do not cancel them.
            mActivity.addSubscription(
                    ContentObservable.fromBroadcast(
                            mActivity,
                            IntentFilter("com.teldania.nekso.driver.intent.data.REFRESH_PROFILE")
                    )
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    Action1<Intent> { mActivity.reload() },
                                    RxHelper.onFail(mActivity)
                            )
            )
    }

    override fun onPause() {
        // Only the picture download is cancelled here; the subscriptions added through
        // mActivity.addSubscription are not touched.
        RxHelper.unsubscribeIfNotNull(mSubscription)
        super.onPause()
    }

    /**
     * Each branch returns the result of selectMenuOption, which is false, so the tapped item is
     * not marked as selected; unknown ids also return false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navProfile -> {
                val func = fun() { ProfileActivity.show(mActivity) }
                selectMenuOption(R.string.ga_label_my_account, body = func)
            }
            R.id.navTrustedNetwork -> {
                val func = fun() {
                    // The trusted network, rewards and history entries also need an OK user
                    // status, checked when the body runs.
                    if (isUserStatusOk()) DefaultTrustedNetworkActivity.show(mActivity)
                }
                selectMenuOption(R.string.ga_label_trusted_network, body = func)
            }
            R.id.navRewards -> {
                val func = fun() {
                    if (isUserStatusOk()) RewardsActivity.show(mActivity, mHasActivePromotions)
                }
                selectMenuOption(R.string.ga_label_rewards, body = func)
            }
            R.id.navHistory -> {
                val func = fun() {
                    if (isUserStatusOk()) RideHistoryActivity.show(mActivity)
                }
                selectMenuOption(R.string.ga_label_history, body = func)
            }
            R.id.navSupport -> {
                val func = fun() { SupportActivity.show(mActivity) }
                // Passing noLogin=true lets Support open even without a session.
                selectMenuOption(R.string.ga_label_support, true, func)
            }
            else -> false
        }
    }

    // Public methods
    fun selectMenuOption(label: Int, noLogin: Boolean = false, body: () -> Unit): Boolean {

        // Closes drawer
        closeSideMenu()

        // Send GA event
        sendGAEvent(label)

        // Acts based on whether a user is logged
        if (!hasSession() && !noLogin) NeedLoginActivity.show(mActivity) else body()

        // This always returns false, whether the body ran or the login screen opened.
        return false
    }

    /**
     * Header taps on the picture, name or rating all come here; logged-out users are sent to
     * login.
     */
    fun showProfile() {
        val func = fun() { ProfileActivity.show(mActivity) }
        selectMenuOption(R.string.ga_label_profile_picture, body = func)
    }

    /**
     * Shares the referral code as plain text through a system chooser; a login is required.
     */
    fun shareCode() {
        val func = fun() {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, mLblShareCode.text.toString())
            startActivity(Intent.createChooser(intent, null))
        }
        selectMenuOption(R.string.ga_label_invite_friends, body = func)
    }

    fun closeSideMenu() {
        // The safe call makes this do nothing if the activity has no drawerLayout.
        activity.findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawer(Gravity.START)
    }

    /**
     * Other code pushes maps through this subject with onNext; each map feeds the badge logic in
     * onResume.
     */
    fun advise(): ReplaySubject<Map<Advertisement.Type, Boolean>> {
        return mNotifications
    }

    /**
     * Returns true only for UserStatus.OK; any other status shows ProfileActivity's status dialog
     * and returns false, cancelling any dialog subscription still open.
     */
    fun isUserStatusOk(): Boolean {

        val status = SessionManager.getStatus(activity)

        var result = false
        if (status != UserStatus.OK) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription)
            mDialogSubscription = ProfileActivity
                    .showUserStatusDialog(mActivity, status)
                    .subscribe(RxHelper.onFailEmpty(mActivity))
        } else result = true

        return result
    }

    /**
     * The default emits a single false. Subclasses can override it to add conditions for the info
     * icon. combineLatest emits nothing until both this and the subject have emitted at least
     * once.
     */
    open fun validateAnotherBadges(): Observable<Boolean> {
        return Observable.just(false)
    }

    open fun setMenuHeaderComponents() {
        // The drawer's first header view holds the profile widgets.
        val mLayoutHeader = view.findViewById<NavigationView>(R.id.nvSideMenu).getHeaderView(0)

        mImgPictureUser = mLayoutHeader.findViewById<ImageView>(R.id.imgPictureUser)
        mImgPictureUser.setOnClickListener { showProfile() }

        mLblName = mLayoutHeader.findViewById<TextView>(R.id.lblFirstName)
        mLblName.setOnClickListener { showProfile() }

        mRatingBar = mLayoutHeader.findViewById<RatingBar>(R.id.ratingBar)
        mActivity.setRatingBarColor(mRatingBar)
        mRatingBar.setOnClickListener { showProfile() }

        mLblShareCode = mLayoutHeader.findViewById<TextView>(R.id.lblReferralCode)
        // The share icon is drawn to the right of the referral code, and tapping the code starts
        // shareCode.
        Functions.setDrawableRight(mActivity, R.drawable.ic_share, R.color.White, mLblShareCode)
        mLblShareCode.setOnClickListener { shareCode() }
    }

    /**
     * Tapping the footer label closes the drawer and passes the tapped view to mActivity.onClick.
     */
    fun setMenuFooterComponents() {
        Functions.setDrawableLeft(mActivity, R.drawable.ic_logout, R.color.Grey,
                view.findViewById<TextView>(R.id.lblFooterSideMenu))
        view.findViewById<TextView>(R.id.lblFooterSideMenu).setOnClickListener {
            closeSideMenu()
            mActivity.onClick(it)
        }
    }

    open fun setSessionUI(userProfile: UserProfile) {
        // Any earlier download is cancelled first, so only one download is tracked at a time.
        RxHelper.unsubscribeIfNotNull(mSubscription)

        if (userProfile.picture != null) {
            // A download only starts when the profile has a picture; with no picture the image
            // view is left as it was.
            mSubscription = Constants.BUSINESS_DELEGATE.imageBI
                    .downloadCircle(activity, userProfile.picture, ImageBI.Size.MEDIUM, mImgPictureUser, true)
                    .subscribe(RxHelper.onFailEmpty(mActivity))
        }

        mLblName.text = userProfile.firstName
        mLblName.visibility = View.VISIBLE

        // The rating comes from ratingInfo.rate.
        mRatingBar.rating = userProfile.ratingInfo.rate
        mRatingBar.visibility = View.VISIBLE

        mLblShareCode.text = userProfile.referralCode
        mLblShareCode.visibility = View.VISIBLE
    }

    open fun clearSessionUI() {
        // Resets the home icon to the plain menu, since no badge logic runs without a profile.
        mActivity.setHomeAsUpIndicator(R.drawable.ic_menu)

        mImgPictureUser.setImageDrawable(null)

        mLblName.text = ""
        mLblName.visibility = View.GONE

        mRatingBar.visibility = View.GONE

        mLblShareCode.text = ""
        mLblShareCode.visibility = View.GONE

        showProfileBadge(false)
        showTrustedNetworkBadge(false)
        showPromotionBadge(false)
    }

    /**
     * Logs the event under the side-menu category with the tap action and the given label
     * resource.
     */
    fun sendGAEvent(label: Int) {
        mActivity.sendGAEvent(R.string.ga_category_side_menu,
                R.string.ga_event_tap,
                label)
    }

    // Private methods
    private fun hasSession() = SessionManager.hasTokenSession(activity)

    /**
     * Showing a badge puts a new ImageView as the action view of the item at index; hiding sets it
     * to null. An index outside the menu makes getItem throw.
     */
    private fun showMenuActionBadge(index: Int, show: Boolean, resId: Int) {
        // Shows an icon as the menu item's action view.
        if (show) {
            val iv = ImageView(activity)
            iv.setImageResource(resId)
            view.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(index).actionView = iv
        } else {
            view.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(index).actionView = null
        }
    }

    /**
     * Both the profile and trusted network badges use the red info drawable; promotions use their
     * own drawable.
     */
    private fun showProfileBadge(show: Boolean) {
        showMenuActionBadge(PROFILE_INDEX, show, R.drawable.ic_info_red)
    }

    private fun showTrustedNetworkBadge(show: Boolean) {
        showMenuActionBadge(TRUSTED_NETWORK_INDEX, show, R.drawable.ic_info_red)
    }

    private fun showPromotionBadge(show: Boolean) {
        showMenuActionBadge(PROMOTIONS_INDEX, show, R.drawable.ic_info_promo)
    }
}
