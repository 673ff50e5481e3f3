package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.teldania.nekso.models.RewardInfo;

/** A reward as a REWARD push carries it: the fields of RewardInfo. */
public class Reward {

    private RewardInfo mReward;

    @JsonUnwrapped
    public void setReward(final RewardInfo reward) {
        mReward = reward;
    }

    public RewardInfo to() {
        return mReward;
    }
}
