/*
 * Shows a saved bank account as read-only text. The Builder packs the account and its country into
 * the fragment arguments, and `onCreate` reads them back. `onStart` fills four labels from the
 * account, and the edit menu action passes the same pair to the host activity. The host must
 * implement the edit listener and also be a `DefaultActivity`.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.CountryInfo;

public final class BankAccountViewFragment extends DefaultFragment {
    /**
     * Implemented by the host activity. It receives the account and country exactly as they came
     * from the arguments, so an editor can start from them.
     */
    public interface OnEditBankAccountInfoListener {
        void onEditBankAccountInfo(BankAccountInfo bankAccountInfo, CountryInfo countryInfo);
    }

    /**
     * Typical use is `new Builder().setBankAccountInfo(a).setCountryInfo(c).build()`. The setters
     * may be called in any order.
     */
    public static class Builder {

        private BankAccountInfo bankAccountInfo;
        private CountryInfo countryInfo;

        /**
         * @param bankAccountInfo BankAccountInfo
         * @return Builder
         */
        public Builder setBankAccountInfo(BankAccountInfo bankAccountInfo) {
            this.bankAccountInfo = bankAccountInfo;
            return this;
        }

        /**
         * @param countryInfo CountryInfo
         * @return Builder
         */
        public Builder setCountryInfo(CountryInfo countryInfo) {
            this.countryInfo = countryInfo;
            return this;
        }

        /**
         * Either value may be left null. `onStart` then skips filling the labels when the account
         * is null.
         */
        public BankAccountViewFragment build(){

            Bundle data = new Bundle();
            // These two keys must match the ones read in `onCreate`.
            data.putSerializable("com.teldania.nekso.driver.intent.data.COUNTRY", countryInfo);
            data.putSerializable("com.teldania.nekso.driver.intent.data.BANK_ACCOUNT", bankAccountInfo);

            BankAccountViewFragment fragment = new BankAccountViewFragment();
            // Arguments are kept when the framework re-creates the fragment, so the data survives
            // re-creation.
            fragment.setArguments(data);

            return fragment;
        }

    }

    private DefaultActivity mActivity;
    private BankAccountInfo mBankAccountInfo;
    private CountryInfo mCountry;
    private OnEditBankAccountInfoListener mListener;

    @BindView(R.id.txtBank)
    protected TextView txtBank;

    @BindView(R.id.txtNumberAccount)
    protected TextView txtNumberAccount;

    @BindView(R.id.txtAccountType)
    protected TextView txtAccountType;

    @BindView(R.id.txtIdentification)
    protected TextView txtIdentification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for this fragment's `onOptionsItemSelected` to receive menu selections.
        setHasOptionsMenu(true);

        // Requires creation through the Builder; without arguments, `getArguments()` is null and
        // this line throws.
        mCountry = (CountryInfo)getArguments().getSerializable("com.teldania.nekso.driver.intent.data.COUNTRY");
        mBankAccountInfo = (BankAccountInfo)getArguments().getSerializable("com.teldania.nekso.driver.intent.data.BANK_ACCOUNT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_bank_account_view, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same activity is cast twice, first to the listener and then to `DefaultActivity`. A
        // host lacking either type fails here with ClassCastException.
        mActivity = (DefaultActivity)(mListener  = (OnEditBankAccountInfoListener)getActivity());

    }

    @Override
    public void onStart() {
        super.onStart();

        // With no account, the labels keep whatever text the layout gives them.
        if(mBankAccountInfo != null){
            txtBank.setText(mBankAccountInfo.getBank().getName());
            txtNumberAccount.setText(mBankAccountInfo.getAccountNumber());
            txtAccountType.setText(mBankAccountInfo.getBankAccountType().getName());
            // For example, a document type named "ID" with identification "123" is shown as "ID-
            // 123".
            txtIdentification.setText(mBankAccountInfo.getDocumentType().getName() + "- " + mBankAccountInfo.getIdentification());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()){
            case R.id.action_edit:
                // `mActivity` is set only in `onViewCreated`, so this assumes the view exists when
                // the menu is used.
                mActivity.sendGAEvent(R.string.ga_category_bank_account, R.string.ga_event_tap, R.string.ga_label_edit);
                if(mListener != null) mListener.onEditBankAccountInfo(mBankAccountInfo, mCountry);
                handled = true;
                break;
            default:
                // Items other than edit are left to the superclass, and its result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }
}
