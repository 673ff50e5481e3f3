package com.teldania.nekso.views;

/**
 * Marks the screens of a ride in progress or being offered.
 */
public interface IOngoingActivity {
}
