package com.teldania.nekso.views;

/**
 * Implemented by views with an indeterminate progress item in the action bar.
 */
public interface IProgressMenuItem {
    void showProgressMenuItem(boolean show);
}
