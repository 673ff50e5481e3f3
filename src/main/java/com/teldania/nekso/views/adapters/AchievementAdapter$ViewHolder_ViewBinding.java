/*
 * Wires an AchievementAdapter.ViewHolder to the views of its inflated row and later undoes that
 * wiring. The constructor looks up each required view in the source view and stores it in the
 * holder's fields. It also attaches debouncing click listeners to the show-more button and to the
 * row itself, and both forward to the holder's onClick. It keeps its own references to those two
 * clickable views so unbind can detach their listeners. unbind may be called only once per
 * instance, because a second call throws.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  private View btnShowMoreView;

  private View viewItemView;

  @UiThread
  public AchievementAdapter$ViewHolder_ViewBinding(final AchievementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for the two clickable views, which need the raw View both to cast or store it and to
    // attach a listener.
    View view;
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
    target.starContainer = Utils.findRequiredViewAsType(source, R.id.viewStarsLevel, "field 'starContainer'", LinearLayout.class);
    target.lblDescription = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDescription, "field 'lblDescription'", TextView.class);
    // Each required lookup fails with the given description if the id is absent from the row
    // layout, so a layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.btnShowMore, "field 'btnShowMore' and method 'onClick'");
    target.btnShowMore = Utils.castView(view, R.id.btnShowMore, "field 'btnShowMore'", ImageView.class);
    btnShowMoreView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBadge = Utils.findRequiredViewAsType(source, R.id.imgBadge, "field 'imgBadge'", ImageView.class);
    target.progressAchievement = Utils.findRequiredViewAsType(source, R.id.progressAchievement, "field 'progressAchievement'", ProgressBar.class);
    target.viewContent = Utils.findRequiredView(source, R.id.viewContent, "field 'viewContent'");
    target.lblRequirements = Utils.findRequiredViewAsType(source, R.id.lblRequirements, "field 'lblRequirements'", TextView.class);
    target.lblRewards = Utils.findRequiredViewAsType(source, R.id.lblRewards, "field 'lblRewards'", TextView.class);
    target.lblObservations = Utils.findRequiredViewAsType(source, R.id.lblObservations, "field 'lblObservations'", TextView.class);
    target.lblPrize = Utils.findRequiredViewAsType(source, R.id.lblPrize, "field 'lblPrize'", TextView.class);
    view = Utils.findRequiredView(source, com.teldania.nekso.driver.R.id.viewItem, "field 'viewItem' and method 'onClick'");
    target.viewItem = view;
    viewItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail the check above
    // and throw.
    this.target = null;

    target.lblName = null;
    target.starContainer = null;
    target.lblDescription = null;
    target.btnShowMore = null;
    target.imgBadge = null;
    target.progressAchievement = null;
    target.viewContent = null;
    target.lblRequirements = null;
    target.lblRewards = null;
    target.lblObservations = null;
    target.lblPrize = null;
    target.viewItem = null;

    // The listeners are removed so these views no longer call into the holder once it is released.
    btnShowMoreView.setOnClickListener(null);
    btnShowMoreView = null;
    viewItemView.setOnClickListener(null);
    viewItemView = null;
  }
}
