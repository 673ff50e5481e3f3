/*
 * Groups the bank, account type, account number and holder's document for a payout account, as
 * plain mutable fields without validation or formatting.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** The bank account a driver is paid into. */
public class BankAccountInfo implements Serializable {

    private BankInfo mBank;
    private BankAccountType mBankAccountType;
    /**
     * Held as a String, so leading zeros survive, which they would not in a numeric type.
     */
    private String mAccountNumber;
    /**
     * Says which kind of document the identification number belongs to.
     */
    private DocumentType mDocumentType;
    /** The number of the account holder's identity document. */
    private String mIdentification;

    public BankInfo getBank() {
        return mBank;
    }

    public void setBank(final BankInfo bank) {
        mBank = bank;
    }

    public BankAccountType getBankAccountType() {
        return mBankAccountType;
    }

    public void setBankAccountType(final BankAccountType bankAccountType) {
        mBankAccountType = bankAccountType;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(final String accountNumber) {
        mAccountNumber = accountNumber;
    }

    public DocumentType getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentType(final DocumentType documentType) {
        mDocumentType = documentType;
    }

    public String getIdentification() {
        return mIdentification;
    }

    public void setIdentification(final String identification) {
        mIdentification = identification;
    }
}
