/*
 * Runs a two-page screen where a driver completes their profile: a ViewPager shows the personal
 * page first and the car page second, and saving builds a new DriverProfile from both fragments'
 * fields plus values kept from the loaded profile. verifyAndShow lets callers check a profile
 * first: it emits true when the profile is complete or has a pending update, and otherwise shows a
 * dialog, emits false, opens this screen and finishes the caller. setUserProfileFragment and
 * setCarProfileFragment fill the pages from mDriverProfile, so setupReferences must load it before
 * they run. API errors 678 and 694 send the user back to the phone field or let them save again.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.fragments.CarProfileFragment;
import com.teldania.nekso.fragments.DriverProfileFragment;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.CarInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.ICarProfile;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public final class CompleteProfileActivity
    extends DefaultCompleteProfileActivity
        implements ICarProfile {
	//region Static Methods

	public static Observable<Boolean> verifyAndShow(final DefaultActivity activity,
            final DriverProfile driverProfile) {
	    // Observable.create runs this block once for each subscriber, so each subscription gets
	    // its own check and, if needed, its own dialog; each path emits one value and then
	    // completes, unless the dialog fails.
	    return Observable.create(subscriber -> {
            if (driverProfile.hasPendingUpdate() || driverProfile.isComplete()) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            } else {
                // Adding the dialog subscription to the outer subscriber means unsubscribing from
                // the returned observable also drops the dialog.
                subscriber.add(
                    DialogHelper.showOkDialog(activity, R.string.dlg_title_incomplete_profile,
                            R.string.dlg_msg_must_complete_profile, R.string.dlg_btn_accept)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ok -> {
                            // The false value reaches the caller before this screen starts and the
                            // caller finishes; onCompleted comes only after both.
                            subscriber.onNext(false);
                            activity.startActivity(
                                new Intent(activity, CompleteProfileActivity.class)
                                    .putExtra("com.teldania.nekso.driver.intent.data.DRIVER_PROFILE",
                                            driverProfile));
                            activity.finish();
                            subscriber.onCompleted();
                        }, subscriber::onError));
            }
        });
    }

    //endregion

    //region Nested Classes

	public class PagerAdapter extends FragmentPagerAdapter {
		//region Constants

        private static final int NUM_PAGES = 2;

        /**
         * These indices match the order getItem builds pages and are used for every page switch in
         * the activity.
         */
        private static final int USER_PROFILE_PAGE = 0;
        private static final int CAR_PROFILE_PAGE = 1;

		//endregion

		public PagerAdapter(final FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return NUM_PAGES;
		}

		@Override
		public Fragment getItem(final int position) {
			// Only positions 0 and 1 are handled; any other position returns null, and getCount
			// keeps the pager within those two.
			Fragment fragment = null;

			switch (position) {
                case USER_PROFILE_PAGE:
                    // An existing fragment is reused, whether getItem made it earlier or
                    // setUserProfileFragment stored it, so both paths share one instance.
                    if (mUserProfileFragment == null) {
					    mUserProfileFragment = new DriverProfileFragment();
                    }
				    fragment = mUserProfileFragment;
                    break;
				case CAR_PROFILE_PAGE:
                    if (mCarProfileFragment == null) {
					    mCarProfileFragment = new CarProfileFragment();
                    }
				    fragment = mCarProfileFragment;
					break;
			}

			return fragment;
		}
	}

	//endregion

	//region Class Data Members

	protected DriverProfile mDriverProfile;

	/**
	 * Most methods below use these fragments without null checks, so both must be set before
	 * validation, saving or error handling.
	 */
	private CarProfileFragment mCarProfileFragment;
    private DriverProfileFragment mUserProfileFragment;

    /**
     * Assigned by CompleteProfileActivity_ViewBinding.
     */
    @BindView(R.id.pagerDriverProfile) protected ViewPager pagerDriverProfile;

	//endregion

	//region Inherited Methods
	//region Activity

    @Override
    public void onBackPressed() {
        // Back on the car page returns to the personal page; on the personal page nothing happens,
        // because super is not called.
        if (pagerDriverProfile.getCurrentItem() == PagerAdapter.CAR_PROFILE_PAGE) {
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
        }
    }

    //endregion

	@Override
	protected void setupReferences() {
        setSessionNeeded();

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // A limit of 2 keeps both fragments alive, so saving can read the car page and the
        // personal page at the same time.
        pagerDriverProfile.setOffscreenPageLimit(PagerAdapter.NUM_PAGES);
        pagerDriverProfile.setAdapter(pagerAdapter);
        // With state saving off, the pager does not restore its last page, so after recreation it
        // starts on the personal page.
        pagerDriverProfile.setSaveEnabled(false);
        pagerDriverProfile.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // The up button shows only on the car page.
                setDisplayHomeAsUpEnabled(position != PagerAdapter.USER_PROFILE_PAGE);
            }
        });

        // The profile comes from the extra that verifyAndShow attaches; without it, the call
        // blocks until DriverProfileManager gives its first value, and the profile is null if that
        // stream is empty.
        mDriverProfile = (DriverProfile) getIntent()
                .getSerializableExtra("com.teldania.nekso.driver.intent.data.DRIVER_PROFILE");
        if (mDriverProfile == null) {
            mDriverProfile = DriverProfileManager.getDriverProfile(this).toBlocking()
                   .firstOrDefault(null);
        }
	}

    @Override
    protected void onApiFailed(final NeksoException ex) {
        super.onApiFailed(ex);

        // Server rejected the phone number
        if (ex.getCode() == 678) {
            // The phone field is on the personal page, so that page is shown before the focus is
            // set.
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
            mUserProfileFragment.setFocusPhone();
        // Phone number already registered under another role
        } else if (ex.getCode() == 694) {
            // Choosing continue stores true in mIgnoreDuplicates before saveProfile(null) runs
            // again; choosing modify returns to the phone field.
            mDialogSubscription =
                DialogHelper.showConfirmDialog(this, R.string.dlg_title_phone_already_exist,
                        R.string.error_server_phone_already_exist_by_other_role,
                        R.string.dlg_btn_continue, R.string.dlg_btn_modify)
                    .subscribe(response -> {
                        mIgnoreDuplicates = response;
                        if (response) {
                            saveProfile(null);
                        } else {
                            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
                            mUserProfileFragment.setFocusPhone();
                        }
                    }, RxHelper.onFail(this));
        }
    }

	//endregion

	//region Overridden Methods

    @Override
    public void setUserProfileFragment(final UserProfileFragment userProfileFragment) {
	    // The cast expects a DriverProfileFragment; any other UserProfileFragment throws
	    // ClassCastException here, after the superclass has already stored it.
	    super.setUserProfileFragment(userProfileFragment);

	    mUserProfileFragment = (DriverProfileFragment) userProfileFragment;

        // The download is skipped when the profile has no picture id; the filter drops false
        // results, so setBitmapNotNull runs only after a download succeeds.
        if ((mDriverProfile.getPicture() != null)) {
            mSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(this, mDriverProfile.getPicture(),
                            mUserProfileFragment.imgPictureUser, true)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter(downloaded -> downloaded)
                    .subscribe(downloaded -> {
                        mUserProfileFragment.setBitmapNotNull();
                    }, RxHelper.onFail(this)));
        }
        mUserProfileFragment.setDocumentType(mDriverProfile.getDocumentType());
        mUserProfileFragment.setIdentification(mDriverProfile.getIdentification());
        // This overload takes the controller's name; the call further down passes the whole
        // controller info.
        mUserProfileFragment.setController(mDriverProfile.getControllerInfo().getName());

        // The city is set, and its controllers fetched, only when both the address and its city
        // name are present; fetch errors go to RxHelper.onFailEmpty.
        if ((mDriverProfile.getControllerInfo().getAddress() != null) &&
                (mDriverProfile.getControllerInfo().getAddress().getCityName() != null)) {
            mUserProfileFragment.setCity(
                    mDriverProfile.getControllerInfo().getAddress().getCityName());

            mSubscription.add(mUserProfileFragment.getControllers(
                    mDriverProfile.getControllerInfo().getAddress().getCityName()).subscribe(
                            RxHelper.onFailEmpty(this)));
        }

        mUserProfileFragment.setController(mDriverProfile.getControllerInfo());
        mUserProfileFragment.setProfileController(mDriverProfile.getControllerInfo());
    }

    @Override
    public void setCarProfileFragment(final CarProfileFragment carProfileFragment) {
        mCarProfileFragment = carProfileFragment;

        // The make is set before its models are requested and before the model is chosen; every
        // getter in this method assumes getCarInfo() and getCar() are non-null.
        mCarProfileFragment.setCarMake(mDriverProfile.getCarInfo().getCar().getMake());
        mSubscription.add(mCarProfileFragment.getCarModels(mDriverProfile.getCarInfo().getCar()
                .getMake()).subscribe(RxHelper.onFailEmpty(this)));
        mCarProfileFragment.setCarModel(mDriverProfile.getCarInfo().getCar().getModel());
        mCarProfileFragment.setColor(mDriverProfile.getCarInfo().getColor());
        mCarProfileFragment.setYear(mDriverProfile.getCarInfo().getYear());
        mCarProfileFragment.setPlate(mDriverProfile.getCarInfo().getPlate());

        if (mDriverProfile.getCarInfo().getPicture() != null) {
            mSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(this, mDriverProfile.getCarInfo().getPicture(),
                            mCarProfileFragment.imgPictureCar, true)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter(downloaded -> downloaded)
                    .subscribe(downloaded -> {
                        mCarProfileFragment.setBitmapNotNull();
                    }, RxHelper.onFail(this)));
        }
    }

    //endregion

    //region Overridden Methods

    @Override
    protected UserProfile getCurrentProfile() {
        return mDriverProfile;
    }

    @Override
    protected Func1<Subscription, Observable<Subscription>> updateProfile(
            final String validationCode) {
        // Nothing is sent when this is called; the request runs only when the returned function is
        // applied to a subscription. The car model falls back to the stored car when the fragment
        // has none selected. The id, picture ids, rating and status are copied from the loaded
        // profile, and the other fields are read from the fragments. The server result is stored
        // through DriverProfileManager.setDriverProfile and then mapped back to the given
        // subscription.
        return subscription ->
                Constants.BUSINESS_DELEGATE.getDriversBI().updateProfile(
                    new DriverProfile.Builder()
                        .setCarInfo(new CarInfo.Builder()
                            .setModel((mCarProfileFragment.getCurrentCar() != null) ?
                                    mCarProfileFragment.getCurrentCar() :
                                        mDriverProfile.getCarInfo().getCar())
                            .setColor(mCarProfileFragment.getColor())
                            .setYear(mCarProfileFragment.getYear())
                            .setPlate(mCarProfileFragment.getPlate())
                            .setPicture(mDriverProfile.getCarInfo().getPicture())
                            .build())
                        .setControllerInfo(mUserProfileFragment.getCurrentController())
                        .setId(mDriverProfile.getId())
                        .setFirstName(mUserProfileFragment.getFirstName())
                        .setLastName(mUserProfileFragment.getLastName())
                        .setEmail(mUserProfileFragment.getEmail())
                        .setPhone(mUserProfileFragment.getPhoneWithCountryCode())
                        .setCountry(mUserProfileFragment.getCountry())
                        .setDocumentType(mUserProfileFragment.getDocumentType())
                        .setIdentification(mUserProfileFragment.getIdentification())
                        .setPicture(mDriverProfile.getPicture())
                        .setRatingInfo(mDriverProfile.getRatingInfo())
                        .setStatus(mDriverProfile.getStatus())
                        .build(), validationCode)
                .flatMap(DriverProfileManager.setDriverProfile(this))
                .map(RxHelper.applyToSubscription(subscription));
    }

    @Override
    protected BitmapImage[] getImages() {
        // The array holds exactly one slot per new picture: when only the car picture is new, its
        // length is 1 and the car image goes at index 0; when both are new, the user image goes at
        // 0 and the car image at 1; when neither is new, it is empty.
        BitmapImage[] images = new BitmapImage[(mUserProfileFragment.hasNewPicture() ? 1 : 0) +
                (mCarProfileFragment.hasNewPicture() ? 1 : 0)];
        int i = 0;

        if (mUserProfileFragment.hasNewPicture()) {
            images[i++] = new BitmapImage.Builder()
                    .setUserId(mDriverProfile.getId())
                    .setId(mDriverProfile.getPicture())
                    .setType(Image.Type.PROFILE)
                    .setImage(mUserProfileFragment.getBitmapPictureUser())
                    .build();
        }
        if (mCarProfileFragment.hasNewPicture()) {
            images[i++] = new BitmapImage.Builder()
                    .setUserId(mDriverProfile.getId())
                    .setId(mDriverProfile.getCarInfo().getPicture())
                    .setType(Image.Type.CAR)
                    .setImage(mCarProfileFragment.getBitmapPictureCar())
                    .build();
        }

        return images;
    }

    @Override
	protected boolean isValid() {
		// Only a failure on the personal page moves the pager; the car page is checked next, and
		// connectivity is checked only when both pages pass.
		if (!mUserProfileFragment.isValid()) {
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
			return false;
		}

        return mCarProfileFragment.isValid() && super.isConnected();
    }

	@Override
	public void onMainEvent(final int viewId) {
        // The keyboard is hidden before any page change or save.
        hideKeyboard();

		switch (viewId) {
			case R.id.fabSaveUserProfile:
                // The personal page's button only moves to the car page, and only when its fields
                // are valid; the car page's button starts the save.
                if (mUserProfileFragment.isValid()) {
				    pagerDriverProfile.setCurrentItem(PagerAdapter.CAR_PROFILE_PAGE, true);
                }
				break;
			case R.id.fabSaveCarProfile:
                saveProfile(null);
				break;
		}
	}

	//endregion
}
