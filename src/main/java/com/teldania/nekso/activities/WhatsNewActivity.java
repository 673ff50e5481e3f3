/*
 * Shows a screen that Back cannot dismiss; tapping Accept marks the new features as viewed through
 * SessionManager and finishes with RESULT_OK. It can be launched plainly or for a result with
 * REQUEST_NEW_FEATURES.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;

public final class WhatsNewActivity extends DefaultActivity implements View.OnClickListener {

    public static final int REQUEST_NEW_FEATURES = 379;

    public static void show(@NonNull final DefaultActivity activity) {
        activity.startActivity(new Intent(activity, WhatsNewActivity.class));
    }

    public static void showForResult(@NonNull final DefaultActivity activity) {
        activity.startActivityForResult(new Intent(activity, WhatsNewActivity.class), WhatsNewActivity.REQUEST_NEW_FEATURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);
    }

    @Override
    public void onBackPressed() { //Override to not allow back
    }

    @Override
    protected void setupReferences() {
        // GPS is not required while this screen is shown.
        setGpsNeeded(false);
    }

    @Override
    @OnClick(R.id.btnAccept)
    public void onClick(View view) {
        // Repeated taps are ignored, and the viewed flag is stored before the result is set and
        // the activity finishes.
        if (!isDoubleClick()) {
            SessionManager.setNewFeatureViewed(this, true);
            setResult(RESULT_OK);
            finish();
        }
    }

}
