package com.teldania.nekso.views;

/**
 * Marks the screens that the floating shortcut reopens.
 */
public interface IShorcutActivity {
}
