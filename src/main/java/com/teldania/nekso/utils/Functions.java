/*
 * Static helpers for the app's screens. They build intents and start other apps, compute distances
 * and map markers, place tinted drawables on text views, and load, scale and write pictures. They
 * also validate typed input, supply input filters and account e-mails, and animate views. The one
 * shared state is the content resolver and media store uri that launch.capturePicture records,
 * which getBitmapFromCamera reads once the camera returns, so the capture must come first. Other
 * apps are started through launch.start, which logs a missing activity instead of throwing.
 */
package com.teldania.nekso.utils;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Geolocation;
import com.teldania.rx.android.content.ContentObservable;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.ReplaySubject;

/**
 * App-wide helpers: flavour, intents, distances and map markers, drawables on text views,
 * pictures, and the nested groups launch, validate, provide and view.
 */
public final class Functions {

    /** This build is the app for drivers. */
    private static final String FLAVOR = "driver";
    /** Longest side, in pixels, of the pictures taken or picked for a profile. */
    private static final int PICTURE_MAX_SIZE = 1080;
    /** Model years offered for a car, counted back from next year. */
    private static final int CAR_YEARS = 30;

    // Where the camera writes the picture asked for by launch.capturePicture.
    private static ContentResolver sCameraResolver;
    /**
     * Null until capturePicture runs, or when the media store insert failed; a later capture
     * replaces it.
     */
    private static Uri sCameraPicture;

    private Functions() {
    }

    public static boolean isDriverFlavor() {
        // Compares the build constant FLAVOR, so the result is fixed for a build.
        return "driver".equals(FLAVOR);
    }

    public static boolean isPassengerFlavor() {
        return "passenger".equals(FLAVOR);
    }

    public static IntentFilter getIntentFilter(final String... actions) {
        // Each action is added in turn, so a receiver registered with this filter gets any of
        // them; no actions give a filter that matches nothing.
        final IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }

    /** Distance in metres; unknown (MAX_VALUE) when either point is missing. */
    public static double distanceBetween(final Geolocation from, final Geolocation to) {
        // MAX_VALUE is larger than any real distance, so a missing point never passes a "within N
        // metres" check.
        if (from == null || to == null) return Double.MAX_VALUE;
        final float[] results = new float[1];
        // The first element of results holds the distance in metres; any bearings are not asked
        // for.
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), results);
        return results[0];
    }

    public static String getCancellationMessage(final Context context, final CancellationReason reason) {
        final int message;
        // reason must not be null, since a switch on a null enum throws NullPointerException.
        switch (reason) {
            case FAR_PICKUP:
                message = R.string.dlg_msg_cancellation_far_pickup;
                break;
            case WRONG_COUNTERPART_INFO:
                message = R.string.dlg_msg_cancellation_wrong_counterpart_info;
                break;
            case PRICE_NO_RIGHT:
                message = R.string.dlg_msg_cancellation_price_no_right;
                break;
            case NO_SHOW:
                message = R.string.dlg_msg_cancellation_no_show;
                break;
            case COUNTERPART_NO_SHOW:
                message = R.string.dlg_msg_cancellation_counterpart_no_show;
                break;
            case COUNTERPART_SUSPICIOUS:
                message = R.string.dlg_msg_cancellation_counterpart_suspicious;
                break;
            case CANNOT_GO_DESTINATION:
                message = R.string.dlg_msg_cancellation_cannot_go_destination;
                break;
            case WRONG_DESTINATION:
                message = R.string.dlg_msg_cancellation_wrong_destination;
                break;
            case COUNTERPART_BAD_BEHAVIOR:
                message = R.string.dlg_msg_cancellation_counterpart_bad_behavior;
                break;
            case COUNTERPART_ONGOING_PROBLEM:
                message = R.string.dlg_msg_cancellation_counterpart_ongoing_problem;
                break;
            // ONGOING_PROBLEM, and any reason not listed above, falls back to the general
            // ongoing-problem message.
            default:
                message = R.string.dlg_msg_cancellation_ongoing_problem;
                break;
        }
        return context.getString(message);
    }

    /**
     * Lets the user pick one of the messages of the array, each shown with the icon at the same
     * index of the icons array, and emits the index picked. Opening it is logged in the category.
     */
    public static Observable<Integer> showCancelDialog(final DefaultActivity activity, final int messages, final int icons, final int gaCategory) {
        // Each icon's resource id is copied into a plain array so the TypedArray can be recycled
        // before the dialog is shown.
        final TypedArray iconIds = activity.getResources().obtainTypedArray(icons);
        final int[] iconRes = new int[iconIds.length()];
        for (int i = 0; i < iconRes.length; i++) {
            // Entries that are not resources read as 0, which the adapter treats as no icon.
            iconRes[i] = iconIds.getResourceId(i, 0);
        }
        iconIds.recycle();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.row_simple_text,
                activity.getResources().getStringArray(messages)) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                final TextView row = (TextView) super.getView(position, convertView, parent);
                // The position check covers an icons array shorter than the messages array. The
                // else branch clears drawables left on a reused row by an earlier position.
                if (position < iconRes.length && iconRes[position] != 0) {
                    setDrawableLeft(activity, iconRes[position], row);
                } else {
                    removeDrawables(row);
                }
                return row;
            }
        };
        return DialogHelper.showSelectorDialog(activity, DialogHelper.NO_TITLE, true, adapter)
                .doOnSubscribe(() -> activity.sendGAEvent(gaCategory, R.string.ga_event_dialog, R.string.ga_label_cancel_request));
    }

    /** Shows or masks the password, keeping the cursor at the end; the button is selected while shown. */
    public static void changePasswordVisibility(final AtomicBoolean visible, final EditText txtPassword, final ImageView btnVisibility) {
        final boolean show = !visible.get();
        visible.set(show);
        // A null transformation method shows the plain text.
        txtPassword.setTransformationMethod(show ? null : new PasswordTransformationMethod());
        // The cursor is moved back after the last character once the transformation changes.
        txtPassword.setSelection(txtPassword.getText().length());
        btnVisibility.setSelected(show);
    }

    /**
     * The advertisements (promotions, rewards, achievements …) that pushes announce while subscribed,
     * those to be shown only. Every type announced is flagged true in the map handed to the side
     * menu, which first gets an empty map.
     */
    public static Observable<Advertisement> getAdvertisements(final Context context, final ReplaySubject<Map<Advertisement.Type, Boolean>> advise) {
        // Only the types announced while subscribed are kept, and the map is shared by every
        // subscription of the returned observable.
        final Map<Advertisement.Type, Boolean> types = new EnumMap<>(Advertisement.Type.class);
        return ContentObservable.fromBroadcast(context, getIntentFilter("com.teldania.nekso.driver.intent.action.ADVERTISEMENT"))
                .doOnSubscribe(() -> advise.onNext(new EnumMap<>(types)))
                .map(intent -> (Advertisement) intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.ADVERTISEMENT"))
                .filter(ad -> ad != null)
                .doOnNext(ad -> {
                    // The type is flagged before the isShow filter, so an advertisement that is
                    // not shown still marks its type for the side menu.
                    types.put(ad.getType(), true);
                    advise.onNext(new EnumMap<>(types));
                })
                .filter(Advertisement::isShow)
                .observeOn(AndroidSchedulers.mainThread());
    }

    //region Map
    public static LatLng toLatLng(final Geolocation geolocation) {
        // The geolocation must not be null.
        return new LatLng(geolocation.getLatitude(), geolocation.getLongitude());
    }

    public static LatLng geolocationTo(final Geolocation geolocation) {
        return toLatLng(geolocation);
    }

    /**
     * With no points, LatLngBounds.Builder.build throws IllegalStateException.
     */
    public static LatLngBounds computeLatLngBounds(final LatLng... points) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    /** Adds the marker at the geolocation, moving the camera onto it when asked. */
    public static Marker addMarker(final GoogleMap map, final Geolocation geolocation, final MarkerOptions options, final boolean moveCamera) {
        final LatLng position = toLatLng(geolocation);
        // The options object itself gets the position, so a caller reusing it sees that position.
        final Marker marker = map.addMarker(options.position(position));
        if (moveCamera) {
            // The camera jumps without animation and keeps its zoom.
            map.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
        return marker;
    }

    public static void updateMarker(final GoogleMap map, final Marker marker, final Geolocation geolocation) {
        // A null marker is skipped, so callers may pass one that was never added.
        if (marker != null) {
            marker.setPosition(toLatLng(geolocation));
        }
    }

    public static void removeMarker(final Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /** Decodes a path in Google's encoded polyline format (1e-5 degree precision). */
    public static List<LatLng> decodePoly(final String encoded) {
        // A null or empty string yields an empty list.
        final List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass reads two values, the latitude and longitude changes from the previous point,
        // and lat and lng accumulate them.
        while (encoded != null && index < encoded.length()) {
            int shift = 0;
            int result = 0;
            int b;
            do {
                // Each character minus 63 carries 5 data bits, with bit 0x20 set while more chunks
                // follow; chunks are stored least significant first.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit is the sign. An odd result 3 gives ~(3 >> 1) = -2, and an even result
            // 4 gives 4 >> 1 = 2.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            // The sums are in units of 1e-5 degree, e.g. 3850000 becomes 38.5.
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }
    //endregion

    //region Device settings
    /** The developer option that destroys every activity as soon as the user leaves it. */
    public static boolean isAlwaysFinishActivitiesOptionEnabled(final Context context) {
        // A missing setting reads as 0, meaning off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0;
    }

    /**
     * Whether mock locations are in use: the developer setting before Android 6, afterwards
     * whether the last GPS fix came from a mock provider.
     */
    @SuppressWarnings("deprecation")
    public static boolean isMockLocationSet(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // A null setting, meaning never set, or "0" both count as off.
            final String allowed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
            return allowed != null && !"0".equals(allowed);
        }
        // From Android 6 the developer setting is not consulted, so only a last GPS fix that is
        // itself marked as mock counts.
        final Location last = GeocodingHelper.getLastKnownLocation(context, LocationManager.GPS_PROVIDER);
        return last != null && GeocodingHelper.isMock(last);
    }
    //endregion

    //region Drawables
    public static void setDrawableLeft(final Context context, @DrawableRes final int drawable, final TextView... views) {
        // Color 0 means the drawable keeps its own colours.
        setDrawable(context, drawable, 0, 0, views);
    }

    public static void setDrawableLeft(final Context context, @DrawableRes final int drawable, @ColorRes final int color, final TextView... views) {
        setDrawable(context, drawable, color, 0, views);
    }

    public static void setDrawableTop(final Context context, @DrawableRes final int drawable, @ColorRes final int color, final TextView... views) {
        setDrawable(context, drawable, color, 1, views);
    }

    public static void setDrawableRight(final Context context, @DrawableRes final int drawable, @ColorRes final int color, final TextView... views) {
        setDrawable(context, drawable, color, 2, views);
    }

    public static void removeDrawables(final TextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    // Puts the drawable, tinted with the colour unless it is 0, at the position (0 left, 1 top,
    // 2 right, 3 bottom) of each view, keeping the others.
    private static void setDrawable(final Context context, final int drawableRes, final int colorRes, final int position, final TextView... views) {
        for (TextView view : views) {
            // mutate gives each view its own drawable state, so the tint does not spread to other
            // users of the same resource.
            final Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
            if (colorRes != 0) {
                drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP);
            }
            // The existing compound drawables are read first so only the chosen position changes.
            final Drawable[] drawables = view.getCompoundDrawables();
            drawables[position] = drawable;
            view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
    //endregion

    //region Pictures
    /** Writes the bitmap to a JPEG file of the cache and emits the file's path. */
    public static Observable<String> fromBitmap(final Context context, final Bitmap bitmap) {
        // The file is written only on subscription, off whatever scheduler the caller picks, and
        // an IOException from opening the stream reaches onError.
        return Observable.fromCallable(() -> {
            // A random UUID in the name keeps successive pictures from overwriting each other in
            // the cache directory.
            final File file = new File(context.getCacheDir(), "picture_" + UUID.randomUUID() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality 90 on the JPEG 0–100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        });
    }

    /** The picture the camera took for the last launch.capturePicture, or null. */
    @Nullable
    public static Bitmap getBitmapFromCamera() {
        // The recorded uri is decoded, then scaled to the profile size.
        return sCameraPicture == null ? null : readjust(decode(sCameraResolver, sCameraPicture), null);
    }

    /** The picture picked in the gallery (the result data of launch.galleryPicture), or null. */
    @Nullable
    public static Bitmap getBitmapFromGallery(final Intent data, final Context context) {
        // The uri comes from the result intent of the gallery picker.
        return data == null || data.getData() == null ? null
                : readjust(decode(context.getContentResolver(), data.getData()), null);
    }

    /** Scales the bitmap down so that its longest side is at most maxSize (null: the profile picture size). */
    public static Bitmap readjust(final Bitmap bitmap, @Nullable final Integer maxSize) {
        // Scaling keeps the aspect ratio. With max 1080, a 2000×1500 bitmap becomes 1080×810
        // (scale 0.54), and one already within max is returned unchanged.
        if (bitmap == null) return null;
        final int max = maxSize != null ? maxSize : PICTURE_MAX_SIZE;
        final int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= max) return bitmap;
        final float scale = (float) max / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    // Decodes the image at the uri, subsampled to about twice the picture size at most.
    private static Bitmap decode(final ContentResolver resolver, final Uri uri) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image's width and height, without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // The sample doubles while halving again would still leave the longest side at or
            // above 1080. For 4000×3000: 4000/2 = 2000 passes, 4000/4 = 1000 fails, so the sample
            // is 2 and the image decodes at 2000×1500.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= PICTURE_MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            // The stream is opened again for the real decode because the first pass consumed it.
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException ex) {
            Trace.trace(Functions.class, "decode(" + uri + ")...", ex);
            return null;
        }
    }
    //endregion

    public static String[] getCarYears(final Context context) {
        // The list starts at next year so models sold before their model year are included.
        final int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        final Locale locale = context.getResources().getConfiguration().locale;
        final String[] years = new String[CAR_YEARS];
        for (int i = 0; i < CAR_YEARS; i++) {
            // Formatting with the configured locale gives that locale's digits.
            years[i] = String.format(locale, "%d", next - i);
        }
        return years;
    }

    public static String removeNonDigits(final String text) {
        // E.g. "+34 600-123" becomes "34600123"; text must not be null.
        return text.replaceAll("\\D", "");
    }

    /** Hands work over to other apps. */
    public static final class launch {

        private launch() {
        }

        public static void SMS(final Context context, final String phone) {
            // Uri.encode keeps characters such as '#' and '+' from being read as URI syntax.
            start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phone))));
        }

        /** Calls the number, or opens the dialer with it when calls are not permitted. */
        public static void phoneCall(final Context context, final String phone) {
            // ACTION_CALL without CALL_PHONE would throw SecurityException, so the dialer is used
            // in that case.
            final boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
            start(context, new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))));
        }

        public static void share(final Context context, final String subject, final String content, final String title) {
            // The chooser makes the user pick the receiving app every time, with title as its
            // heading.
            start(context, Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, content), title));
        }

        public static void web(final Context context, final String url) {
            // The url must parse to a scheme some app can view, or start only logs it.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        /** Opens a navigation app (the user's choice) towards the geolocation. */
        public static void navigation(final Context context, final Geolocation destination) {
            final String point = destination.getLatitude() + "," + destination.getLongitude();
            // The same point is given as the query so map apps drop a marker on it.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point)));
        }

        public static void galleryPicture(final Fragment fragment, final int requestCode) {
            // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream,
            // which decode needs.
            fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), requestCode);
        }

        /** Asks the camera for a picture, written to a new media store entry (see getBitmapFromCamera). */
        public static void capturePicture(final Fragment fragment, final int requestCode) {
            // The application context's resolver is kept so the static field does not hold the
            // activity.
            final ContentResolver resolver = fragment.getActivity().getApplicationContext().getContentResolver();
            final ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri picture;
            try {
                // The insert creates the empty media store entry the camera writes into; failure
                // is logged and leaves no target.
                picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException ex) {
                Trace.trace(Functions.class, "capturePicture()...", ex);
                picture = null;
            }
            // The resolver and uri are stored before the camera starts, since getBitmapFromCamera
            // reads them when the result arrives.
            sCameraResolver = resolver;
            sCameraPicture = picture;
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without a target uri the camera is started without EXTRA_OUTPUT, and
            // getBitmapFromCamera then returns null.
            if (picture != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picture);
            }
            fragment.startActivityForResult(intent, requestCode);
        }

        private static void start(final Context context, final Intent intent) {
            try {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Trace.trace(Functions.class, "start(" + intent + ")...", ex);
            }
        }
    }

    /** Checks of what the user typed. */
    public static final class validate {

        public static final int PASSWORD_MIN_LENGTH = 6;
        public static final int PASSWORD_MAX_LENGTH = 20;
        /**
         * The first character must be a letter; spaces, dots, apostrophes and hyphens may only
         * follow it, e.g. "Jo-Anne" passes and "-Jo" fails.
         */
        private static final Pattern NAME = Pattern.compile("\\p{L}[\\p{L} .'-]*");
        private static final Pattern REFERRAL_CODE = Pattern.compile("[A-Za-z0-9]+");
        private static final Pattern DIGITS = Pattern.compile("\\d+");

        private validate() {
        }

        public static boolean isEmailAddress(final String text) {
            return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
        }

        /** From 6 to 20 characters, no spaces. */
        public static boolean isPassword(final String text) {
            // Any whitespace anywhere fails, including tabs and line breaks.
            return text != null && text.length() >= PASSWORD_MIN_LENGTH && text.length() <= PASSWORD_MAX_LENGTH
                    && !text.matches(".*\\s.*");
        }

        /** Letters, with spaces, dots, apostrophes and hyphens after the first. */
        public static boolean isName(final String text) {
            // The text is trimmed before matching, as in isEmailAddress.
            return text != null && NAME.matcher(text.trim()).matches();
        }

        /** Digits only, at least minLength of them. */
        public static boolean isPhoneNumber(final String text, final int minLength) {
            // Unlike the name and e-mail checks, no trimming happens, and the empty string fails
            // because at least one digit is required.
            return text != null && text.length() >= minLength && DIGITS.matcher(text).matches();
        }

        /** Letters and digits only; the length is checked by the callers. */
        public static boolean isReferralCode(final String text) {
            // An empty string fails, since the pattern needs at least one character.
            return text != null && REFERRAL_CODE.matcher(text).matches();
        }
    }

    /** Values for input fields. */
    public static final class provide {

        private provide() {
        }

        /** No spaces, at most the longest password. */
        public static InputFilter[] passwordFilters() {
            return new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> {
                        final StringBuilder kept = new StringBuilder();
                        for (int i = start; i < end; i++) {
                            if (!Character.isWhitespace(source.charAt(i))) kept.append(source.charAt(i));
                        }
                        // Returning null accepts the typed text unchanged; otherwise the kept
                        // characters replace it, e.g. pasting "ab c" inserts "abc".
                        return kept.length() == end - start ? null : kept;
                    },
                    new InputFilter.LengthFilter(validate.PASSWORD_MAX_LENGTH)
            };
        }

        /** The e-mail addresses of the device's accounts, without repeats; empty without the accounts permission. */
        public static List<String> emailAccounts(final Context context) {
            // A LinkedHashSet drops repeated names and keeps the order the accounts were listed
            // in.
            final Set<String> emails = new LinkedHashSet<>();
            try {
                // Only account names that pass the e-mail check are kept, so other account types
                // drop out.
                for (Account account : AccountManager.get(context).getAccounts()) {
                    if (validate.isEmailAddress(account.name)) emails.add(account.name);
                }
            } catch (SecurityException ex) {
                Trace.trace(Functions.class, "emailAccounts()...", ex);
            }
            return new ArrayList<>(emails);
        }
    }

    /** View helpers. */
    public static final class view {

        private static final long ANIMATION_DURATION = 300L;

        private view() {
        }

        /** Shows the HTML text; its links open when tapped if links is true. */
        public static void fromHtml(final TextView textView, final String html, final boolean links) {
            // Null HTML clears the text instead of failing.
            textView.setText(html == null ? "" : Html.fromHtml(html));
            if (links) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        /** Grows the view from no height to its content's height, then runs onExpanded. */
        public static void expand(final View view, final Action0 onExpanded) {
            // The view is measured at its parent's width when known, so wrapped text gives its
            // real height; otherwise the width is unconstrained.
            final int width = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
            view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            final int target = view.getMeasuredHeight();
            // The height starts at 1 pixel and never drops below it during the animation.
            view.getLayoutParams().height = 1;
            view.setVisibility(View.VISIBLE);
            animate(view, new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // At the end the height becomes WRAP_CONTENT so later content changes resize
                    // the view. Midway it tracks the target, e.g. 200 px at 0.5 gives 100.
                    view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : Math.max(1, (int) (target * interpolatedTime));
                    view.requestLayout();
                }
            }, () -> {
                // onExpanded may be null.
                if (onExpanded != null) onExpanded.call();
            });
        }

        /** Shrinks the view to no height, then removes it from the layout (GONE). */
        public static void collapse(final View view) {
            // The height measured at call time is the starting point, so the view must already
            // have been measured.
            final int initial = view.getMeasuredHeight();
            animate(view, new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime < 1) {
                        // E.g. from 200 px at 0.25 the height is 150; the last frame is skipped so
                        // the end action applies the final state.
                        view.getLayoutParams().height = initial - (int) (initial * interpolatedTime);
                        view.requestLayout();
                    }
                }
            }, () -> {
                // Restoring WRAP_CONTENT after hiding lets a later expand start from a normal
                // layout.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            });
        }

        private static void animate(final View view, final Animation animation, final Action0 onEnd) {
            // Every expand and collapse runs for 300 ms.
            animation.setDuration(ANIMATION_DURATION);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // onEnd must not be null; both callers pass one.
                    onEnd.call();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(animation);
        }
    }
}
