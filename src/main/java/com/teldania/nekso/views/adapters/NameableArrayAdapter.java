/*
 * An ArrayAdapter whose rows show each item's getName() instead of its toString(). The parent
 * inflates or reuses the row and fills it, and getView then overwrites that text with the name.
 */
package com.teldania.nekso.views.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.teldania.nekso.models.Nameable;

import java.util.List;

/**
 * Lists items by their names; the layout is a single TextView.
 */
public final class NameableArrayAdapter<T extends Nameable> extends ArrayAdapter<T> {

    public NameableArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<T> items) {
        super(context, resource, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final TextView textView = (TextView) super.getView(position, convertView, parent);
        // Replaces the text the parent set from toString().
        textView.setText(getItem(position).getName());
        return textView;
    }
}
