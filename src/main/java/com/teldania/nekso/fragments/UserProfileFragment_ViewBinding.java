/*
 * Connects the profile form's views to UserProfileFragment fields and sends clicks and touches to
 * the fragment's onClick and onTouch. The constructor looks up each id in the inflated layout,
 * casts it to the field type, and adds a listener to the views that need one. Each view that gets
 * a listener is also kept in this class, so unbind can detach the listener after the fragment's
 * fields are cleared. unbind works only once, and subclasses that override it must call it.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  /**
   * These references exist only so unbind can remove the listeners that the constructor added.
   */
  private View imgPictureUserView;
  private View btnCountryCodeView;
  private View btnVisibilityView;
  private View fabSaveUserProfileView;
  private View viewPictureUserView;

  /**
   * The touch listener on btnCountryCode does not call performClick, so the clickable-view
   * accessibility lint warning is suppressed.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // The required-view message names both the field and the method, so a missing id reports both
    // bindings. castView then checks the view is an ImageView.
    target.imgPictureUser = Utils.castView((view = Utils.findRequiredView(source, R.id.imgPictureUser, "field 'imgPictureUser' and method 'onClick'")), R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    imgPictureUserView = view;
    // The debouncing listener lets one click through and ignores quick repeat clicks, so onClick
    // is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblPictureUser = Utils.findRequiredViewAsType(source, R.id.lblPictureUser, "field 'lblPictureUser'", TextView.class);
    target.btnCountryCode = Utils.castView((view = Utils.findRequiredView(source, R.id.btnCountryCode, "field 'btnCountryCode' and method 'onTouch'")), R.id.btnCountryCode, "field 'btnCountryCode'", EditText.class);
    btnCountryCodeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returns the fragment's own result, so the fragment decides whether the touch is consumed
        // and whether the EditText still gets it.
        return target.onTouch(p0, p1);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.btnDocumentType = Utils.findRequiredViewAsType(source, R.id.btnDocumentType, "field 'btnDocumentType'", EditText.class);
    target.txtIdentification = Utils.findRequiredViewAsType(source, R.id.txtIdentification, "field 'txtIdentification'", EditText.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", EditText.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", AutoCompleteTextView.class);
    target.txtConfirmEmail = Utils.findRequiredViewAsType(source, R.id.txtConfirmEmail, "field 'txtConfirmEmail'", EditText.class);
    target.tilConfirmEmail = Utils.findRequiredViewAsType(source, R.id.tilConfirmEmail, "field 'tilConfirmEmail'", TextInputLayout.class);
    target.viewPassword = Utils.findRequiredViewAsType(source, R.id.viewPassword, "field 'viewPassword'", RelativeLayout.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.btnVisibility = Utils.castView((view = Utils.findRequiredView(source, R.id.btnVisibility, "field 'btnVisibility' and method 'onClick'")), R.id.btnVisibility, "field 'btnVisibility'", ImageView.class);
    btnVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tilReferralCode = Utils.findRequiredViewAsType(source, R.id.tilReferralCode, "field 'tilReferralCode'", TextInputLayout.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txtReferralCode, "field 'txtReferralCode'", EditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.fabSaveUserProfile = Utils.castView((view = Utils.findRequiredView(source, R.id.fabSaveUserProfile, "field 'fabSaveUserProfile' and method 'onClick'")), R.id.fabSaveUserProfile, "field 'fabSaveUserProfile'", FloatingActionButton.class);
    fabSaveUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewPictureUser has no field; it is looked up only to route its clicks to onClick, like the
    // other listened views.
    view = Utils.findRequiredView(source, R.id.viewPictureUser, "method 'onClick'");
    viewPictureUserView = view;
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
    UserProfileFragment target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPictureUser = null;
    target.lblPictureUser = null;
    target.btnCountryCode = null;
    target.txtPhone = null;
    target.btnDocumentType = null;
    target.txtIdentification = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtEmail = null;
    target.txtConfirmEmail = null;
    target.tilConfirmEmail = null;
    target.viewPassword = null;
    target.txtPassword = null;
    target.btnVisibility = null;
    target.tilReferralCode = null;
    target.txtReferralCode = null;
    target.appBarLayout = null;
    target.scroll = null;
    target.fabSaveUserProfile = null;

    // Listeners are removed from the kept views so they no longer reference the fragment after
    // unbind.
    imgPictureUserView.setOnClickListener(null);
    imgPictureUserView = null;
    btnCountryCodeView.setOnTouchListener(null);
    btnCountryCodeView = null;
    btnVisibilityView.setOnClickListener(null);
    btnVisibilityView = null;
    fabSaveUserProfileView.setOnClickListener(null);
    fabSaveUserProfileView = null;
    viewPictureUserView.setOnClickListener(null);
    viewPictureUserView = null;
  }
}
