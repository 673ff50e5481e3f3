/*
 * Car tab of the profile screen. When its view is created, it registers with the host
 * ProfileActivity, tints the corner caps and links its tabs to the activity's pager. On each
 * resume it redraws the car labels, the royal styling and the car picture from the activity's
 * current profile. The edit button runs a series of checks before opening the profile editor. The
 * picture download is held in one subscription, so a new download or destroying the view cancels
 * the previous one. Visibility of the edit menu item is controlled through `showMenuItem`.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.EditProfileActivity;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.CarColor;
import com.teldania.nekso.views.ICollapsableMenuItem;

import rx.Subscription;

public final class CarProfileViewFragment extends DefaultFragment implements View.OnClickListener, ICollapsableMenuItem {
    private boolean isCollapsed;
    /**
     * At most one picture download at a time. It is replaced on each new download and cancelled in
     * `onDestroyView`.
     */
    private Subscription mSubscription;
    /**
     * Null until the options menu is created; `showMenuItem` checks for that.
     */
    protected MenuItem menuActionEdit;

    protected ProfileActivity mActivity;

    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;

    @BindView(R.id.tabsCar)
    protected TabLayout tabsCar;

    @BindView(R.id.lblCarMake)
    protected TextView lblCarMake;

    @BindView(R.id.lblCarModel)
    protected TextView lblCarModel;

    @BindView(R.id.lblColor)
    protected TextView lblColor;

    @BindView(R.id.lblYear)
    protected TextView lblYear;

    @BindView(R.id.lblPlate)
    protected TextView lblPlate;

    @BindView(R.id.lblController)
    protected TextView lblController;

    @BindView(R.id.imgPictureCar)
    protected ImageView imgPictureCar;

    @BindView(R.id.imgCapLeft)
    protected ImageView imgCapLeft;

    @BindView(R.id.imgCapRight)
    protected ImageView imgCapRight;

    @BindView(R.id.imgCrown)
    protected ImageView imgCrown;

    @BindView(R.id.lblUpdatePending)
    protected TextView lblUpdatePending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_car_profile_view, container);
    }

    @Override
    public void onDestroyView() {

        // Cancelled before the view is torn down, so a late download result is not written into
        // `imgPictureCar`.
        RxHelper.unsubscribeIfNotNull(mSubscription);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a ProfileActivity, otherwise this cast throws.
        mActivity = (ProfileActivity)getActivity();
        mActivity.setCarProfileFragment(this);
        // The caps start in the accent color; `setDriverProfile` may switch them to the royal
        // color.
        mActivity.setBackgroundColor(R.color.Brand_Accent, imgCapLeft, imgCapRight);
        // The tabs follow the activity's pager, so selecting a tab and swiping pages stay in step.
        tabsCar.setupWithViewPager(mActivity.getViewPager());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile is read again on every resume, so changes made in the editor show when the
        // user returns. Both flags are true, which redraws the labels and the picture.
        setDriverProfile(mActivity.getUserProfile(), true, true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menuActionEdit = menu.findItem(R.id.action_edit);
        // The edit item is visible by default each time the menu is built.
        showMenuItem(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @OnClick(R.id.fabEditCarProfile)
    public void onClick(View v) {

        // Repeated taps are dropped before any dialog or screen opens.
        if(mActivity.isDoubleClick()) return;

        switch (v.getId()) {
            case R.id.fabEditCarProfile:

                mActivity.sendGAEvent(R.string.ga_category_edit_profile, R.string.ga_event_tap, R.string.ga_label_edit_car);

                // Checks run in order: upload running, then profile not editable, then pending
                // update. Only when all three pass does the editor open. For example, an editable
                // profile with a pending update gets the pending-update dialog.
                if(UploadImageService.isStarted()) {
                    // The dialog subscription is handed to the activity, which owns its lifetime.
                    mActivity.addSubscription(DialogHelper.showOkDialog(mActivity, R.string.dlg_msg_wait, R.string.dlg_msg_uploading_photo)
                                .subscribe(RxHelper.onFailEmpty(mActivity)));
                } else if(!(mActivity.getUserProfile()).isEditable()) {
                    mActivity.addSubscription(DialogHelper.showOkDialog(mActivity, R.string.dlg_title_profile_disable_edition, R.string.dlg_msg_profile_disable_edition)
                                .subscribe(RxHelper.onFailEmpty(mActivity)));
                } else if(mActivity.getUserProfile().hasPendingUpdate()) {
                    mActivity.addSubscription(DialogHelper.showOkDialog(mActivity, R.string.dlg_msg_user_status_pending_update)
                                .subscribe(RxHelper.onFailEmpty(mActivity)));
                }else {
                    EditProfileActivity.show(mActivity, mActivity.getUserProfile(), true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMenuItem(boolean visible) {
        if(menuActionEdit != null) {
            menuActionEdit.setVisible(visible);
        }
    }

    /**
     * Does nothing when `changeTheme` is false or the profile is null. `changePicture` only
     * matters when `changeTheme` is true.
     */
    public void setDriverProfile(DriverProfile driver, boolean changeTheme, boolean changePicture) {
        if(changeTheme && driver != null) {
            lblCarMake.setText((driver.getCarInfo()).getCar().getMake());
            lblCarModel.setText((driver.getCarInfo()).getCar().getModel());
            lblColor.setText(CarColor.getColorName((driver.getCarInfo()).getColor()));
            lblYear.setText(String.valueOf((driver.getCarInfo()).getYear()));
            lblPlate.setText((driver.getCarInfo()).getPlate());
            lblController.setText((driver.getControllerInfo()).getName());
            // Royal cars use the dark primary color and others the accent color; the caps follow
            // the same rule.
            lblController.setBackgroundResource((driver.getCarInfo()).isRoyal()?R.color.Brand_PrimaryDark:R.color.Brand_Accent);

            mActivity.setBackgroundColor((driver.getCarInfo()).isRoyal()?R.color.Brand_PrimaryDark:R.color.Brand_Accent, imgCapLeft, imgCapRight);

            // The crown is shown for royal cars and hidden for all others.
            if((driver.getCarInfo()).isRoyal()){
                imgCrown.setVisibility(View.VISIBLE);
            } else {
                imgCrown.setVisibility(View.GONE);
            }

            // While an image upload is running, the shown picture is left alone. Otherwise any
            // earlier download is cancelled first so two downloads never write into the same
            // ImageView.
            if(UploadImageService.isStopped() && changePicture) {
                RxHelper.unsubscribeIfNotNull(mSubscription);
                mSubscription = Constants.BUSINESS_DELEGATE.getImageBI()
                            .download(mActivity, (driver.getCarInfo()).getPicture(), imgPictureCar, true)
                            .subscribe(RxHelper.onFailEmpty(mActivity));
            }

            // The pending label is shown or hidden again on every call, so it also clears once the
            // update is no longer pending.
            lblUpdatePending.setVisibility(driver.hasPendingUpdate()? View.VISIBLE : View.GONE);
        }
    }
}
