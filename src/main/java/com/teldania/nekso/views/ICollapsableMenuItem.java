package com.teldania.nekso.views;

/**
 * Implemented by views whose menu item is shown or hidden from outside.
 */
public interface ICollapsableMenuItem {
    void showMenuItem(boolean show);
}
