/*
 * Shows every extra of the intent that opened this screen as a row with the key and the value as
 * text, in a vertical list. The up arrow closes the screen. setupReferences turns the extras
 * bundle into pairs, attaches a PushNotificationAdapter to the RecyclerView and then hands it the
 * pairs.
 */
package com.teldania.nekso.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.MenuItem;

import com.teldania.nekso.R;
import com.teldania.nekso.views.adapters.PushNotificationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened from a debug push notification: lists the push's data, key by key.
 */
public final class PushNotificationActivity extends DefaultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up just finishes this screen, so the user returns to whatever screen was below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setDisplayHomeAsUpEnabled(true);

        final List<Pair<String, String>> extras = new ArrayList<>();
        final Bundle bundle = getIntent().getExtras();
        // An intent with no extras gives an empty list, so the screen shows no rows.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // String.valueOf turns a null value into the text "null" and any other value into
                // its toString. For example, an int extra id=42 becomes the pair ("id", "42").
                // Rows follow the bundle's key set order, which need not be the order the sender
                // used.
                extras.add(Pair.create(key, String.valueOf(bundle.get(key))));
            }
        }
        final PushNotificationAdapter adapter = new PushNotificationAdapter(this);
        final RecyclerView rvExtras = findViewById(R.id.rvExtras);
        rvExtras.setLayoutManager(new LinearLayoutManager(this));
        rvExtras.setAdapter(adapter);
        adapter.addItems(extras);
    }
}
