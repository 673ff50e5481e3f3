/*
 * Hosts one bank-account screen that swaps an editable form fragment and a read-only view fragment
 * in the same container. The launching intent carries a country and, optionally, existing account
 * data: without account data the form opens first, otherwise the view opens. The view fragment
 * calls back to push the form onto the back stack, and the form calls back on save so the screen
 * drops the form and shows a fresh view of the saved data. While the form is present, leaving asks
 * for confirmation first.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.BankAccountFragment;
import com.teldania.nekso.fragments.BankAccountViewFragment;
import com.teldania.nekso.fragments.DefaultFragment;
import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;

public final class BankAccountActivity extends DefaultActivity
        implements BankAccountFragment.OnSaveBankAccountInfoListener, BankAccountViewFragment.OnEditBankAccountInfoListener {

    /**
     * Extra keys written by the show methods and read back in setupReferences; both values travel
     * as Serializable extras.
     */
    public static final String DATA_INTENT_COUNTRY = "com.teldania.nekso.driver.intent.data.COUNTRY";
    public static final String DATA_INTENT_BANK_ACCOUNT = "com.teldania.nekso.driver.intent.data.BANK_ACCOUNT";

    //fields
    private FragmentManager mFragmentManager;

    //methods
    public static void show(DefaultActivity activity, CountryInfo countryInfo) {
        // Passing only a country leaves the account extra absent, so setupReferences opens the
        // editable form for a new account.
        activity.startActivity(new Intent(activity, BankAccountActivity.class)
                .putExtra(DATA_INTENT_COUNTRY, countryInfo));
    }

    /**
     * Supplying account data makes setupReferences open the read-only view fragment instead of the
     * form.
     */
    public static void show(DefaultActivity activity, CountryInfo countryInfo, BankAccountInfo bankAccountInfo) {
        activity.startActivity(new Intent(activity, BankAccountActivity.class)
                .putExtra(DATA_INTENT_COUNTRY, countryInfo)
                .putExtra(DATA_INTENT_BANK_ACCOUNT, bankAccountInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_bank_account);
    }

    @Override
    public void onBackPressed() {
        sendGAEvent(R.string.ga_category_bank_account, R.string.ga_event_tap, R.string.ga_label_go_back);
        // The form is found by its simple class name, which is the tag given by both
        // onEditBankAccountInfo and setViewFragment, so this matches whether the form was pushed
        // or shown first.
        if (mFragmentManager.findFragmentByTag(BankAccountFragment.class.getSimpleName()) != null) {
            this.addSubscription(DialogHelper.showConfirmDialog(this, DialogHelper.NO_TITLE, R.string.dlg_msg_exit_without_save, R.string.dlg_btn_accept, R.string.dlg_btn_back)
                    .filter(RxHelper.filterTrue())
                    .subscribe(result -> {
                                // Only dialog results that pass filterTrue get here; popping
                                // returns to the view when the form was pushed over it, otherwise
                                // the form is the root and the activity closes.
                                if (mFragmentManager.getBackStackEntryCount() > 0) {
                                    mFragmentManager.popBackStack();
                                } else {
                                    // Inside the lambda this calls the superclass handler, so the
                                    // confirmation branch is not entered again.
                                    super.onBackPressed();
                                }
                            }, RxHelper.onFail(this)
                    ));
        } else if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bank_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The keyboard is hidden before any menu action, including the up arrow.
        this.hideKeyboard();
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same path as the system Back button, including the
            // unsaved-changes confirmation.
            case android.R.id.home:
                this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void setupReferences() {
        this.setSessionNeeded();
        this.setDisplayHomeAsUpEnabled(true);
        mFragmentManager = this.getSupportFragmentManager(); //initialization
        CountryInfo countryInfo = (CountryInfo) getIntent().getSerializableExtra(DATA_INTENT_COUNTRY);
        BankAccountInfo bankAccountInfo = (BankAccountInfo) getIntent().getSerializableExtra(DATA_INTENT_BANK_ACCOUNT);

        DefaultFragment bankAccountFragment;
        // An absent account extra means there is nothing to show yet, so the form is chosen;
        // otherwise the view gets both country and account.
        if (bankAccountInfo == null) {
            bankAccountFragment = new BankAccountFragment.Builder().setCountryInfo(countryInfo).build();
        } else {
            bankAccountFragment = new BankAccountViewFragment.Builder().setCountryInfo(countryInfo).setBankAccountInfo(bankAccountInfo).build();
        }
        // After recreation the fragment manager has already restored the shown fragment.
        if (mFragmentManager.findFragmentById(R.id.bankAccountFragment) == null) {
            setViewFragment(bankAccountFragment);
        }
    }

    @Override
    public void onSaveBankAccountInfo(CountryInfo countryInfo, BankAccountInfo bankAccountInfo) {
        // In the edit flow the form sits on the back stack over a view, so it is removed and its
        // entry popped before the new view replaces the container; a form shown first has no
        // entry, and the replace below discards it.
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.beginTransaction()
                    .remove(mFragmentManager.findFragmentByTag(BankAccountFragment.class.getSimpleName()))
                    .commit();
            mFragmentManager.popBackStack();
        }
        BankAccountViewFragment bankAccountViewFragment = new BankAccountViewFragment.Builder()
                .setCountryInfo(countryInfo)
                .setBankAccountInfo(bankAccountInfo).build();
        setViewFragment(bankAccountViewFragment);
    }

    @Override
    public void onEditBankAccountInfo(BankAccountInfo bankAccountInfo, CountryInfo countryInfo) {
        Fragment fragment = new BankAccountFragment.Builder().setCountryInfo(countryInfo).setBankAccountInfo(bankAccountInfo).build();
        // Tagging and stacking under the form's simple class name is what lets onBackPressed and
        // onSaveBankAccountInfo find and pop it.
        mFragmentManager.beginTransaction()
                .replace(R.id.bankAccountFragment, fragment, BankAccountFragment.class.getSimpleName())
                .addToBackStack(BankAccountFragment.class.getSimpleName())
                .commit();
    }

    /**
     * No back-stack entry is added, so Back does not bring back whatever fragment this one
     * replaced.
     */
    private void setViewFragment(DefaultFragment fragment) {
        mFragmentManager.beginTransaction()
                .replace(R.id.bankAccountFragment, fragment, fragment.getClass().getSimpleName())
                .commit();
    }
}
