package com.teldania.nekso.business;

import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.ShareInfo;

import java.util.List;

import rx.Observable;

/**
 * Referral codes, promotional codes and the rewards they give.
 */
public interface RewardsBI {

    Observable<ReferralCode> getReferralCodeInfo(String userId);

    Observable<Boolean> hasRewards(String userId);

    /**
     * The rewards the user got; none fails with EmptyResponseException.
     */
    Observable<List<RewardInfo>> getRewards(String userId);

    /**
     * Emits the reward the code would give; an unknown code fails with RedeemException.
     */
    Observable<RewardInfo> isCodeValid(String code, Geolocation geolocation);

    Observable<RewardInfo> redeemCode(String userId, String code, Geolocation geolocation);

    /**
     * What sharing one's referral code gives, and the text to share it with.
     */
    final class ReferralCode {

        private final String mReward;
        private final ShareInfo mShareInfo;

        public ReferralCode(final String reward, final ShareInfo shareInfo) {
            mReward = reward;
            mShareInfo = shareInfo;
        }

        public String getReward() {
            return mReward;
        }

        public ShareInfo getShareInfo() {
            return mShareInfo;
        }
    }
}
