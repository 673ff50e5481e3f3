package com.teldania.nekso.views;

import com.teldania.nekso.fragments.UserProfileFragment;

/**
 * Implemented by views that must be handed the user profile fragment.
 */
public interface IUserProfile {
    void setUserProfileFragment(UserProfileFragment userProfileFragment);
}
