package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultRatingActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultRatingActivity target;

  private View view2131689705;

  @UiThread
  public DefaultRatingActivity_ViewBinding(DefaultRatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultRatingActivity_ViewBinding(final DefaultRatingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", EditText.class);
    target.lblRate = Utils.findRequiredViewAsType(source, R.id.lblRate, "field 'lblRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRateRide, "method 'onClick'");
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultRatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPictureUser = null;
    target.lblFirstName = null;
    target.lblRidesCompleted = null;
    target.ratingBar = null;
    target.txtComments = null;
    target.lblRate = null;

    view2131689705.setOnClickListener(null);
    view2131689705 = null;

    super.unbind();
  }
}
