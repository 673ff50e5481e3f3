package com.teldania.rx;

import android.content.Intent;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Small functions for RxJava chains: error routing, filters and mappers.
 */
public class RxHelper {

    protected RxHelper() {
    }

    public static void unsubscribeIfNotNull(final Subscription... subscriptions) {
        if (subscriptions == null) return;
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * @return the given composite, or a new one when it is null or already unsubscribed
     */
    public static CompositeSubscription getNewCompositeSubIfUnsubscribed(final CompositeSubscription subscription) {
        return subscription == null || subscription.isUnsubscribed() ? new CompositeSubscription() : subscription;
    }

    /** Hands the error to the failure handler. */
    public static Action1<Throwable> onFail(final OnObserverFailure failure) {
        return failure::onFail;
    }

    /** An observer that ignores items and completion and hands errors to the failure handler. */
    public static Observer<Object> onFailEmpty(final OnObserverFailure failure) {
        return new Observer<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                failure.onFail(e);
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    /** Hands the error to the failure handler and goes on with a stream that never emits. */
    public static <T> Func1<Throwable, Observable<T>> onFailNever(final OnObserverFailure failure) {
        return throwable -> {
            failure.onFail(throwable);
            return Observable.never();
        };
    }

    /** Ignores the error. */
    public static Action1<Throwable> emptyError() {
        return throwable -> {
        };
    }

    /** Replaces the error with a null item. */
    public static <T> Func1<Throwable, T> errorNull() {
        return throwable -> null;
    }

    /** Replaces the error with a stream that completes without items. */
    public static <T> Func1<Throwable, Observable<T>> errorEmpty() {
        return throwable -> Observable.empty();
    }

    /** Replaces the error with a stream that never emits. */
    public static <T> Func1<Throwable, Observable<T>> errorNever() {
        return throwable -> Observable.never();
    }

    /** Lets only true pass. */
    public static Func1<Boolean, Boolean> filterTrue() {
        return b -> b != null && b;
    }

    /** Lets only non-null items pass. */
    public static <T> Func1<T, Boolean> filterNull() {
        return t -> t != null;
    }

    /** Maps any item to the given value. */
    public static <T> Func1<T, Boolean> applyToBoolean(final boolean value) {
        return t -> value;
    }

    /** Maps any item to the given subscription, e.g. to pass a wait dialog along a chain. */
    public static <T> Func1<T, Subscription> applyToSubscription(final Subscription subscription) {
        return t -> subscription;
    }

    /** Maps any item to the given stream, e.g. to go on with it once a step is done. */
    public static <T> Func1<Object, Observable<T>> applyTo(final Observable<T> observable) {
        return o -> observable;
    }

    /** Emits each element of the list. */
    public static <T> Func1<Iterable<T>, Observable<T>> from() {
        return Observable::from;
    }

    public static Func1<Intent, String> applyIntentToAction() {
        return Intent::getAction;
    }

    public static Func1<Intent, String> applyIntentToString(final String key) {
        return intent -> intent.getStringExtra(key);
    }
}
