/*
 * Shows pending ride requests, each row with a one-second countdown, and reports expired rows on
 * an observable rather than removing them itself. refresh appends open requests, drops closed ones
 * and closes the activity once the list is empty. onBindViewHolder fills a row and starts its
 * timer; at zero it calls remove, which emits a CLOSED copy through getRequestSubject, so a row
 * leaves the list only when such a copy reaches refresh. Timer subscriptions live on each holder
 * and are cancelled on rebind, recycle and detach.
 */
package com.teldania.nekso.views.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.AvailablePassengersActivity;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public final class RideRequestAdapter extends RecyclerView.Adapter<RideRequestAdapter.ViewHolder> implements OnObserverFailure {

	/**
	 * Requests in arrival order; refresh changes the list, and binding reads it by position, both
	 * while holding this list's lock.
	 */
	private final List<RideRequest> mRidesRequest = new CopyOnWriteArrayList<>();
	/**
	 * Carries CLOSED copies of requests whose countdown has run out; getRequestSubject exposes it
	 * read-only.
	 */
	private PublishSubject<RideRequest> mRequestSubject = PublishSubject.create();
	/**
	 * Pink used as the warning colour: timer text on royal rows, and the accept button's
	 * background on expired non-royal rows.
	 */
	private int hurryUpTimeColor;
	private AvailablePassengersActivity mActivity;
	private Geolocation mCurrentLocation;

	public RideRequestAdapter(AvailablePassengersActivity activity) {
		mActivity = activity;
		hurryUpTimeColor = mActivity.getColorResource(R.color.Pink);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_request, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		try {
			RideRequest request;
			synchronized (mRidesRequest) {
				request = mRidesRequest.get(position);
			}

			// The show-more arrow matches what onClick does: a right arrow for royal or dispatcher
			// rows, which open details, and a drop-down for the others, which expand in place.
			if (request.isRoyal()) {
				holder.viewTimer.setBackgroundResource(R.drawable.timer_rounded_dark_blue);
				holder.imgTimer.setImageResource(R.drawable.ic_crown);
				holder.btnShowMore.setImageResource(R.drawable.ic_navigate_right);
			} else {
				holder.viewTimer.setBackgroundResource(R.drawable.timer_rounded_teal);
				holder.imgTimer.setImageResource(R.drawable.ic_trusted);
				holder.btnShowMore.setImageResource(request.isFromDispatcher() ? R.drawable.ic_navigate_right : R.drawable.ic_drop_down);
			}
			// INVISIBLE rather than GONE keeps the icon's space, so the timer layout does not
			// shift.
			holder.imgTimer.setVisibility(request.isRoyal() ? View.VISIBLE : request.getActorInfo().isTrusted() ? View.VISIBLE : View.INVISIBLE);
			// Remaining ms is the allowed response time minus the time elapsed since the
			// timestamp. With 30000 allowed and 12000 elapsed, response is 18000 and timeLeft is
			// 18; toSeconds truncates, so 900 ms gives 0 and takes the expired branch.
			long response = request.getTimeResponse() - (System.currentTimeMillis() - request.getTimestamp());
			long timeLeft = TimeUnit.MILLISECONDS.toSeconds(response);
			// Holders are reused, so colours and background that onInterval or the expired branch
			// changed are reset first; newDrawable builds a fresh drawable from the saved state.
			holder.lblTimer.setTextColor(holder.defaultTimerColors);
			holder.btnAccept.setBackground(holder.defaultAcceptBackground == null ? null : holder.defaultAcceptBackground.newDrawable(mActivity.getResources()));
			if (timeLeft > 0) {
				onInterval(request.isRoyal(), holder, timeLeft);
				// The previous countdown is cancelled so it cannot keep writing into a holder that
				// now shows another request.
				RxHelper.unsubscribeIfNotNull(holder.mSubscription);
				// interval emits 0, 1, 2 and so on, the first at once. With timeLeft 3 this gives
				// 3, 2, 1, 0 and -1. takeUntil passes -1 on and then completes, so -1 is shown
				// briefly before doOnCompleted writes "0" and emits the CLOSED copy.
				holder.mSubscription = Observable.interval(0, 1L, TimeUnit.SECONDS)
						.map(interval -> timeLeft - interval)
						.takeUntil(updateTime -> updateTime == -1L)
						.observeOn(AndroidSchedulers.mainThread())
						.doOnCompleted(() -> {
							holder.lblTimer.setText("0");
							remove(request);
						})
						.subscribe(
								(time) -> onInterval(request.isRoyal(), holder, time),
								RxHelper.onFail(this));
			} else {
				// Already expired when bound: stop any old timer, show 0, apply the warning colour
				// and report the request at once.
				RxHelper.unsubscribeIfNotNull(holder.mSubscription);
				holder.lblTimer.setText("0");
				if (request.isRoyal())
					holder.lblTimer.setTextColor(hurryUpTimeColor);
				else
					holder.btnAccept.setBackgroundColor(hurryUpTimeColor);
				remove(request);
			}

			// Shows 0.0 until setCurrentLocation has supplied a location; otherwise the distance
			// is divided by 1000 before formatting.
			holder.lblDistanceToPassenger.setText(mActivity.getString(R.string.format_distance_to,
					mCurrentLocation == null ? 0.0 :
							Functions.distanceBetween(request.getPickup().getGeolocation(), mCurrentLocation) / 1000.0));
			switch (request.getPaymentInfo().getPaymentMethod()) {
				case CASH:
					// A cash ride from a corporate actor gets the corporate-guest icon instead of
					// the cash icon.
					holder.imgPaymentType.setImageResource(request.getActorInfo().isCorporate() ? R.drawable.ic_corpo_guest : R.drawable.ic_cash);
					break;
				case CORPORATE:
					holder.imgPaymentType.setImageResource(R.drawable.ic_corporate);
					break;
				case CARD:
					holder.imgPaymentType.setImageResource(R.drawable.ic_card);
					break;
				case WALLET:
					holder.imgPaymentType.setImageResource(R.drawable.ic_wallet);
					break;
			}
			holder.imgPaymentType.setColorFilter(mActivity.getColorResource(R.color.Black));
			holder.lblPickupAddress.setText(request.getPickup().getFullAddress());
			String referencePoint = request.getPickup().getReferencePoint();
			// A null or empty reference point hides the label with GONE, so it takes no space.
			if (referencePoint == null || referencePoint.isEmpty()) {
				holder.lblReferencePoint.setText("");
				holder.lblReferencePoint.setVisibility(View.GONE);
			} else {
				holder.lblReferencePoint.setText(referencePoint);
				holder.lblReferencePoint.setVisibility(View.VISIBLE);
			}
			holder.lblDropoffAddress.setText(request.getDropoff().getFullAddress());
			holder.imgPromotion.setVisibility(request.getPriceInfo().hasDiscounts() ? View.VISIBLE : View.INVISIBLE);
			// The formatted price is wrapped in bold tags and parsed by Html.fromHtml.
			holder.lblCost.setText(Html.fromHtml("<b>" +
					mActivity.getString(
							R.string.format_price,
							request.getPriceInfo().getCurrency(),
							request.getPriceInfo().getTotalRevenue()) + "</b>"));
		} catch (Throwable e) {
			// Any failure is traced with its position, and the row stays as far as it was filled.
			Trace.trace(this, "onBindViewHolder(" + position + ")", e);
		}
	}

	@Override
	public void onViewRecycled(ViewHolder holder) {
		// Without this the countdown would keep writing into the reused row. It also means a
		// request scrolled out of view emits no CLOSED copy until it is bound again.
		RxHelper.unsubscribeIfNotNull(holder.mSubscription);
		super.onViewRecycled(holder);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		// Only attached children are visited; recycled holders were already cancelled in
		// onViewRecycled.
		for (int i = 0; i < recyclerView.getChildCount(); i++) {
			RecyclerView.ViewHolder child = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
			if (child instanceof ViewHolder)
				RxHelper.unsubscribeIfNotNull(((ViewHolder) child).mSubscription);
		}
		super.onDetachedFromRecyclerView(recyclerView);
	}

	@Override
	public int getItemCount() {
		int count;
		try {
			synchronized (mRidesRequest) {
				count = mRidesRequest.size();
			}
		} catch (Throwable ignored) {
			// Any error while reading the size is reported as an empty list.
			count = 0;
		}
		return count;
	}

	public void setCurrentLocation(Geolocation currentLocation) {
		mCurrentLocation = currentLocation;
	}

	public Observable<RideRequest> getRequestSubject() {
		return mRequestSubject.asObservable();
	}

	private void remove(RideRequest request) {
		// Only the id and CLOSED status are set. refresh finds the row with indexOf, so the copy
		// removes a row only if RideRequest equality matches it to the original.
		mRequestSubject.onNext(new RideRequest.Builder().setId(request.getId()).setStatus(RideRequest.Status.CLOSED).build());
	}

	public void refresh(RideRequest request) {
		try {
			synchronized (mRidesRequest) {
				if (request.isClosed()) {
					// If the request is not found, the whole list is redrawn. A closed request
					// that arrives when the list is already empty still closes the activity.
					if (!mRidesRequest.isEmpty()) {
						int position = mRidesRequest.indexOf(request);
						if (position != -1 && mRidesRequest.remove(position) != null)
							notifyItemRemoved(position);
						else notifyDataSetChanged();
					}
					if (mRidesRequest.isEmpty())
						mActivity.close(true);
				} else {
					// Open requests are appended with no duplicate check, so the same open request
					// sent twice shows twice.
					mRidesRequest.add(request);
					notifyItemInserted(mRidesRequest.size() - 1);
				}
			}
		} catch (Throwable e) {
			Trace.trace(this, "refresh(" + request.getId() + ")", e);
		}
	}

	private void onInterval(boolean isRoyal, ViewHolder holder, long tick) {
		// Below ten seconds, for example at tick 9, royal rows get pink text, while other rows get
		// a pink timer background and white text; the number is drawn in every case.
		if (tick < 10) {
			if (isRoyal) {
				holder.lblTimer.setTextColor(hurryUpTimeColor);
			} else {
				holder.viewTimer.setBackgroundResource(R.drawable.timer_rounded_pink);
				holder.lblTimer.setTextColor(mActivity.getColorResource(R.color.White));
			}
		}
		holder.lblTimer.setText(String.valueOf(tick));
	}

	@Override
	public void onFail(Throwable error) {
		Trace.trace(this, "onFail()", error);
	}

	/**
	 * An inner class, so onClick can read the adapter's list and activity directly.
	 */
	public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.viewTimer)
		protected View viewTimer;
		@BindView(R.id.lblTimer)
		protected TextView lblTimer;
		@BindView(R.id.imgTimer)
		protected ImageView imgTimer;
		@BindView(R.id.lblDistanceToPassenger)
		protected TextView lblDistanceToPassenger;
		@BindView(R.id.imgPaymentType)
		protected ImageView imgPaymentType;
		@BindView(R.id.btnShowMore)
		protected ImageView btnShowMore;

		@BindView(R.id.viewBottom)
		protected View viewBottom;
		@BindView(com.teldania.nekso.driver.R.id.lblPickupAddress)
		protected TextView lblPickupAddress;
		@BindView(R.id.lblReferencePoint)
		protected TextView lblReferencePoint;
		@BindView(com.teldania.nekso.driver.R.id.lblDropoffAddress)
		protected TextView lblDropoffAddress;
		@BindView(R.id.imgPromotion)
		protected ImageView imgPromotion;
		@BindView(com.teldania.nekso.driver.R.id.lblCost)
		protected TextView lblCost;
		@BindView(R.id.btnAccept)
		protected View btnAccept;

		protected Subscription mSubscription;
		protected ColorStateList defaultTimerColors;
		protected Drawable.ConstantState defaultAcceptBackground;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The default text colours and accept background are captured after binding so
			// onBindViewHolder can restore them on reuse.
			defaultTimerColors = lblTimer.getTextColors();
			Drawable background = btnAccept.getBackground();
			defaultAcceptBackground = background == null ? null : background.getConstantState();
		}

		@Override
		@OnClick({R.id.viewRideDetail, R.id.btnAccept})
		public void onClick(View view) {
			try {
				// Read without the list lock. If the holder is being removed its position is -1,
				// so get throws and the exception is caught and traced below.
				RideRequest item = mRidesRequest.get(getAdapterPosition());
				switch (view.getId()) {
					case R.id.btnAccept:
						if (!mActivity.isDoubleClick())
							mActivity.choosePassenger(item);
						break;
					case R.id.viewRideDetail:
						// Royal and dispatcher rows open the details screen. Other rows toggle the
						// bottom section in place: collapsing swaps the arrow at once, expanding
						// swaps it only in the callback after the animation ends.
						if (item.isRoyal() || item.isFromDispatcher()) {
							if (!mActivity.isDoubleClick())
								mActivity.showDetails(mRidesRequest.get(getAdapterPosition()));
						} else {
							if (viewBottom.getVisibility() == View.VISIBLE) {
								Functions.view.collapse(viewBottom);
								btnShowMore.setImageResource(R.drawable.ic_drop_down);
							} else {
								// The analytics event is sent only when the section expands.
								mActivity.sendGAEvent(R.string.ga_category_request_list, R.string.ga_event_tap, R.string.ga_label_more_details);
								Functions.view.expand(viewBottom, () -> btnShowMore.setImageResource(R.drawable.ic_drop_up));
							}
						}
						break;
				}
			} catch (Exception e) {
				Trace.trace(this, "onClick(" + view + ")", e);
			}
		}
	}
}
