/*
 * A form for entering or editing one bank account for a country. It reads a CountryInfo and an
 * optional BankAccountInfo from its arguments, then loads banks, account-number length limits,
 * account types and document types, and caches the three lists in fields that the selector dialogs
 * reuse. Picking an item in a dialog writes it to both the account object and its field. Saving
 * validates the form in a fixed order, sends the account to the business layer behind a wait
 * dialog, and reports success to the host activity, which must implement
 * OnSaveBankAccountInfoListener. A counter keeps the toolbar progress item visible while any load
 * is running.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.business.BankAccountsBI;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.BankAccountType;
import com.teldania.nekso.models.BankInfo;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.MinMaxLength;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IProgressMenuItem;
import com.teldania.nekso.views.adapters.NameableArrayAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class BankAccountFragment
        extends DefaultFragment
        implements View.OnClickListener,
        IProgressMenuItem {

    @BindView(R.id.tilBank)
    protected TextInputLayout tilBank;
    @BindView(R.id.tilNumberAccount)
    protected TextInputLayout tilNumberAccount;
    @BindView(R.id.txtNumberAccount)
    protected EditText txtNumberAccount;
    @BindView(R.id.tilAccountType)
    protected TextInputLayout tilAccountType;
    @BindView(R.id.txtIdentification)
    protected EditText txtIdentification;
    @BindView(R.id.btnAccountType)
    protected EditText btnAccountType;
    @BindView(R.id.btnBank)
    protected EditText btnBank;
    @BindView(R.id.btnDocumentType)
    protected EditText btnDocumentType;

    /**
     * A counter rather than a flag: each showProgressMenuItem(true) adds one and each false
     * subtracts one. With two overlapping loads the count goes 1, 2, 1, 0, and the item hides only
     * when it reaches 0.
     */
    private AtomicInteger mIsProgressVisible = new AtomicInteger(0);
    private OnSaveBankAccountInfoListener mListener;
    private CountryInfo mCountry;
    private BankAccountInfo mBankAccountInfo;
    private DefaultActivity mActivity;
    /**
     * Holds the one active selector-dialog chain; each show...Dialog method unsubscribes it before
     * starting a new one, so a new selector replaces any earlier one.
     */
    private Subscription mDialogSubscription;
    /**
     * This list and the two below stay null until their load emits. The dialogs use them as a
     * cache and fetch again while they are null.
     */
    private List<BankInfo> mBanks;
    private List<BankAccountType> mBankAccountTypes;
    private List<DocumentType> mDocumentTypes;
    /**
     * Stays 0 until the length limits arrive, so until then isValid rejects only an empty account
     * number.
     */
    private int mAccountNumberMinLength;
    private SessionBI mSessionBI;
    private BankAccountsBI mBankAccountsBI;
    private MenuItem mItemProgress;

    /**
     * Stores the country and the account in the fragment arguments under the keys onCreate reads
     * back. Either may be null; a null account makes onViewCreated start a new, empty one.
     */
    public static class Builder {
        private CountryInfo countryInfo;
        private BankAccountInfo bankAccountInfo;

        public Builder setBankAccountInfo(BankAccountInfo bankAccountInfo) {
            this.bankAccountInfo = bankAccountInfo;
            return this;
        }

        public Builder setCountryInfo(CountryInfo countryInfo) {
            this.countryInfo = countryInfo;
            return this;
        }

        public BankAccountFragment build() {
            Bundle args = new Bundle();
            args.putSerializable("com.teldania.nekso.driver.intent.data.COUNTRY", countryInfo);
            args.putSerializable("com.teldania.nekso.driver.intent.data.BANK_ACCOUNT", bankAccountInfo);
            BankAccountFragment bankAccountFragment = new BankAccountFragment();
            bankAccountFragment.setArguments(args);
            return bankAccountFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu never runs, so the progress item would never be
        // captured.
        setHasOptionsMenu(true);
        // Assumes the fragment came from Builder; with no arguments, getArguments() returns null
        // and this line throws.
        mCountry = (CountryInfo) getArguments().getSerializable("com.teldania.nekso.driver.intent.data.COUNTRY");
        mBankAccountInfo = (BankAccountInfo) getArguments().getSerializable("com.teldania.nekso.driver.intent.data.BANK_ACCOUNT");
        mSessionBI = Constants.BUSINESS_DELEGATE.getSessionBI();
        mBankAccountsBI = Constants.BUSINESS_DELEGATE.getBankAccountsBI();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_bank_account_form, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = (DefaultActivity) getActivity();

        // The cast fails when the host activity does not implement the listener, and the rethrown
        // exception names that activity.
        try {
            mListener = (OnSaveBankAccountInfoListener) mActivity;
        } catch (ClassCastException exception) {
            throw new ClassCastException(mActivity.toString() + " must implement OnSaveBankAccountInfoListener");
        }

        // Clears any error shown on each of the five fields once that field loses focus.
        ButterKnife.apply(Arrays.asList(btnBank, txtNumberAccount, btnAccountType, btnDocumentType, txtIdentification), (editText, index) -> editText.setOnFocusChangeListener((focusView, hasFocus) -> {
            if (!hasFocus) {
                mActivity.clearErrorMessage((EditText) focusView);
            }
        }));
        // onErrorReturn turns a failed load into a value instead of an error, so one failure does
        // not end the other three. The combiner yields true only when all four have loaded: it
        // checks the three cached lists and the emitted lengths. The progress item is shown on
        // subscribe and hidden after the stream ends either way.
        mActivity.addSubscription(Observable.combineLatest(
                getBanks().onErrorReturn(RxHelper.errorNull()),
                getAccountNumberMinMaxLength().onErrorReturn(RxHelper.errorNull()),
                getBankAccountTypes().onErrorReturn(RxHelper.errorNull()),
                getDocumentTypes().onErrorReturn(RxHelper.errorNull()),
                (banks, accountNumberLengths, bankAccountTypes, documentTypes) -> mBanks != null
                        && accountNumberLengths != null
                        && mBankAccountTypes != null
                        && mDocumentTypes != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
                .doAfterTerminate(RxHelper.showProgressMenuItem(this, false))
                .subscribe(RxHelper.onFailEmpty(mActivity)));
        Functions.setDrawableRight(mActivity, R.drawable.ic_drop_down, R.color.Grey, new TextView[]{btnBank, btnAccountType, btnDocumentType});
        // An existing account must have a bank, an account type and a document type, because their
        // names are read here without null checks.
        if (mBankAccountInfo == null) {
            mBankAccountInfo = new BankAccountInfo();
        } else {
            setEditTextValue(tilBank, btnBank, getString(R.string.hint_bank), mBankAccountInfo.getBank().getName());
            txtNumberAccount.setText(mBankAccountInfo.getAccountNumber());
            setEditTextValue(tilAccountType, btnAccountType, getString(R.string.account_type), mBankAccountInfo.getBankAccountType().getName());
            btnDocumentType.setText(mBankAccountInfo.getDocumentType().getName());
            txtIdentification.setText(mBankAccountInfo.getIdentification());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The loads may start before the menu exists, so visibility is set from the counter rather
        // than assumed hidden.
        mItemProgress = menu.findItem(R.id.action_progress);
        mItemProgress.setVisible(mIsProgressVisible.get() > 0);
        menu.findItem(R.id.action_edit).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showProgressMenuItem(boolean show) {
        int showProgress;

        if (show) {
            showProgress = mIsProgressVisible.incrementAndGet();
        } else {
            showProgress = mIsProgressVisible.decrementAndGet();
        }
        // Before the menu is created the count still changes, and onCreateOptionsMenu applies it
        // later.
        if (mItemProgress != null) {
            mItemProgress.setVisible(showProgress > 0);
        }
    }

    @Override
    @OnClick(R.id.btnSave)
    public void onClick(View v) {
        // isDoubleClick screens out a rapid repeat tap so the account is not saved twice.
        if (!mActivity.isDoubleClick()) {
            mActivity.sendGAEvent(R.string.ga_category_bank_account, R.string.ga_event_tap, R.string.ga_label_save_changes);
            save();
        }
    }

    /**
     * Only ACTION_UP, when not a double click, opens a dialog and consumes the event. Every other
     * event returns false and reaches the EditText normally.
     */
    @OnTouch({R.id.btnBank, R.id.btnAccountType, R.id.btnDocumentType})
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;

        if (event.getAction() == MotionEvent.ACTION_UP && !mActivity.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.btnBank:
                    showBanksDialog();
                    break;
                case R.id.btnAccountType:
                    showBankAccountTypesDialog();
                    break;
                case R.id.btnDocumentType:
                    showDocumentTypesDialog();
                    break;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * doOnNext caches the list as a side effect, so the first combined load and a later dialog
     * fallback both fill the same field.
     */
    private Observable<List<BankInfo>> getBanks() {
        return mBankAccountsBI.getBanks(mCountry).doOnNext(banks -> mBanks = banks);
    }

    private Observable<MinMaxLength> getAccountNumberMinMaxLength() {
        // Equal limits give the single-number hint, for example 10 and 10; otherwise the range
        // hint is used, for example 8 to 20. The LengthFilter then stops typing past the maximum,
        // while the minimum is checked only on save.
        return mBankAccountsBI.getAccountNumberMinMaxLength(mCountry).doOnNext(lengths -> {
            mAccountNumberMinLength = lengths.getMinLength();
            tilNumberAccount.setHint(lengths.getMinLength() == lengths.getMaxLength() ? getString(R.string.format_bank_account_account_number, lengths.getMinLength()) : getString(R.string.format_bank_account_account_number_min_max, lengths.getMinLength(), lengths.getMaxLength()));
            txtNumberAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengths.getMaxLength())});
        });
    }

    /**
     * Caches the account types in the same way as getBanks.
     */
    private Observable<List<BankAccountType>> getBankAccountTypes() {
        return mBankAccountsBI.getBanksAccountTypes(mCountry).doOnNext(bankAccountTypes -> mBankAccountTypes = bankAccountTypes);
    }

    /**
     * The document types come from the session layer, not the bank-accounts layer, and are cached
     * in the same way.
     */
    private Observable<List<DocumentType>> getDocumentTypes() {
        return mSessionBI.getDocumentTypes(mCountry).doOnNext(documentTypes -> mDocumentTypes = documentTypes);
    }

    /**
     * Hides the keyboard first, then does nothing if any field fails validation.
     */
    private void save() {
        mActivity.hideKeyboard();
        if (isValid()) {
            // The wait dialog emits its own subscription, which the save call closes in
            // doAfterTerminate on success or failure. On success the host gets the country and the
            // account object updated by isValid and the dialogs.
            mActivity.addSubscription(DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait).flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getBankAccountsBI().setBankAccountInfo(SessionManager.getUserId(mActivity), mBankAccountInfo).doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription))).subscribe(result -> this.mListener.onSaveBankAccountInfo(mCountry, mBankAccountInfo), RxHelper.onFail(mActivity)));
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. With both the bank and the
     * number blank, only the bank error appears.
     */
    private boolean isValid() {
        boolean valid = false;
        String bank = btnBank.getText().toString();
        String accountNumber = txtNumberAccount.getText().toString();
        String accountType = btnAccountType.getText().toString();
        String identification = txtIdentification.getText().toString();
        String documentType = btnDocumentType.getText().toString();

        mActivity.clearErrorMessage(btnBank, txtNumberAccount, btnAccountType, btnDocumentType, txtIdentification);
        if (bank.length() == 0) {
            mActivity.setErrorMessage(btnBank, R.string.alert_input_bank);
        } else if (accountNumber.length() == 0) {
            mActivity.setErrorMessage(txtNumberAccount, R.string.alert_input_account_number);
        } else if (accountNumber.length() < mAccountNumberMinLength) {
            mActivity.setErrorMessage(txtNumberAccount, R.string.alert_input_account_number_short);
        } else if (accountType.length() == 0) {
            mActivity.setErrorMessage(btnAccountType, R.string.alert_input_account_type);
        } else if (documentType.length() == 0) {
            mActivity.setErrorMessage(btnDocumentType, R.string.alert_input_document_type);
        } else if (identification.length() == 0) {
            mActivity.setErrorMessage(txtIdentification, R.string.alert_input_identification);
        } else {
            valid = true;
            // Only the typed fields are copied on success; the bank and the two types were already
            // set when chosen in their dialogs.
            if (mBankAccountInfo != null) {
                mBankAccountInfo.setAccountNumber(accountNumber);
                mBankAccountInfo.setIdentification(identification);
            }
        }
        return valid;
    }

    private void showBanksDialog() {
        mActivity.hideKeyboard();
        btnBank.requestFocus();
        // Cancels any earlier selector so two dialogs cannot both write to the form.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // The dialog emits the chosen index into the list it was shown. When the list was just
        // fetched, doOnNext has already stored it in mBanks, so mBanks.get(which) reads the same
        // list.
        mDialogSubscription = (mBanks != null ? Observable.just(mBanks) : getBanks()).flatMap(banks -> DialogHelper.showSelectorDialog(mActivity, R.string.hint_bank, true, new NameableArrayAdapter(mActivity, R.layout.row_simple_text, banks))).observeOn(AndroidSchedulers.mainThread()).subscribe(which -> {
            setEditTextValue(tilBank, btnBank, getString(R.string.hint_bank), mBanks.get(which).getName());
            if (mBankAccountInfo != null) {
                mBankAccountInfo.setBank(mBanks.get(which));
            }
        }, RxHelper.onFail(mActivity));
    }

    private void showBankAccountTypesDialog() {
        mActivity.hideKeyboard();
        btnAccountType.requestFocus();
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // Works like showBanksDialog, with the account-type list and field.
        mDialogSubscription = (mBankAccountTypes != null ? Observable.just(mBankAccountTypes) : getBankAccountTypes()).flatMap(bankAccountTypes -> DialogHelper.showSelectorDialog(mActivity, R.string.account_type, true, new NameableArrayAdapter(mActivity, R.layout.row_simple_text, bankAccountTypes))).observeOn(AndroidSchedulers.mainThread()).subscribe(which -> {
            setEditTextValue(tilAccountType, btnAccountType, getString(R.string.account_type), mBankAccountTypes.get(which).getName());
            if (mBankAccountInfo != null) {
                mBankAccountInfo.setBankAccountType(mBankAccountTypes.get(which));
            }
        }, RxHelper.onFail(mActivity));
    }

    private void showDocumentTypesDialog() {
        mActivity.hideKeyboard();
        btnDocumentType.requestFocus();
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // Unlike the other two selectors, this one sets the text without changing the field hint,
        // and then clears its error directly.
        mDialogSubscription = (mDocumentTypes != null ? Observable.just(mDocumentTypes) : getDocumentTypes())
                .flatMap(documentTypes -> DialogHelper.showSelectorDialog(
                        mActivity,
                        R.string.document_type,
                        true,
                        new NameableArrayAdapter(mActivity,
                                R.layout.row_simple_text,
                                documentTypes)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(which -> {
                    if (mBankAccountInfo != null) {
                        mBankAccountInfo.setDocumentType(mDocumentTypes.get(which));
                    }
                    btnDocumentType.setText(mDocumentTypes.get(which).getName());
                    mActivity.clearErrorMessage(btnDocumentType);
                }, RxHelper.onFail(mActivity));
    }

    /**
     * Sets the floating hint along with the text, then clears any error on the field, since a
     * value is now present.
     */
    private void setEditTextValue(TextInputLayout textInputLayout, TextView textView, String hint, String text) {
        textInputLayout.setHint(hint);
        textView.setText(text);
        mActivity.clearErrorMessage(textView);
    }

    /**
     * The host activity must implement this listener; it is called only after the account has been
     * saved.
     */
    public interface OnSaveBankAccountInfoListener {
        void onSaveBankAccountInfo(CountryInfo countryInfo, BankAccountInfo bankAccountInfo);
    }
}
