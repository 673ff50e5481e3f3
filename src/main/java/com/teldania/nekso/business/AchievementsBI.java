/*
 * Declares a single RxJava call that emits a user's achievements as a list.
 */
package com.teldania.nekso.business;

import com.teldania.nekso.models.AchievementInfo;

import java.util.List;

import rx.Observable;

/**
 * The achievements of a user.
 */
public interface AchievementsBI {

    Observable<List<AchievementInfo>> getAllAchievements(String userId);
}
