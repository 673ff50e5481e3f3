/*
 * Read-only profile screen that ties its tab bar to the host activity's view pager and shows a
 * notice when a profile update is pending. onMainEvent runs the main action: it checks, in order,
 * for a photo upload in progress, a profile that cannot be edited, and a pending update, and shows
 * a dialog for the first that applies. Otherwise it opens the edit screen.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.EditProfileActivity;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;

public final class UserProfileViewFragment extends DefaultUserProfileViewFragment {
    @BindView(R.id.tabsUser)
    protected TabLayout tabsUser;
    @BindView(R.id.lblUpdatePending)
    protected TextView lblUpdatePending;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity comes from the superclass, so this runs after super.onViewCreated has set it.
        this.tabsUser.setupWithViewPager(this.mActivity.getViewPager());
    }


    @Override
    public void setUserProfile(UserProfile userProfile, boolean setupUI, boolean loadPicture) {
        super.setUserProfile(userProfile, setupUI, loadPicture);
        // The label changes only when the UI is being set up and a profile was given; otherwise it
        // keeps its current visibility.
        if (setupUI && userProfile != null)
            this.lblUpdatePending.setVisibility(userProfile.hasPendingUpdate() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMainEvent(int event) {
        // An upload in progress takes priority, so editing is never offered while a photo is being
        // sent.
        if (UploadImageService.isStarted())
            this.mActivity.addSubscription(DialogHelper.showOkDialog(this.mActivity,
                    R.string.dlg_msg_wait,
                    R.string.dlg_msg_uploading_photo)
                    .subscribe(RxHelper.onFailEmpty(this.mActivity)));

        else if (!this.mActivity.getUserProfile().isEditable())
            this.mActivity.addSubscription(DialogHelper.showOkDialog(this.mActivity,
                    R.string.dlg_title_profile_disable_edition,
                    R.string.dlg_msg_profile_disable_edition)
                    .subscribe(RxHelper.onFailEmpty(this.mActivity)));
        else if (this.mActivity.getUserProfile().hasPendingUpdate())
            this.mActivity.addSubscription(DialogHelper.showOkDialog(this.mActivity,
                    R.string.dlg_msg_user_status_pending_update)
                    .subscribe(RxHelper.onFailEmpty(this.mActivity)));
        else
            EditProfileActivity.show(this.mActivity, this.mActivity.getUserProfile(), mActivity.getViewPager().getCurrentItem() == ProfileActivity.PagerAdapter.CAR_PROFILE_VIEW_PAGE);
    }
}
