/*
 * Builds the driver's side navigation drawer on top of a default side menu, adding a bank-account
 * entry, a support badge and a tappable car picture in the header. onResume shows or hides the
 * bank-account item and sets its linked or unlinked icon. Choosing that item fetches the account
 * info behind a wait dialog, then opens the bank-account screen in edit or add mode. Menu items
 * are reached by index through the companion constants, so those must match the menu's item order.
 */
package com.teldania.nekso.fragments

import android.os.Bundle
import android.support.design.widget.NavigationView
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.activities.BankAccountActivity
import com.teldania.nekso.exceptions.NotFoundException
import com.teldania.nekso.managers.CommunicationManager
import com.teldania.nekso.managers.DriverProfileManager
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.Advertisement
import com.teldania.nekso.models.BankAccountInfo
import com.teldania.nekso.models.DriverProfile
import com.teldania.nekso.models.Settings
import com.teldania.nekso.models.UserProfile
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.RxHelper

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2

class SideMenuFragment : DefaultSideMenuFragment() {

    lateinit var mImgPictureCar: ImageView

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<NavigationView>(R.id.nvSideMenu).setNavigationItemSelectedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The item is visible only when a profile is loaded and the session settings support the
        // BANK_ACCOUNT feature. Its icon comes from the profile's stored payment flag, not from a
        // server call.
        if (mActivity.userProfile != null && SessionManager.getSettings(mActivity).isFeatureSupported(Settings.AppFeature.BANK_ACCOUNT)) {
            view!!.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(SideMenuFragment.BANK_ACCOUNT).isVisible = true
            updatePaymentInfo(mActivity.userProfile!!.hasPaymentInfo())
        } else
            view!!.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(SideMenuFragment.BANK_ACCOUNT).isVisible = false
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            R.id.navBankAccount -> selectMenuOption(R.string.ga_label_my_account) {
                val userProfile = mActivity.userProfile
                if (userProfile != null && isUserStatusOk()) {
                    // The wait dialog's subscription is passed into flatMap and released in
                    // doAfterTerminate, so the dialog closes whether the request succeeds or
                    // fails. materialize turns an error into a notification, so the subscriber
                    // handles it: a value means an account exists, and a NotFoundException means
                    // none does.
                    mActivity.addSubscription(DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait)
                            .flatMap<BankAccountInfo> { waitSubscription ->
                                Constants.BUSINESS_DELEGATE.bankAccountsBI
                                        .getBankAccountInfo(SessionManager.getUserId(mActivity))
                                        .doAfterTerminate { com.teldania.rx.RxHelper.unsubscribeIfNotNull(waitSubscription) }
                            }
                            .materialize()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ bankAccountInfoNotification ->
                                if (bankAccountInfoNotification.isOnNext) {
                                    sendGAEvent(R.string.ga_label_bank_account_info)
                                    userProfile.setHasPaymentInfo(true)
                                    BankAccountActivity.show(mActivity, userProfile.country, bankAccountInfoNotification.value)
                                } else if (bankAccountInfoNotification.isOnError && bankAccountInfoNotification.throwable is NotFoundException) {
                                    sendGAEvent(R.string.ga_label_bank_account_add)
                                    userProfile.setHasPaymentInfo(false)
                                    BankAccountActivity.show(mActivity, userProfile.country)
                                }
                                // This runs for every notification, including the completion
                                // notification and errors other than NotFoundException. In those
                                // cases the icon and saved profile reflect the flag the profile
                                // already held. The cast requires a DriverProfile, and
                                // toBlocking().single() waits for the save before returning.
                                updatePaymentInfo(userProfile.hasPaymentInfo())
                                DriverProfileManager.setDriverProfile(mActivity, userProfile as DriverProfile)
                                        .toBlocking().single()
                            }, { com.teldania.rx.RxHelper.onFail(mActivity) }))
                }
            }
            else -> super.onNavigationItemSelected(item)
        }
    }

    /**
     * The support badge shows when either source reports unread items. The first source is the
     * unread check, taking its first value or false if it emits none. The second is the
     * advertisement map's COMMUNICATION entry, where null counts as false. For example, false with
     * null clears the badge, while false with true shows the red icon. combineLatest emits again
     * on each new value once both sources have produced one.
     */
    override fun validateAnotherBadges(): Observable<Boolean> {
        return Observable.combineLatest(CommunicationManager.hasUnread(mActivity).firstOrDefault(false),
                advise().asObservable().map { mapTypes ->
                    mapTypes!![Advertisement.Type.COMMUNICATION]
                },
                Func2<Boolean, Boolean?, Boolean> { isFromCache, isFromBadges ->
                    isFromCache || isFromBadges == true
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it) {
                        val image = ImageView(activity)
                        image.setImageResource(R.drawable.ic_info_red)
                        view!!.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(SideMenuFragment.SUPPORT).actionView = image
                    } else
                        view!!.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(SideMenuFragment.SUPPORT).actionView = null
                }
    }

    override fun setMenuHeaderComponents() {
        super.setMenuHeaderComponents()
        // The car picture lives in the first header view of the navigation drawer.
        mImgPictureCar = view!!.findViewById<NavigationView>(R.id.nvSideMenu)
                .getHeaderView(0).findViewById<View>(R.id.imgPictureCar) as ImageView
        mImgPictureCar.setOnClickListener { showProfile() }
    }

    override fun setSessionUI(userProfile: UserProfile) {
        super.setSessionUI(userProfile)
        // This writes into mImgPictureCar, so setMenuHeaderComponents must have run first, or the
        // lateinit access throws. The profile must be a DriverProfile for the cast to succeed.
        mActivity.addSubscription(Constants.BUSINESS_DELEGATE.imageBI.download(activity, (userProfile as DriverProfile).carInfo.picture,
                mImgPictureCar, true)
                .subscribe(RxHelper.onFailEmpty(mActivity)))
    }

    fun setLabelAvailable(status: Boolean) {
        // A true status selects the "unavailable" footer text, and false selects the "available"
        // text.
        if (status)
            view!!.findViewById<TextView>(R.id.lblFooterSideMenu).text = getString(R.string.lbl_side_menu_footer_unavailable)
        else
            view!!.findViewById<TextView>(R.id.lblFooterSideMenu).text = getString(R.string.lbl_side_menu_footer_available)
    }

    internal fun updatePaymentInfo(hasPaymentInfo: Boolean) {
        if (hasPaymentInfo)
            view!!.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(SideMenuFragment.BANK_ACCOUNT)
                    .setIcon(mActivity.getDrawableResource(R.drawable.ic_bank_linked))
        else
            view!!.findViewById<NavigationView>(R.id.nvSideMenu).menu.getItem(SideMenuFragment.BANK_ACCOUNT)
                    .setIcon(mActivity.getDrawableResource(R.drawable.ic_bank_unlinked))
    }

    /**
     * These are the indexes passed to Menu.getItem, so reordering the menu resource shifts which
     * item gets the icon or badge.
     */
    companion object {
        // Positions of items in the side navigation menu
        const val BANK_ACCOUNT = 1
        const val SUPPORT = 5
    }

}
