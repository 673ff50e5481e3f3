/*
 * Binds DefaultRideDetailsActivity's views: the constructor finds each view in the source, assigns
 * it to the target's field, and attaches debounced listeners that forward clicks on the cost,
 * promo, border and user-info views to target.onClick. unbind reverses this once, nulling the
 * fields and removing those four listeners, then lets the superclass clear the base bindings.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultRideDetailsActivity_ViewBinding extends DefaultActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DefaultRideDetailsActivity target;

    /**
     * Kept only so unbind can detach the listeners; viewUserInfoView has no matching field on the
     * target.
     */
    private View viewCostView;
    private View imgPromoView;
    private View viewBorderCostView;
    private View viewUserInfoView;

    @UiThread
    public DefaultRideDetailsActivity_ViewBinding(DefaultRideDetailsActivity target) {
        // Defaults the search root to the window's decor view, so any view in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefaultRideDetailsActivity_ViewBinding(DefaultRideDetailsActivity target, View source) {
        // The superclass binds DefaultActivity's views first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
        target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        // These ids come from the driver package's R class, while the others use
        // com.teldania.nekso.R.
        target.lblPickupAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
        target.lblDropoffAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDropoffAddress, "field 'lblDropoffAddress'", TextView.class);
        view = Utils.findRequiredView(source, com.teldania.nekso.driver.R.id.viewCost, "field 'viewCost' and method 'onClick'");
        target.viewCost = view;
        viewCostView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lblCost = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblCost, "field 'lblCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgPromo, "field 'imgPromo' and method 'onClick'");
        // Found as a plain View first because the same reference also receives the click listener.
        target.imgPromo = Utils.castView(view, R.id.imgPromo, "field 'imgPromo'", ImageView.class);
        imgPromoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewBorderCost, "field 'viewBorderCost' and method 'onClick'");
        target.viewBorderCost = view;
        viewBorderCostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgCrown = Utils.findRequiredView(source, R.id.imgCrown, "field 'imgCrown'");
        target.ratingBarReceived = Utils.findRequiredViewAsType(source, R.id.ratingBarReceived, "field 'ratingBarReceived'", RatingBar.class);
        // Bound only for its click; no target field is assigned.
        view = Utils.findRequiredView(source, R.id.viewUserInfo, "method 'onClick'");
        viewUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DefaultRideDetailsActivity target = this.target;
        // A second unbind fails fast instead of touching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPictureUser = null;
        target.lblFirstName = null;
        target.ratingBar = null;
        target.lblPickupAddress = null;
        target.lblDropoffAddress = null;
        target.viewCost = null;
        target.lblCost = null;
        target.imgPromo = null;
        target.viewBorderCost = null;
        target.imgCrown = null;
        target.ratingBarReceived = null;

        // Removing the listeners stops the views from holding the target through the anonymous
        // listener classes.
        viewCostView.setOnClickListener(null);
        viewCostView = null;
        imgPromoView.setOnClickListener(null);
        imgPromoView = null;
        viewBorderCostView.setOnClickListener(null);
        viewBorderCostView = null;
        viewUserInfoView.setOnClickListener(null);
        viewUserInfoView = null;

        // The base bindings are cleared last, after this class's fields.
        super.unbind();
    }
}
