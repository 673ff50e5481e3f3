/*
 * Runs a car profile form with a picture, make, model, color, year and plate. When the activity is
 * created it loads the makes through BUSINESS_DELEGATE; picking a make fetches that make's models,
 * and picking a model sets the current Car. Each picker opens as a selector dialog on touch, and a
 * new dialog subscription replaces the previous one. A counter of running loads, together with how
 * far the app bar is collapsed, decides whether the progress or the confirm menu item shows.
 * Saving is handed to the host activity through IMainAction; the host must be a DefaultActivity
 * that also implements ICarProfile.
 */
package com.teldania.nekso.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Car;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.views.CarColor;
import com.teldania.nekso.views.IBottomSheetsPicture;
import com.teldania.nekso.views.ICarProfile;
import com.teldania.nekso.views.ICollapsableMenuItem;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IProgressMenuItem;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import static com.teldania.nekso.Constants.BUSINESS_DELEGATE;
import static com.teldania.nekso.utils.RxHelper.onFail;
import static com.teldania.nekso.utils.RxHelper.onFailEmpty;
import static com.teldania.nekso.utils.RxHelper.unsubscribeIfNotNull;

/**
 * The host reads the form through the public getters and isValid, and this fragment serves as the
 * picture sheet's callback target for camera and gallery picks.
 */
public final class CarProfileFragment extends DefaultFragment implements IProgressMenuItem, View.OnClickListener, ICollapsableMenuItem, IBottomSheetsPicture {
    private static final String CAR_INFO_STORAGE_KEY = "com.teldania.nekso.CAR_INFO";
    public static final String BITMAP_PICTURE_CAR_STORAGE_KEY = "com.teldania.nekso.driver.store.data.BITMAP_PICTURE_CAR";
    /**
     * Counts loads in progress. Each showProgressMenuItem(true) adds one and each false subtracts
     * one, so the spinner stays up until every load has ended.
     */
    private AtomicInteger mIsProgressVisible = new AtomicInteger(0);
    /**
     * Holds localized color names sorted alphabetically, with OTHER's name in the last slot. It
     * has one entry per CarColor value.
     */
    private String[] mColors = new String[CarColor.values().length];
    private Subscription mDialogSubscription;
    private MenuItem mItemProgress;
    private MenuItem mItemConfirm;
    private boolean mIsCollapsed;
    /**
     * Holds the model the user picked. It is saved and restored with instance state and returned
     * by getCurrentCar.
     */
    private AtomicReference<Car> mCurrentCarModel = new AtomicReference<>(null);
    private List<Car> mCarModels;
    private List<String> mCarMakes;
    /**
     * Set by a camera or gallery result and reset by the host through setHasNewPicture.
     */
    private boolean mHasNewPicture;
    private PictureDialogFragment mPictureDialogFragment;

    private DefaultActivity mActivity;
    private CompositeSubscription mApiSubscription;
    private Bitmap mBitmapPictureCar;
    private Subscription mInputValidateSubscription;
    /**
     * Marks a picture as present even without a bitmap (see setBitmapNotNull); isValid accepts
     * either this flag or a non-null bitmap.
     */
    private boolean mHasBitmap;

    @BindView(R.id.imgPictureCar)
    public ImageView imgPictureCar;
    @BindView(R.id.lblPictureCar)
    protected TextView lblPictureCar;
    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.btnCarMake)
    protected EditText btnCarMake;
    @BindView(R.id.tilCarMake)
    protected TextInputLayout tilCarMake;
    @BindView(R.id.btnCarModel)
    protected EditText btnCarModel;
    @BindView(R.id.tilCarModel)
    protected TextInputLayout tilCarModel;
    @BindView(R.id.btnYear)
    protected EditText btnYear;
    @BindView(R.id.tilYear)
    protected TextInputLayout tilYear;
    @BindView(R.id.btnColor)
    protected EditText btnColor;
    @BindView(R.id.tilColor)
    protected TextInputLayout tilColor;
    @BindView(R.id.txtPlate)
    protected EditText txtPlate;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, R.layout.fragment_car_profile_form, container);
        // On each form field, losing focus clears that field's error, and gaining focus collapses
        // the app bar so the field is not hidden behind it.
        ButterKnife.apply(Arrays.asList(btnCarMake, btnCarModel, btnColor, btnYear, txtPlate), (EditText button, int index) ->
                button.setOnFocusChangeListener((View v, boolean hasFocus) -> {
                    if (!hasFocus) {
                        mActivity.clearErrorMessage((EditText) v);
                    } else {
                        appBarLayout.setExpanded(false, true);
                    }
                }));


        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
                try {
                    // With a scroll range of 400 and an offset of -350 the fraction is 0.875,
                    // which counts as collapsed, so the confirm item can appear in the toolbar.
                    float collapsedFraction = (float) Math.abs(verticalOffset) / this.appBarLayout.getTotalScrollRange();
                    mIsCollapsed = collapsedFraction >= 0.85 ? true : false;
                    showMenuItem(mIsCollapsed);
                } catch (Throwable throwable) {
                    // Ignored
                }
            });
        }
        return view;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // mApiSubscription is created in setupApiSubscription from onActivityCreated, so each new
        // view gets a new container.
        unsubscribeIfNotNull(mApiSubscription);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the bitmap and the selected Car are restored. mHasBitmap is not, so after
        // recreation isValid relies on the restored bitmap being non-null.
        if (savedInstanceState != null) {
            mBitmapPictureCar = savedInstanceState.getParcelable(BITMAP_PICTURE_CAR_STORAGE_KEY);
            imgPictureCar.setImageBitmap(mBitmapPictureCar);
            mCurrentCarModel.set((Car) savedInstanceState.getSerializable(CAR_INFO_STORAGE_KEY));
        }
        // Casting here requires the host to be a DefaultActivity and an ICarProfile; a different
        // host throws ClassCastException.
        mActivity = (DefaultActivity) getActivity();
        ((ICarProfile) mActivity).setCarProfileFragment(this);
        for (int i = 0; i < mColors.length; i++)
            mColors[i] = CarColor.values()[i] != CarColor.OTHER ? getString(CarColor.values()[i].getResId()) : "ZzZ";
        Arrays.sort(mColors);
        mColors[mColors.length - 1] = getString(CarColor.OTHER.getResId());
        Functions.setDrawableRight(mActivity, R.drawable.ic_drop_down, R.color.Grey, btnCarMake, btnCarModel, btnColor, btnYear);
        // Must run after mActivity is set, because getCarMakers uses both mActivity and the
        // container this creates.
        setupApiSubscription();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes are the ones passed to the camera and gallery launchers below. A
        // non-OK result leaves the picture and flags unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9174:
                    imgPictureCar.setImageBitmap(mBitmapPictureCar = Functions.getBitmapFromCamera());
                    mHasNewPicture = true;
                    mHasBitmap = true;
                    break;
                case 9164:
                    imgPictureCar.setImageBitmap(mBitmapPictureCar = Functions.getBitmapFromGallery(data, mActivity));
                    mHasNewPicture = true;
                    mHasBitmap = true;
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plate coloring is bound only while the fragment is resumed and is unsubscribed again in
        // onPause.
        setupInputValidateSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing any open picker here keeps a selection callback from reaching the form after the
        // fragment is paused.
        unsubscribeIfNotNull(mDialogSubscription);
        unsubscribeIfNotNull(mInputValidateSubscription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // The gallery opens only for REQUEST_PERMISSIONS_CODE with storage read granted. The
            // break keeps it from launching more than once.
            if (requestCode == DefaultActivity.REQUEST_PERMISSIONS_CODE) {
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Functions.launch.galleryPicture(CarProfileFragment.this, 9164);
                    break;
                }
            }
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The bitmap is written even when it is null. The car is written only when one was picked,
        // so restoring reads null otherwise.
        outState.putParcelable(BITMAP_PICTURE_CAR_STORAGE_KEY, mBitmapPictureCar);
        if (mCurrentCarModel.get() != null)
            outState.putSerializable(CAR_INFO_STORAGE_KEY, mCurrentCarModel.get());

        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mItemProgress = menu.findItem(R.id.action_progress);
        // The counter may already be above zero when the menu is recreated, so the progress item
        // takes its visibility from the count.
        mItemProgress.setVisible(mIsProgressVisible.get() > 0);
        mItemConfirm = menu.findItem(R.id.action_confirm);
        showMenuItem(mIsCollapsed);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @CallSuper
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        mActivity.hideKeyboard();
        boolean isHandled = false;
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // The confirm item runs the same activity event as the save button. It still
                // reports the item as handled when a double click is filtered out.
                if (!mActivity.isDoubleClick()) {
                    ((IMainAction) mActivity).onMainEvent(R.id.fabSaveCarProfile);
                }
                isHandled = true;
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    public void showProgressMenuItem(boolean show) {
        // Example: two loads start (count 2), one finishes (count 1), and the spinner stays
        // visible; only at 0 is it hidden.
        int isProgressVisible = show ? mIsProgressVisible.incrementAndGet() : mIsProgressVisible.decrementAndGet();
        if (mItemProgress != null)
            mItemProgress.setVisible(isProgressVisible > 0);
        // While a load runs, confirm is hidden; once hidden by a load it reappears only if the app
        // bar is collapsed.
        showMenuItem(show ? false : mIsCollapsed ? true : false);
    }

    @Override
    @OnClick({R.id.fabSaveCarProfile, R.id.imgPictureCar, R.id.viewPictureCar})
    public void onClick(View view) {
        if (!mActivity.isDoubleClick()) {
            mActivity.hideKeyboard();
            switch (view.getId()) {
                case R.id.imgPictureCar:
                case R.id.viewPictureCar:
                    // The picture sheet is created once and reused. The label's color is reset
                    // because isValid turns it to the accent color when no picture is set.
                    if (mPictureDialogFragment == null)
                        mPictureDialogFragment = PictureDialogFragment.newInstance(this);
                    lblPictureCar.setTextColor(mActivity.getColorResource(R.color.White));
                    mPictureDialogFragment.show(mActivity.getSupportFragmentManager());
                    break;
                case R.id.fabSaveCarProfile:
                    ((IMainAction) mActivity).onMainEvent(R.id.fabSaveCarProfile);
                    break;
            }
        }
    }

    @OnTouch({R.id.btnCarMake, R.id.btnCarModel, R.id.btnColor, R.id.btnYear})
    public boolean onTouch(View view, MotionEvent event) {
        boolean consume = false;

        // Only ACTION_UP opens a picker, and returning true then keeps the EditText's own handling
        // from getting that event. Other actions return false and pass through.
        if (event.getAction() == MotionEvent.ACTION_UP && !mActivity.isDoubleClick()) {
            consume = true;
            switch (view.getId()) {
                case R.id.btnCarMake:
                    showCarMakeDialog();
                    break;
                case R.id.btnCarModel:
                    showCarModelDialog();
                    break;
                case R.id.btnColor:
                    showCarColorDialog();
                    break;
                case R.id.btnYear:
                    showCarYearDialog();
                    break;
            }
        }

        return consume;
    }

    @Override
    public void showMenuItem(boolean show) {
        if (mItemConfirm != null)
            mItemConfirm.setVisible(show && mItemProgress != null ? !mItemProgress.isVisible() : false);
    }

    @Override
    public void showCapturePicture() {
        // Dismisses the picture sheet before starting the camera, whose result comes back in
        // onActivityResult.
        if (mPictureDialogFragment != null)
            mPictureDialogFragment.dismiss();
        Functions.launch.capturePicture(this, 9174);
    }

    @Override
    public void pickGalleryPicture() {
        if (mPictureDialogFragment != null)
            mPictureDialogFragment.dismiss();
        // The storage permission is only checked from API 16 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // When the permission check emits, the gallery opens on the main thread. The
            // subscription is handed to the activity, so it is not cancelled with this fragment's
            // containers.
            mActivity.addSubscription(checkPermission(mActivity, R.string.permission_gallery, false, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Void v) ->
                                    Functions.launch.galleryPicture(CarProfileFragment.this, 9164),
                            onFail(mActivity)));
        } else
            Functions.launch.galleryPicture(CarProfileFragment.this, 9164);
    }

    private void setupApiSubscription() {
        unsubscribeIfNotNull(mApiSubscription);
        mApiSubscription = new CompositeSubscription();
        getCarMakers(false);
    }

    private void setupInputValidateSubscription() {
        // Each plate change is turned into a pair of whether the trimmed plate has at least 6
        // characters and the plate view, then passed through Constants.applyColor.
        // distinctUntilChanged drops repeated results, so for example "ABC12" then "ABC123" gives
        // two emissions, and further typing past six gives no more until the result changes.
        mInputValidateSubscription = RxTextView
                .textChangeEvents(txtPlate)
                .map((TextViewTextChangeEvent onTextChangeEvent) -> Pair.create(getPlate().length() >= 6, onTextChangeEvent.view()))
                .map(Constants.applyColor)
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFailEmpty(mActivity));
    }


    public Bitmap getBitmapPictureCar() {
        return mBitmapPictureCar;
    }

    @NonNull
    public String getCarMake() {
        return btnCarMake.getText().toString().trim();
    }

    public void setCarMake(String carMake) {
        // Restores the floating hint, which the make selection clears on the model field while a
        // placeholder is shown.
        tilCarMake.setHint(getString(R.string.hint_car_make));
        btnCarMake.setText(carMake);
    }

    @NonNull
    public String getCarModel() {
        return btnCarModel.getText().toString().trim();
    }

    public void setCarModel(String carModel) {
        tilCarModel.setHint(getString(R.string.hint_car_model));
        btnCarModel.setText(carModel);
    }

    @NonNull
    public String getColor() {
        final String color = btnColor.getText().toString().trim();
        // Turns a displayed localized name back into its CarColor code with a case-insensitive
        // match. Free text that matches no name is returned unchanged.
        for (int i = 0; i < mColors.length; i++) {
            if (getString(CarColor.values()[i].getResId()).equalsIgnoreCase(color))
                return CarColor.values()[i].getCode();
        }
        return color;
    }

    public void setColor(String color) {
        tilColor.setHint(getString(R.string.hint_color));
        // Converts a color code to its display name with CarColor.getColorName, the reverse of
        // getColor.
        btnColor.setText(CarColor.getColorName(color));
    }

    @NonNull
    public Integer getYear() {
        // The field text is passed through Functions.removeNonDigits and parsed with
        // Integer.valueOf, which throws NumberFormatException on text that is not a valid integer.
        return Integer.valueOf(Functions.removeNonDigits(btnYear.getText().toString().trim()));
    }

    @NonNull
    public String getYearString() {
        return btnYear.getText().toString().trim();
    }

    public void setYear(int year) {
        tilYear.setHint(getString(R.string.hint_year));
        btnYear.setText(String.valueOf(year));
    }

    @NonNull
    public String getPlate() {
        return txtPlate.getText().toString().trim();
    }

    public void setPlate(String plate) {
        txtPlate.setText(plate);
    }

    public boolean isHasNewPicture() {
        return mHasNewPicture;
    }

    public void setHasNewPicture(boolean hasNewPicture) {
        mHasNewPicture = hasNewPicture;
    }

    public Car getCurrentCar() {
        return mCurrentCarModel.get();
    }

    /**
     * Checks run in a fixed order and only the first failure gets an error. A missing picture
     * expands the app bar toward the picture; any field error collapses it toward the form.
     */
    public boolean isValid() {
        boolean isValid = false;
        lblPictureCar.setTextColor(mActivity.getColorResource(R.color.White));
        mActivity.clearErrorMessage(btnCarMake, btnCarModel, btnColor, btnYear, txtPlate);
        if (!mHasBitmap && mBitmapPictureCar == null) {
            appBarLayout.setExpanded(true, true);
            lblPictureCar.setTextColor(mActivity.getColorResource(R.color.Brand_Accent));
            mActivity.showToast(R.string.lbl_picture_capture_description);
            mActivity.vibrate();
        } else {
            // A field still holding its hint text counts as unpicked; the model field gets this
            // placeholder text when a new make is chosen.
            if (getString(R.string.hint_car_make).equals(getCarMake())) {
                mActivity.setErrorMessage(btnCarMake, R.string.alert_input_car_make);
            } else if (getString(R.string.hint_car_model).equals(getCarModel())) {
                mActivity.setErrorMessage(btnCarModel, R.string.alert_input_car_model);
            } else if (getString(R.string.hint_color).equals(getColor())) {
                mActivity.setErrorMessage(btnColor, R.string.alert_input_color);
            } else if (getString(R.string.hint_year).equals(getYearString())) {
                mActivity.setErrorMessage(btnYear, R.string.alert_input_year);
            } else if (getPlate().length() == 0) {
                mActivity.setErrorMessage(txtPlate, R.string.alert_input_plate);
            } else if (getPlate().length() < 6) {
                mActivity.setErrorMessage(txtPlate, R.string.alert_input_min_plate_length);
            } else {
                isValid = true;
            }
            if (!isValid)
                appBarLayout.setExpanded(false, true);
        }
        return isValid;
    }

    private void showCarMakeDialog() {
        mActivity.hideKeyboard();
        btnCarMake.requestFocus();
        // If the makes are not loaded yet, the tap only starts a load behind a wait dialog and
        // does not open the selector; a later tap finds mCarMakes set.
        if (mCarMakes != null) {
            final String[] makes = mCarMakes.toArray(new String[mCarMakes.size()]);
            unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.hint_car_make, makes)
                    .flatMap((Integer which) -> {
                        // This increment is balanced by the decrement in the subscriber on
                        // success, or in doOnError when the model request fails.
                        showProgressMenuItem(true);
                        final Observable<List<Car>> observable;
                        // Choosing the make already shown reuses the cached models without another
                        // request.
                        if (mCarModels != null && btnCarMake.getText().toString().equalsIgnoreCase(makes[which]))
                            observable = Observable.just(mCarModels);
                        else {
                            tilCarMake.setHint(getString(R.string.hint_car_make));
                            btnCarMake.setText(makes[which]);
                            observable = getCarModels(makes[which])
                                    .doOnSubscribe(() -> {
                                        // Runs only when the model request is subscribed to. It
                                        // drops the old models and fills the model field with its
                                        // hint text, which isValid and showCarModelDialog treat as
                                        // no model chosen.
                                        mCarModels = null;
                                        tilCarModel.setHint(null);
                                        btnCarModel.setText(R.string.hint_car_model);
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError((Throwable throwable) -> showProgressMenuItem(false));
                        }
                        return observable;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((List<Car> models) -> {
                                showProgressMenuItem(false);
                                mActivity.clearErrorMessage(btnCarMake, btnCarModel);
                            },
                            onFail(mActivity));
        } else {
            getCarMakers(true);
        }
    }

    public void getCarMakers(boolean showDialog) {
        // Without a dialog, the current picker subscription stands in for the wait subscription,
        // so unsubscribing the makes request also unsubscribes it. Either way the request is added
        // to mApiSubscription, which must already exist.
        mApiSubscription.add((showDialog ? DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait) : Observable.just(mDialogSubscription))
                        .flatMap((Subscription waitSubscription) -> BUSINESS_DELEGATE
                                        .getCarsBI().getCarMakes()
                                        .doOnUnsubscribe(() -> unsubscribeIfNotNull(waitSubscription))
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((List<String> makers) -> mCarMakes = makers,
                                onFail(mActivity))
        );
    }

    private void showCarModelDialog() {
        mActivity.hideKeyboard();
        // mCarModels is null until a make has been chosen, and also when that make returned no
        // models; either case flags the make field instead.
        if (mCarModels != null) {
            btnCarModel.requestFocus();
            unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.hint_car_model, true,
                    new ArrayAdapter<Car>(mActivity, R.layout.row_simple_text, mCarModels) {
                        @Override
                        public @NonNull
                        View getView(int position, View convertView, @NonNull ViewGroup parent) {
                            // The adapter would show Car.toString, so each row's text is replaced
                            // with the model name.
                            TextView textView = (TextView) super.getView(position, convertView, parent);
                            textView.setText(mCarModels.get(position).getModel());
                            return textView;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Integer which) -> {
                                // Sets the Car that getCurrentCar returns and that
                                // onSaveInstanceState stores.
                                mCurrentCarModel.set(mCarModels.get(which));
                                tilCarModel.setHint(getString(R.string.hint_car_model));
                                btnCarModel.setText(mCurrentCarModel.get().getModel());
                                mActivity.clearErrorMessage(btnCarModel);
                            },
                            onFail(mActivity));
        } else {
            mActivity.setErrorMessage(btnCarMake, R.string.alert_input_car_make);
        }
    }

    public Observable<List<Car>> getCarModels(@NonNull String maker) {
        return BUSINESS_DELEGATE.getCarsBI()
                .getCarModels(maker)
                .doOnNext((List<Car> carModels) -> mCarModels = carModels.isEmpty() ? null : carModels);
    }

    private void showCarColorDialog() {
        mActivity.hideKeyboard();
        btnColor.requestFocus();
        unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.hint_color, mColors)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer which) -> {
                            tilColor.setHint(getString(R.string.hint_color));
                            btnColor.setText(mColors[which]);
                            mActivity.clearErrorMessage(btnColor);
                        },
                        onFail(mActivity));
    }

    private void showCarYearDialog() {
        mActivity.hideKeyboard();
        btnYear.requestFocus();
        // The year list is rebuilt on every tap, and the selected index indexes this same array.
        final String[] years = Functions.getCarYears(mActivity);
        unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.hint_year, years)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer which) -> {
                            tilYear.setHint(getString(R.string.hint_year));
                            btnYear.setText(years[which]);
                            mActivity.clearErrorMessage(btnYear);
                        },
                        onFail(mActivity));
    }

    public void setBitmapNotNull() {
        // Lets the host mark a picture as present without a local bitmap, so isValid passes the
        // picture check.
        mHasBitmap = true;
    }

    public boolean hasNewPicture() {
        // Reads the same flag as isHasNewPicture.
        return mHasNewPicture;
    }

}
