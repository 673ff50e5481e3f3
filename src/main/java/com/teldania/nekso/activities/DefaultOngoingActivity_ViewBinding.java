package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultOngoingActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultOngoingActivity target;

  private View view2131689862;

  private View view2131689983;

  private View view2131689974;

  private View view2131689975;

  private View view2131689668;

  private View view2131689619;

  private View view2131689973;

  @UiThread
  public DefaultOngoingActivity_ViewBinding(DefaultOngoingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultOngoingActivity_ViewBinding(final DefaultOngoingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.viewDiscount = Utils.findRequiredView(source, R.id.viewDiscount, "field 'viewDiscount'");
    view = Utils.findRequiredView(source, R.id.imgPictureUser, "field 'imgPictureUser' and method 'onClick'");
    target.imgPictureUser = Utils.castView(view, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    view2131689862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPaymentMethod, "field 'btnPaymentMethod' and method 'onClick'");
    target.btnPaymentMethod = Utils.castView(view, R.id.btnPaymentMethod, "field 'btnPaymentMethod'", ImageView.class);
    view2131689983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = view;
    view2131689974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onClick'");
    target.btnCall = view;
    view2131689975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.viewVerificationCode = Utils.findRequiredViewAsType(source, R.id.viewVerificationCode, "field 'viewVerificationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCurrentLocation, "field 'btnCurrentLocation' and method 'onClick'");
    target.btnCurrentLocation = Utils.castView(view, R.id.btnCurrentLocation, "field 'btnCurrentLocation'", ImageView.class);
    view2131689668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUserDetails, "method 'onClick'");
    view2131689619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSOS, "method 'onClick'");
    view2131689973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultOngoingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDiscount = null;
    target.viewDiscount = null;
    target.imgPictureUser = null;
    target.lblFirstName = null;
    target.btnPaymentMethod = null;
    target.btnMessage = null;
    target.btnCall = null;
    target.ratingBar = null;
    target.viewVerificationCode = null;
    target.btnCurrentLocation = null;

    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689983.setOnClickListener(null);
    view2131689983 = null;
    view2131689974.setOnClickListener(null);
    view2131689974 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
    view2131689619.setOnClickListener(null);
    view2131689619 = null;
    view2131689973.setOnClickListener(null);
    view2131689973 = null;

    super.unbind();
  }
}
