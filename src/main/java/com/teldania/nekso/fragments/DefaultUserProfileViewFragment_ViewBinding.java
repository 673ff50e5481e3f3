/*
 * Connects DefaultUserProfileViewFragment to the views of its inflated layout and later takes that
 * connection apart. The constructor looks up each required view under source, stores it in the
 * fragment's fields, and attaches debounced click listeners that all forward to the fragment's
 * single onClick method. Views that get a listener are also kept in this object's own fields so
 * that unbind can detach the listeners later. unbind must run once, after the constructor; it
 * nulls the fragment's fields, removes the listeners and rejects any second call.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultUserProfileViewFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set by the constructor and nulled by unbind, which uses the null value to
   * detect a repeated call.
   */
  private DefaultUserProfileViewFragment target;

  /**
   * Holds the one clickable view that is never stored on the fragment, so this field is the only
   * handle unbind has for removing its listener.
   */
  private View view2131624211;

  /**
   * Each of these fields keeps a clickable view that is also stored on the fragment; the separate
   * copy is still needed because unbind nulls the fragment fields before it detaches listeners.
   */
  private View view2131624069;

  private View view2131624071;

  private View view2131624074;

  private View view2131624077;

  private View view2131624200;

  /**
   * Must run on the UI thread; every lookup here is a required one, so a layout lacking any of
   * these views makes construction fail instead of leaving a null field.
   */
  @UiThread
  public DefaultUserProfileViewFragment_ViewBinding(final DefaultUserProfileViewFragment target,
      View source) {
    this.target = target;

    // Scratch variable: each clickable view is fetched into it once, then both stored and given a
    // listener.
    View view;
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.lblEmail, "field 'lblEmail'", TextView.class);
    target.lblPhone = Utils.findRequiredViewAsType(source, R.id.lblPhone, "field 'lblPhone'", TextView.class);
    target.lblRate = Utils.findRequiredViewAsType(source, R.id.lblRate, "field 'lblRate'", TextView.class);
    target.lblServicesBased = Utils.findRequiredViewAsType(source, R.id.lblServicesBased, "field 'lblServicesBased'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    // btnChangePassword is fetched as a plain View first so the same instance can be cast for the
    // fragment field and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "field 'btnChangePassword' and method 'onClick'");
    target.btnChangePassword = Utils.castView(view, R.id.btnChangePassword, "field 'btnChangePassword'", Button.class);
    view2131624069 = view;
    // The debouncing listener filters rapid repeat clicks and forwards the rest to onClick; since
    // every listener here calls that same method, the fragment tells the views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    // btnLogout is stored without a cast, so the fragment field takes it as a plain View.
    target.btnLogout = view;
    view2131624071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgEmail = Utils.findRequiredView(source, R.id.imgEmail, "field 'imgEmail'");
    target.lblEmailVerified = Utils.findRequiredViewAsType(source, R.id.lblEmailVerified, "field 'lblEmailVerified'", TextView.class);
    target.imgPhone = Utils.findRequiredView(source, R.id.imgPhone, "field 'imgPhone'");
    target.lblPhoneVerified = Utils.findRequiredViewAsType(source, R.id.lblPhoneVerified, "field 'lblPhoneVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewEmailInfo, "field 'viewEmailInfo' and method 'onClick'");
    target.viewEmailInfo = view;
    view2131624074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewFacebookInfo, "field 'viewFacebookInfo' and method 'onClick'");
    target.viewFacebookInfo = view;
    view2131624077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgFacebook = Utils.findRequiredView(source, R.id.imgFacebook, "field 'imgFacebook'");
    target.lblFacebookUser = Utils.findRequiredViewAsType(source, R.id.lblFacebookUser, "field 'lblFacebookUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewGoogleInfo, "field 'viewGoogleInfo' and method 'onClick'");
    target.viewGoogleInfo = view;
    view2131624200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGoogle = Utils.findRequiredView(source, R.id.imgGoogle, "field 'imgGoogle'");
    target.lblGoogleUser = Utils.findRequiredViewAsType(source, R.id.lblGoogleUser, "field 'lblGoogleUser'", TextView.class);
    // fabEditUserProfile only gets a listener and is never written to the fragment, so the
    // fragment cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.fabEditUserProfile, "method 'onClick'");
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultUserProfileViewFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the remaining steps work through the local copy.
    this.target = null;

    target.lblEmail = null;
    target.lblPhone = null;
    target.lblRate = null;
    target.lblServicesBased = null;
    target.ratingBar = null;
    target.imgPictureUser = null;
    target.lblFirstName = null;
    target.btnChangePassword = null;
    target.btnLogout = null;
    target.appBarLayout = null;
    target.imgEmail = null;
    target.lblEmailVerified = null;
    target.imgPhone = null;
    target.lblPhoneVerified = null;
    target.viewEmailInfo = null;
    target.viewFacebookInfo = null;
    target.imgFacebook = null;
    target.lblFacebookUser = null;
    target.viewGoogleInfo = null;
    target.imgGoogle = null;
    target.lblGoogleUser = null;

    // Removing the listeners detaches the anonymous classes, which capture the fragment, from the
    // views; without this the views would keep the fragment reachable.
    view2131624069.setOnClickListener(null);
    view2131624069 = null;
    view2131624071.setOnClickListener(null);
    view2131624071 = null;
    view2131624074.setOnClickListener(null);
    view2131624074 = null;
    view2131624077.setOnClickListener(null);
    view2131624077 = null;
    view2131624200.setOnClickListener(null);
    view2131624200 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
  }
}
