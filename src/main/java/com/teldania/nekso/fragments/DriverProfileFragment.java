/*
 * Runs the driver-specific part of a profile form on top of the shared user profile fragment: work
 * city, controller or none, a free-text "other" controller, and the identification type. Each
 * country emitted by the inherited country stream resets these pickers, reloads cities silently
 * and fetches document types. Picking a city loads that city's controllers into mControllers, and
 * the controller picker opens from that cached list or fetches it first. Subscriptions for API
 * calls, the cities load and the open dialog are kept in fields, so a new request cancels the
 * previous one and onDestroyView releases them.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IEditUserProfile;
import com.teldania.nekso.views.adapters.NameableArrayAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public final class DriverProfileFragment extends UserProfileFragment {
    /**
     * Bundle key for the selected controller; onSaveInstanceState writes it only when a controller
     * is selected.
     */
    private static final String CONTROLLER_INFO_STORAGE_KEY = "com.teldania.nekso.CONTROLLER_INFO";

    @BindView(R.id.btnCity) protected EditText btnCity;
    @BindView(R.id.tilCity) protected TextInputLayout tilCity;

    @BindView(R.id.btnController) protected EditText btnController;
    @BindView(R.id.tilController) protected TextInputLayout tilController;

    @BindView(R.id.chkWithoutController) protected CheckBox chkWithoutController;

    @BindView(R.id.txtOther) protected EditText txtOther;
    @BindView(R.id.tilOther) protected TextInputLayout tilOther;

    @BindView(R.id.tilDocumentType) protected TextInputLayout tilDocumentType;
    /**
     * Document types for the current country, null until loaded and reset on each country change;
     * the selector dialog's position indexes into this list.
     */
    private List<DocumentType> mDocumentTypes;
    /**
     * The user's current choice, restored from the saved state and cleared whenever the city,
     * country or "without controller" box changes.
     */
    private AtomicReference<ControllerInfo> mCurrentController = new AtomicReference<>(null);
    /**
     * The controller already stored on the profile; when set, choosing a different one asks for
     * confirmation first.
     */
    private AtomicReference<ControllerInfo> mProfileController = new AtomicReference<>(null);

    private CompositeSubscription mApiSubscription;
    private Subscription         mCitiesSubscription;
    /**
     * Controllers for the city shown in btnCity; null when not loaded or when the server returned
     * an empty list, which sends showControllerDialog back to the server.
     */
    private List<ControllerInfo> mControllers;
    private List<String>         mCities;
    /**
     * Country the cached mCities belong to, compared case-insensitively in showCitiesDialog to
     * decide whether to reload.
     */
    private String               mCountryIso;
    private AtomicBoolean        mLoadingCities   = new AtomicBoolean(false);
    /**
     * Runs when a controllers request is subscribed: drops the cached list and puts the
     * placeholder back into the controller field, so a controller from the previous city is not
     * shown.
     */
    private Action0 onControllerLoading = () -> {
        mControllers = null;
        tilController.setHint(null);
        btnController.setText(R.string.hint_controller);
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For the three picker fields, losing focus clears the field's error and gaining focus
        // collapses the app bar with animation.
        ButterKnife.apply(Arrays.asList(btnCity, btnController, txtOther), (editText, index) ->
                editText.setOnFocusChangeListener((edit, hasFocus) -> {
                    if (!hasFocus) {
                        mActivity.clearErrorMessage((EditText) edit);
                    } else {
                        appBarLayout.setExpanded(false, true);
                    }
                }));
        // Next on the phone field opens the document type picker only when types are loaded and
        // none is chosen yet; returning false keeps the default Next handling.
        txtPhone.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT && mDocumentTypes != null && !mDocumentTypes.isEmpty() && getDocumentType() == null) {
                showDocumentTypesDialog();
            }
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        // Both API and cities requests are cancelled before the views are released, so no callback
        // touches unbound views.
        RxHelper.unsubscribeIfNotNull(mApiSubscription);
        RxHelper.unsubscribeIfNotNull(mCitiesSubscription);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // getSerializable returns null when nothing was saved, which leaves the selection
            // empty.
            mCurrentController.set((ControllerInfo)savedInstanceState.getSerializable(CONTROLLER_INFO_STORAGE_KEY));
        }
        // Read before any listener changes the text color, so unchecking the box restores the
        // original color.
        final int enableColor = btnController.getCurrentTextColor();
        final int disableColor = mActivity.getColorResource(R.color.Black_Translucent_Light);
        // Checking "without controller" disables and greys out the controller field and clears the
        // selection; unchecking re-enables it, still showing the placeholder.
        chkWithoutController.setOnCheckedChangeListener((chk, checked) -> {
            mActivity.clearErrorMessage(btnController);
            tilController.setHint(null);
            btnController.setEnabled(!checked);
            btnController.setText(R.string.hint_controller);
            btnController.setTextColor(checked ? disableColor : enableColor);
            mCurrentController.set(null);
        });
        mApiSubscription = new CompositeSubscription();
        // On each country: cancel a pending cities load, reset document type, controller and city
        // to placeholders, then reload cities without a wait dialog and refetch document types.
        mApiSubscription.add(getPublishSubjectCountryInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(country -> {
            RxHelper.unsubscribeIfNotNull(mCitiesSubscription);
            mDocumentTypes = null;
            mCurrentDocumentType = null;
            tilDocumentType.setHint(null);
            btnDocumentType.setText(R.string.hint_identification_type);

            mControllers = null;
            mCurrentController.set(null);
            tilController.setHint(null);
            btnController.setText(R.string.hint_controller);

            mCities = null;
            tilCity.setHint(null);
            btnCity.setText(R.string.hint_work_city);
            // mCountryIso is updated here so showCitiesDialog finds its cache matching this
            // country and does not reload.
            getCities(false, mCountryIso = super.getCountry().getIsoCode());

            // The empty onNext is enough because getDocumentTypes stores the list in doOnNext.
            mApiSubscription.add(getDocumentTypes().observeOn(AndroidSchedulers.mainThread()).subscribe(documentTypes -> {}, RxHelper.onFail(mActivity)));
        }, RxHelper.onFail(mActivity)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (getCurrentController() != null) {
            outState.putSerializable(CONTROLLER_INFO_STORAGE_KEY, mCurrentController.get());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    @OnTouch({R.id.btnDocumentType, R.id.btnController, R.id.btnCity, R.id.btnCountryCode})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP opens a picker; btnCountryCode has no case here, and the parent's onTouch
        // runs for every view and decides the return value.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.btnDocumentType:
                    showDocumentTypesDialog();
                    break;
                case R.id.btnController:
                    showControllerDialog();
                    break;
                case R.id.btnCity:
                    showCitiesDialog();
                    break;
            }
        }
        return super.onTouch(view, motionEvent);
    }

    @Override
    public boolean isValid() {
        // Pickers keep their placeholder text in the field until a value is chosen, so emptiness
        // is tested by comparing against the placeholder strings.
        boolean isValid = false;
        mActivity.clearErrorMessage(btnCity, btnController, txtOther);

        if (super.isValid()) {
            if (getString(R.string.hint_work_city).equals(getCity())) {
                setErrorMessage(btnCity, R.string.alert_input_city);
                return false;
            }
            // The controller check is skipped when the "without controller" box is checked.
            if (!chkWithoutController.isChecked() && getString(R.string.hint_controller).equals(getController())) {
                setErrorMessage(btnController, R.string.alert_input_controller);
                return false;
            }
            // The other-controller text is checked only when its field is visible: empty gives one
            // message, under five characters another, e.g. "Taxi" has 4 and fails with the
            // minimum-length message.
            if (tilOther.getVisibility() == View.VISIBLE && getOther().length() == 0) {
                setErrorMessage(txtOther, R.string.alert_input_other_controller);
            } else if (tilOther.getVisibility() == View.VISIBLE && getOther().length() < 5) {
                setErrorMessage(txtOther, R.string.alert_input_min_controller_length);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Uses the cached types or fetches them, which also caches them, so mDocumentTypes.get(which)
     * reads the same list the adapter showed; without a country, the error goes to the country
     * code field instead.
     */
    private void showDocumentTypesDialog() {
        mActivity.hideKeyboard();
        btnDocumentType.requestFocus();
        if (super.getCountry() != null) {
            // The previous dialog subscription is cancelled so only one selector is active at a
            // time.
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = (mDocumentTypes != null ? Observable.just(mDocumentTypes) : getDocumentTypes())
                    .flatMap(documentTypes -> DialogHelper.showSelectorDialog(mActivity, R.string.document_type, true,
                            new NameableArrayAdapter<>(mActivity, R.layout.row_simple_text, documentTypes)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(which -> {
                        mCurrentDocumentType = mDocumentTypes.get(which);
                        btnDocumentType.setText(mCurrentDocumentType.getName());
                        mActivity.clearErrorMessage(btnDocumentType);
                    }, RxHelper.onFail(mActivity));
        } else {
            mActivity.setErrorMessage(btnCountryCode, R.string.alert_input_country_code);
        }
    }

    private Observable<List<DocumentType>> getDocumentTypes() {
        // mCurrentCountry comes from the parent; doOnNext stores the result in mDocumentTypes.
        return mSessionBI.getDocumentTypes(mCurrentCountry).doOnNext(documentTypes -> mDocumentTypes = documentTypes);
    }

    private void showCitiesDialog() {
        mActivity.hideKeyboard();
        btnCity.requestFocus();
        if (super.getCountry() != null) {
            // Reloads when the country changed or no cities are cached; getCities(true, ...) shows
            // a wait dialog and calls this method again once a non-empty list arrives, which then
            // reaches the else branch.
            if (!super.getCountry().getIsoCode().equalsIgnoreCase(mCountryIso) || mCities == null || mCities.isEmpty()) {
                getCities(true, mCountryIso = super.getCountry().getIsoCode());
            } else {
                // The array snapshot keeps dialog positions matching the names even if mCities is
                // replaced meanwhile.
                final String[] cities = mCities.toArray(new String[mCities.size()]);
                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.hint_work_city, cities)
                        .flatMap(which -> {
                            // Picking the city already shown reuses the cached controllers with no
                            // request; otherwise the field is updated and that city's controllers
                            // are loaded, resetting the controller field on subscribe.
                            if (cities[which].equalsIgnoreCase(String.valueOf(btnCity.getText()))) {
                                return Observable.just(mControllers);
                            }
                            tilCity.setHint(getString(R.string.hint_work_city));
                            btnCity.setText(cities[which]);
                            return getControllers(cities[which]).doOnSubscribe(onControllerLoading);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(controllers -> mActivity.clearErrorMessage(btnCity),
                                RxHelper.onFail(mActivity));
            }
        } else {
            mActivity.setErrorMessage(btnCountryCode, R.string.alert_input_country_code);
        }
    }

    /**
     * Three cases: controllers cached, so show the selector; a city chosen but no list, so fetch
     * and call this method again; no city, so flag the city field.
     */
    private void showControllerDialog() {
        mActivity.hideKeyboard();
        btnController.requestFocus();
        if (mControllers != null) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showSelectorDialog(mActivity, R.string.hint_controller, true, new ArrayAdapter<ControllerInfo>(mActivity, R.layout.row_simple_text, mControllers) {
                        @Override
                        @NonNull
                        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                            // ArrayAdapter would show toString(), so the row text is replaced with
                            // the controller's name.
                            final TextView textView = (TextView) super.getView(position, convertView, parent);
                            textView.setText(mControllers.get(position).getName());
                            return textView;
                        }
                    })
                    .flatMap(which -> {
                        // Switching away from the profile's controller needs confirmation; the
                        // answer is sent as an analytics event, and a cancel completes empty so
                        // the selection below never runs.
                        if (mProfileController.get() != null && !mControllers.get(which).equals(mProfileController.get())) {
                            return DialogHelper.showConfirmDialog(mActivity, R.string.dlg_title_profile_confirm_modification, R.string.dlg_msg_profile_change_controller, R.string.dlg_btn_ok)
                                    .doOnNext(result -> mActivity.sendGAEvent(R.string.ga_category_change_controller, R.string.ga_event_tap, result ? R.string.ga_label_confirm_change : R.string.ga_label_cancel_change))
                                    .flatMap(result -> result ? Observable.just(which) : Observable.empty());
                        }
                        return Observable.just(which);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(which -> {
                        mCurrentController.set(mControllers.get(which));
                        tilController.setHint(getString(R.string.hint_controller));
                        btnController.setText(mCurrentController.get().getName());
                        mActivity.clearErrorMessage(btnController);
                        // The other-controller field appears only when the chosen name equals the
                        // "other controller" string; any other choice hides it and expands the app
                        // bar.
                        tilOther.setVisibility(getString(R.string.other_controller).equals(mCurrentController.get().getName()) ? View.VISIBLE : View.GONE);
                        if (!getString(R.string.other_controller).equals(mCurrentController.get().getName())) {
                            appBarLayout.setExpanded(true, true);
                        }
                    }, RxHelper.onFail(mActivity));
        } else if (!getString(R.string.hint_work_city).equals(getCity())) {
            mApiSubscription = RxHelper.getNewCompositeSubIfUnsubscribed(mApiSubscription);
            mApiSubscription.add(getControllers(getCity()).doOnSubscribe(onControllerLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(controllers -> showControllerDialog(),
                            RxHelper.onFail(mActivity)));
        } else {
            mActivity.setErrorMessage(btnCity, R.string.alert_input_city);
        }
    }

    public void getCities(boolean showWaitDlg, final String countryCode) {
        // compareAndSet lets only one cities load run at a time; further calls are ignored until
        // the flag is cleared when the load succeeds, fails or is unsubscribed.
        if (mLoadingCities.compareAndSet(false, true)) {
            // A silent load shows the progress menu item, while an explicit one shows a wait
            // dialog.
            if (!showWaitDlg)
                showProgressMenuItem(true);
            // The city field is reset to its placeholder only when the host activity is not an
            // IEditUserProfile.
            if (!(mActivity instanceof IEditUserProfile)) {
                tilCity.setHint(null);
                btnCity.setText(R.string.hint_work_city);
            }
            RxHelper.unsubscribeIfNotNull(mCitiesSubscription);
            // The wait dialog's subscription is carried into the inner request and unsubscribed
            // with it, so the dialog closes when the load ends or is cancelled; each city is
            // mapped to its name and collected into one list.
            mCitiesSubscription = (showWaitDlg ? DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait) : Observable.just(mDialogSubscription))
                    .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getControllersBI().getCities(countryCode)
                            .delaySubscription(!showWaitDlg ? 10 : 0, TimeUnit.MILLISECONDS)
                            .flatMap(RxHelper.from())
                            .map(o -> o.getName())
                            .toList()
                            .doOnUnsubscribe(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(() -> mLoadingCities.set(false))
                    .subscribe(cities -> {
                        mLoadingCities.set(false);
                        if (!showWaitDlg)
                            showProgressMenuItem(false);
                        mCities = cities;
                        // Only the explicit path reopens the picker; an empty list leaves it
                        // closed, and because mCities is then empty the next tap reloads.
                        if (showWaitDlg && !mCities.isEmpty()) {
                            showCitiesDialog();
                        }
                    }, RxHelper.onFail(mActivity));
        }
    }

    /**
     * The returned Observable is cold: nothing is fetched until subscribed; it shows the progress
     * menu item while running and caches a non-empty result in mControllers or null otherwise.
     */
    public Observable<List<ControllerInfo>> getControllers(@NonNull String city) {
        // The city is passed as the second filter of getAll; the other filters are null.
        return Constants.BUSINESS_DELEGATE.getControllersBI()
                .getAll(null, city, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
                .doAfterTerminate(RxHelper.showProgressMenuItem(this, false))
                .doOnNext(controllers -> {
                    if (!controllers.isEmpty()) {
                        mControllers = controllers;
                    } else {
                        mControllers = null;
                    }
                });
    }

    public void blockTaxiLineField(boolean blocked) {
        btnController.setEnabled(!blocked);
    }

    public String getController() {
        return btnController.getText().toString().trim();
    }

    /**
     * Stores the selection and hides the "without controller" box but leaves the field text alone;
     * the String overload below sets only the text and floating hint.
     */
    public void setController(ControllerInfo controllerInfo) {
        mCurrentController.set(controllerInfo);
        chkWithoutController.setVisibility(View.GONE);
    }

    public void setController(String controller) {
        tilController.setHint(getString(R.string.hint_controller));
        btnController.setText(controller);
    }

    @NonNull
    public String getCity() {
        return btnCity.getText().toString().trim();
    }

    public void setCity(String city) {
        tilCity.setHint(getString(R.string.hint_work_city));
        btnCity.setText(city);
    }

    public boolean isWithoutController() {
        return chkWithoutController.isChecked();
    }

    @NonNull
    public String getOther() {
        return txtOther.getText().toString().trim();
    }

    public ControllerInfo getCurrentController() {
        return mCurrentController.get();
    }

    public void setProfileController(ControllerInfo controllerInfo) {
        mProfileController.set(controllerInfo);
    }

    /**
     * Collapses the app bar and scrolls to the view's on-screen y position before showing the
     * error, so the flagged field comes into view.
     */
    private void setErrorMessage(TextView view, @StringRes int errorMsgResId) {
        appBarLayout.setExpanded(false, true);
        int coordinates[] = new int[2];
        view.getLocationOnScreen(coordinates);
        scroll.scrollTo(0, coordinates[1]);
        mActivity.setErrorMessage(view, errorMsgResId);
    }
}
