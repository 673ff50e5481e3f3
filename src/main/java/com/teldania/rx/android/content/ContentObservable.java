package com.teldania.rx.android.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class ContentObservable {

    private ContentObservable() {
    }

    /**
     * Emits every intent a receiver registered for the filter gets. The receiver is registered on
     * subscribe and unregistered on unsubscribe; the stream never completes by itself.
     */
    public static Observable<Intent> fromBroadcast(final Context context, final IntentFilter filter) {
        return Observable.create(subscriber -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    subscriber.onNext(intent);
                }
            };
            // From Android 13 a runtime receiver must say whether other apps may reach it; system
            // broadcasts (connectivity, providers, SMS) must still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        });
    }
}
