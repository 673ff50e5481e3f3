/*
 * Shows the e-mail and type of a linked account that the caller passes in. show() puts both
 * strings into the launching Intent, and setupReferences() reads them back into the two labels.
 * Tapping the up button logs an analytics event and closes the screen.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.R;

public final class MercadoPagoActivity extends DefaultActivity {
    /**
     * These are the extra keys shared by show() and setupReferences(). Renaming one without the
     * other leaves the matching label without its value.
     */
    private static final String DATA_INTENT_EMAIL = "com.teldania.nekso.driver.intent.data.EMAIL";
    private static final String DATA_INTENT_TYPE = "com.teldania.nekso.driver.intent.data.TYPE";

    @BindView(R.id.lblLinkedAccount)
    protected TextView lblLinkedAccount;

    @BindView(R.id.lblAccountType)
    protected TextView lblAccountType;

    public static void show(final DefaultActivity activity, final String email, final String type) {
        activity.startActivity(new Intent(activity, MercadoPagoActivity.class)
            .putExtra(DATA_INTENT_EMAIL, email)
            .putExtra(DATA_INTENT_TYPE, type));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mercado_pago);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean returnValue;

        // Only the home item is handled here. Every other item goes to the superclass, and its
        // answer is returned unchanged.
        switch (item.getItemId()) {
            case android.R.id.home:
                sendGAEvent(R.string.ga_category_mercadopago, R.string.ga_event_tap, R.string.ga_label_go_back);
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    @Override
    protected void setupReferences() {
        // Turns on the up arrow, whose android.R.id.home tap onOptionsItemSelected handles by
        // logging an event and finishing.
        super.setDisplayHomeAsUpEnabled(true);
        lblLinkedAccount.setText(getIntent().getStringExtra(DATA_INTENT_EMAIL));
        lblAccountType.setText(getIntent().getStringExtra(DATA_INTENT_TYPE));
    }
}
