package com.teldania.nekso.views;

/**
 * Marks the screens that edit an existing profile, as opposed to signing up.
 */
public interface IEditUserProfile {
}
