// Stands in for the app's backend server, with BackendStandIn: promotions, achievements, rewards, trusted networks.
package com.teldania.nekso.backend;

import android.os.Bundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.teldania.nekso.business.AchievementsBI;
import com.teldania.nekso.business.Page;
import com.teldania.nekso.business.PromotionsBI;
import com.teldania.nekso.business.RewardsBI;
import com.teldania.nekso.business.TrustedNetworkBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.ShareInfo;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.utils.JSONParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import static com.teldania.nekso.backend.BackendStandIn.answer;

/**
 * Part of the backend stand-in: promotions, achievements, referral rewards and trusted networks.
 */
final class Engagement implements PromotionsBI, AchievementsBI, RewardsBI, TrustedNetworkBI {

    private final BackendStandIn mBackend;
    /** Promotions run from the day before the server started. */
    private long mStart;

    Engagement(final BackendStandIn backend) {
        mBackend = backend;
    }

    void clear() {
        mStart = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
    }

    /** One page of the items; past the end fails with EmptyResponseException, as the server does. */
    static <T> List<T> page(final List<T> items, final int offset, final int limit) {
        if (offset >= items.size()) {
            throw EmptyResponseException.create();
        }
        return new ArrayList<>(items.subList(offset, Math.min(items.size(), offset + limit)));
    }

    // region PromotionsBI

    private PromotionInfo promotion(final JsonNode node, final Accounts.User user) {
        final PromotionInfo promotion = Seed.to(node, PromotionInfo.class);
        promotion.setValidFrom(mStart);
        promotion.setValidTo(mStart + TimeUnit.DAYS.toMillis(node.path("validDays").asLong()));
        final long now = System.currentTimeMillis();
        promotion.setStatus(now >= promotion.getValidFrom() && now <= promotion.getValidTo()
                ? PromotionInfo.Status.ACTIVE : null);
        if (promotion.getShareInfo() != null) {
            promotion.getShareInfo().setContent(
                    String.format(promotion.getShareInfo().getContent(), user.mProfile.getReferralCode()));
        }
        return promotion;
    }

    @Override
    public Observable<List<PromotionInfo>> getAllPromotions(final String userId, final String targetRole,
                                                            final Geolocation geolocation) {
        return answer(() -> {
            final Accounts.User user = mBackend.mAccounts.session(userId);
            final List<PromotionInfo> promotions = new ArrayList<>();
            for (final JsonNode node : mBackend.mSeed.mRoot.path("promotions")) {
                final PromotionInfo promotion = promotion(node, user);
                if ((targetRole == null || targetRole.equalsIgnoreCase(node.path("audience").asText()))
                        && promotion.getStatus() == PromotionInfo.Status.ACTIVE) {
                    promotions.add(promotion);
                }
            }
            return page(promotions, 0, promotions.size());
        });
    }

    @Override
    public Observable<PromotionInfo> getPromotion(final String userId, final String promotionId) {
        return answer(() -> promotion(promotionNode(promotionId), mBackend.mAccounts.session(userId)));
    }

    private JsonNode promotionNode(final String promotionId) {
        for (final JsonNode node : mBackend.mSeed.mRoot.path("promotions")) {
            if (node.path("id").asText().equals(promotionId)) {
                return node;
            }
        }
        throw NotFoundException.create();
    }

    @Override
    public Observable<Void> setPromotionShowed(final String userId, final String advertisementId) {
        return answer(() -> {
            promotionNode(advertisementId);
            mBackend.mAccounts.session(userId).mShownAds.add(advertisementId);
            return null;
        });
    }

    // endregion

    // region AchievementsBI

    @Override
    public Observable<List<AchievementInfo>> getAllAchievements(final String userId) {
        return answer(() -> {
            mBackend.mAccounts.session(userId);
            final List<AchievementInfo> achievements = new ArrayList<>();
            for (final JsonNode node : mBackend.mSeed.mRoot.path("achievements")) {
                final long value = mBackend.mRides.progress(userId, node.path("metric").asText());
                final AchievementInfo achievement = Seed.to(node, AchievementInfo.class);
                int level = 0;
                for (final JsonNode threshold : node.path("thresholds")) {
                    if (value >= threshold.asLong()) {
                        level++;
                    }
                }
                achievement.setLevel(level);
                final JsonNode next = node.path("thresholds").get(Math.min(level, node.path("thresholds").size() - 1));
                achievement.setRequirements(String.format(node.path("requirements").asText(), next.asLong()));
                achievements.add(achievement);
            }
            return achievements;
        });
    }

    // endregion

    // region RewardsBI

    Accounts.User referrer(final String code) {
        final Accounts.User referrer = mBackend.mAccounts.byReferralCode(code);
        if (referrer == null) {
            throw RedeemException.create();
        }
        return referrer;
    }

    private RewardInfo reward(final String description) {
        final RewardInfo reward = new RewardInfo();
        reward.setId(UUID.randomUUID().toString());
        reward.setType(RewardInfo.Type.REFERRAL);
        reward.setName(mBackend.mSeed.mRoot.path("referral").path("name").asText());
        reward.setDescription(description);
        return reward;
    }

    /** The user takes the referral code: both the user and the code's owner get a reward. */
    RewardInfo redeem(final Accounts.User user, final String code) {
        final Accounts.User referrer = referrer(code);
        if (referrer == user || user.mProfile.isRedeemed()) {
            throw RedeemException.create();
        }
        final RewardInfo reward = reward("Referred by " + referrer.mProfile.getFullName());
        user.mRewards.add(reward);
        user.mProfile.setRedeemed(true);
        referrer.mRewards.add(reward("Referral of " + user.mProfile.getFullName()));
        return Accounts.copy(reward);
    }

    @Override
    public Observable<ReferralCode> getReferralCodeInfo(final String userId) {
        return answer(() -> {
            final Accounts.User user = mBackend.mAccounts.session(userId);
            final JsonNode referral = mBackend.mSeed.mRoot.path("referral");
            final ShareInfo shareInfo = new ShareInfo();
            shareInfo.setSubject(referral.path("subject").asText());
            shareInfo.setContent(String.format(referral.path("content").asText(), user.mProfile.getReferralCode()));
            return new ReferralCode(referral.path("reward").asText(), shareInfo);
        });
    }

    @Override
    public Observable<Boolean> hasRewards(final String userId) {
        return answer(() -> !mBackend.mAccounts.session(userId).mRewards.isEmpty());
    }

    @Override
    public Observable<List<RewardInfo>> getRewards(final String userId) {
        return answer(() -> {
            final List<RewardInfo> rewards = mBackend.mAccounts.session(userId).mRewards;
            return Accounts.copyAll(page(rewards, 0, rewards.size()));
        });
    }

    @Override
    public Observable<RewardInfo> isCodeValid(final String code, final Geolocation geolocation) {
        return answer(() -> reward("Referred by " + referrer(code).mProfile.getFullName()));
    }

    @Override
    public Observable<RewardInfo> redeemCode(final String userId, final String code, final Geolocation geolocation) {
        return answer(() -> redeem(mBackend.mAccounts.session(userId), code));
    }

    // endregion

    // region TrustedNetworkBI

    Bundle requestTrust(final String driverId, final String passengerName) {
        final PassengerInfo passenger = mBackend.mRides.passenger(passengerName);
        mBackend.mAccounts.user(driverId).mTrusted.put(passenger.getId(),
                new TrustedUser.Builder<>(passenger).setStatus(TrustedUser.Status.PENDING).build());
        final Bundle push = BackendStandIn.newPush();
        push.putString("category", "TRUSTED_USER_REQUEST");
        push.putString("userId", driverId);
        push.putString("message", passenger.getName());
        push.putString("trustedUser", JSONParser.writeValueAString(passenger));
        return push;
    }

    private TrustedUser<PassengerInfo> trusted(final String userId, final String trustedUserId) {
        final TrustedUser<PassengerInfo> trusted = mBackend.mAccounts.session(userId).mTrusted.get(trustedUserId);
        if (trusted == null) {
            throw NotFoundException.create();
        }
        return trusted;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Observable<Page<TrustedUser>> getTrustedUsers(final String userId, final TrustedUser.Status status,
                                                         final int offset, final int limit) {
        return answer(() -> {
            final List<TrustedUser> users = new ArrayList<>();
            for (final TrustedUser<PassengerInfo> trusted : mBackend.mAccounts.session(userId).mTrusted.values()) {
                if (trusted.getStatus() == status) {
                    users.add(new TrustedUser.Builder<>(Accounts.copy(trusted.getUser())).setStatus(status).build());
                }
            }
            return new Page<>(users.size(), page(users, offset, limit));
        });
    }

    @Override
    public Observable<Void> acceptTrustedUser(final String userId, final String trustedUserId) {
        return answer(() -> {
            final TrustedUser<PassengerInfo> trusted = trusted(userId, trustedUserId);
            if (trusted.getStatus() != TrustedUser.Status.PENDING) {
                throw NotFoundException.create();
            }
            trusted.setStatus(TrustedUser.Status.ACCEPTED);
            return null;
        });
    }

    @Override
    public Observable<Void> removeTrustedUser(final String userId, final String trustedUserId) {
        return answer(() -> {
            trusted(userId, trustedUserId);
            mBackend.mAccounts.session(userId).mTrusted.remove(trustedUserId);
            return null;
        });
    }

    // endregion
}
