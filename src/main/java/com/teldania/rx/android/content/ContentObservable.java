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
            // The app's own broadcasts stay inside it; system ones (connectivity, providers, SMS
            // from the phone process) must still arrive. From Android 13 a runtime receiver says
            // whether other apps may reach it; before, only senders holding the app's signature
            // permission reach a receiver of the app's own actions.
            boolean own = true;
            for (int i = 0; i < filter.countActions(); i++)
                own &= filter.getAction(i).startsWith(context.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, own ? Context.RECEIVER_NOT_EXPORTED : Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter, own ? context.getPackageName() + ".permission.OWN_BROADCAST" : null, null);
            }
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        });
    }
}
