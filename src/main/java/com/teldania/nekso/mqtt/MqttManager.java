/*
 * Keeps a single Paho MQTT Android client in static state and exposes it through RxJava
 * Observables for connecting, disconnecting, publishing JSON-serialized Message objects and
 * receiving them by topic. connect() creates the client once and tracks progress in STATUS.
 * Results go out through the shared SUBJECT_MQTT, whose events carry the only way for callers to
 * get an instance for the instance methods. MqttCallbackManager takes each arriving message and
 * drops back-to-back repeats by id and timestamp. It feeds the rest into one shared subject, which
 * each subscribe() Observable filters by a regex built from its topic filter. The broker subscribe
 * and unsubscribe run when that Observable is subscribed and unsubscribed. publish() and
 * subscribe() depend on a prior successful connect; subscribe() dereferences CALLBACK_MANAGER,
 * which only exists between create() and a disconnect.
 */
package com.teldania.nekso.mqtt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Message;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import rx.Observable;
import rx.Observable.OnSubscribe;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * All state is static, so every instance shares one client, one status and one callback manager.
 */
public final class MqttManager {
    // values for QoS
    public static final int MQTT_QOS_DEFAULT = 0;
    /**
     * QoS 1 is used for the last will and for every broker subscription made in
     * MqttCallbackManager.
     */
    public static final int MQTT_QOS_1 = 1;
    public static final int MQTT_QOS_2 = 2;

    /**
     * connect() starts a new connection only from DISCONNECTED. CONNECTING makes later connect()
     * calls wait on SUBJECT_MQTT instead of starting a second attempt.
     */
    private enum Status { CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, }

    /**
     * Pairs the topic with the raw Paho message as pushed through RCV_MSG_SUBJECT before any JSON
     * parsing.
     */
    static final class ReceivedMessage implements Serializable {
        private static final long serialVersionUID = 8774L;

        private String topic;
        private MqttMessage message;

        public ReceivedMessage() {
            super();
        }

        public ReceivedMessage(String topic, MqttMessage message) {
            super();

            this.topic = topic;
            this.message = message;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public MqttMessage getMessage() {
            return message;
        }

        public void setMessage(MqttMessage message) {
            this.message = message;
        }

        /**
         * new String(byte[]) decodes with the platform default charset.
         */
        public String getPayload() {
            return new String(message.getPayload());
        }

        /**
         * String.matches needs the whole topic to match. For example, the regex "drv/\S*" built
         * from "drv/#" accepts "drv/42/status" but not "x/drv/42".
         */
        public boolean matchTopic(String pattern) {
            return getTopic().matches(pattern);
        }

        public boolean isInPayload(String chars) {
            return getPayload().contains(chars);
        }
    }

    /**
     * Created lazily by getInstance() and handed to callers only through connect() emissions; it
     * holds no fields of its own.
     */
    private static MqttManager INSTANCE = null;

    /**
     * Null until create() stores a client and null again after either disconnect path releases it;
     * isConnected() and assertInstance() read it.
     */
    private static final AtomicReference<MqttAndroidClient> CLIENT = new AtomicReference<>(null);

    /**
     * Filled in by create() only when that call stores a new client, and passed to every connect
     * attempt.
     */
    private static final MqttConnectOptions CONNECT_OPTIONS = new MqttConnectOptions();

    /**
     * Set alongside CLIENT in create() and cleared on disconnect; subscribe() calls it directly,
     * so it must run after a connect and before a disconnect.
     */
    private static MqttCallbackManager CALLBACK_MANAGER = null;

    /**
     * Volatile because failConnect() replaces it. Readers pick up the current subject when they
     * join or emit, not an errored one.
     */
    private static volatile PublishSubject<MqttManager> SUBJECT_MQTT = PublishSubject.create();

    /**
     * Written from connect/disconnect callbacks and Paho connection callbacks, so it is atomic
     * rather than guarded by the class lock.
     */
    private static final AtomicReference<Status> STATUS = new AtomicReference<>(Status.DISCONNECTED);

    private static synchronized MqttManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new MqttManager();

        return INSTANCE;
    }

    private MqttManager() {
    }

    /** Ends the waiting connects with the failure; a fresh subject serves the next connect. */
    private static void failConnect(final Throwable ex) {
        STATUS.set(Status.DISCONNECTED);
        final PublishSubject<MqttManager> failed = SUBJECT_MQTT;
        SUBJECT_MQTT = PublishSubject.create();
        failed.onError(ex);
    }

    /**
     * Throws a plain Exception when no client exists; callers either route it to onError or, in
     * isConnected(), treat it as not connected.
     */
    private static synchronized void assertInstance() throws Exception {
        if (CLIENT.get() != null)
            return;

        throw new Exception("Instance not initialized...");
    }

    /**
     * A new MqttAndroidClient is built on every call but kept only if CLIENT is still null. After
     * a failed attempt, the earlier client stays and is connected again with its first options.
     * The broker URI comes from the nekso.mqtt.uri system property, with a built-in fallback.
     */
    private static synchronized void create(@NonNull Context context, @NonNull String id, @NonNull String token) {
        trace("Create client... " + id);

        final MqttAndroidClient client = new MqttAndroidClient(context, System.getProperty("nekso.mqtt.uri", "ssl://mqtt.service.example:8885"), id, new MemoryPersistence(), MqttAndroidClient.Ack.AUTO_ACK);

        synchronized (CLIENT) {
            if (CLIENT.compareAndSet(null, client)) {
                // options
                CONNECT_OPTIONS.setAutomaticReconnect(true);
                // Both values are in seconds: a 30 s keep-alive ping and a 120 s connect timeout.
                CONNECT_OPTIONS.setKeepAliveInterval(30);
                CONNECT_OPTIONS.setConnectionTimeout(120);
                // The broker publishes the device id to "lwt/drv/" at QoS 1, not retained, if this
                // client drops without a normal disconnect.
                CONNECT_OPTIONS.setWill("lwt/drv/", id.getBytes(), MQTT_QOS_1, false);
                // Allows only one unacknowledged QoS 1 or 2 publish at a time. Paho rejects a
                // further one with an MqttException while one is pending, and the publish methods
                // catch it.
                CONNECT_OPTIONS.setMaxInflight(1);
                CONNECT_OPTIONS.setUserName(id);
                // The device id serves as both client id and user name, and the current token is
                // the password.
                CONNECT_OPTIONS.setPassword(token.toCharArray());

                // callback
                client.setCallback(CALLBACK_MANAGER = new MqttCallbackManager());
            }
        }
    }

    /**
     * Yields false when no client exists or any exception is thrown while asking the client; the
     * AtomicBoolean only carries the value out of the try block.
     */
    public static synchronized boolean isConnected() {
        final AtomicBoolean connected = new AtomicBoolean(false);

        try {
            assertInstance();

            connected.set(CLIENT.get().isConnected());
        } catch (Exception ex) { }

        return connected.get();
    }

    /**
     * Each subscription either starts a connection, waits for one already in progress, or emits
     * the instance at once if connected. All paths deliver through SUBJECT_MQTT or directly to the
     * subscriber.
     */
    @NonNull
    public static synchronized Observable<MqttManager> connect(@NonNull final Context context) {
        return Observable.create(new OnSubscribe<MqttManager>() {
            @Override
            public void call(final Subscriber<? super MqttManager> subscriber) {
                trace("Connect... " + STATUS.get() + " / " + Boolean.toString(isConnected()));

                // The subscriber joins the shared subject before any connect starts, because a
                // PublishSubject does not replay and the success event could be missed. A failed
                // connect ends the subject with its error and puts a fresh one in its place, so a
                // later connect() tries again. The returned Observable does not complete on its own.
                subscriber.add(SUBJECT_MQTT.asObservable().subscribe(subscriber::onNext, subscriber::onError));

                // The compareAndSet lets only one subscriber start a connection. For two
                // simultaneous subscribers, the first moves DISCONNECTED to CONNECTING; the second
                // sees CONNECTING and not connected, skips both branches and waits on the subject.
                if (!isConnected() && STATUS.compareAndSet(Status.DISCONNECTED, Status.CONNECTING)) {
                    try {
                        // The client is given the application context rather than the caller's,
                        // with the device id and token as credentials.
                        create(context.getApplicationContext(), NeksoApplication.getDeviceID(), NeksoApplication.getCurrentToken());

                        // CLIENT.get() returns whatever client is stored, which may be one from an
                        // earlier attempt rather than the one create() just built.
                        CLIENT.get().connect(MqttManager.CONNECT_OPTIONS).setActionCallback(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken token) {
                                trace("Success connect...\n" + token);
                                STATUS.set(Status.CONNECTED);
                                SUBJECT_MQTT.onNext(getInstance());
                            }

                            @Override
                            public void onFailure(IMqttToken token, Throwable ex) {
                                trace("Failure connect...\n" + token, ex);

                                // A failure reported while the client is nonetheless connected is
                                // treated as success, so waiting subscribers still receive the
                                // instance.
                                if (isConnected()) {
                                    STATUS.set(Status.CONNECTED);
                                    SUBJECT_MQTT.onNext(getInstance());
                                } else {
                                    // Errors every subscriber waiting on the current subject, not
                                    // only this one.
                                    failConnect(ex);
                                }
                            }
                        });
                    } catch (MqttException mex) {
                        trace("Connect...", mex);
                        failConnect(mex);
                    }
                } else if (isConnected()) {
                    STATUS.set(Status.CONNECTED);
                    subscriber.onNext(getInstance());
                }
            }
        });
    }

    /**
     * Emits true and completes after the broker disconnect succeeds and the client is released.
     * Emits false and completes when there was no connected client, and errors if the broker
     * disconnect fails. Releasing clears CLIENT, so the next connect() builds a new client with
     * fresh options.
     */
    @NonNull
    public static synchronized Observable<Boolean> disconnect() {
        return Observable.create(new OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                trace("Disconnect... " + STATUS.get() + " / " + Boolean.toString(isConnected()));

                try {
                    // While DISCONNECTING, connect() will not start a new connection, because its
                    // compareAndSet requires DISCONNECTED.
                    STATUS.set(Status.DISCONNECTING);

                    // With no client, CLIENT.get() yields null and the call throws. The catch
                    // below then clears state, emits false and completes. A client that is not
                    // connected is released the same way: Paho would drop its connection but not
                    // its automatic reconnect, which would then take the client id from the next.
                    if (!isConnected())
                        throw new MqttException(MqttException.REASON_CODE_CLIENT_ALREADY_DISCONNECTED);
                    CLIENT.get().disconnect().setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken token) {
                            try {
                                trace("Success disconnect...\n" + token);

                                STATUS.set(Status.DISCONNECTED);

                                if (CLIENT.get() != null) {
                                    // unregisterResources detaches the client from the Paho
                                    // Android service before the reference is dropped; the
                                    // callback manager goes too, so subscribe() needs a fresh
                                    // connect.
                                    CLIENT.getAndSet(null).unregisterResources();
                                    CALLBACK_MANAGER = null;
                                }

                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } catch (Exception ex) {
                                trace("Success disconnect...", ex);
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken token, Throwable throwable) {
                            try {
                                trace("Failure disconnect...\n" + token, throwable);

                                // On failure the status follows the client's actual connection
                                // state, so a later connect() sees CONNECTED or can start again.
                                STATUS.set(isConnected() ? Status.CONNECTED : Status.DISCONNECTED);

                                subscriber.onError(throwable);
                            } catch (Exception ex) {
                                trace("Failure disconnect...", ex);
                            }
                        }
                    });
                } catch (Throwable ex) {
                    trace("disconnect(),,,", ex);

                    STATUS.set(Status.DISCONNECTED);

                    if (CLIENT.get() != null) {
                        CLIENT.getAndSet(null).unregisterResources();
                        CALLBACK_MANAGER = null;
                    }

                    // False tells the caller that no broker disconnect happened; completing lets
                    // reconnect() move on to its next step.
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * A disconnect error is replaced through RxHelper, so the chain always reaches
     * waitSubscription, then connects on the io scheduler. retry(3) allows up to four attempts,
     * each able to start because failConnect resets STATUS. Each emitted instance unsubscribes the
     * Subscription from waitSubscription, and map reports true only for a non-null instance.
     * connect() does not complete, so the result can emit again on later automatic reconnects
     * until unsubscribed.
     */
    public static synchronized Observable<Boolean> reconnect(@NonNull final DefaultActivity context, @NonNull final Observable<Subscription> waitSubscription) {
        trace("Reconnect... " + STATUS.get() + " / " + Boolean.toString(isConnected()));

        return disconnect().onErrorReturn(RxHelper.applyToBoolean(true)).flatMap(v -> waitSubscription).flatMap(dlgSubs -> connect(context).subscribeOn(Schedulers.io()).retry(3).onErrorReturn(RxHelper.errorNull()).doOnNext(mqtt -> RxHelper.unsubscribeIfNotNull(dlgSubs)))
                                           .map(mqtt -> mqtt != null);
    }

    /**
     * Fire-and-forget variant at QoS 0; failures are only traced.
     */
    public synchronized void publish(@NonNull String topic, @NonNull Message payload) {
        publish(topic, payload, MQTT_QOS_DEFAULT);
    }

    /**
     * Fills a zero timestamp on the caller's Message. The id plus timestamp form the repeat key
     * used by receivers, so the same object republished keeps the same key.
     */
    public synchronized void publish(@NonNull String topic, @NonNull Message payload, int qos) {
        if (payload.getTimestamp() == 0)
            payload.setTimestamp(System.currentTimeMillis());

        // The payload is serialized once here, so later changes to the Message do not affect this
        // publish.
        MqttMessage msg = new MqttMessage(JSONParser.writeValue(payload));
        msg.setQos(qos);

        publish(topic, msg);
    }

    /**
     * Drops the message without any signal when not connected. The topic is lowercased on the
     * wire, which is why subscribe() lowercases its topics too.
     */
    private synchronized void publish(@NonNull final String topic, @NonNull final MqttMessage msg) {
        trace("Publish " + topic.toLowerCase() + "\n" + new String(msg.getPayload()) + "... " + Boolean.toString(isConnected()));

        if (isConnected())
            try {
                CLIENT.get().publish(topic.toLowerCase(), msg).setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        trace("Success publish " + topic.toLowerCase() + "...\n" + token);
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable ex) {
                        trace("Failure publish " + topic.toLowerCase() + "...\n" + token, ex);
                    }
                });
            } catch (Exception ex) {
                trace("publish(" + topic.toLowerCase() + ")...", ex);
            }
    }

    public synchronized void publish(@NonNull String[] topics, @NonNull Message payload) {
        publish(topics, payload, MQTT_QOS_DEFAULT);
    }

    /**
     * The timestamp is filled on the first topic and then reused, so every topic receives the same
     * id and timestamp.
     */
    public synchronized void publish(@NonNull String[] topics, @NonNull Message payload, int qos) {
        for (String topic : topics)
            publish(topic, payload, qos);
    }

    /**
     * The Message-first parameter order selects the Observable variants; the topic-first overloads
     * return void.
     */
    public Observable<Boolean> publish(@NonNull final Message payload, @NonNull String topic) {
        return publish(payload, topic, MQTT_QOS_DEFAULT);
    }

    /**
     * Serialization happens now, but nothing is sent until the returned Observable is subscribed.
     */
    public Observable<Boolean> publish(@NonNull Message payload, @NonNull String topic, int qos) {
        if (payload.getTimestamp() == 0)
            payload.setTimestamp(System.currentTimeMillis());

        final MqttMessage msg = new MqttMessage(JSONParser.writeValue(payload));
        msg.setQos(qos);

        return publish(msg, topic);
    }

    /**
     * Emits true and completes when Paho reports success, and emits false and completes when not
     * connected. Errors when no client exists or the publish fails.
     */
    private Observable<Boolean> publish(@NonNull final MqttMessage msg, @NonNull final String topic) {
        return Observable.create(subscriber -> {
            trace("Publish " + topic.toLowerCase() + "\n" + new String(msg.getPayload()) + "... " + Boolean.toString(isConnected()));

            try {
                assertInstance();

                if (isConnected())
                    CLIENT.get().publish(topic.toLowerCase(), msg).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken token) {
                            trace("Success publish " + topic.toLowerCase() + "...\n" + token);

                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure(IMqttToken token, Throwable ex) {
                            trace("Failure publish " + topic.toLowerCase() + "...\n" + token, ex);

                            subscriber.onError(ex);
                        }
                    });
                else {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            } catch (Exception ex) {
                trace("publish(" + topic.toLowerCase() + ")...", ex);

                subscriber.onError(ex);
            }
        });
    }

    public synchronized Observable<Boolean> publish(@NonNull Message payload, @NonNull String[] topics) {
        return publish(payload, topics, MQTT_QOS_DEFAULT);
    }

    /**
     * merge emits one Boolean per topic in the order the publishes finish. The first error from
     * any topic ends the merged stream.
     */
    public Observable<Boolean> publish(@NonNull final Message payload, @NonNull String[] topics, int qos) {
        List<Observable<Boolean>> observables = new ArrayList<>();
        for (String topic : topics)
            observables.add(publish(payload, topic, qos));

        return Observable.merge(observables);
    }

    /**
     * The broker subscription is requested when the returned Observable is subscribed, and only if
     * connected at that moment.
     */
    public <T extends Message> Observable<T> subscribe(@NonNull String topic, @NonNull Class<T> clazz) {
        return CALLBACK_MANAGER.toObservable(topic.toLowerCase(), clazz).cast(clazz);
    }

    /**
     * Topics are lowercased inside toObservable, and all of them go to the broker in one subscribe
     * request.
     */
    public <T extends Message> Observable<T> subscribe(@NonNull List<String> topics, @NonNull Class<T> clazz) {
        return CALLBACK_MANAGER.toObservable(topics, clazz).cast(clazz);
    }

    /**
     * Emits true on a successful broker unsubscribe and false when not connected or when no topics
     * are given; it errors when no client exists. Observables from subscribe() stay attached to
     * the shared subject.
     */
    public Observable<Boolean> unsubscribe(String... topics) {
        return Observable.create(subscriber -> {
            trace("Unsubscribe " + Arrays.toString(topics) + "... " + Boolean.toString(isConnected()));

            try {
                assertInstance();

                if (isConnected()) {
                    // Lowercases the caller's array in place, so the caller sees the changed
                    // topics afterwards.
                    if (topics != null && topics.length > 0) {
                        for (int i = 0; i < topics.length; i++)
                            topics[i] = topics[i].toLowerCase();

                        CLIENT.get().unsubscribe(topics).setActionCallback(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken token) {
                                trace("Success unsubscribe " + Arrays.toString(topics) + "...\n" + token);

                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(IMqttToken token, Throwable ex) {
                                trace("Failure unsubscribe " + Arrays.toString(topics) + "...\n" + token, ex);

                                subscriber.onError(ex);
                            }
                        });
                    } else {
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    }
                } else {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            } catch (Exception ex) {
                trace("unsubscribe(" + Arrays.toString(topics) + ")...", ex);

                subscriber.onError(ex);
            }
        });
    }

    /**
     * Receives Paho's connection and message callbacks, keeps STATUS in step with automatic
     * reconnects, and feeds arrived messages into one static subject.
     */
    static final class MqttCallbackManager implements MqttCallbackExtended {

        // extracts the "id" and "ts" fields of a payload, used to drop duplicate deliveries
        private static final Pattern MQTT_MSG_PATTERN = Pattern.compile("(\"id\":\"+[0-9A-Za-z-]*+\").*(\"ts\":[0-9-]*)");

        /**
         * Static, so every subscribe() Observable shares it across clients; as a PublishSubject it
         * replays nothing, and messages arriving before a subscription are lost.
         */
        private static final PublishSubject<ReceivedMessage> RCV_MSG_SUBJECT = PublishSubject.create();

        /**
         * Only the latest key is kept, so only back-to-back repeats are dropped: the sequence A,
         * B, A passes all three.
         */
        private static final AtomicReference<String> LAST_MSG_ARRIVED = new AtomicReference<>();

        private MqttCallbackManager() { }

        @Override
        public void connectComplete(boolean reconnect, String serverUri) {
            try {
                trace((reconnect ? "Reconnect" : "Connect") + " complete... " + CLIENT.get().getClientId() + "\n" + serverUri);
                STATUS.set(Status.CONNECTED);

                if (reconnect)
                    SUBJECT_MQTT.onNext(getInstance());
            } catch (Throwable ex) {
                trace("connectComplete(" + reconnect + ", " + serverUri + ")...", ex);
            }
        }

        @Override
        public void connectionLost(Throwable ex) {
            trace("Connection lost... ", ex);
            STATUS.set(ex == null ? Status.DISCONNECTED : Status.CONNECTING);
        }

        @Override
        public void messageArrived(String topic, MqttMessage msg) throws Exception {
            // Every Throwable is caught so that nothing propagates back into Paho, which shuts the
            // client down when messageArrived throws.
            try {
                trace("Message arrived... " + CLIENT.get().getClientId() + "\n" + topic + "\n" + new String(msg.getPayload()));

                // Spaces are stripped, including those inside values, so "id": "x" and "id":"x"
                // give the same key. A payload without an id before a ts is never emitted.
                final Matcher matcher = MQTT_MSG_PATTERN.matcher(new String(msg.getPayload()).replaceAll(" ", ""));
                if (matcher.find()) {
                    // For the payload {"id":"ab-1","ts":42} the two groups are "id":"ab-1" and
                    // "ts":42; after the quotes and field names are removed the key becomes
                    // ab-1$42.
                    String msgId = matcher.group(matcher.groupCount() - 1) + "$" + matcher.group(matcher.groupCount());
                    msgId = msgId.replaceAll("\"", "").replaceAll("id:|ts:", "");
                    synchronized (this) {
                        // The check and update happen together under the lock, so two concurrent
                        // arrivals with one key cannot both pass.
                        if (!msgId.equalsIgnoreCase(LAST_MSG_ARRIVED.get())) {
                            LAST_MSG_ARRIVED.set(msgId);

                            // With no observers the message is dropped, but its key is still
                            // recorded as the last one.
                            if (RCV_MSG_SUBJECT.hasObservers())
                                RCV_MSG_SUBJECT.onNext(new ReceivedMessage(topic, msg));
                        }
                    }
                }
            } catch (Throwable ex) {
                trace("messageArrived(" + topic + ", " + new String(msg.getPayload()) + ")...", ex);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            try {
                trace("Delivery complete... " + CLIENT.get().getClientId() + "\n" + token);
            } catch (Throwable ex) {
                trace("deliveryComplete(" + token + ")...", ex);
            }
        }

        /**
         * Each subscriber triggers its own broker subscribe at QoS 1, and each unsubscribe sends a
         * broker unsubscribe for the topic. Received messages are then matched against the topic
         * regex, parsed into Message, stripped of null results, deduplicated per stream by
         * id$timestamp and narrowed to clazz.
         */
        private <T extends Message> Observable<T> toObservable(@NonNull String topic, @NonNull final Class<T> clazz) {
            final String pattern = topic.replaceAll("/", "\\/").replaceAll("#", "\\\\S*").replaceAll("\\+", "\\\\S*");
            return RCV_MSG_SUBJECT.asObservable().doOnSubscribe(() -> {
                trace("Subscribe " + topic + "... " + isConnected());

                if (isConnected())
                    try {
                        CLIENT.get().subscribe(topic, MQTT_QOS_1).setActionCallback(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken token) {
                                trace("Success subscribe " + topic + "...\n" + token);
                            }

                            @Override
                            public void onFailure(IMqttToken token, Throwable ex) {
                                trace("Failure subscribe " + topic + "...\n" + token, ex);
                            }
                        });
                    } catch (Exception ex) {
                        trace("subscribe(" + topic + ")...", ex);
                    }
            }).doOnUnsubscribe(() -> {
                trace("Unsubscribe " + topic + "... " + isConnected());

                if (isConnected())
                    try {
                        CLIENT.get().unsubscribe(topic).setActionCallback(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken token) {
                                trace("Success unsubscribe " + topic + "...\n" + token);
                            }

                            @Override
                            public void onFailure(IMqttToken token, Throwable ex) {
                                trace("Failure unsubscribe " + topic + "...\n" + token, ex);
                            }
                        });
                    } catch (Exception ex) {
                        trace("unsubscribe(" + topic + ")...", ex);
                    }
            }).filter(matchPattern(pattern)).map(map()).filter(notNull()).distinctUntilChanged(distinctUntil()).ofType(clazz);
        }

        /**
         * The same subscribe lifecycle as the single-topic variant, but the regexes are joined
         * into one alternation. For example, ["a/#", "b/+"] yields "a/\S*|b/\S*", and all topics
         * go to the broker in a single request.
         */
        private <T extends Message> Observable<T> toObservable(@NonNull List<String> topics, @NonNull final Class<T> clazz) {
            final String[] patternTopics = new String[topics.size()];

            final String[] arrTopics = new String[topics.size()];
            final int[] arrQos = new int[topics.size()];
            for (int i = 0; i < topics.size(); i++) {
                String topic = topics.get(i).toLowerCase();

                patternTopics[i] = topic.replaceAll("/", "\\/").replaceAll("#", "\\\\S*").replaceAll("\\+", "\\\\S*");

                arrTopics[i] = topic;
                arrQos[i] = MQTT_QOS_1;
            }
            final String pattern = TextUtils.join("|", patternTopics);

            return RCV_MSG_SUBJECT.asObservable().doOnSubscribe(() -> {
                trace("Subscribe " + Arrays.toString(arrTopics) + "... " + isConnected());

                if (isConnected())
                    try {
                        CLIENT.get().subscribe(arrTopics, arrQos).setActionCallback(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken token) {
                                trace("Success subscribe " + Arrays.toString(arrTopics) + "...\n" + token);
                            }

                            @Override
                            public void onFailure(IMqttToken token, Throwable ex) {
                                trace("Failure subscribe " + Arrays.toString(arrTopics) + "...\n" + token, ex);
                            }
                        });
                    } catch (Exception ex) {
                        trace("subscribe(" + Arrays.toString(arrTopics) + ")...", ex);
                    }
            }).doOnUnsubscribe(() -> {
                trace("Unsubscribe " + Arrays.toString(arrTopics) + "... " + isConnected());

                if (isConnected())
                    try {
                        CLIENT.get().unsubscribe(arrTopics).setActionCallback(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken token) {
                                trace("Success unsubscribe " + Arrays.toString(arrTopics) + "...\n" + token);
                            }

                            @Override
                            public void onFailure(IMqttToken token, Throwable ex) {
                                trace("Failure unsubscribe " + Arrays.toString(arrTopics) + "...\n" + token, ex);
                            }
                        });
                    } catch (Exception ex) {
                        trace("unsubscribe(" + Arrays.toString(arrTopics) + ")...", ex);
                    }
            }).filter(matchPattern(pattern)).map(map()).filter(notNull()).distinctUntilChanged(distinctUntil()).ofType(clazz);
        }

        private static Func1<ReceivedMessage, Boolean> matchPattern(final String pattern) {
            return om -> om.matchTopic(pattern);
        }

        private static Func1<Message, Boolean> notNull() {
            return m -> m != null;
        }

        /**
         * Per-stream key for distinctUntilChanged: consecutive messages with equal id and
         * timestamp collapse into one, for example two copies of id x with timestamp 42.
         */
        private static Func1<Message, String> distinctUntil() {
            return m -> m.getId() + "$" + m.getTimestamp();
        }

        /**
         * The raw payload is parsed as a base Message; null results are removed by the notNull
         * filter that follows.
         */
        private static Func1<ReceivedMessage, Message> map() {
            return om -> JSONParser.readValue(om.getMessage().getPayload(), Message.class);
        }
    }

    /**
     * Both trace bodies are empty, so nothing is logged, though callers still build every message
     * string.
     */
    static void trace(String message) {
    }

    static void trace(String message, Throwable ex) {
    }
}
