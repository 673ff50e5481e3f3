package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.teldania.nekso.models.PromotionInfo;

/** A promotion as a PROMOTION push carries it: the fields of PromotionInfo. */
public class Promotion {

    private PromotionInfo mPromotion;

    @JsonUnwrapped
    public void setPromotion(final PromotionInfo promotion) {
        mPromotion = promotion;
    }

    public PromotionInfo to() {
        return mPromotion;
    }
}
