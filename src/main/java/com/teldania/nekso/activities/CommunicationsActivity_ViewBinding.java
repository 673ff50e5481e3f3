/*
 * Binds the list and swipe layout of CommunicationsActivity into its fields, on top of the base
 * binding, and nulls them on unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CommunicationsActivity_ViewBinding extends DefaultActivity_ViewBinding {
    private CommunicationsActivity target;

    @UiThread
    public CommunicationsActivity_ViewBinding(CommunicationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunicationsActivity_ViewBinding(CommunicationsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required, so a layout missing either id fails as soon as it is bound.
        target.rvCommunications = Utils.findRequiredViewAsType(source, R.id.rvCommunications, "field 'rvCommunications'", RecyclerView.class);
        target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swpLayout, "field 'swpLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommunicationsActivity target = this.target;

        if (target == null) {
            // A binding can be cleared only once; a second unbind throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rvCommunications = null;
        target.swpLayout = null;

        super.unbind();
    }
}
