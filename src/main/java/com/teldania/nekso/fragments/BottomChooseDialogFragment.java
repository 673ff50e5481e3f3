/*
 * Bottom sheet base whose subclasses inflate their layout through inflate, which binds the
 * annotated views to the fragment; onDestroyView releases that binding before the view goes.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.LayoutRes;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Bottom sheet offering a choice; inflate binds its views, released in onDestroyView.
 */
public abstract class BottomChooseDialogFragment extends BottomSheetDialogFragment {
    private Unbinder mUnbinder;

    public View inflate(final LayoutInflater inflater, @LayoutRes final int layout, final ViewGroup container) {
        final View view = inflater.inflate(layout, container, false);
        // Kept so onDestroyView can clear the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Null when inflate was never called, so there is nothing to release; nulling it after
        // unbind prevents a second unbind, which throws.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
