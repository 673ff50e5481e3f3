/*
 * Presents the app's alerts, pickers, wait spinners, detail cards, a Snackbar and an advertisement
 * page as lazy RxJava 1 Observables. Nothing is inflated, built or shown until someone subscribes,
 * apart from the few methods that inflate a layout when called, and the work runs on the Android
 * main thread through subscribeOn. Each emitter registers a teardown on its subscriber so that
 * unsubscribing dismisses what it showed. With a normal subscribe() call, RxJava 1 also
 * unsubscribes after onCompleted or onError. Most emitters show their dialog only while the
 * DefaultActivity is visible and not finishing; otherwise they unsubscribe and emit nothing. Many
 * overloads resolve string resources and fill in defaults, then hand off to a few core builders.
 */
package com.teldania.nekso.utils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.views.CarColor;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Actions;
import rx.subscriptions.Subscriptions;

/**
 * Static helpers only; the class is final and has no instance state, so every dialog's state lives
 * in the closures captured by its own Observable.create emitter.
 */
public final class DialogHelper {

    /**
     * Title value meaning "no title": the String-building showOkDialog overloads turn it into an
     * empty string, while showConfirmDialog and the adapter-based selectors pass null to setTitle.
     */
    public static final int NO_TITLE = -1;
    /**
     * Button value meaning "leave this button out": showConfirmCustomDialog then adds no negative
     * button, and the five-argument adapter showSelectorDialog then adds no positive button.
     */
    public static final int NO_BUTTON = -1;
    /**
     * Snackbar action value meaning "no action": showSnackbar then skips setAction, so the stream
     * can only end by dismissal and never emits.
     */
    public static final int NO_ACTION = -1;

    /**
     * Looks up the message resource first, then falls through the String overloads until it
     * reaches the builder that takes a button resource, ending with no title and R.string.ok.
     */
    @NonNull
    public static Observable<Boolean> showOkDialog(@NonNull final DefaultActivity activity, final int message) {
        return showOkDialog(activity, activity.getString(message));
    }

    @NonNull
    public static Observable<Boolean> showOkDialog(@NonNull final DefaultActivity activity, @NonNull final String message) {
        return showOkDialog(activity, NO_TITLE, message);
    }

    @NonNull
    public static Observable<Boolean> showOkDialog(@NonNull final DefaultActivity activity, final int title, final int message) {
        return showOkDialog(activity, title, activity.getString(message));
    }

    /**
     * NO_TITLE becomes an empty string rather than null in this path; any other value is looked up
     * as a string resource.
     */
    @NonNull
    public static Observable<Boolean> showOkDialog(@NonNull final DefaultActivity activity, final int title, @NonNull final String message) {
        return showOkDialog(activity, title == NO_TITLE ? "" : activity.getString(title), message);
    }

    @NonNull
    public static Observable<Boolean> showOkDialog(@NonNull final DefaultActivity activity, @NonNull final String title, @NonNull final String message) {
        return showOkDialog(activity, title, message, R.string.ok);
    }

    @NonNull
    public static Observable<Boolean> showOkDialog(@NonNull final DefaultActivity activity, final int title, final int message, final int positiveButton) {
        return showOkDialog(activity, title == NO_TITLE ? "" : activity.getString(title), activity.getString(message), positiveButton);
    }

    /**
     * Core one-button alert: the button emits true once and completes. Because the dialog is not
     * cancelable, back and outside touches leave it open, so that button is the only way to get a
     * result short of unsubscribing.
     */
    @NonNull
    public static Observable<Boolean> showOkDialog(@NonNull final DefaultActivity activity, final String title, final String message, final int positiveButton) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        // The dialog is built inside create, so each subscription gets its own
                        // dialog and its own listener bound to that subscriber.
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(title)
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(positiveButton, (dialog, which) -> {
                                    // The item comes before completion, so a subscriber that
                                    // reacts to onNext sees true before the teardown runs.
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                })
                                .create();

                        // Registered before showing, so any unsubscribe, including the automatic
                        // one after onCompleted, dismisses the dialog, even if the dialog was
                        // never shown.
                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        // If the activity is finishing or not visible, the dialog is never shown
                        // and the stream ends by unsubscribing, with no item, no completion and no
                        // error, so callers waiting for true just stop hearing from it.
                        if (!activity.isFinishing() && activity.isVisible()) {
                            // The emitter already runs on the main thread, so
                            // Activity.runOnUiThread runs show at once instead of posting it.
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        // Failures while building or showing, such as a bad resource ID or a
                        // window error, reach the subscriber as onError instead of being thrown.
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static Observable<Boolean> showOkCustomDialog(@NonNull final DefaultActivity activity, final int view, final int positiveButton) {
        // Reuses the custom confirm builder with NO_BUTTON as the negative label, so the dialog
        // offers a single button that emits true.
        return showConfirmCustomDialog(activity, view, positiveButton, NO_BUTTON);
    }

    @NonNull
    public static Observable<Boolean> showConfirmDialog(@NonNull final DefaultActivity activity, final int message, final int positiveButton) {
        // Defaults to no title and R.string.cancel for the negative button.
        return showConfirmDialog(activity, NO_TITLE, message, positiveButton, R.string.cancel);
    }

    @NonNull
    public static Observable<Boolean> showConfirmDialog(@NonNull final DefaultActivity activity, final int title, final int message, final int positiveButton) {
        // Keeps the caller's title but still supplies R.string.cancel as the negative label.
        return showConfirmDialog(activity, title, message, positiveButton, R.string.cancel);
    }

    @NonNull
    public static Observable<Boolean> showConfirmDialog(@NonNull final DefaultActivity activity, final int title, final int message, final int positiveButton, final int negativeButton) {
        // Only the message is resolved here; the title stays a resource ID so the core builder can
        // map NO_TITLE to null.
        return showConfirmDialog(activity, title, activity.getString(message), positiveButton, negativeButton);
    }

    /**
     * Core two-button confirm: positive emits true and negative emits false, each followed by
     * completion. It is not cancelable, so exactly one of those answers, or an unsubscribe, ends
     * it.
     */
    @NonNull
    public static Observable<Boolean> showConfirmDialog(@NonNull final DefaultActivity activity, final int title, @NonNull final String message, final int positiveButton, final int negativeButton) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(title == NO_TITLE ? null : activity.getString(title))
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(positiveButton, (dialog, which) -> {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                })
                                .setNegativeButton(negativeButton, (dialog, which) -> {
                                    subscriber.onNext(false);
                                    subscriber.onCompleted();
                                })
                                .create();

                        // The dismiss teardown runs on explicit unsubscribe and after either
                        // button completes the stream.
                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        // Same visibility guard as the other builders; a hidden or finishing
                        // activity ends the stream silently.
                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @NonNull
    public static Observable<Boolean> showConfirmCustomDialog(@NonNull final DefaultActivity activity, final int view, final int positiveButton, final int negativeButton) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                .setView(view)
                                .setCancelable(false)
                                .setPositiveButton(positiveButton, (dialog, which) -> {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                });
                        // The negative button is optional: with NO_BUTTON only the positive button
                        // exists and the stream can only emit true.
                        if (negativeButton != NO_BUTTON) {
                            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                                subscriber.onNext(false);
                                subscriber.onCompleted();
                            });
                        }

                        // Built after the optional button is added, because the button has to be
                        // on the builder before create.
                        final AlertDialog alertDialog = builder.create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));

                            // The AlertDialog's own setup during show can mark its window as not
                            // taking the input method. Clearing both flags after show lets
                            // editable fields in the custom view bring up the soft keyboard, and
                            // MATCH_PARENT widens the dialog to the screen width. This depends on
                            // show having already run in the line before, which holds because
                            // runOnUiThread runs synchronously on the main thread.
                            if (alertDialog.getWindow() != null) {
                                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Indeterminate, non-cancelable spinner. Once shown it emits a Subscription whose unsubscribe
     * dismisses it, and it never completes by itself, so the caller must unsubscribe either that
     * handle or its own subscription.
     */
    @NonNull
    public static Observable<Subscription> showWaitDialog(@NonNull final DefaultActivity activity, final int message) {
        return Observable
                .<Subscription>create(subscriber -> {
                    try {
                        // ProgressDialog is the framework dialog class, not the support
                        // AlertDialog, which is why the dismiss helper below is not used here.
                        final ProgressDialog alertDialog = new ProgressDialog(activity);
                        alertDialog.setMessage(activity.getString(message));
                        alertDialog.setCancelable(false);
                        alertDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        alertDialog.setIndeterminate(true);

                        // The same Subscription is both added to the subscriber and emitted, so
                        // unsubscribing the emitted handle closes the spinner, and unsubscribing
                        // the outer subscription closes it too.
                        final Subscription subscription = Subscriptions.create(alertDialog::dismiss);

                        subscriber.add(subscription);

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(alertDialog::show);
                            // The handle is emitted only after a successful show; in the
                            // hidden-activity branch the caller never receives one.
                            subscriber.onNext(subscription);
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Timed wait dialog: a bar and a label count the whole seconds of timeout down, and the stream
     * completes when the timer finishes. Like the plain spinner, it emits a handle that closes the
     * dialog early.
     */
    @NonNull
    public static Observable<Subscription> showWaitDialog(@NonNull final DefaultActivity activity, final int message, long timeout) {
        return Observable
                .<Subscription>create(subscriber -> {
                    try {
                        // The custom layout is inflated with a null parent, since the dialog
                        // provides its own container.
                        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);

                        final ProgressBar progressCounter = ButterKnife.findById(view, R.id.progressCounter);
                        // Whole seconds, truncated: a timeout of 7500 ms gives a bar whose maximum
                        // and starting progress are both 7, and a timeout under 1000 ms gives 0.
                        final int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(timeout);
                        progressCounter.setMax(seconds);
                        progressCounter.setProgress(seconds);

                        final TextView txtProgress = ButterKnife.findById(view, R.id.txtProgress);

                        ((TextView) ButterKnife.findById(view, R.id.txtWait)).setText(activity.getString(message));

                        // Ticks every second for the whole timeout; each tick updates both the
                        // label and the bar on the main thread, where CountDownTimer delivers its
                        // callbacks.
                        final CountDownTimer countDownTimer = new CountDownTimer(timeout, 1000L) {

                            @Override
                            public void onTick(final long millisUntilFinished) {
                                // The label shows truncated seconds left: 4990 ms remaining
                                // displays as 4.
                                txtProgress.setText("" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                                // The bar counts down one step per tick from its full starting
                                // value, independent of the label, so the two can be off by one
                                // step.
                                progressCounter.incrementProgressBy(-1);
                            }

                            @Override
                            public void onFinish() {
                                // When the time runs out the stream completes with no further
                                // item, and the unsubscribe that follows dismisses the dialog and
                                // cancels the timer.
                                subscriber.onCompleted();
                            }
                        };

                        // Not cancelable, and the key listener returns false, so no key is
                        // consumed and back does not close the dialog.
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setView(view)
                                .setCancelable(false)
                                .setOnKeyListener((dialog, keyCode, event) -> false)
                                .create();

                        // Teardown both dismisses and cancels the timer, so an early unsubscribe
                        // also stops ticks updating detached views and stops onFinish from
                        // completing a finished stream.
                        final Subscription subscription = Subscriptions.create(() -> {
                            alertDialog.dismiss();
                            countDownTimer.cancel();
                        });

                        subscriber.add(subscription);

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));

                            // The timer starts only after a successful show, so a hidden activity
                            // never counts down or completes.
                            countDownTimer.start();

                            if (alertDialog.getWindow() != null) {
                                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }

                            // The caller gets the handle only after the dialog is up and the timer
                            // is running.
                            subscriber.onNext(subscription);
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static Observable<AlertDialog> showCustomDialog(@NonNull final DefaultActivity activity, @NonNull final View view, boolean wideDialog, boolean cancelable) {
        // A null cancelAction makes the back key simply unsubscribe, which dismisses the dialog.
        return showCustomDialog(activity, view, wideDialog, cancelable, null);
    }

    @NonNull
    public static Observable<AlertDialog> showCustomDialog(@NonNull final DefaultActivity activity, final int view, boolean wideDialog, boolean cancelable, final Observable<?> cancelAction) {
        // Inflated when this method is called, not on subscription, so every subscription to the
        // returned Observable shares this one view.
        final View viewDialog = LayoutInflater.from(activity).inflate(view, null);
        return showCustomDialog(activity, viewDialog, wideDialog, cancelable, cancelAction);
    }

    /**
     * Core custom-view dialog: emits the AlertDialog itself once shown, so callers can wire its
     * views or close it. It never completes unless back is pressed and a given cancelAction
     * completes.
     */
    @NonNull
    private static Observable<AlertDialog> showCustomDialog(@NonNull final DefaultActivity activity, @NonNull final View view, boolean wideDialog, boolean cancelable, final Observable<?> cancelAction) {
        return Observable
                .<AlertDialog>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setView(view)
                                .setCancelable(cancelable)
                                .setOnKeyListener((dialog, keyCode, event) -> {
                                    // Only the key release counts as a back press, so the press
                                    // and release of one back tap run this branch once.
                                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                        if (cancelAction != null) {
                                            // The cancelAction subscription is tied to this
                                            // subscriber, so unsubscribing stops it; its items are
                                            // ignored, its completion completes this stream and
                                            // its error is forwarded.
                                            subscriber.add(cancelAction
                                                    .doOnCompleted(subscriber::onCompleted)
                                                    .subscribe(Actions.empty(), subscriber::onError));
                                        } else {
                                            subscriber.unsubscribe();
                                        }
                                    }
                                    // Returning false leaves back to the dialog's default
                                    // handling, so when cancelable is true the dialog also cancels
                                    // itself alongside the stream logic above.
                                    return false;
                                })
                                .create();

                        // Dismissal on unsubscribe covers the cancelAction-less back path, because
                        // unsubscribe there closes the dialog.
                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));

                            if (alertDialog.getWindow() != null) {
                                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                // wideDialog picks full-screen width or content width; the height
                                // always wraps its content.
                                alertDialog.getWindow().setLayout(wideDialog ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }

                            // Emitted after the window has been adjusted, so the caller receives a
                            // dialog that is already showing and laid out.
                            subscriber.onNext(alertDialog);
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bottom-anchored list dialog around the caller's RecyclerView adapter. It emits a handle that
     * closes it, and a swipe on any row or the back key also closes it by unsubscribing.
     */
    @NonNull
    public static Observable<Subscription> showCustomBottomDialog(@NonNull final DefaultActivity activity, @NonNull final RecyclerView.Adapter adapter) {
        return Observable
                .<Subscription>create(subscriber -> {
                    try {
                        final View viewDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_bottom, null);

                        // The RecyclerView must exist in dialog_custom_bottom, otherwise the later
                        // calls on it fail and end up in onError.
                        final RecyclerView rvCustomItems = ButterKnife.findById(viewDialog, R.id.rvCustomItems);
                        // Fixed size lets RecyclerView skip relayout of itself when the adapter's
                        // item count changes.
                        rvCustomItems.setHasFixedSize(true);
                        rvCustomItems.setLayoutManager(new LinearLayoutManager(activity));
                        rvCustomItems.setAdapter(adapter);

                        // Drag flags are 0 and swipe flags are LEFT and RIGHT, so rows can be
                        // swiped sideways but never dragged.
                        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                                0,
                                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                            @Override
                            public boolean onMove(RecyclerView viewRecycler, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolderTarget) {
                                // With drag disabled this callback is not reached in practice; it
                                // exists because SimpleCallback requires it.
                                return true;
                            }

                            @Override
                            public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int swipeDir) {
                                // The adapter is told the swiped row is gone at its layout
                                // position, then the unsubscribe dismisses the whole dialog, so a
                                // single swipe closes the list.
                                adapter.notifyItemRemoved(viewHolder.getLayoutPosition());
                                subscriber.unsubscribe();
                            }
                        }).attachToRecyclerView(rvCustomItems);

                        // The dialog style comes from the app theme NeksoTheme_DialogBottom.
                        // Cancelable is left at the builder default, and the stream gets no cancel
                        // listener.
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.NeksoTheme_DialogBottom)
                                .setView(viewDialog)
                                .setOnKeyListener((dialog, keyCode, event) -> {
                                    // Any back key event, press or release, unsubscribes; a second
                                    // unsubscribe on the same subscriber does nothing.
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        subscriber.unsubscribe();
                                    }
                                    return false;
                                })
                                .create();

                        // Kept in a local so the same handle can be emitted to the caller below.
                        final Subscription subscription = Subscriptions.create(dismiss(alertDialog));

                        subscriber.add(subscription);

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));

                            if (alertDialog.getWindow() != null) {
                                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Bottom gravity with full width and wrapped height places the
                                // dialog along the bottom edge of the screen.
                                alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                            }

                            // Unsubscribing the emitted handle dismisses the dialog but does not
                            // end the outer subscription by itself.
                            subscriber.onNext(subscription);
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static Observable<Integer> showSelectorDialog(@NonNull final DefaultActivity activity, final int title, @NonNull final String[] values) {
        // Defaults to a cancelable selector.
        return showSelectorDialog(activity, title, true, values);
    }

    @NonNull
    public static Observable<Integer> showSelectorDialog(@NonNull final DefaultActivity activity, final int title, boolean cancelable, @NonNull final String[] values) {
        // Wraps the strings in an ArrayAdapter that uses row_simple_text for each row.
        return showSelectorDialog(activity, title, cancelable, new ArrayAdapter<>(activity, R.layout.row_simple_text, values));
    }

    @NonNull
    public static Observable<Integer> showSelectorDialog(@NonNull final DefaultActivity activity, final int title, boolean cancelable, @NonNull final ArrayAdapter<?> adapter) {
        // NO_BUTTON means the list has no positive button and a row tap is the only way to emit.
        return showSelectorDialog(activity, title, cancelable, adapter, NO_BUTTON);
    }

    /**
     * Core list picker: a tap on a row emits its zero-based index and completes. The optional
     * positive button unsubscribes without an item, and dismissing or cancelling completes without
     * an item.
     */
    @NonNull
    public static Observable<Integer> showSelectorDialog(@NonNull final DefaultActivity activity, final int title, boolean cancelable, @NonNull final ArrayAdapter<?> adapter, final int positive) {
        return Observable
                .<Integer>create(subscriber -> {
                    try {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                                .setTitle(title == NO_TITLE ? null : activity.getString(title))
                                .setCancelable(cancelable)
                                .setAdapter(adapter, (dialogInterface, which) -> {
                                    subscriber.onNext(which);
                                    subscriber.onCompleted();
                                });

                        if (positive != NO_BUTTON) {
                            builder.setPositiveButton(positive, (dialog, which) -> {
                                // The positive button here acts as a close action: it ends the
                                // stream with no index and no completion.
                                subscriber.unsubscribe();
                            }).create();
                        }

                        // The dialog actually shown is this one, built after the optional button
                        // was added to the builder.
                        final AlertDialog alertDialog = builder.create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }

                        // Listeners are attached after show; that is enough because nothing on the
                        // main thread can dismiss the dialog before this emitter returns.
                        alertDialog.setOnDismissListener(di -> {
                            subscriber.onCompleted();
                        });

                        // Cancel fires on back or an outside touch when cancelable is true, so
                        // closing without a choice completes the stream with no item.
                        alertDialog.setOnCancelListener(di -> {
                            subscriber.onCompleted();
                        });
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Radio-list picker with row 0 pre-checked: positive emits the checked row's index and
     * completes, while negative unsubscribes with no item. The title is passed straight to
     * setTitle as a resource ID.
     */
    @NonNull
    public static Observable<Integer> showSelectorDialog(@NonNull final DefaultActivity activity, final int title, @NonNull final String[] values, final int positiveButton, final int negativeButton) {
        return Observable
                .<Integer>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(title).setCancelable(false)
                                .setSingleChoiceItems(values, 0, null)
                                .setPositiveButton(positiveButton, (dialog, swhichButton) -> {
                                    // Because row 0 starts checked, pressing positive without
                                    // touching the list emits 0.
                                    subscriber.onNext(((AlertDialog) dialog).getListView().getCheckedItemPosition());
                                    subscriber.onCompleted();
                                })
                                .setNegativeButton(negativeButton, (dialog, swhichButton) -> {
                                    // The negative button ends the stream with no item and no
                                    // completion, and the unsubscribe dismisses the dialog.
                                    subscriber.unsubscribe();
                                })
                                .create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Radio-list picker over an adapter that reports both the checked row and which button was
     * pressed. It emits Pair(checked index, button resource ID), so callers compare the second
     * value with the labels they passed. For example, picking the third row and pressing negative
     * emits (2, negativeButton).
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @NonNull
    public static Observable<Pair<Integer, Integer>> showSelectorDialog(@NonNull final DefaultActivity activity, final int title, boolean cancelable, @NonNull final ArrayAdapter<?> adapter, final int positiveButton, final int negativeButton) {
        return Observable
                .<Pair<Integer, Integer>>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(title == NO_TITLE ? null : activity.getString(title))
                                .setCancelable(cancelable).setSingleChoiceItems(adapter, 0, null)
                                .setPositiveButton(positiveButton, (dialog, swhichButton) -> {
                                    // The button resource ID doubles as the button's identity in
                                    // the emitted pair.
                                    subscriber.onNext(Pair.create(((AlertDialog) dialog).getListView().getCheckedItemPosition(), positiveButton));
                                    subscriber.onCompleted();
                                })
                                .setNegativeButton(negativeButton, (dialog, swhichButton) -> {
                                    // Negative also emits and completes, unlike the String-array
                                    // radio picker where negative only unsubscribes.
                                    subscriber.onNext(Pair.create(((AlertDialog) dialog).getListView().getCheckedItemPosition(), negativeButton));
                                    subscriber.onCompleted();
                                })
                                .create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Snackbar on the activity's content root. Its action tap emits null and completes, and any
     * dismissal unsubscribes, so without an action or a tap the stream ends without an item.
     */
    @NonNull
    public static Observable<Void> showSnackbar(@NonNull final DefaultActivity activity, final int message, final int action, final int duration) {
        return Observable
                .<Void>create(subscriber -> {
                    try {
                        // android.R.id.content is the activity's content root, so the Snackbar
                        // attaches to the whole screen content.
                        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, duration == Snackbar.LENGTH_INDEFINITE ? Snackbar.LENGTH_INDEFINITE : duration);
                        // Without an action there is nothing that emits, which is why the result
                        // type is Void.
                        if (action != NO_ACTION) {
                            snackbar.setAction(action, view -> {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            });
                        }
                        // Dismissal for any reason, whether timeout, swipe, action tap or the
                        // teardown below, ends the stream through unsubscription.
                        snackbar.setCallback(new Snackbar.Callback() {

                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                RxHelper.unsubscribeIfNotNull(subscriber);
                            }
                        });

                        // Unsubscribing hides the Snackbar; this is how an indefinite Snackbar is
                        // taken down by the caller.
                        subscriber.add(Subscriptions.create(snackbar::dismiss));

                        // Colours are applied only when the Snackbar will really be shown, using
                        // the activity's colour lookup.
                        if (!activity.isFinishing() && activity.isVisible()) {
                            snackbar.getView().setBackgroundColor(activity.getColorResource(R.color.Snackbar_Background));
                            snackbar.setActionTextColor(activity.getColorResource(R.color.Snackbar_Action));

                            snackbar.show();
                        } else {
                            // A hidden or finishing activity ends the stream silently instead of
                            // showing a Snackbar on it.
                            RxHelper.unsubscribeIfNotNull(subscriber);
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Offers a jump to the system settings when there is no connection. Both buttons only complete
     * the stream and it never emits an item, so callers react to completion rather than to a
     * Boolean value.
     */
    @NonNull
    public static Observable<Boolean> showInternetSettingsDialog(@NonNull final DefaultActivity activity) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setMessage(R.string.dlg_msg_not_connection)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, (dialog, which) -> {
                                    // Opens the general system settings screen and completes; the
                                    // dialog closes as the stream unsubscribes.
                                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                                    subscriber.onCompleted();
                                })
                                .setNegativeButton(R.string.dlg_btn_close, (dialog, which) -> {
                                    subscriber.onCompleted();
                                })
                                .create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the user to turn on location services and emits a handle that closes the dialog.
     * Settings opens the location source settings and completes, while Close shuts the app's
     * messaging and ride service down and finishes the activity.
     */
    @NonNull
    public static Observable<Subscription> showLocationSettingsDialog(@NonNull final DefaultActivity activity) {
        return Observable
                .<Subscription>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setMessage(R.string.dlg_msg_not_location_services)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, (dialog, which) -> {
                                    // Completes right after launching the settings activity; it
                                    // does not wait for the user to return.
                                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                    subscriber.onCompleted();
                                })
                                .setNegativeButton(R.string.dlg_btn_close, (dialog, which) -> {
                                    // Close first shows a wait spinner, then runs
                                    // MqttManager.disconnect and maps its result through
                                    // RxHelper.applyToSubscription. A disconnect error is replaced
                                    // by the spinner's own handle, so even a failed disconnect
                                    // leads to the shutdown steps below. That work is owned by
                                    // this subscriber, so unsubscribing cancels it.
                                    subscriber.add(
                                            showWaitDialog(activity, R.string.dlg_msg_wait)
                                                    .flatMap(waitSubscription ->
                                                            MqttManager.disconnect()
                                                                    .map(RxHelper.applyToSubscription(waitSubscription))
                                                                    .onErrorReturn(ex -> waitSubscription))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            waitSubscription -> {
                                                                // Shutdown order: stop the ride matching service,
                                                                // close the spinner through its handle, then finish
                                                                // the activity.
                                                                RideMatchingService.stopService(activity);
                                                                RxHelper.unsubscribeIfNotNull(waitSubscription);
                                                                activity.finish();
                                                            },
                                                            subscriber::onError));
                                })
                                .create();

                        // Kept in a local so the caller receives this handle as the emitted item.
                        final Subscription subscription = Subscriptions.create(dismiss(alertDialog));

                        subscriber.add(subscription);

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                            subscriber.onNext(subscription);
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same two-button pattern as the location dialog, but it sends the user to developer settings,
     * or to general settings when that screen can't be opened. Close runs the same disconnect,
     * stop and finish sequence.
     */
    @NonNull
    public static Observable<Boolean> showMockLocationSettingsDialog(@NonNull final DefaultActivity activity) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setMessage(R.string.dlg_msg_not_mock_location)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                    // When no installed activity handles the developer-settings
                                    // action, resolveActivity returns null and the general
                                    // settings screen is used instead.
                                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                                        intent = new Intent(Settings.ACTION_SETTINGS);
                                    }
                                    activity.startActivity(intent);
                                    subscriber.onCompleted();
                                })
                                .setNegativeButton(R.string.dlg_btn_close, (dialog, which) -> {
                                    // Same shutdown chain as in showLocationSettingsDialog:
                                    // spinner, disconnect with errors turned into the spinner
                                    // handle, then stop, close and finish on the main thread.
                                    subscriber.add(
                                            showWaitDialog(activity, R.string.dlg_msg_wait)
                                                    .flatMap(waitSubscription ->
                                                        MqttManager.disconnect()
                                                                .map(RxHelper.applyToSubscription(waitSubscription))
                                                                .onErrorReturn(ex -> waitSubscription))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            waitSubscription -> {
                                                                RideMatchingService.stopService(activity);
                                                                RxHelper.unsubscribeIfNotNull(waitSubscription);
                                                                activity.finish();
                                                            },
                                                            subscriber::onError));
                                })
                                .create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Single-button dialog with no way out except the settings button or an unsubscribe; it never
     * emits an item and completes once developer settings are launched.
     */
    @NonNull
    public static Observable<Boolean> showAlwaysFinishActivitiesOptionDialog(@NonNull final DefaultActivity activity) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setMessage(R.string.dlg_msg_not_always_finish_activities_option)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, (dialog, which) -> {
                                    // Launched for a result with request code 0, and with
                                    // FLAG_ACTIVITY_NO_HISTORY so the settings screen is not kept
                                    // on the back stack after the user leaves it.
                                    activity.startActivityForResult(
                                            new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                                                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 0);
                                    subscriber.onCompleted();
                                }).create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a detail card for a passenger profile, a corporate passenger or a driver's car, then
     * shows it as a wide, cancelable custom dialog and emits that dialog. Unlike the other methods
     * it does not check whether the activity is visible until showCustomDialog runs.
     */
    public static Observable<AlertDialog> showActorInfoDetails(@NonNull final DefaultActivity activity, @NonNull final ActorInfo actorInfo, @NonNull final PaymentMethod.ID paymentMethod, @NonNull Image.Type detailsType) {
        // Chooses the layout by type: PROFILE gives the user card, CORPORATE the corporate card,
        // and any other type the car card. It is inflated once when this method is called.
        final View viewDetails = LayoutInflater.from(activity).inflate(
                detailsType == Image.Type.PROFILE ?
                    R.layout.dialog_user_details :
                        detailsType == Image.Type.CORPORATE ?
                        R.layout.dialog_corporate_details :
                            R.layout.dialog_car_details, null);
        // Each branch fills its views, starts its picture download, emits true once and never
        // completes. The flatMap then opens the dialog on that single item, so the dialog appears
        // while pictures are still loading.
        return (detailsType == Image.Type.PROFILE ?
                Observable
                        .<Boolean>create(subscriber -> {
                            // Filling the views throws if an expected view is missing or the actor
                            // is of the wrong type; that error reaches the subscriber through the
                            // catch.
                            try {
                                // no corporate => unique passenger details
                                String pictureId;

                                // business case: corporate payment
                                if (paymentMethod == PaymentMethod.ID.CORPORATE &&
                                        actorInfo instanceof PassengerInfo &&
                                        ((PassengerInfo) actorInfo).isCorporate()) {
                                    // The corporate case applies only when the payment is
                                    // corporate and the actor is a PassengerInfo flagged as
                                    // corporate. It shows the company name as the title and the
                                    // passenger's first name in a second line, and hides the
                                    // rating.
                                    pictureId = ((PassengerInfo) actorInfo).getPicture();
                                    ((TextView) ButterKnife.findById(viewDetails, R.id.lblFirstName)).setText(((PassengerInfo) actorInfo).getCorporateInfo().getName());
                                    final TextView lblPassengerName = (TextView) ButterKnife.findById(viewDetails, R.id.lblPassengerName);
                                    // Only the first space-separated word of the name is shown:
                                    // "First Last" becomes "First", and a name with no space is
                                    // shown whole.
                                    lblPassengerName.setText(String.format(activity.getString(paymentMethod == PaymentMethod.ID.CORPORATE ? R.string.format_corporate_employee : R.string.format_corporate_guest), actorInfo.getName().split(" ")[0]));
                                    lblPassengerName.setVisibility(View.VISIBLE);
                                    // The rating bar is hidden for corporate riders, since this
                                    // card shows the company instead.
                                    ButterKnife.findById(viewDetails, R.id.ratingBar).setVisibility(View.GONE);
                                } else {
                                    // Plain profile case, for a non-corporate payment or a
                                    // non-corporate passenger: the actor's own picture, first name
                                    // and star rating.
                                    pictureId = actorInfo.getPicture();
                                    ((TextView) ButterKnife.findById(viewDetails, R.id.lblFirstName)).setText(actorInfo.getName().split(" ")[0]);
                                    final RatingBar ratingBar = (RatingBar) ButterKnife.findById(viewDetails, R.id.ratingBar);
                                    ratingBar.setRating(actorInfo.getRatingInfo().getRate());
                                    // The bar is tinted through the activity's own colouring
                                    // helper.
                                    activity.setRatingBarColor(ratingBar);
                                }

                                // The download result is not used; only a failure matters, and it
                                // is routed to the subscriber's onError. The subscription is kept
                                // so unsubscribing stops the download.
                                subscriber
                                        .add(Constants.BUSINESS_DELEGATE.getImageBI()
                                                .download(
                                                        activity,
                                                        pictureId,
                                                        ButterKnife.findById(viewDetails, R.id.imgPictureUser),
                                                        true)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(RxHelper.onFailEmpty(subscriber::onError)));
                                // Emitted without waiting for the picture, so the dialog opens
                                // straight away.
                                subscriber.onNext(true);
                            } catch (final Throwable tr) {
                                subscriber.onError(tr);
                            }
                        }) :
                detailsType == Image.Type.CORPORATE ?
                        Observable
                                .<Boolean>create(subscriber -> {
                                    try {
                                        // corporate => corporate + passenger details
                                        final PassengerInfo passengerInfo = (PassengerInfo)actorInfo;
                                        ((TextView) ButterKnife.findById(viewDetails, R.id.lblFirstName)).setText(passengerInfo.getCorporateInfo().getName());
                                        final TextView lblPassengerName = (TextView) ButterKnife.findById(viewDetails, R.id.lblPassengerName);
                                        lblPassengerName.setText(String.format(activity.getString(paymentMethod == PaymentMethod.ID.CORPORATE ? R.string.format_corporate_employee : R.string.format_corporate_guest), passengerInfo.getName().split(" ")[0]));
                                        lblPassengerName.setVisibility(View.VISIBLE);
                                        // Loads the company logo and the passenger's small
                                        // circular photo side by side. The zip only ties them into
                                        // one subscription whose failure is forwarded, and its
                                        // combined Boolean is ignored.
                                        subscriber
                                                .add(Observable.zip(
                                                        Constants.BUSINESS_DELEGATE.getImageBI()
                                                                .download(
                                                                        activity,
                                                                        passengerInfo.getCorporateInfo().getPicture(),
                                                                        ButterKnife.findById(viewDetails, R.id.imgPictureCorporate),
                                                                        true),
                                                        Constants.BUSINESS_DELEGATE.getImageBI()
                                                                .downloadCircle(
                                                                        activity,
                                                                        passengerInfo.getPicture(),
                                                                        ImageBI.Size.SMALL,
                                                                        ButterKnife.findById(viewDetails, R.id.imgPictureUser),
                                                                        true),
                                                        (pictureCorporate, picturePassenger) ->
                                                                (pictureCorporate && picturePassenger))
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(RxHelper.onFailEmpty(subscriber::onError)));
                                        // As in the profile branch, the dialog does not wait for
                                        // either image.
                                        subscriber.onNext(true);
                                    } catch (final Throwable tr) {
                                        subscriber.onError(tr);
                                    }
                                }) :
                        Observable
                                .<Boolean>create(subscriber -> {
                                    try {
                                        // Any type other than PROFILE or CORPORATE is treated as a
                                        // driver, so the actor must be a DriverInfo or the cast
                                        // fails into onError.
                                        final DriverInfo driverInfo = (DriverInfo) actorInfo;
                                        ((TextView) ButterKnife.findById(viewDetails, R.id.lblController)).setText(driverInfo.getControllerInfo().getName());
                                        ((TextView) ButterKnife.findById(viewDetails, R.id.lblCarMake)).setText(driverInfo.getCarInfo().getCar().getMake());
                                        ((TextView) ButterKnife.findById(viewDetails, R.id.lblCarModel)).setText(driverInfo.getCarInfo().getCar().getModel());
                                        ((TextView) ButterKnife.findById(viewDetails, R.id.lblColor)).setText(CarColor.getColorName(driverInfo.getCarInfo().getColor()));
                                        ((TextView) ButterKnife.findById(viewDetails, R.id.lblYear)).setText(String.valueOf(driverInfo.getCarInfo().getYear()));
                                        ((TextView) ButterKnife.findById(viewDetails, R.id.lblPlate)).setText(String.valueOf(driverInfo.getCarInfo().getPlate()));
                                        // Loads only the car photo into the card; the driver's own
                                        // picture is not requested here.
                                        subscriber
                                                .add(Constants.BUSINESS_DELEGATE.getImageBI()
                                                        .download(
                                                                activity,
                                                                driverInfo.getCarInfo().getPicture(),
                                                                ButterKnife.findById(viewDetails, R.id.imgPictureCar),
                                                                true)
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(RxHelper.onFailEmpty(subscriber::onError)));
                                        // One item is enough for the flatMap below to show the
                                        // dialog.
                                        subscriber.onNext(true);
                                    } catch (final Throwable tr) {
                                        subscriber.onError(tr);
                                    }
                                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(pictureUpdated -> showCustomDialog(activity, viewDetails, true, true));
    }

    /**
     * Shows an incoming message with sender name, formatted time, text and round photo. Answer
     * emits true, while Cancel or back emits false, and each completes.
     */
    @NonNull
    public static Observable<Boolean> showTalkMessageDialog(@NonNull final DefaultActivity activity, @NonNull final String pictureId, @NonNull final String name, long time, @NonNull final String message) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        // The builder is created first but only configured below, after the layout
                        // is inflated.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_talk_message, null);

                        // Cancelable, so besides the key listener the dialog's default back
                        // handling can also close it.
                        final AlertDialog alertDialog = builder
                                .setView(view)
                                .setCancelable(true)
                                .setOnKeyListener((dialog, keyCode, event) -> {
                                    // Any back key event answers false and completes; returning
                                    // false still lets the dialog handle back itself.
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        subscriber.onNext(false);
                                        subscriber.onCompleted();
                                    }
                                    return false;
                                })
                                .create();
                        ((TextView) ButterKnife.findById(view, R.id.lblFirstName)).setText(name);
                        ((TextView) ButterKnife.findById(view, com.teldania.nekso.driver.R.id.lblTime)).setText(DateFormat.format(activity.getResources().getString(R.string.format_time), new Date(time)));
                        ((TextView) ButterKnife.findById(view, R.id.lblMessage)).setText(message);
                        // The answer and cancel buttons are part of the inflated layout, not
                        // dialog buttons, so they do not dismiss the dialog themselves; completion
                        // and the teardown do.
                        ButterKnife.findById(view, R.id.btnAnswer)
                                .setOnClickListener(v -> {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                });
                        ButterKnife.findById(view, R.id.btnCancel)
                                .setOnClickListener(v -> {
                                    subscriber.onNext(false);
                                    subscriber.onCompleted();
                                });

                        // Dismissal on unsubscribe is the only thing that closes this dialog after
                        // Answer or Cancel.
                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        // Photo failures go to RxHelper.onFailEmpty with the activity instead of
                        // this subscriber, so a missing picture does not end the message stream.
                        subscriber
                                .add(Constants.BUSINESS_DELEGATE.getImageBI()
                                        .downloadCircle(
                                                activity,
                                                pictureId,
                                                ImageBI.Size.NORMAL,
                                                ButterKnife.findById(view, R.id.imgPictureUser),
                                                true)
                                        .subscribe(RxHelper.onFailEmpty(activity)));

                        // The photo download has already started even if this check fails; the
                        // later unsubscribe cancels it through the subscriber.
                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));

                            if (alertDialog.getWindow() != null) {
                                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tells the user the messaging connection is down. OK starts MqttManager.reconnect with a wait
     * spinner Observable and forwards its items and errors to this subscriber. Completion of the
     * reconnect is not forwarded.
     */
    @NonNull
    public static Observable<Boolean> showMqttConectionSettings(@NonNull final DefaultActivity activity) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(R.string.dlg_title_not_connection_mqtt)
                                .setMessage(R.string.dlg_msg_not_connection_mqtt)
                                .setCancelable(false)
                                .setPositiveButton(R.string.dlg_btn_ok, (dialog, which) -> {
                                    // The reconnect work belongs to this subscriber, so
                                    // unsubscribing cancels it. The wait spinner is passed as an
                                    // unsubscribed Observable, and reconnect decides when it
                                    // appears.
                                    subscriber
                                            .add(MqttManager.reconnect(activity, showWaitDialog(activity, R.string.dlg_msg_wait))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            subscriber::onNext,
                                                            subscriber::onError));
                                })
                                .create();

                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        if (!activity.isFinishing() && activity.isVisible()) {
                            activity.runOnUiThread(show(alertDialog));
                        } else if (!subscriber.isUnsubscribed()) {
                            subscriber.unsubscribe();
                        }
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Picture-source picker over R.array.picture_sources. Row 0 gets a camera icon and every other
     * row a photo-album icon, and the tapped row's index is emitted.
     */
    @NonNull
    public static Observable<Integer> showPictureSourceSelector(@NonNull final DefaultActivity activity) {
        return showSelectorDialog(
                activity,
                NO_TITLE,
                true,
                new ArrayAdapter<String>(
                        activity,
                        R.layout.row_simple_text,
                        activity.getResources().getStringArray(R.array.picture_sources)) {
                    @Override
                    @NonNull
                    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
                        // ArrayAdapter without a text field ID requires row_simple_text to be a
                        // bare TextView, which makes this cast valid.
                        TextView textView = (TextView) super.getView(position, convertView, parent);
                        // The icon is chosen by position: 0 is the camera and any other row the
                        // album, all tinted grey.
                        Functions.setDrawableLeft(activity, position == 0 ? R.drawable.ic_camera : R.drawable.ic_photo_album, R.color.Grey, textView);
                        return textView;
                    }
                });
    }

    /**
     * Shows an advertisement page in a WebView and reveals the dialog only once the page reports
     * full progress. The action button emits true and the dismiss button false, each followed by
     * completion, while back or a load error unsubscribes without an item.
     */
    @NonNull
    public static Observable<Boolean> showAdvertisementDialog(@NonNull final DefaultActivity activity, @NonNull final Advertisement advertisement) {
        return Observable
                .<Boolean>create(subscriber -> {
                    try {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        // The layout supplies the WebView and both buttons looked up below.
                        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_advertisement, null);

                        final AlertDialog alertDialog = builder
                                .setView(view).setCancelable(false)
                                .setOnKeyListener((dialog, keyCode, event) -> {
                                    // Back closes the advert by unsubscribing, since the dialog
                                    // itself is not cancelable.
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        subscriber.unsubscribe();
                                    }
                                    return false;
                                })
                                .create();

                        // Set before loading starts, so an unsubscribe during loading dismisses
                        // the dialog even if it has not been shown.
                        subscriber.add(Subscriptions.create(dismiss(alertDialog)));

                        final WebViewClient webViewClient = new WebViewClient() {

                            // Returning false keeps links and redirects inside this WebView
                            // instead of handing them to another app.
                            @Override
                            public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                                return false;
                            }

                            // A reported load error ends the stream with no item, and the teardown
                            // dismisses the dialog.
                            @Override
                            public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                                subscriber.unsubscribe();
                            }
                        };

                        final WebView webView = (WebView) view.findViewById(R.id.webView);
                        // JavaScript is turned on for the advert page.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setWebViewClient(webViewClient);
                        // Visibility is tied to page progress, so a slow page shows nothing until
                        // it has loaded.
                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(final WebView view, final int newProgress) {
                                // Logs every progress step through Trace.
                                Trace.trace(this, "showAdvertisementDialog(loading = " + newProgress + ")...");

                                // Shows the dialog only at full progress, with the same visibility
                                // guard and window sizing used by the other custom dialogs.
                                if (newProgress == 100) {
                                    if (!activity.isFinishing() && activity.isVisible()) {
                                        activity.runOnUiThread(show(alertDialog));

                                        if (alertDialog.getWindow() != null) {
                                            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        }
                                    } else if (!subscriber.isUnsubscribed()) {
                                        subscriber.unsubscribe();
                                    }
                                }
                            }
                        });
                        // Loading starts after both clients are attached, so the error and
                        // progress callbacks above see this load.
                        webView.loadUrl(advertisement.getSource());

                        final Button btnAction = (Button)view.findViewById(R.id.btnAction);
                        // The action button is made visible and wired only when the advertisement
                        // has an action; otherwise it keeps the layout's own visibility and is not
                        // wired.
                        if (advertisement.hasAction()) {
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setOnClickListener(v -> {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            });
                        }

                        final Button btnDismiss = (Button)view.findViewById(R.id.btnDismiss);
                        // Dismiss answers false and completes, so the advert closes through the
                        // teardown.
                        btnDismiss.setOnClickListener(v -> {
                            subscriber.onNext(false);
                            subscriber.onCompleted();
                        });
                    } catch (final Throwable tr) {
                        subscriber.onError(tr);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps show as a Runnable for runOnUiThread; it takes the support AlertDialog only, which is
     * why the ProgressDialog path uses its own method reference.
     */
    private static Runnable show(final AlertDialog alertDialog) {
        return alertDialog::show;
    }

    /**
     * Wraps dismiss as an Action0 for Subscriptions.create, so every dialog built here closes when
     * its subscriber unsubscribes.
     */
    private static Action0 dismiss(final AlertDialog alertDialog) {
        return alertDialog::dismiss;
    }
}
