package com.teldania.nekso;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.push.PushNotificationService;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The host's part in tests: what the phone, its owner and the other side of the service do around
 * the app (location fix, device accounts, binding the MQTT service, pushes, alarms, the clock) and a
 * clean backend stand-in for every test.
 */
@SuppressWarnings("unchecked")
public final class TestHost {
    /** A GPS fix inside a country the backend seed serves (Caracas). */
    public static final double LAT = 10.4806, LNG = -66.9036;

    private TestHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The backend starts empty; the phone has a location permission and a GPS fix; the clock is past the double-tap window. */
    public static BackendStandIn reset() {
        freshProcess();
        BackendStandIn.get().reset();
        System.setProperty("nekso.mqtt.uri", "tcp://127.0.0.1:1883");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setLocation(LAT, LNG);
        advance(2000);
        return BackendStandIn.get();
    }

    /**
     * Robolectric keeps the app's statics from one test to the next, while its clock starts again:
     * give them the values of a newly started process.
     */
    private static void freshProcess() {
        try {
            setStatic(com.teldania.nekso.activities.DefaultActivity.class, "mLastClickTime", 0L);
            setStatic(com.teldania.nekso.services.ShortcutService.class, "mLastClickTime", 0L);
            setStatic(com.teldania.nekso.activities.DefaultActivity.class, "mShortcutShown", false);
            setStatic(com.teldania.nekso.mqtt.MqttManager.class, "INSTANCE", null);
            setStatic(com.teldania.nekso.mqtt.MqttManager.class, "CALLBACK_MANAGER", null);
            // The last test's MQTT client (same client id) leaves the broker; the manager starts disconnected.
            org.eclipse.paho.android.service.MqttAndroidClient client = ((java.util.concurrent.atomic.AtomicReference<org.eclipse.paho.android.service.MqttAndroidClient>)
                    getStatic(com.teldania.nekso.mqtt.MqttManager.class, "CLIENT")).getAndSet(null);
            try {
                if (client != null)
                    client.disconnect(0);
            } catch (Exception ignored) {
            }
            ((java.util.concurrent.atomic.AtomicReference<Object>) getStatic(com.teldania.nekso.mqtt.MqttManager.class, "STATUS"))
                    .set(Enum.valueOf((Class) Class.forName("com.teldania.nekso.mqtt.MqttManager$Status"), "DISCONNECTED"));
            setStatic(NeksoApplication.class, "sCurrentToken", null);
            setStatic(com.teldania.nekso.alarm.AvailableCheckingAlarm.class, "driver", null);
            STARTED.clear();
            String stopped = "com.teldania.nekso.driver.intent.action.STOP_SERVICE";
            ((java.util.concurrent.atomic.AtomicReference<String>) getStatic(com.teldania.nekso.services.RideMatchingService.class, "mServiceStatus")).set(stopped);
            ((java.util.concurrent.atomic.AtomicReference<String>) getStatic(com.teldania.nekso.services.OngoingService.class, "mServiceStatus")).set(stopped);
            ((java.util.concurrent.atomic.AtomicReference<String>) getStatic(com.teldania.nekso.services.UploadImageService.class, "mServiceStatus")).set(stopped);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Object getStatic(final Class<?> type, final String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(final Class<?> type, final String name, final Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The device's GPS reports this fix. */
    public static void setLocation(final double lat, final double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** The phone's owner has this account on the device (type "com.google" or "com.facebook.auth.login"). */
    public static void addAccount(final String name, final String type) {
        shadowOf(AccountManager.get(app())).addAccount(new Account(name, type));
    }

    /** Runs the main looper until the condition holds: network and broker callbacks land there. */
    public static void await(final String what, final long timeoutMs, final Callable<Boolean> condition) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (true) {
            idle();
            if (condition.call())
                return;
            long left = TimeUnit.NANOSECONDS.toMillis(deadline - System.nanoTime());
            if (left <= 0)
                fail("timed out after " + timeoutMs + " ms waiting for " + what);
            Thread.sleep(Math.min(left, 20));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the device's clock on, running what falls due on the main looper. */
    public static void advance(final long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The driver taps the view, a moment after the last tap (the app ignores taps within a second of another). */
    public static void tap(final android.view.View view) {
        advance(1100);
        view.performClick();
        idle();
    }

    /** The push service receives a push with these data, as GCM delivers it; waits until it is handled. */
    public static void push(final Bundle data) throws Exception {
        ServiceController<PushNotificationService> service = Robolectric
                .buildService(PushNotificationService.class, new Intent().putExtras(data)).create();
        int id = (int) (Math.random() * 100000) + 1;
        service.startCommand(0, id);
        await("push handled", 10_000, () -> shadowOf(service.get()).getStopSelfId() == id);
    }

    /** Fires every alarm that is due by now, as the OS would. */
    public static void fireDueAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean elapsed = alarm.getType() == AlarmManager.ELAPSED_REALTIME || alarm.getType() == AlarmManager.ELAPSED_REALTIME_WAKEUP;
            if (alarm.getTriggerAtMs() <= (elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis()))
                alarms.fireAlarm(alarm);
        }
        idle();
    }

    /** Creates and shows the activity the app started last, as the OS would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity(final Class<T> expected) throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null)
            fail("no activity started; expected " + expected.getSimpleName());
        if (!expected.getName().equals(next.getComponent().getClassName()))
            fail("started " + next.getComponent().getClassName() + "; expected " + expected.getSimpleName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    // region other apps' results, started services, dialogs, typing

    /** A picture file (PNG) the phone holds, e.g. one the camera took. */
    private static byte[] picture(final int width, final int height) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The camera app writes a picture where the app asked (EXTRA_OUTPUT) and returns RESULT_OK. */
    public static void takePicture(final Activity activity, final int width, final int height) {
        Intent camera = shadowOf(app()).getNextStartedActivity();
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        byte[] png = picture(width, height);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(output, () -> new java.io.ByteArrayInputStream(png));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** The gallery app returns the content Uri of a picture the owner picks. */
    public static void pickPicture(final Activity activity, final int width, final int height) {
        Intent gallery = shadowOf(app()).getNextStartedActivity();
        android.net.Uri picture = android.net.Uri.parse("content://media/external/images/media/" + width + height);
        byte[] png = picture(width, height);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(picture, () -> new java.io.ByteArrayInputStream(png));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /** The Google or Facebook sign-in screen the app opened returns with the device's account. */
    public static void signIn(final Activity activity) {
        Intent signIn = shadowOf(app()).getNextStartedActivity();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        idle();
    }

    /** As the OS does when a started activity finishes: its result goes back to the caller. */
    public static void returnResult(final Activity finished, final Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Creates and starts the service the app started last, as the OS would; destroys it once it stops itself. */
    public static <T extends android.app.Service> T runNextService(final Class<T> expected) throws Exception {
        Intent next = shadowOf(app()).getNextStartedService();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName()))
            fail("expected " + expected.getSimpleName() + " started; got " + next);
        ServiceController<T> service = Robolectric.buildService(expected, next).create().startCommand(0, 1);
        await(expected.getSimpleName() + " done", 10_000, () -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        idle();
        return service.get();
    }

    /** The driver taps a button of the dialog showing (DialogInterface.BUTTON_POSITIVE...). */
    public static void tapDialog(final int button) {
        tap(((android.support.v7.app.AlertDialog) showingDialog()).getButton(button));
    }

    /** The driver picks the item at this position in the list dialog showing. */
    public static void pickInDialog(final int position) {
        android.widget.ListView list = ((android.support.v7.app.AlertDialog) showingDialog()).getListView();
        advance(1100);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** The dialog on the screen (fails if none is showing). */
    public static android.app.Dialog showingDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            fail("no dialog showing");
        return dialog;
    }

    /** The activity the app started last, not yet shown (null if none). */
    public static Intent peekNextActivity() {
        return shadowOf(app()).peekNextStartedActivity();
    }

    /** Waits until an alert dialog (not a wait dialog) shows, e.g. after a server's answer. */
    public static android.support.v7.app.AlertDialog awaitDialog(final String what) throws Exception {
        await(what, 10_000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The driver touches the view (fields that open pickers react to the finger lifting). */
    public static void touch(final android.view.View view) {
        advance(1100);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The driver types the text into the field of the screen (replacing what it held); the cursor ends after it. */
    public static void type(final Activity activity, final int id, final String text) {
        android.widget.TextView field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        if (field instanceof android.widget.EditText)
            ((android.widget.EditText) field).setSelection(field.length());
        idle();
    }

    // endregion
    /** Topic filters the broker has acknowledged to the app's MQTT client and the app has not dropped since. */
    private static final java.util.Set<String> SUBSCRIBED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Paho's MqttService as the phone runs it, noting which subscriptions the broker has acknowledged. */
    public static final class HostMqttService extends MqttService {
        private final java.util.Map<String, String[]> mSubscribing = new java.util.concurrent.ConcurrentHashMap<>();
        private final android.content.BroadcastReceiver mAnswers = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                String[] topics = mSubscribing.remove(String.valueOf(intent.getStringExtra("MqttService.activityToken")));
                if (topics != null && "OK".equals(String.valueOf(intent.getSerializableExtra("MqttService.callbackStatus"))))
                    SUBSCRIBED.addAll(java.util.Arrays.asList(topics));
            }
        };

        @Override
        public void onCreate() {
            super.onCreate();
            android.support.v4.content.LocalBroadcastManager.getInstance(this)
                    .registerReceiver(mAnswers, new android.content.IntentFilter("MqttService.callbackToActivity.v0"));
        }

        @Override
        public void onDestroy() {
            android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(mAnswers);
            super.onDestroy();
        }

        @Override
        public void subscribe(final String client, final String topic, final int qos, final String invocation, final String token) {
            subscribe(client, new String[]{topic}, new int[]{qos}, invocation, token);
        }

        @Override
        public void subscribe(final String client, final String[] topics, final int[] qos, final String invocation, final String token) {
            mSubscribing.put(token, topics);
            super.subscribe(client, topics, qos, invocation, token);
        }

        @Override
        public void unsubscribe(final String client, final String topic, final String invocation, final String token) {
            unsubscribe(client, new String[]{topic}, invocation, token);
        }

        @Override
        public void unsubscribe(final String client, final String[] topics, final String invocation, final String token) {
            SUBSCRIBED.removeAll(java.util.Arrays.asList(topics));
            super.unsubscribe(client, topics, invocation, token);
        }
    }

    /**
     * The phone's part for MQTT and bound services: a device id of its own (the app's MQTT client id), Paho's
     * MqttService bound for the app's client, and every other bindService reaching the real service as the OS
     * does (created on BIND_AUTO_CREATE). Destroying the returned service ends the app's MQTT connection.
     */
    public static ServiceController<HostMqttService> bindServices() {
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                java.util.UUID.randomUUID().toString());
        System.setProperty("robolectric.bindRealServices", "true");
        SUBSCRIBED.clear();
        Intent intent = new Intent().setClassName(app(), MqttService.class.getName());
        ServiceController<HostMqttService> controller = Robolectric.buildService(HostMqttService.class, intent).create().startCommand(0, 1);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), controller.get().onBind(intent));
        return controller;
    }

    /** Waits until the broker has acknowledged a subscription of the app's MQTT client to a filter starting so. */
    public static void awaitSubscribed(final String filterStart) throws Exception {
        await("a subscription to " + filterStart, 10_000, () -> SUBSCRIBED.stream().anyMatch(topic -> topic.startsWith(filterStart)));
    }

    /**
     * Robolectric creates no service on startService: as the OS would, creates and starts the service of this
     * class with the intent the app started it with last (since the last call), and hands it to the app's later
     * bindService calls, before it starts (screens bind it while it starts). Other services' intents stay recorded.
     */
    public static <T extends android.app.Service> ServiceController<T> startService(final Class<T> type) {
        Intent started = null;
        java.util.List<Intent> others = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; )
            if (type.getName().equals(next.getComponent().getClassName()) && next.getExtras() != null)
                started = next;
            else
                others.add(next);
        for (Intent other : others)
            app().startService(other);
        if (started == null)
            fail("the app started no " + type.getSimpleName());
        ServiceController<T> controller = Robolectric.buildService(type, started).create();
        Intent bind = new Intent(app(), type);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), controller.get().onBind(bind));
        return controller.startCommand(0, 1);
    }

    /**
     * The phone receives a text message, as its radio delivers it: an SMS_RECEIVED broadcast with a GSM
     * SMS-DELIVER PDU (sender, 7-bit text; letters, digits and plain punctuation only).
     */
    public static void receiveSms(final String from, final String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        String digits = from.replace("+", "");
        pdu.write(0x00);                                      // no service centre
        pdu.write(0x04);                                      // SMS-DELIVER
        pdu.write(digits.length());
        pdu.write(from.startsWith("+") ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2)          // semi-octets, low digit first
            pdu.write((i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF) << 4 | digits.charAt(i) - '0');
        pdu.write(0x00);                                      // protocol
        pdu.write(0x00);                                      // GSM 7-bit alphabet
        pdu.write(new byte[]{0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00}, 0, 7);
        pdu.write(text.length());
        int bits = 0, packed = 0;
        for (char c : text.toCharArray()) {
            packed |= (c & 0x7F) << bits;
            for (bits += 7; bits >= 8; bits -= 8, packed >>>= 8)
                pdu.write(packed & 0xFF);
        }
        if (bits > 0)
            pdu.write(packed);
        app().sendBroadcast(new Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        idle();
    }

    private static final java.util.List<ServiceController<?>> STARTED = new java.util.ArrayList<>();

    /**
     * Robolectric creates no service on startService: as the OS would, creates the service of this
     * class that the app started, runs onStartCommand with each intent the app sent it, and hands its
     * binder to the app's bindService calls for it. Intents for other services stay recorded; those of
     * this class without extras are the bindService calls Robolectric records among them, and are dropped.
     */
    public static <T extends android.app.Service> T startedService(final Class<T> type) {
        stopServices();
        ServiceController<T> controller = null;
        java.util.List<Intent> others = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; ) {
            if (!type.getName().equals(next.getComponent().getClassName()))
                others.add(next);
            else if (next.getExtras() == null)
                continue;
            else if (controller == null)
                STARTED.add(controller = Robolectric.buildService(type, next).create().startCommand(0, 1));
            else
                controller.withIntent(next).startCommand(0, 2);
        }
        for (Intent other : others)
            app().startService(other);
        if (controller == null)
            fail(type.getSimpleName() + " not started");
        Intent bind = new Intent(app(), type);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), controller.get().onBind(bind));
        return controller.get();
    }

    /** As the OS would, destroys the services made by startedService that the app has stopped since (stopService, stopSelf). */
    public static void stopServices() {
        java.util.Set<String> stopped = new java.util.HashSet<>();
        for (Intent next; (next = shadowOf(app()).getNextStoppedService()) != null; )
            stopped.add(next.getComponent().getClassName());
        for (java.util.Iterator<ServiceController<?>> it = STARTED.iterator(); it.hasNext(); ) {
            ServiceController<?> service = it.next();
            if (stopped.contains(service.get().getClass().getName()) || shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                it.remove();
            }
        }
        idle();
    }

    /**
     * Services the app binds with BIND_AUTO_CREATE (the location publisher, Paho's MqttService) are
     * created and bound by Robolectric as the OS would; call clearRealServices() after the test.
     */
    public static void bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    public static void clearRealServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    private static android.os.HandlerThread sRxClock;

    /**
     * Rx timers on the computation scheduler (the app's interval polls, timer, delay) run on the
     * device's clock, so advance() drives them; call rxOnRealTime() after the test.
     */
    public static void rxOnClock() {
        sRxClock = new android.os.HandlerThread("rx-clock");
        sRxClock.start();
        rx.Scheduler clocked = rx.android.schedulers.AndroidSchedulers.from(sRxClock.getLooper());
        rx.plugins.RxJavaHooks.setOnComputationScheduler(scheduler -> clocked);
    }

    public static void rxOnRealTime() {
        rx.plugins.RxJavaHooks.reset();
        sRxClock.quit();
    }

    /** As the OS would, pauses, stops and destroys the activities that have finished. */
    public static void destroyFinished() {
        android.app.Instrumentation os = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor =
                androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            String name = stage.name();
            if (name.equals("PRE_ON_CREATE") || name.equals("DESTROYED"))
                continue;
            for (Activity activity : new java.util.ArrayList<>(monitor.getActivitiesInStage(stage)))
                if (activity.isFinishing()) {
                    if (name.equals("RESUMED"))
                        os.callActivityOnPause(activity);
                    if (!name.equals("CREATED") && !name.equals("STOPPED"))
                        os.callActivityOnStop(activity);
                    os.callActivityOnDestroy(activity);
                }
        }
        idle();
    }

    /** The phone shuts down what bindServices set up: the app's MQTT connection ends, then Paho's service. */
    public static void endServices(final ServiceController<HostMqttService> mqtt) throws Exception {
        boolean[] disconnected = new boolean[1];
        com.teldania.nekso.mqtt.MqttManager.disconnect().subscribe(done -> disconnected[0] = true, ex -> disconnected[0] = true);
        await("MQTT disconnected", 10_000, () -> disconnected[0]);
        mqtt.destroy();
        System.clearProperty("robolectric.bindRealServices");
    }

    /**
     * A broker of the host's own (Debian's mosquitto) on a free local port, which a test stops to lose the
     * app's broker and starts again; it notes the topics published on it. The app uses it when nekso.mqtt.uri
     * is set to its uri() before the app's first connect.
     */
    public static final class Broker implements AutoCloseable {
        private final java.io.File mConfig = java.io.File.createTempFile("mosquitto", ".conf");
        private final java.io.File mLog = new java.io.File(mConfig.getPath() + ".log");
        private final java.util.List<String> mHeard = new java.util.concurrent.CopyOnWriteArrayList<>();
        private final int mPort;
        private Process mProcess;
        private org.eclipse.paho.client.mqttv3.MqttClient mListener;

        public Broker() throws java.io.IOException {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                mPort = socket.getLocalPort();
            }
            java.nio.file.Files.write(mConfig.toPath(), ("listener " + mPort + " 127.0.0.1\nallow_anonymous true\npersistence false\nlog_type all\n").getBytes());
        }

        public String uri() {
            return "tcp://127.0.0.1:" + mPort;
        }

        public void start() throws Exception {
            mProcess = new ProcessBuilder("/usr/sbin/mosquitto", "-c", mConfig.getPath()).redirectErrorStream(true)
                    .redirectOutput(mLog).start();
            long deadline = System.currentTimeMillis() + 10_000;
            while (mListener == null) {
                org.eclipse.paho.client.mqttv3.MqttClient listener = new org.eclipse.paho.client.mqttv3.MqttClient(uri(),
                        org.eclipse.paho.client.mqttv3.MqttClient.generateClientId(), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
                try {
                    listener.connect();
                    listener.subscribe("#", (topic, message) -> mHeard.add(topic));
                    mListener = listener;
                } catch (org.eclipse.paho.client.mqttv3.MqttException notYet) {
                    listener.close();
                    if (System.currentTimeMillis() > deadline)
                        throw notYet;
                    Thread.sleep(20);
                }
            }
        }

        public void stop() throws Exception {
            mListener.disconnectForcibly(0, 0);
            mListener.close();
            mListener = null;
            mProcess.destroy();
            mProcess.waitFor();
        }

        /** What the broker logged (connections, clients taken over...). */
        public String log() throws java.io.IOException {
            return new String(java.nio.file.Files.readAllBytes(mLog.toPath()));
        }

        /** How many messages were published on topics starting so while the broker ran. */
        public long heard(final String topicStart) {
            return mHeard.stream().filter(topic -> topic.startsWith(topicStart)).count();
        }

        @Override
        public void close() throws Exception {
            if (mListener != null)
                stop();
            mConfig.delete();
            mLog.delete();
        }
    }
}
