package com.teldania.nekso;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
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

    /**
     * Robolectric creates no service on bindService: as the OS would, create Paho's MqttService and
     * hand its binder to the app's bindService calls.
     */
    public static ServiceController<MqttService> bindMqtt() {
        Intent intent = new Intent().setClassName(app(), MqttService.class.getName());
        ServiceController<MqttService> controller = Robolectric.buildService(MqttService.class, intent).create().startCommand(0, 1);
        IBinder binder = controller.get().onBind(intent);
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MqttService.class), binder);
        return controller;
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
}
