/*
 * Shows a draggable floating shortcut icon over other apps and, on a quick tap, brings back the
 * activity that started it. startService either sends the user to the overlay permission screen or
 * starts this service with the caller's class name. onStartCommand resolves that class, places the
 * icon at the stored position, and adds both the icon and a hidden remove bar to the window
 * manager. From then on onTouch drives everything: a drag moves the icon, shows the remove bar and
 * saves each new position; a short tap without movement launches the stored activity; a release
 * over the remove button clears the saved position and stops the service, whose onDestroy removes
 * both overlays.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IShorcutActivity;

public final class ShortcutService extends Service implements View.OnTouchListener {
    /**
     * Extra key carrying the fully qualified class name of the activity that a tap should reopen.
     */
    private static final String DATA_INTENT_ACTIVITY = "com.teldania.nekso.driver.intent.data.ACTIVITY";
    /**
     * Time of the last ACTION_DOWN, read on ACTION_UP to tell a tap from a long press; being
     * static, it is shared by every instance of the service.
     */
    private static long mLastClickTime = 0;
    /**
     * Activity to launch on a tap; after onStartCommand it is never null, because a failed lookup
     * falls back to LauncherActivity.
     */
    private Class mActivityClass;

    /**
     * On Android M and later without the overlay permission, only the system settings screen opens
     * and the service is not started, so the caller must call again once permission is granted;
     * activities that do not implement IShorcutActivity start nothing.
     */
    public static void startService(@NonNull DefaultActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity))
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));

        else if (activity instanceof IShorcutActivity)
        activity.startService(new Intent(activity.getApplicationContext(), ShortcutService.class)
                .putExtra(
                        DATA_INTENT_ACTIVITY,
                        activity.getClass().getName()
                ));}

    /**
     * Stopping leads to onDestroy, which takes both overlay views off the screen.
     */
    public static void stopService(@NonNull Context context) {
        context.stopService(
                new Intent(context.getApplicationContext(), ShortcutService.class)
        );
    }

    private WindowManager mWindowManager;
    private ImageView mViewShortcut;
    private View mViewRemoveShortcut;
    /**
     * Window for the icon itself: sized to its content and not focusable, so key input keeps going
     * to the app underneath; gravity and position are set on start, and x and y change on every
     * drag step.
     */
    private WindowManager.LayoutParams paramsShortcutLayout = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
    );
    /**
     * Window for the remove bar, spanning the full width at the top of the screen; its height
     * later serves as the vertical limit of the drop zone.
     */
    private WindowManager.LayoutParams paramsRemoveShortcutLayout = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
    );

    private ImageView mBtnRemove;
    /**
     * mLastMotionEvent holds the action of the previously recorded event, -1 before any touch;
     * initialX and initialY hold the icon position at ACTION_DOWN.
     */
    private int mLastMotionEvent = -1, initialX, initialY;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, so a move adds the finger's offset from
     * here to initialX and initialY.
     */
    private float initialTouchX, initialTouchY;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {return null;}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Any failure here, such as a missing extra or an unknown class name, lands in the
            // catch below.
            mActivityClass = Class.forName(intent.getStringExtra(DATA_INTENT_ACTIVITY));

        } catch (Throwable t) {
            mActivityClass = LauncherActivity.class;

        } finally {
            // Runs after either branch, so mActivityClass is already set when it is logged.
            Trace.trace(this, "onStartCommand(" + mActivityClass.getName() + ")...");
        }

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // The position saved by earlier drags, so the icon reappears where the user left it.
        Pair<Integer, Integer> position = SessionManager.getShortcutPosition(getApplicationContext());

        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, matching
        // the raw coordinates used in onTouch.
        paramsShortcutLayout.gravity = Gravity.TOP | Gravity.LEFT;
        paramsShortcutLayout.x = position.first;
        paramsShortcutLayout.y = position.second;

        // A repeated start replaces the overlays already shown by this instance.
        removeOverlays();

        mViewShortcut = new ImageView(this);
        mViewShortcut.setImageResource(R.drawable.ic_shortcut);
        mViewShortcut.setOnTouchListener(this);
        // Added hidden and made visible half a second later through the handler below.
        mViewShortcut.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(() -> mViewShortcut.setVisibility(View.VISIBLE), 500);

        mWindowManager.addView(mViewShortcut, paramsShortcutLayout);

        paramsRemoveShortcutLayout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        // Inflated without a parent because it becomes the root of its own window.
        mViewRemoveShortcut = LayoutInflater.from(this).inflate(R.layout.view_remove_shortcut, null);
        mBtnRemove = mViewRemoveShortcut.findViewById(R.id.btnRemove);

        // Stays hidden until a drag starts in onTouch.
        mViewRemoveShortcut.setVisibility(View.INVISIBLE);

        mWindowManager.addView(mViewRemoveShortcut, paramsRemoveShortcutLayout);


        // The system does not restart the service if it is killed; a new start must come through
        // startService.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeOverlays();
    }

    /**
     * Removes both views together, which relies on the remove bar having been added in the same
     * start as the icon.
     */
    private void removeOverlays() {
        // Guards against a call before onStartCommand ever added the views.
        if (mViewShortcut != null && mWindowManager != null) {
            mWindowManager.removeView(mViewShortcut);
            mWindowManager.removeView(mViewRemoveShortcut);
        }
    }

    /**
     * Returns true only for an ACTION_UP that follows an ACTION_MOVE; every other event returns
     * false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean notifyEvent = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //remember the initial position.
                initialX = paramsShortcutLayout.x;
                initialY = paramsShortcutLayout.y;

                //get the touch location
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();

                // Swaps to the pressed image; ACTION_UP restores the normal one.
                mViewShortcut.setImageResource(R.drawable.ic_shortcut_ongoing);

                mLastClickTime = SystemClock.elapsedRealtime();
                break;

            case MotionEvent.ACTION_UP:
                // A tap means the icon has not moved since ACTION_DOWN and the press lasted under
                // one second; for example, a 400 ms press with no drag launches the activity,
                // while a 1200 ms press does not.
                if (paramsShortcutLayout.x == initialX && paramsShortcutLayout.y == initialY &&
                    (SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {

                    // From Jelly Bean on, the activity is started together with its declared
                    // parent stack, so back navigation from it has somewhere to go; older versions
                    // start it alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        startActivities(
                                TaskStackBuilder.create(getApplicationContext())
                                        .addNextIntentWithParentStack(
                                                new Intent(getApplicationContext(), mActivityClass)
                                                        .setFlags(
                                                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                        )
                                        ).getIntents()
                        );

                    else
                        startActivity(
                                new Intent(getApplicationContext(), mActivityClass)
                                        .setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                        );

                    // Detaching the listener stops further touches on this icon from launching the
                    // activity again.
                    mViewShortcut.setOnTouchListener(null);

                }

                // Drop-zone test: the icon's top must lie within the remove bar's height, and its
                // horizontal span must overlap the remove button centred on the display; for a
                // 1080 px display, a 200 px button and a 100 px icon, x must be above 340 and
                // below 640.
                if (
                    paramsShortcutLayout.y <= mViewRemoveShortcut.getHeight() &&
                    (paramsShortcutLayout.x + mViewShortcut.getWidth()) > ((mWindowManager.getDefaultDisplay().getWidth() / 2) - mBtnRemove.getWidth() / 2) &&
                    paramsShortcutLayout.x < ((mWindowManager.getDefaultDisplay().getWidth() / 2) + mBtnRemove.getWidth() / 2)) {

                        mViewRemoveShortcut.setVisibility(View.INVISIBLE);
                        SessionManager.removeShortcutPosition(this);
                        // Calls the static stopService with this service as the context, which
                        // ends in onDestroy removing the overlays.
                        stopService(this);
                }

                // Runs on every release, so the remove bar is hidden whether or not the icon was
                // dropped on it.
                mViewRemoveShortcut.setVisibility(View.INVISIBLE);

                mViewShortcut.setImageResource(R.drawable.ic_shortcut);

                // Consume the release only when it ends a drag; the last event is kept as is
                notifyEvent = (mLastMotionEvent == MotionEvent.ACTION_MOVE);

                return notifyEvent;

            case MotionEvent.ACTION_MOVE:
                // The remove bar is shown only while a drag is in progress.
                mViewRemoveShortcut.setVisibility(View.VISIBLE);

                //Calculate the X and Y coordinates of the view.
                paramsShortcutLayout.x = initialX + (int) (event.getRawX() - initialTouchX);
                // Each coordinate is the start position plus the finger's total travel, not just
                // the last step: starting at y 300 with the finger moved from 500 to 560 gives y
                // 360.
                paramsShortcutLayout.y = initialY + (int) (event.getRawY() - initialTouchY);

                // Turns the button red while the icon is over the same drop zone that ACTION_UP
                // tests, and dark otherwise, so the user sees whether releasing will remove the
                // icon.
                mBtnRemove.setBackgroundResource(
                        (
                            paramsShortcutLayout.y <= mViewRemoveShortcut.getHeight() &&
                            (paramsShortcutLayout.x + mViewShortcut.getWidth()) > ((mWindowManager.getDefaultDisplay().getWidth() / 2) - mBtnRemove.getWidth() / 2) &&
                            paramsShortcutLayout.x < ((mWindowManager.getDefaultDisplay().getWidth() / 2) + mBtnRemove.getWidth() / 2)
                        ) ? R.drawable.circle_red_translucent :
                        R.drawable.circle_gradient_dark_overlay
                );

                //Update the layout with new X & Y coordinates
                mWindowManager.updateViewLayout(mViewShortcut, paramsShortcutLayout);

                // Saved on every move step, so the last dragged position survives a restart of the
                // service.
                SessionManager.storeShortcutPosition(
                        getApplicationContext(), paramsShortcutLayout.x, paramsShortcutLayout.y
                );


                break;
        }

        // Records DOWN and MOVE actions; a tap without movement leaves ACTION_DOWN stored here,
        // which makes its release return false.
        mLastMotionEvent = event.getAction();

        return notifyEvent;
    }
}
