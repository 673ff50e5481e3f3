/*
 * Wires OngoingActivity's layout into its fields, sends taps on fifteen views to the activity's
 * single onClick method, and reads two colors. unbind() later undoes the field and listener
 * wiring. Each clickable view is also kept in a private *Bound field, so its listener can be
 * detached even when the activity has no field for it. The superclass binding is built first and
 * released last, wrapped around this class's own work.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class OngoingActivity_ViewBinding extends DefaultOngoingActivity_ViewBinding {
  /**
   * This is non-null from construction until the first unbind(), which uses null to detect a
   * repeated call.
   */
  private OngoingActivity target;

  /**
   * Each field holds the exact view that received a listener. unbind() needs these because it
   * nulls the activity's fields before detaching listeners, and seven of these views never have an
   * activity field.
   */
  private View viewPickupBound;
  private View viewReferencePointBound;
  private View btnPickupNavigationBound;
  private View viewDropoffBound;
  private View btnDropoffNavigationBound;
  private View btnConfirmArrivalBound;
  private View btnConfirmPickupBound;
  private View btnConfirmDropoffBound;
  private View viewUserDetailsBound;
  private View imgPictureUserBound;
  private View btnSOSBound;
  private View btnMessageBound;
  private View btnCallBound;
  private View btnPaymentMethodBound;
  private View btnCurrentLocationBound;

  /**
   * Binds against the whole window's decor view, so each required id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public OngoingActivity_ViewBinding(OngoingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OngoingActivity_ViewBinding(final OngoingActivity target, View source) {
    // The parent binding runs first, so its views are bound before this class's own lookups.
    super(target, source);

    this.target = target;

    // This variable is reused for each clickable lookup. The raw view is stored on the activity,
    // cast where the field is typed, and also kept in its *Bound field.
    View view;
    target.lblElapsedPickupTime = Utils.findRequiredViewAsType(source, R.id.lblElapsedPickupTime, "field 'lblElapsedPickupTime'", TextView.class);
    target.imgRoyal = Utils.findRequiredViewAsType(source, R.id.imgRoyal, "field 'imgRoyal'", ImageView.class);
    target.lblPassengerName = Utils.findRequiredViewAsType(source, R.id.lblPassengerName, "field 'lblPassengerName'", TextView.class);
    target.viewPickupDropoff = Utils.findRequiredView(source, R.id.viewPickupDropoff, "field 'viewPickupDropoff'");
    // The description string is used only in the error message thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.viewPickup, "field 'viewPickup' and method 'onClick'");
    target.viewPickup = view;
    viewPickupBound = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, on every view that uses it,
    // until its re-enable post runs on the main thread, so a fast double tap reaches onClick once.
    // Every clickable view here forwards the tapped view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from com.teldania.nekso.driver.R, not the imported R, and the same holds for
    // lblDropoffAddress. Moving either resource between modules must update these references.
    target.lblPickupAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewReferencePoint, "field 'viewReferencePoint' and method 'onClick'");
    target.viewReferencePoint = view;
    viewReferencePointBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblReferencePoint = Utils.findRequiredViewAsType(source, R.id.lblReferencePoint, "field 'lblReferencePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPickupNavigation, "field 'btnPickupNavigation' and method 'onClick'");
    // castView checks the view just found against ImageView and throws, naming the field, if it is
    // another type. The uncast view goes into btnPickupNavigationBound.
    target.btnPickupNavigation = Utils.castView(view, R.id.btnPickupNavigation, "field 'btnPickupNavigation'", ImageView.class);
    btnPickupNavigationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewDropoff, "field 'viewDropoff' and method 'onClick'");
    target.viewDropoff = view;
    viewDropoffBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblDropoffAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDropoffAddress, "field 'lblDropoffAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDropoffNavigation, "field 'btnDropoffNavigation' and method 'onClick'");
    target.btnDropoffNavigation = Utils.castView(view, R.id.btnDropoffNavigation, "field 'btnDropoffNavigation'", ImageView.class);
    btnDropoffNavigationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmArrival, "field 'btnConfirmArrival' and method 'onClick'");
    target.btnConfirmArrival = Utils.castView(view, R.id.btnConfirmArrival, "field 'btnConfirmArrival'", Button.class);
    btnConfirmArrivalBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewCode is bound without a type check and without a listener.
    target.viewCode = Utils.findRequiredView(source, R.id.viewCode, "field 'viewCode'");
    view = Utils.findRequiredView(source, R.id.btnConfirmPickup, "field 'btnConfirmPickup' and method 'onClick'");
    target.btnConfirmPickup = Utils.castView(view, R.id.btnConfirmPickup, "field 'btnConfirmPickup'", Button.class);
    btnConfirmPickupBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressVerificationCode = Utils.findRequiredViewAsType(source, R.id.progressVerificationCode, "field 'progressVerificationCode'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmDropoff, "field 'btnConfirmDropoff' and method 'onClick'");
    target.btnConfirmDropoff = Utils.castView(view, R.id.btnConfirmDropoff, "field 'btnConfirmDropoff'", Button.class);
    btnConfirmDropoffBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to btnCurrentLocation, the clickable views have no activity field, so their *Bound
    // field is the only reference that unbind() can use.
    view = Utils.findRequiredView(source, R.id.viewUserDetails, "method 'onClick'");
    viewUserDetailsBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPictureUser, "method 'onClick'");
    imgPictureUserBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSOS, "method 'onClick'");
    btnSOSBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "method 'onClick'");
    btnMessageBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "method 'onClick'");
    btnCallBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPaymentMethod, "method 'onClick'");
    btnPaymentMethodBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCurrentLocation, "method 'onClick'");
    btnCurrentLocationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The argument order fixes each EditText's index in txtDigits: txtOne is 0, txtTwo is 1 and
    // txtThree is 2. In the same way, viewSeparator1 comes before viewSeparator2 in
    // viewSeparators.
    target.txtDigits = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtOne, "field 'txtDigits'", EditText.class)
        , Utils.findRequiredViewAsType(source, R.id.txtTwo, "field 'txtDigits'", EditText.class)
        , Utils.findRequiredViewAsType(source, R.id.txtThree, "field 'txtDigits'", EditText.class));
    target.viewSeparators = Utils.listOf(
        Utils.findRequiredView(source, R.id.viewSeparator1, "field 'viewSeparators'")
        , Utils.findRequiredView(source, R.id.viewSeparator2, "field 'viewSeparators'"));

    // The colors are read once at bind time through the source view's context. They are plain
    // ints, so unbind() leaves them set.
    final Context context = source.getContext();
    target.colorPink = ContextCompat.getColor(context, R.color.Pink);
    target.colorGrey = ContextCompat.getColor(context, R.color.Grey);
  }

  /**
   * Call this at most once, after construction. It clears this class's fields and listeners before
   * handing over to the parent binding.
   */
  @Override
  public void unbind() {
    OngoingActivity target = this.target;
    // A repeated call fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every view field that was bound above, including both
    // lists.
    target.lblElapsedPickupTime = null;
    target.imgRoyal = null;
    target.lblPassengerName = null;
    target.viewPickupDropoff = null;
    target.viewPickup = null;
    target.lblPickupAddress = null;
    target.viewReferencePoint = null;
    target.lblReferencePoint = null;
    target.btnPickupNavigation = null;
    target.viewDropoff = null;
    target.lblDropoffAddress = null;
    target.btnDropoffNavigation = null;
    target.btnConfirmArrival = null;
    target.viewCode = null;
    target.btnConfirmPickup = null;
    target.progressVerificationCode = null;
    target.btnConfirmDropoff = null;
    target.txtDigits = null;
    target.viewSeparators = null;

    // Listeners are detached through the *Bound copies because the activity fields are already
    // null at this point. Each copy is then nulled as well.
    viewPickupBound.setOnClickListener(null);
    viewPickupBound = null;
    viewReferencePointBound.setOnClickListener(null);
    viewReferencePointBound = null;
    btnPickupNavigationBound.setOnClickListener(null);
    btnPickupNavigationBound = null;
    viewDropoffBound.setOnClickListener(null);
    viewDropoffBound = null;
    btnDropoffNavigationBound.setOnClickListener(null);
    btnDropoffNavigationBound = null;
    btnConfirmArrivalBound.setOnClickListener(null);
    btnConfirmArrivalBound = null;
    btnConfirmPickupBound.setOnClickListener(null);
    btnConfirmPickupBound = null;
    btnConfirmDropoffBound.setOnClickListener(null);
    btnConfirmDropoffBound = null;
    viewUserDetailsBound.setOnClickListener(null);
    viewUserDetailsBound = null;
    imgPictureUserBound.setOnClickListener(null);
    imgPictureUserBound = null;
    btnSOSBound.setOnClickListener(null);
    btnSOSBound = null;
    btnMessageBound.setOnClickListener(null);
    btnMessageBound = null;
    btnCallBound.setOnClickListener(null);
    btnCallBound = null;
    btnPaymentMethodBound.setOnClickListener(null);
    btnPaymentMethodBound = null;
    btnCurrentLocationBound.setOnClickListener(null);
    btnCurrentLocationBound = null;

    // The parent binding is released last, the reverse of construction, where it ran first.
    super.unbind();
  }
}
