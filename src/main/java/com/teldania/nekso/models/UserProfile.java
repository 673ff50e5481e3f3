/*
 * Holds a user's account profile as a serializable bean that Jackson reads and writes and
 * UserProfileSQL stores column by column. Most members are plain field accessors. A few derived
 * helpers (full name, picture and social-account checks) add null handling, addSocialUser grows
 * the social list on demand, and copy() transfers every field from another profile.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserProfile implements Serializable {

    private String mId;
    private String mFirstName;
    private String mLastName;
    private String mEmail;
    /** With the country's phone code in front. */
    private String mPhone;
    private CountryInfo mCountry;
    private String mPicture;
    private RatingInfo mRatingInfo;
    private UserStatus mStatus;
    private String mReferralCode;
    /** Whether the user already redeemed a referral code. */
    private boolean mRedeemed;
    private List<SocialUser> mSocialInfo;
    private boolean mEmailVerified;
    private boolean mPhoneVerified;
    private boolean mHasPaymentInfo;
    /** A change of the profile waits for approval. */
    private boolean mPendingUpdate;
    /**
     * A field added to this class must also go into copy() and into UserProfileSQL's columns, or
     * it is dropped on copy or storage.
     */
    private boolean mEditable;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(final String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(final String lastName) {
        mLastName = lastName;
    }

    @JsonIgnore
    public String getFullName() {
        return ((mFirstName != null ? mFirstName : "") + " " + (mLastName != null ? mLastName : "")).trim();
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(final String email) {
        mEmail = email;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(final String phone) {
        mPhone = phone;
    }

    public CountryInfo getCountry() {
        return mCountry;
    }

    public void setCountry(final CountryInfo country) {
        mCountry = country;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(final String picture) {
        mPicture = picture;
    }

    /**
     * False for both a null and an empty picture string.
     */
    public boolean hasPicture() {
        return mPicture != null && !mPicture.isEmpty();
    }

    public RatingInfo getRatingInfo() {
        return mRatingInfo;
    }

    public void setRatingInfo(final RatingInfo ratingInfo) {
        mRatingInfo = ratingInfo;
    }

    public UserStatus getStatus() {
        return mStatus;
    }

    public void setStatus(final UserStatus status) {
        mStatus = status;
    }

    public String getReferralCode() {
        return mReferralCode;
    }

    public void setReferralCode(final String referralCode) {
        mReferralCode = referralCode;
    }

    public boolean isRedeemed() {
        return mRedeemed;
    }

    public void setRedeemed(final boolean redeemed) {
        mRedeemed = redeemed;
    }

    public List<SocialUser> getSocialInfo() {
        return mSocialInfo;
    }

    public void setSocialInfo(final List<SocialUser> socialInfo) {
        mSocialInfo = socialInfo;
    }

    /**
     * False for a null list as well as an empty one.
     */
    public boolean hasSocialInfo() {
        return mSocialInfo != null && !mSocialInfo.isEmpty();
    }

    /**
     * Creates the list on first use; if a list was passed to setSocialInfo, the new account is
     * added to that same list object, which the caller still holds.
     */
    public void addSocialUser(final SocialUser socialUser) {
        if (mSocialInfo == null)
            mSocialInfo = new ArrayList<>();
        mSocialInfo.add(socialUser);
    }

    public boolean isEmailVerified() {
        return mEmailVerified;
    }

    public void setEmailVerified(final boolean emailVerified) {
        mEmailVerified = emailVerified;
    }

    public boolean isPhoneVerified() {
        return mPhoneVerified;
    }

    public void setPhoneVerified(final boolean phoneVerified) {
        mPhoneVerified = phoneVerified;
    }

    /** Whether the user has a bank account to be paid into. */
    @JsonProperty("hasPaymentInfo")
    public boolean hasPaymentInfo() {
        return mHasPaymentInfo;
    }

    public void setHasPaymentInfo(final boolean hasPaymentInfo) {
        mHasPaymentInfo = hasPaymentInfo;
    }

    /**
     * Jackson only detects getters named with get or is on its own, so this has-prefixed getter
     * needs the property name given here; it matches setPendingUpdate.
     */
    @JsonProperty("pendingUpdate")
    public boolean hasPendingUpdate() {
        return mPendingUpdate;
    }

    public void setPendingUpdate(final boolean pendingUpdate) {
        mPendingUpdate = pendingUpdate;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(final boolean editable) {
        mEditable = editable;
    }

    /**
     * Copies by reference: the country, rating and social list objects end up shared between both
     * profiles, so a change made through either profile shows in the other.
     */
    void copy(final UserProfile from) {
        mId = from.mId;
        mFirstName = from.mFirstName;
        mLastName = from.mLastName;
        mEmail = from.mEmail;
        mPhone = from.mPhone;
        mCountry = from.mCountry;
        mPicture = from.mPicture;
        mRatingInfo = from.mRatingInfo;
        mStatus = from.mStatus;
        mReferralCode = from.mReferralCode;
        mRedeemed = from.mRedeemed;
        // Same list instance, so addSocialUser on either profile appends to both.
        mSocialInfo = from.mSocialInfo;
        mEmailVerified = from.mEmailVerified;
        mPhoneVerified = from.mPhoneVerified;
        mHasPaymentInfo = from.mHasPaymentInfo;
        mPendingUpdate = from.mPendingUpdate;
        mEditable = from.mEditable;
    }
}
