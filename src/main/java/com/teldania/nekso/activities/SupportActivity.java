/*
 * Sets up the driver's help screen and sends each tap to the screen it opens. setupReferences
 * attaches this activity as the click listener of the three buttons and fills the labels. It also
 * checks the session once and shows or hides the inbox button and the user id to match. onClick
 * then picks the target by view id: the help page and the tutorial open in the in-app browser, and
 * the inbox opens its own activity.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;

/**
 * Help for the driver: the help pages, the tutorial and, with a session, the inbox. Shows the app
 * version and the user id to quote to support. Opens without a session too.
 */
public final class SupportActivity extends DefaultActivity implements View.OnClickListener {

    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, SupportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity instead of opening a parent, so the driver goes back
        // to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.btnHelp).setOnClickListener(this);
        findViewById(R.id.btnTutorial).setOnClickListener(this);
        findViewById(R.id.btnCommunications).setOnClickListener(this);
        ((TextView) findViewById(R.id.lblAppVersion)).setText(getString(R.string.lbl_support_app_version, "1.21.5"));

        // Both the inbox button and the user id label follow this single check, so they are always
        // shown or hidden together.
        final boolean hasSession = SessionManager.hasTokenSession(this);
        findViewById(R.id.btnCommunications).setVisibility(hasSession ? View.VISIBLE : View.GONE);
        final TextView lblUserId = findViewById(R.id.lblUserId);
        lblUserId.setVisibility(hasSession ? View.VISIBLE : View.GONE);
        // Without a session the label is hidden, and getUserId is never read.
        if (hasSession) {
            lblUserId.setText(getString(R.string.lbl_support_user_id, SessionManager.getUserId(this)));
        }
    }

    @Override
    public void onClick(View view) {
        // When isDoubleClick reports true, the tap does nothing.
        if (!isDoubleClick()) {
            // Any other view id matches no case and is ignored.
            switch (view.getId()) {
                case R.id.btnHelp:
                    WebBrowserActivity.show(this, R.string.activity_title_help, "https://app.example/help/conductor/");
                    break;
                case R.id.btnTutorial:
                    WebBrowserActivity.show(this, R.string.application_name, "https://rides.example/help/tutorial-conductor/");
                    break;
                case R.id.btnCommunications:
                    CommunicationsActivity.show(this);
                    break;
            }
        }
    }
}
