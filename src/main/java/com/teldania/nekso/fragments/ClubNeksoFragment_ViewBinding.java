/*
 * Connects the club fragment to its layout views and routes input back to it. Clicks on the
 * referral code area, share button, rewards button and reward label go to onClick, and touches on
 * the redeem field go to onTouch. Each view that gets a listener is also kept in a field here, so
 * unbind can detach that listener after nulling the fragment's fields. unbind throws if it is
 * called a second time.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ClubNeksoFragment_ViewBinding implements Unbinder {
  private ClubNeksoFragment target;

  private View viewReferralCodeView;

  private View btnShareView;

  private View btnRewardsView;

  private View lblReferralRewardView;

  private View txtRedeemCodeView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ClubNeksoFragment_ViewBinding(final ClubNeksoFragment target, View source) {
    this.target = target;

    target.nsvClubNekso = Utils.findRequiredViewAsType(source, R.id.nsvClubNekso, "field 'nsvClubNekso'", NestedScrollView.class);
    // The description names both the field and the method, so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.viewReferralCode, "field 'viewReferralCode' and method 'onClick'");
    target.viewReferralCode = view;
    viewReferralCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = view;
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRewards, "field 'btnRewards' and method 'onClick'");
    target.btnRewards = view;
    btnRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblReferralReward, "field 'lblReferralReward' and method 'onClick'");
    // The view is looked up once as a plain View for the listener, then cast with a type check for
    // the TextView field.
    target.lblReferralReward = Utils.castView(view, R.id.lblReferralReward, "field 'lblReferralReward'", TextView.class);
    lblReferralRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.lblReferralCode = Utils.findRequiredViewAsType(source, R.id.lblReferralCode, "field 'lblReferralCode'", TextView.class);
    // No listener and a plain View field, so the view needs no cast or stored copy.
    target.viewRedeemCode = Utils.findRequiredView(source, R.id.viewRedeemCode, "field 'viewRedeemCode'");
    target.tilRedeemCode = Utils.findRequiredViewAsType(source, R.id.tilRedeemCode, "field 'tilRedeemCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.txtRedeemCode, "field 'txtRedeemCode' and method 'onTouch'");
    target.txtRedeemCode = Utils.castView(view, R.id.txtRedeemCode, "field 'txtRedeemCode'", EditText.class);
    txtRedeemCodeView = view;
    // This touch listener is not debounced, and it returns onTouch's result, so touches outside
    // the right drawable stay unconsumed and the EditText handles them normally.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p1, MotionEvent p2) {
        return target.onTouch(p1, p2);
      }
    });
    target.rvAchievements = Utils.findRequiredViewAsType(source, R.id.rvAchievements, "field 'rvAchievements'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClubNeksoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvClubNekso = null;
    target.viewReferralCode = null;
    target.btnShare = null;
    target.btnRewards = null;
    target.lblReferralReward = null;
    target.lblReferralCode = null;
    target.viewRedeemCode = null;
    target.tilRedeemCode = null;
    target.txtRedeemCode = null;
    target.rvAchievements = null;

    // Each listener is removed before its view reference is dropped, so none of the views keeps
    // the fragment reachable.
    viewReferralCodeView.setOnClickListener(null);
    viewReferralCodeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnRewardsView.setOnClickListener(null);
    btnRewardsView = null;
    lblReferralRewardView.setOnClickListener(null);
    lblReferralRewardView = null;
    txtRedeemCodeView.setOnTouchListener(null);
    txtRedeemCodeView = null;
  }
}
