package com.teldania.nekso.views;

/**
 * Implemented by screens that run their main action for the id of the view that asked for it.
 */
public interface IMainAction {
    void onMainEvent(int viewId);
}
