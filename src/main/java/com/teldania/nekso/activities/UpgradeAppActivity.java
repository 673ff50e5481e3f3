/*
 * Blocks the app behind a mandatory upgrade screen. Back is ignored, and the only way out is the
 * upgrade button, which records an event, opens the store via ServicesHelper and closes this
 * screen.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.utils.ServicesHelper;

public final class UpgradeAppActivity extends DefaultActivity implements View.OnClickListener {


    /**
     * Finishes the calling activity so it does not stay in the back stack beneath this screen.
     */
    public static void showAndFinish(@NonNull final DefaultActivity activity){
        activity.startActivity(new Intent(activity, UpgradeAppActivity.class));
        activity.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade_app  );
    }

    @Override
    public void onBackPressed() {
        //Disable back button
    }

    @Override
    protected void setupReferences() {

    }

    @OnClick(R.id.btnUpgrade)
    @Override
    public void onClick(final View v) {

        // A tap flagged by isDoubleClick does nothing, so the event is not recorded twice.
        if(!isDoubleClick())
        {
            sendGAEvent(R.string.ga_category_update, R.string.ga_event_tap, R.string.ga_label_update_mandatory);
            ServicesHelper.goToGooglePlay(this);
            finish();
        }
    }

}
