package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.teldania.nekso.models.AchievementInfo;

/** An achievement as an ACHIEVEMENT push carries it: the fields of AchievementInfo. */
public class Achievement {

    private AchievementInfo mAchievement;

    @JsonUnwrapped
    public void setAchievement(final AchievementInfo achievement) {
        mAchievement = achievement;
    }

    public AchievementInfo to() {
        return mAchievement;
    }
}
