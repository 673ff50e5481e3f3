package com.teldania.nekso.business;

import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.BankAccountType;
import com.teldania.nekso.models.BankInfo;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.MinMaxLength;

import java.util.List;

import rx.Observable;

/**
 * The bank account a driver is paid into, and the lookups of its form.
 */
public interface BankAccountsBI {

    /**
     * Fails with NotFoundException while the user has no account.
     */
    Observable<BankAccountInfo> getBankAccountInfo(String userId);

    Observable<Void> setBankAccountInfo(String userId, BankAccountInfo bankAccountInfo);

    Observable<List<BankInfo>> getBanks(CountryInfo country);

    Observable<List<BankAccountType>> getBanksAccountTypes(CountryInfo country);

    Observable<MinMaxLength> getAccountNumberMinMaxLength(CountryInfo country);
}
