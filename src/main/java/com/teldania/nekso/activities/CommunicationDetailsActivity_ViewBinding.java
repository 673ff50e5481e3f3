/*
 * Binds the four views used by CommunicationDetailsActivity into its fields and clears them again
 * on unbind, after the base binding does the same for the parent's views.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CommunicationDetailsActivity_ViewBinding extends DefaultActivity_ViewBinding {
    private CommunicationDetailsActivity target;

    @UiThread
    public CommunicationDetailsActivity_ViewBinding(CommunicationDetailsActivity target) {
        // Uses the window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunicationDetailsActivity_ViewBinding(CommunicationDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here instead of
        // later with a null field.
        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        // Unlike the other three ids, the description id comes from the driver package's R class.
        target.lblDescription = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDescription, "field 'lblDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunicationDetailsActivity target = this.target;

        // unbind may run only once per binding; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.imgPicture = null;
        target.viewStatus = null;
        target.lblTitle = null;
        target.lblDescription = null;

        super.unbind();
    }
}
