/*
 * Runs a user profile form with a picture, names, email plus confirmation, password, country code
 * and phone, document type and identification, and referral code. onActivityCreated restores saved
 * state, wires the host activity, which must be a DefaultActivity implementing IUserProfile and
 * IMainAction, and calls setupSubscriptions. setupSubscriptions builds RxBinding text-change
 * streams that recolor each field as it is typed, start remote checks for a new email or a
 * referral code, and load the country list. Saving is routed through IMainAction.onMainEvent with
 * the fab id, and isValid runs the full ordered check. A shared counter decides when the progress
 * menu item shows and hides the confirm item.
 */
package com.teldania.nekso.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IBottomSheetsPicture;
import com.teldania.nekso.views.ICollapsableMenuItem;
import com.teldania.nekso.views.IEditUserProfile;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IProgressMenuItem;
import com.teldania.nekso.views.IUserProfile;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Also serves as the click target for the picture, save and visibility views, the receiver of
 * camera or gallery choices from PictureDialogFragment, and the handler for collapsing the confirm
 * menu item.
 */
public class UserProfileFragment extends DefaultFragment
		implements IProgressMenuItem, View.OnClickListener, IBottomSheetsPicture, ICollapsableMenuItem
{
	/**
	 * These keys store the picture bitmap, the selected country and the new-picture flag in
	 * onSaveInstanceState, and onActivityCreated reads them back.
	 */
	public static final String BITMAP_PICTURE_USER_STORAGE_KEY = "com.teldania.nekso.driver.store.data.BITMAP_PICTURE_USER";
	private static final String COUNTRY_INFO_STORAGE_KEY = "com.teldania.nekso.driver.store.data.COUNTRY_INFO";
	private static final String HAS_NEW_PICTURE_STORAGE_KEY = "com.teldania.nekso.driver.store.data.HAS_NEW_PICTURE";

	protected
	@BindView(R.id.appBarLayout)
	AppBarLayout appBarLayout;
	@BindView(R.id.scroll)
	protected NestedScrollView scroll;
	@BindView(R.id.lblPictureUser)
	protected TextView lblPictureUser;
	@BindView(R.id.imgPictureUser)
	public ImageView imgPictureUser;
	@BindView(R.id.txtFirstName)
	protected EditText txtFirstName;
	@BindView(R.id.txtLastName)
	protected EditText txtLastName;
	@BindView(R.id.txtEmail)
	protected AutoCompleteTextView txtEmail;
	@BindView(R.id.tilConfirmEmail)
	protected TextInputLayout tilConfirmEmail;
	@BindView(R.id.txtConfirmEmail)
	protected EditText txtConfirmEmail;
	@BindView(R.id.viewPassword)
	protected RelativeLayout viewPassword;
	@BindView(R.id.txtPassword)
	protected EditText txtPassword;
	@BindView(R.id.btnVisibility)
	protected ImageView btnVisibility;
	@BindView(R.id.btnCountryCode)
	protected EditText btnCountryCode;
	@BindView(R.id.txtPhone)
	protected EditText txtPhone;
	@BindView(R.id.btnDocumentType)
	protected EditText btnDocumentType;
	@BindView(R.id.txtIdentification)
	protected EditText txtIdentification;
	@BindView(R.id.tilReferralCode)
	protected TextInputLayout tilReferralCode;
	@BindView(R.id.txtReferralCode)
	protected EditText txtReferralCode;
	@BindView(R.id.fabSaveUserProfile)
	protected FloatingActionButton fabSaveUserProfile;

	/**
	 * Countries codes references
	 */
	private List<CountryInfo> mCountries;
	/**
	 * Country info selected
	 */
	protected CountryInfo mCurrentCountry;
	/**
	 * Document type selected
	 */
	protected DocumentType mCurrentDocumentType;
	/**
	 * User rx business
	 */
	protected SessionBI mSessionBI;
	/**
	 * User bitmap
	 */
	private Bitmap mBitmapPictureUser;
	/**
	 * publish subject for notify when changing countries
	 */
	private PublishSubject<CountryInfo> mPublishSubjectCountryInfo = PublishSubject.create();

	/**
	 * Starts false, which matches the PasswordTransformationMethod set in onCreateView.
	 * Functions.changePasswordVisibility flips it on each btnVisibility click.
	 */
	private final AtomicBoolean mPasswordVisibility = new AtomicBoolean(false);



	/**
	 * Social user
	 */
	private SocialUser mSocialUser;

	protected DefaultActivity mActivity;
	protected MenuItem mItemConfirm;
	protected Subscription mDialogSubscription;
	
	
	/**
	 * Holds the form streams. onDestroyView unsubscribes it, and setupSubscriptions replaces it
	 * through getNewCompositeSubIfUnsubscribed when it has already been unsubscribed.
	 */
	private CompositeSubscription mSubscriptions;
	/**
	 * Set whenever a picture comes from the camera, the gallery or setBitmapPictureUser, and kept
	 * across recreation through the saved state.
	 */
	private boolean mHasNewPicture;
	/**
	 * Lets isValid pass the picture check even when no bitmap is held. It is not written to the
	 * saved state.
	 */
	private boolean mHasBitmap;
	/**
	 * Counts progress requests still open, and the progress item is visible while the count is
	 * above zero. For example, an email check and a referral check running together give 2; when
	 * the first finishes the count drops to 1 and the item stays visible.
	 */
	private AtomicInteger mIsProgressVisible = new AtomicInteger(0);
	
	/**
	 * Created on the first picture click and then reused for later clicks.
	 */
	private PictureDialogFragment mPictureDialogFragment;
	private MenuItem mItemProgress;
	/**
	 * True once the app bar has scrolled at least 85% of its range; showMenuItem uses it to show
	 * the confirm item.
	 */
	private boolean mIsCollapsed;
	/**
	 * Written only by setConfirmEmail. While the email still equals this value, the email stream
	 * hides the confirm field and skips the remote email check.
	 */
	private String mOriginalEmail = null;
	
	/**
	 * Validation Subscription
	 */
	protected Subscription mValidationSubscription;
	
	/**
	 * checking if referral code is invalid flag
	 */
	private boolean mReferralCodeInvalid;
	/**
	 * The host activity cast to IMainAction in onActivityCreated, so it is null before that point.
	 */
	private IMainAction mIMainAction;



	/**
	 * Only RESULT_OK is handled, so a cancelled camera or gallery leaves the picture and flags as
	 * they were. The request codes are the ones passed to capturePicture and galleryPicture in
	 * showCapturePicture and pickGalleryPicture.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				case 9074:
					// The camera result is read through Functions.getBitmapFromCamera without the
					// result intent; the gallery branch instead reads the picture from data.
					imgPictureUser.setImageBitmap(this.mBitmapPictureUser = Functions.getBitmapFromCamera());
					mHasNewPicture = true;
					mHasBitmap = true;
					break;
					
				case 9064:
					imgPictureUser.setImageBitmap(this.mBitmapPictureUser = Functions.getBitmapFromGallery(data, mActivity));
					mHasNewPicture = true;
					mHasBitmap = true;
					break;
			}
		}
	}

	/**
	 * setHasOptionsMenu makes the host call onCreateOptionsMenu, where the progress and confirm
	 * items are looked up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		this.mSessionBI = Constants.BUSINESS_DELEGATE.getSessionBI();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		final View view = inflate(inflater, R.layout.fragment_user_profile_form, container);
		
		// The password field gets the shared password filters and starts masked, in step with
		// mPasswordVisibility being false.
		this.txtPassword.setFilters(Functions.provide.passwordFilters());
		this.txtPassword.setTransformationMethod(new PasswordTransformationMethod());
		
		// For every form field, losing focus clears that field's error and gaining focus collapses
		// the app bar with animation. The collapse fires the offset listener below, which can then
		// show the confirm menu item.
		ButterKnife.apply(Arrays.asList(btnCountryCode, txtPhone, btnDocumentType, txtIdentification, txtFirstName, txtLastName, txtEmail, txtConfirmEmail, txtPassword, txtReferralCode), new ButterKnife.Action<EditText>(){
			@Override
			public void apply(@NonNull EditText editText, int index) {
				editText.setOnFocusChangeListener((edit, hasFocus)->{
					if(!hasFocus) mActivity.clearErrorMessage((EditText)edit);
					else{ if(appBarLayout != null) appBarLayout.setExpanded(false, true); }
				});
			}
		});
		
		// Passenger flavor only: pressing Next on the password opens the country selector when
		// countries are loaded and none is selected yet. Returning false lets the keyboard's own
		// Next action still run.
		if(Functions.isPassengerFlavor())
		{
			this.txtPassword.setOnEditorActionListener((txt,action,e)->{ 
				if(action == EditorInfo.IME_ACTION_NEXT && mCountries != null && !mCountries.isEmpty() && getCountry() == null)
					showCountriesCodesDialog();
				return false; 
			});
		}

		// Done on the referral field expands the app bar again. Returning false keeps the default
		// editor action.
		txtReferralCode.setOnEditorActionListener((txt,action,e)->
		{
			if(action == EditorInfo.IME_ACTION_DONE)
			{
				appBarLayout.setExpanded(true, true);
			}

			return false;
		});

		if (appBarLayout != null) {
			appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
				try {
					// The collapse ratio is the offset divided by the total range. For a range of
					// 200, an offset of -170 gives 0.85, so the bar counts as collapsed and the
					// confirm item is offered; -160 gives 0.8, so it is hidden. Any throwable from
					// the computation or the menu update is ignored.
					mIsCollapsed = (Math.abs((float) (verticalOffset) / (float) appBarLayout.getTotalScrollRange()) >= 0.85);
					showMenuItem(mIsCollapsed);
				} catch (Throwable e) {
				}
			});
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the form streams end with the view; subscriptions added to the activity through
		// addSubscription are not touched here.
		RxHelper.unsubscribeIfNotNull(this.mSubscriptions);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		
		if(savedInstanceState != null)
		{
			// The bitmap, country and new-picture flag are restored before the activity is wired
			// up. mCountries is not saved, so setupSubscriptions loads the list again.
			this.mBitmapPictureUser = savedInstanceState.getParcelable(BITMAP_PICTURE_USER_STORAGE_KEY);
			this.imgPictureUser.setImageBitmap(this.mBitmapPictureUser);
			this.mCurrentCountry = (CountryInfo) savedInstanceState.getSerializable(COUNTRY_INFO_STORAGE_KEY);
			this.mHasNewPicture = savedInstanceState.getBoolean(HAS_NEW_PICTURE_STORAGE_KEY, this.mHasNewPicture);
		}
		
		this.mActivity = (DefaultActivity) getActivity();
		((IUserProfile)this.mActivity).setUserProfileFragment(this);
		this.mIMainAction = (IMainAction)this.mActivity;
		
		Functions.setDrawableRight(mActivity, R.drawable.ic_drop_down, R.color.Grey, btnCountryCode);
		
		// Once the accounts permission observable emits, the device's email accounts are loaded
		// and set as autocomplete suggestions for the email field. The subscription is held by the
		// activity, not by mSubscriptions.
		this.mActivity.addSubscription(
			this.mActivity.checkPermission(R.string.permission_accounts, true, Manifest.permission.GET_ACCOUNTS)
		.map(v->Functions.provide.emailAccounts(mActivity))
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(emailSet->{
			txtEmail.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_dropdown_item_1line, emailSet));
		}, RxHelper.onFail(this.mActivity)));

		setupSubscriptions();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Dropping the dialog subscription on pause means a country chosen in a selector that is
		// still open is not applied.
		RxHelper.unsubscribeIfNotNull(mDialogSubscription);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		String currentPermission;
		// The loop runs only for REQUEST_PERMISSIONS_CODE. It opens the gallery once, on the first granted
		// read-storage permission.
		for (int i = 0;i < permissions.length 
				&& requestCode == DefaultActivity.REQUEST_PERMISSIONS_CODE;i++)
		{
			currentPermission = permissions[i];
			// The permission name is compared ignoring case. The gallery is launched with the same
			// request code that onActivityResult reads for gallery pictures.
			if(Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(currentPermission) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
			{
				Functions.launch.galleryPicture(this, 9064);
				break;
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		// The bitmap goes into the Bundle as a Parcelable. The country is stored only when one is
		// selected; otherwise getSerializable returns null on restore.
		outState.putParcelable(BITMAP_PICTURE_USER_STORAGE_KEY, mBitmapPictureUser);
		outState.putBoolean(HAS_NEW_PICTURE_STORAGE_KEY, mHasNewPicture);
		if(this.getCountry() != null)
		{
			outState.putSerializable(COUNTRY_INFO_STORAGE_KEY, this.getCountry());
		}
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		// The progress item starts visible only if requests are already counted. showMenuItem runs
		// last because it reads the progress item's visibility.
		mItemProgress = menu.findItem(R.id.action_progress);
		mItemProgress.setVisible(mIsProgressVisible.get() > 0);
		mItemConfirm = menu.findItem(R.id.action_confirm);
		mItemConfirm.setIcon(Functions.isDriverFlavor() ? R.drawable.ic_arrow_forward : R.drawable.ic_done);
		mItemConfirm.setTitle(Functions.isDriverFlavor() ? R.string.menu_signup_next : R.string.menu_signup_save);
		showMenuItem(mIsCollapsed);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean handled;
		// The keyboard is hidden first for every item. Confirm takes the same onMainEvent path as
		// the fab; a double click is dropped but still reported as handled.
		mActivity.hideKeyboard();
		
		switch (item.getItemId())
		{
			case R.id.action_confirm:
				if(!mActivity.isDoubleClick()){ ((IMainAction) mActivity).onMainEvent(R.id.fabSaveUserProfile); }
				handled = true;
				break;
				
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}
	
	@Override
	public void showProgressMenuItem(boolean show) 
	{
		// Showing increments the counter and hiding decrements it. Even when hiding, showMenuItem
		// keeps confirm hidden while the progress item stays visible. For example, with counts 1,
		// then 2, then back to 1, confirm reappears only when the count reaches 0 and the bar is
		// collapsed.
		final int showProgress = show ? mIsProgressVisible.incrementAndGet() : mIsProgressVisible.decrementAndGet();
		if(mItemProgress != null) mItemProgress.setVisible(showProgress > 0);
		showMenuItem(show ? false : mIsCollapsed);
	}

	@OnClick ({R.id.viewPictureUser, R.id.imgPictureUser, R.id.fabSaveUserProfile, R.id.btnVisibility})
	@Override
	public void onClick(View view) 
	{

		// The visibility toggle skips the double-click guard and leaves the keyboard open. The
		// other views are guarded and hide the keyboard first.
		if (view.getId() == R.id.btnVisibility) {
			Functions.changePasswordVisibility(mPasswordVisibility, txtPassword, btnVisibility);
		} else {
			if(!mActivity.isDoubleClick())
			{
				mActivity.hideKeyboard();
				switch (view.getId())
				{
					case R.id.fabSaveUserProfile:
						mIMainAction.onMainEvent(R.id.fabSaveUserProfile);
						break;

					case R.id.viewPictureUser:
					case R.id.imgPictureUser:
						if (mPictureDialogFragment == null)
							mPictureDialogFragment = PictureDialogFragment.newInstance(this);
						// Resets the picture label from the accent color that isValid sets when no
						// picture has been given.
						this.lblPictureUser.setTextColor(mActivity.getColorResource(R.color.White));
						mPictureDialogFragment.show(mActivity.getSupportFragmentManager());
						break;
				}
			}
		}
	}

	@OnTouch({R.id.btnCountryCode})
	public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
		// Only an ACTION_UP that is not a double click is consumed. Other events return false so
		// the EditText handles them as usual.
		boolean consumed = true;
		if(event.getAction() == MotionEvent.ACTION_UP && !mActivity.isDoubleClick())
		{
			switch (view.getId())
			{
				case R.id.btnCountryCode:
					// Opens the selector when countries are not loaded yet, because that path
					// loads them, or when there are two or more. With exactly one country, which
					// setupSubscriptions auto-selects, or with an empty list, the touch is
					// consumed and nothing opens.
					if(mCountries == null || mCountries.size() > 1)
					{
						showCountriesCodesDialog();
					}
					break;
			}
		}else{
			consumed = false;
		}
		return consumed;
	}

	@Override
	public void showCapturePicture() 
	{
		// The chooser dialog is dismissed before the camera starts; the result comes back through
		// onActivityResult.
		if(mPictureDialogFragment != null)mPictureDialogFragment.dismiss();
		Functions.launch.capturePicture(this, 9074);
	}

	@Override
	public void pickGalleryPicture() 
	{ 
		if(mPictureDialogFragment != null)mPictureDialogFragment.dismiss();
		
		// From API 16 on, READ_EXTERNAL_STORAGE is requested first and the gallery opens when the
		// permission observable emits. Older versions open it directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			mActivity.addSubscription(checkPermission(mActivity, R.string.permission_gallery, false, Manifest.permission.READ_EXTERNAL_STORAGE)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(v->Functions.launch.galleryPicture(this, 9064), RxHelper.onFail(mActivity)));
        }else {
        	Functions.launch.galleryPicture(this, 9064);	
        }
	}

	@Override
	public void showMenuItem(boolean show) {
		// Confirm is visible only when asked for, when the progress item exists and when that item
		// is not visible. Before onCreateOptionsMenu both items are null and nothing happens.
		if(this.mItemConfirm != null) this.mItemConfirm.setVisible(show && this.mItemProgress != null && !this.mItemProgress.isVisible());
	}
	
	protected void setupSubscriptions() 
	{
		{
			// Used to send delete key events into txtPhone from the phone stream below.
			final BaseInputConnection textFieldInputConnection = new BaseInputConnection(this.txtPhone, true);

			// Rebuilding the composite after onDestroyView gives a recreated view new streams
			// rather than adding to a composite that was already unsubscribed.
			mSubscriptions = RxHelper.getNewCompositeSubIfUnsubscribed(mSubscriptions);
			// Each field stream maps text to a pair of validity and view, and Constants.applyColor
			// recolors the view and passes the boolean on. combineLatest ANDs only email, password
			// and phone into a result sent to RxHelper.onFailEmpty. The visible effects come from
			// the per-stream steps, and the combine fires only after every stream, including
			// referral, has emitted once.
			mSubscriptions.add(Observable.combineLatest(
			  Observable.merge(RxTextView.textChangeEvents(this.txtFirstName), 
					           RxTextView.textChangeEvents(this.txtLastName))
			.map(onTextChanged->Pair.create(Functions.validate.isName(onTextChanged.text().toString()), onTextChanged.view()))
			.map(Constants.applyColor),
					           
			  RxTextView.textChangeEvents(txtEmail)
			.filter(onTextChanged->onTextChanged.text().length() > 1)
			.map(onTextChanged->Pair.create(Functions.validate.isEmailAddress(onTextChanged.text().toString()), onTextChanged.view())) 
			.map(Constants.applyColor)
			.doOnNext(valid -> {
				showConfirmEmailField(!getEmail().equals(mOriginalEmail));
				Constants.applyColor.call(Pair.create(getEmail().equals(getConfirmEmail()), txtConfirmEmail));
				if (valid && getEmail().equals(getConfirmEmail()) && (this.mOriginalEmail == null || !getEmail().equals(this.mOriginalEmail)))
					checkEmailIsValid();
			})
			.distinctUntilChanged(),

			RxTextView.textChangeEvents(txtConfirmEmail)
			.filter(onTextChanged->onTextChanged.text().length() > 1)
			.map(txtChEvent->Pair.create(Functions.validate.isEmailAddress(txtChEvent.text().toString()) && getConfirmEmail().equals(getEmail()), txtChEvent.view()))
			.map(Constants.applyColor)
			.doOnNext(valid -> {
				// Here validity already means a valid format and equality with the email, so a
				// matching confirmation of a new email starts the remote check.
				if (valid && (this.mOriginalEmail == null || !getEmail().equals(this.mOriginalEmail)))
					checkEmailIsValid();
			})
			.distinctUntilChanged(),
					           
			RxTextView.textChangeEvents(txtPassword)
			.map(onTextChanged->Pair.create(Functions.validate.isPassword(getPassword()), onTextChanged.view())) 
			.map(Constants.applyColor)
			.distinctUntilChanged(),

			RxTextView.textChangeEvents(txtPhone)
			.map(TextViewTextChangeEvent::text)
			.map(CharSequence::toString)
			.flatMap((text)->{
				Observable<String> result;
				// a leading zero is deleted right away
				if(text.length() > 0 && text.charAt(0) == '0'){
					textFieldInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					mActivity.vibrate();
					// never() suppresses coloring for the text that starts with zero. The change
					// caused by the delete key event emits a new text event, which is then
					// validated.
					result = Observable.never();
				}else{
					result = Observable.just(text);
				}
				return result;
			})
			.map((text)->Pair.create(Functions.validate.isPhoneNumber(text, getMinLengthPhoneNumber()), txtPhone))
			.map(Constants.applyColor)
			.distinctUntilChanged(),

			RxTextView.textChangeEvents(txtReferralCode)
					.filter(onTextChanged->onTextChanged.text().length() > 1)
					.map(onTextChanged->Pair.create(Functions.validate.isReferralCode(onTextChanged.text().toString()), onTextChanged.view()))
					.map(Constants.applyColor)
					.doOnNext(valid -> {
								// A referral code shorter than 8 characters is colored invalid
								// whatever the validator said. Only a code of 8 or more characters
								// that passes isReferralCode is checked remotely.
								if (getReferralCode() == null || getReferralCode().length() < 8) {
									Constants.applyColor.call(Pair.create(false, txtReferralCode));
								} else if (Functions.validate.isReferralCode(getReferralCode())) {
									// The progress count goes up here. hideProgressOnce makes sure
									// it comes down just once, even though both termination and
									// unsubscription call hideProgress.
									showProgressMenuItem(true);
									final Action0 hideProgress = hideProgressOnce();
									// mValidationSubscription is shared with checkEmailIsValid, so
									// starting this check cancels an email check still running,
									// and the reverse.
									RxHelper.unsubscribeIfNotNull(mValidationSubscription);
									// The last known location is passed to isCodeValid, and
									// defaultIfEmpty sends null when no location is available.
									mValidationSubscription = mActivity.getAppContext().getGeocodingHelper().getLastCurrentLocation()
											.defaultIfEmpty(null)
											.flatMap(geolocation -> Constants.BUSINESS_DELEGATE.getRewardsBI().isCodeValid(getReferralCode(), geolocation))
											.observeOn(AndroidSchedulers.mainThread())
											.doOnTerminate(hideProgress)
											.doOnUnsubscribe(hideProgress)
											.onErrorResumeNext((th)-> {
												// A RedeemException flags the code invalid, which
												// isValid reads, and sets its error; other errors go
												// to onFail. Returning never() keeps the error from
												// reaching the subscriber.
												if (th instanceof RedeemException) {
													mReferralCodeInvalid = true;
													mActivity.setErrorMessage(getReferralCodeEditText(), R.string.alert_input_referral_code_invalid);
													Constants.applyColor.call(Pair.create(false, txtReferralCode));
												} else
													mActivity.onFail(th);
												return Observable.never();
											})
											.subscribe(referralReward -> {
												// A successful check clears the invalid flag and the
												// field's error.
												mReferralCodeInvalid = false;
												mActivity.clearErrorMessage(getReferralCodeEditText());
											}, RxHelper.onFail(mActivity));
								}
					})
					.distinctUntilChanged(),
			(validNames, validTxtEmail, validConfirmTxtEmail, validTxtPassword, validTxtPhone, validReferralCode)->
				   validTxtEmail && validTxtPassword && validTxtPhone)
			.subscribeOn(AndroidSchedulers.mainThread())
			.subscribe(RxHelper.onFailEmpty(mActivity)));
		}
		
		// The countries load once per fragment instance. With exactly one country it is selected
		// without publishing, its code is filled in and the phone is limited to its digit count;
		// for example, a 12-digit phone with a limit of 10 is cut to its first 10 digits.
		if(this.mCountries == null)
		{
			mSubscriptions.add(getCountries(false)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(countries->{
				this.mCountries = countries;
				if(countries.size() == 1)
				{
					final CountryInfo country = this.mCountries.get(0);
					setCountry(country, false);
					this.btnCountryCode.setText(country.getPhoneCode());
					this.txtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getPhoneDigits())});
					if(this.txtPhone.length()>country.getPhoneDigits()){
						this.txtPhone.setText(this.txtPhone.getText().subSequence(0, country.getPhoneDigits()));
					}
				}
				else if(countries.size() > 1)
				{
					for (CountryInfo country:countries)
					{
						// With several countries, the one whose phone code equals the text already
						// in the code field, whether restored or set through setCountryCode, is
						// selected. The loop does not stop, so if several share the code the last
						// one wins.
						if(country.getPhoneCode().equals(getCountryCode()))
						{
							setCountry(country, false);
							this.txtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getPhoneDigits())});
						}
					}
				}
			}, RxHelper.onFail(this.mActivity)));
		}
	}

	public Bitmap getBitmapPictureUser() 
	{
		return mBitmapPictureUser;
	}

	/**
	 * The bitmap passes through Functions.readjust before it is stored and shown, and it sets the
	 * same flags as a camera or gallery result.
	 */
	public void setBitmapPictureUser(Bitmap bitmapPictureUser) 
	{
		this.imgPictureUser.setImageBitmap(this.mBitmapPictureUser = Functions.readjust(bitmapPictureUser, null));
		this.mHasNewPicture = true;
		this.mHasBitmap = true;
	}
	
	@NonNull
	public String getFirstName() 
	{
		// Like the other text getters, this returns the trimmed field text, so whitespace-only
		// input counts as empty in isValid.
		return this.txtFirstName.getText().toString().trim();
	}

	public void setFirstName(@NonNull String firstName) 
	{
		this.txtFirstName.setText(firstName);
	}

	@NonNull
	public String getLastName() 
	{
		return this.txtLastName.getText().toString().trim();
	}

	public void setLastName(@NonNull String lastName) 
	{
		this.txtLastName.setText(lastName);
	}

	@NonNull
	public String getEmail() 
	{
		return this.txtEmail.getText().toString().trim();
	}

	public void setEmail(@NonNull String email) 
	{
		this.txtEmail.setText(email);
	}

	public String getConfirmEmail() {
		return this.txtConfirmEmail.getText().toString().trim();
	}
	
	public void setConfirmEmail(@NonNull String confirmEmail) {
		// Also records the original email that the email stream compares against to decide whether
		// a change needs confirming and checking.
		this.mOriginalEmail = confirmEmail;
		this.txtConfirmEmail.setText(confirmEmail);
	}
	
	public void showConfirmEmailField(boolean show) {
		this.tilConfirmEmail.setVisibility(show?View.VISIBLE:View.GONE);
		// Hiding restores the original text, so the hidden confirmation still equals an unchanged
		// email and passes isValid's comparison.
		if(this.mOriginalEmail != null && !show) this.txtConfirmEmail.setText(this.mOriginalEmail);
	}
	
	public void setSocialUser(SocialUser socialUser) 
	{
		this.mSocialUser = socialUser;
		// A social user hides the password container and toggle, and isValid skips both password
		// checks. Passing null leaves visibility unchanged.
		if(this.mSocialUser != null)
		{
			((View) this.txtPassword.getParent()).setVisibility(View.GONE);
			this.btnVisibility.setVisibility(View.GONE);
		}
	}

	@NonNull
	public String getCountryCode() {
		return this.btnCountryCode.getText().toString().trim();
	}

	public void setCountryCode(@NonNull String countryCode) {
		this.btnCountryCode.setText(countryCode);
	}
	
	public CountryInfo getCountry() {
		return mCurrentCountry;
	}

	public void setCountry(CountryInfo country, boolean publish) {
		this.mCurrentCountry = country;
		// Only the country selector publishes; setupSubscriptions passes false. Subscribers of
		// getPublishSubjectCountryInfo therefore see user choices only.
		if(publish) this.mPublishSubjectCountryInfo.onNext(country);
	}

	private int getMinLengthPhoneNumber()
	{
		// Falls back to 1 when no country is selected, so phone validation then uses a minimum of
		// one digit.
		return this.mCurrentCountry != null ? this.mCurrentCountry.getPhoneDigits() : 1;
	}

	@NonNull
	public String getPhone() {
		return txtPhone.getText().toString().trim();
	}

	public void setPhone(@NonNull String phone) {
		this.txtPhone.setText(phone);
	}
	
	@NonNull
	public String getPhoneWithCountryCode() {
		// The code and number are joined with no separator; for example, "+12" and "345" give
		// "+12345".
		return this.getCountryCode()+this.getPhone();
	}

	public DocumentType getDocumentType() {
		return this.mCurrentDocumentType;
	}

	public void setDocumentType(@NonNull DocumentType documentType) {
		this.mCurrentDocumentType = documentType;
		if(this.mCurrentDocumentType != null)
		{
			this.btnDocumentType.setText(documentType.getName());
		}
	}

	@NonNull
	public String getIdentification() {
		return this.txtIdentification.getText().toString().trim();
	}

	public void setIdentification(@NonNull String identification) {
		// A null value is ignored, leaving the current text in place.
		if(identification != null) this.txtIdentification.setText(identification);
	}
	
	@NonNull public String getPassword() 	{
		return txtPassword.getText().toString().trim();
	}
	
	public void setTempPassword() {
		this.txtPassword.setText("123456");
	}
	
	public void setPassword(@NonNull String password) {
		this.txtPassword.setText(password);
	}

	/**
	 * @return whether the user has a new picture or not
	 */
	public boolean isHasNewPicture() 
	{
		return mHasNewPicture;
	}

	/**
	 * @param hasNewPicture the hasNewPicture to set
	 */
	public void setHasNewPicture(boolean hasNewPicture) 
	{
		this.mHasNewPicture = hasNewPicture;
	}
	
	/**
	 * @param show flag to show or hide the {@link #txtPassword}
	 */
	public void showPasswordField(boolean show) 
	{
		this.viewPassword.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public String getReferralCode() {
		// Returns null for blank input, otherwise the trimmed text in upper case. Locale.ROOT
		// keeps the result the same on every device locale, for example for the Turkish dotted i.
		return this.txtReferralCode.getText().toString().trim().isEmpty() ? null : this.txtReferralCode.getText().toString().trim().toUpperCase(Locale.ROOT);
	}

	public void clearReferralCode() {
		// Emptying the field sends no validation, because the referral stream drops text of one
		// character or less.
		txtReferralCode.setText(null);
		txtReferralCode.requestFocus();
	}

	public void setFabSaveUserProfileAsset(int asset) {
		if(fabSaveUserProfile != null){
			// The drawable is fetched through the activity, so this must be called after
			// onActivityCreated.
			fabSaveUserProfile.setImageDrawable(mActivity.getDrawableResource(asset));
		}
	}
	
	public boolean isValid() 
	{
		// All errors are cleared first, then checks run in a fixed order and only the first
		// failure is reported. The driver flavor checks country, phone, document type and
		// identification before names; the passenger flavor checks country and phone after the
		// password. For example, a driver with an empty phone and an empty first name sees only
		// the phone error.
		boolean result = false;
		
		this.lblPictureUser.setTextColor(mActivity.getColorResource(R.color.White));
		this.mActivity.clearErrorMessage(this.txtFirstName, this.txtLastName, this.txtEmail, this.txtPassword, this.btnCountryCode, this.txtPhone, this.txtReferralCode, this.btnDocumentType, this.txtIdentification);
		
		// A picture is required unless mHasBitmap was set, e.g. by setBitmapNotNull, without a
		// bitmap being held.
		if(!mHasBitmap && this.mBitmapPictureUser == null)
		{
			this.appBarLayout.setExpanded(true, true);
			this.lblPictureUser.setTextColor(mActivity.getColorResource(R.color.Brand_Accent));
			this.mActivity.showToast(R.string.lbl_picture_capture_description);
			this.mActivity.vibrate();
		}
		else if(Functions.isDriverFlavor() && getCountryCode().length() == 0)
		{
			this.mActivity.setErrorMessage(this.btnCountryCode, R.string.alert_input_country_code);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(Functions.isDriverFlavor() && getPhone().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtPhone, R.string.alert_input_phone);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(Functions.isDriverFlavor() && !Functions.validate.isPhoneNumber(getPhone(), getMinLengthPhoneNumber()))
		{
			this.mActivity.setErrorMessage(this.txtPhone, R.string.alert_input_valid_phone);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(Functions.isDriverFlavor() && this.mCurrentDocumentType == null)
		{
			this.mActivity.setErrorMessage(this.btnDocumentType, R.string.alert_input_document_type);
		}
		else if(Functions.isDriverFlavor() && getIdentification().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtIdentification, R.string.alert_input_identification);
		}
		else if(getFirstName().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtFirstName, R.string.alert_input_first_name);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(!Functions.validate.isName(getFirstName()))
		{
			this.mActivity.setErrorMessage(this.txtFirstName, R.string.alert_input_valid_first_name);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(getLastName().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtLastName, R.string.alert_input_last_name);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(!Functions.validate.isName(getLastName()))
		{
			this.mActivity.setErrorMessage(this.txtLastName, R.string.alert_input_valid_last_name);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(getEmail().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtEmail, R.string.alert_input_email);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(!Functions.validate.isEmailAddress(getEmail()))
		{
			this.mActivity.setErrorMessage(this.txtEmail, R.string.alert_input_valid_email);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(!getEmail().equalsIgnoreCase(getConfirmEmail()))
		{
			// The confirmation is compared ignoring case here, while the live coloring uses exact
			// equals.
			this.mActivity.setErrorMessage(this.txtConfirmEmail, R.string.alert_input_confirm_email);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(getConfirmEmail().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtConfirmEmail, R.string.alert_input_confirm_email_empty);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(mSocialUser == null && getPassword().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtPassword, R.string.alert_input_password);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(mSocialUser == null && !Functions.validate.isPassword(getPassword()))
		{
			this.mActivity.setErrorMessage(this.txtPassword, R.string.alert_input_min_password_length);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(Functions.isPassengerFlavor() && getCountryCode().length() == 0)
		{
			this.mActivity.setErrorMessage(this.btnCountryCode, R.string.alert_input_country_code);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(Functions.isPassengerFlavor() && getPhone().length() == 0)
		{
			this.mActivity.setErrorMessage(this.txtPhone, R.string.alert_input_phone);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(Functions.isPassengerFlavor() && !Functions.validate.isPhoneNumber(getPhone(), getMinLengthPhoneNumber()))
		{
			this.mActivity.setErrorMessage(this.txtPhone, R.string.alert_input_valid_phone);
			this.appBarLayout.setExpanded(false, true);
		}
		else if(getReferralCode() != null && getReferralCode().length() < 8
				|| getReferralCode() != null && !Functions.validate.isReferralCode(getReferralCode())
				|| getReferralCode() != null && mReferralCodeInvalid
				)
		{
			// A referral code passes when it is absent. A present code must have at least 8
			// characters, pass the format check and not be flagged by the remote check, and every
			// failure shows the same message.
			this.mActivity.setErrorMessage(this.txtReferralCode, R.string.alert_input_referral_code_empty);
			this.appBarLayout.setExpanded(false, true);
		}
		else
			result = true;
		
		return result;
	}
	
	public PublishSubject<CountryInfo> getPublishSubjectCountryInfo() 
	{
		// It emits only when the country selector picks a code different from the current text.
		return mPublishSubjectCountryInfo;
	}
	
	/**
	 * <p><b>Remark</b>: show a dialog with the list of the supported countries codes</p>
	 */
	private void showCountriesCodesDialog() 
	{
		// With the list loaded, it shows labels in list order, so the chosen index maps straight
		// back into mCountries. Choosing the current code changes nothing. Hosts implementing
		// IEditUserProfile clear the phone, and others cut it to the new digit limit. Without the
		// list, it only loads and stores it behind a wait dialog; the next touch opens the
		// selector.
		mActivity.hideKeyboard();
		this.btnCountryCode.requestFocus();
		// Cancelling an earlier dialog subscription keeps one selector flow active at a time.
		RxHelper.unsubscribeIfNotNull(this.mDialogSubscription);
		if(mCountries != null)
		{
			this.mDialogSubscription = Observable.from(mCountries)
			.map(country->getString(R.string.format_country_code, country.getPhoneCode(), country.getName()))
			.toList()
			.flatMap(countries->DialogHelper.showSelectorDialog(mActivity, R.string.hint_country_code, countries.toArray(new String[countries.size()])))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(which->{
				final CountryInfo country = mCountries.get(which);
				if (!this.btnCountryCode.getText().toString().equalsIgnoreCase(country.getPhoneCode()))
				{
					this.btnCountryCode.setText(country.getPhoneCode());
					this.txtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getPhoneDigits())});
					setCountry(country, true);
					this.mActivity.clearErrorMessage(this.btnCountryCode);
					if (mActivity instanceof IEditUserProfile)
					{
						this.txtPhone.setText(null);
					} else {
						if(this.txtPhone.length()>country.getPhoneDigits()){
							this.txtPhone.setText(this.txtPhone.getText().subSequence(0, country.getPhoneDigits()));
						}
					}
				}
			}, RxHelper.onFail(this.mActivity));
		}
		else
		{
			this.mDialogSubscription = getCountries(true)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(countries->{
				this.mCountries = countries;
			}, RxHelper.onFail(this.mActivity));
		}
	}
	
	private Observable<List<CountryInfo>> getCountries(boolean wait)
	{
		// With wait set, the wait dialog's subscription is passed down and unsubscribed at the
		// first notification of the country request, whether data, error or completion. Otherwise
		// the current dialog subscription is passed in its place and treated the same way.
		return (wait ? DialogHelper.showWaitDialog(this.mActivity, R.string.dlg_msg_wait) : Observable.just(this.mDialogSubscription))
		.flatMap((waitSubscription)->{
			return this.mSessionBI.getCountries()
			.doOnEach((notification)->{
				RxHelper.unsubscribeIfNotNull(waitSubscription);
			});
		});
	}

	public void setBitmapNotNull()
	{
		// Satisfies isValid's picture check without holding a bitmap.
		mHasBitmap = true;
	}

	public boolean hasNewPicture()
	{
		return this.mHasNewPicture;
	}

	public void blockEmailField(boolean block)
	{
		// Blocking makes the field unfocusable. Unblocking sets focusable-in-touch-mode, which in
		// Android also makes the view focusable again.
		if (block)
		{
			txtEmail.setFocusable(false);
		} else
		{
			txtEmail.setFocusableInTouchMode(true);
		}
	}

	public SocialUser getSocialUser() {
		return mSocialUser;
	}

	public void setFocusEmail()
	{
		txtEmail.requestFocus();
	}

	public void clearConfirmEmail()
	{
		// The field is shown before it is emptied, and an empty confirmation then fails isValid's
		// comparison.
		showConfirmEmailField(true);
		if(txtConfirmEmail != null) txtConfirmEmail.setText(null);
	}

	public void checkEmailIsValid() {
		showProgressMenuItem(true);
		final Action0 hideProgress = hideProgressOnce();
		RxHelper.unsubscribeIfNotNull(mValidationSubscription);
		// The confirmation text is checked, not the email field; the streams call this only when
		// the two match. Failures go to RxHelper.onFailEmpty.
		mValidationSubscription = mSessionBI.checkEmailIsValid(txtConfirmEmail.getText().toString().trim())
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate(hideProgress)
				.doOnUnsubscribe(hideProgress)
				.subscribe(RxHelper.onFailEmpty(mActivity));
	}

	private Action0 hideProgressOnce() {
		// Each call makes its own flag, so the first run lowers the progress count and later runs
		// do nothing. For example, doAfterTerminate followed by the unsubscribe lowers the count
		// by 1, not 2.
		final AtomicBoolean pending = new AtomicBoolean(true);
		return () -> { if (pending.getAndSet(false)) showProgressMenuItem(false); };
	}

	public void setFocusPhone()
	{
		txtPhone.requestFocus();
	}

	public void showReferralCode(boolean show)
	{
		if(tilReferralCode != null) tilReferralCode.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public EditText getReferralCodeEditText(){return txtReferralCode;}
}
