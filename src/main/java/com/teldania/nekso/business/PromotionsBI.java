package com.teldania.nekso.business;

import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PromotionInfo;

import java.util.List;

import rx.Observable;

/**
 * Promotions shown to the user and the record of the ones already shown.
 */
public interface PromotionsBI {

    /**
     * The target role may be null (all roles).
     */
    Observable<List<PromotionInfo>> getAllPromotions(String userId, String targetRole,
                                                     Geolocation geolocation);

    Observable<PromotionInfo> getPromotion(String userId, String promotionId);

    Observable<Void> setPromotionShowed(String userId, String advertisementId);
}
