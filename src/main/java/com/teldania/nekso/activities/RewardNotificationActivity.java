/*
 * Shows one reward from its intent as a title and description, with Close and Details buttons.
 * show packs the reward and a redeemed flag into the intent. setupReferences reads them back,
 * closes the screen at once if the reward is missing, and hides Details when redeemed is true. An
 * accepted tap on either button closes the screen; a tap on Details first opens RewardsActivity.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.models.RewardInfo;

/**
 * Pop-up for a reward the driver got, from a push or from a code redeemed on the club page. Details
 * opens the club, so it is offered only for a pushed reward.
 */
public final class RewardNotificationActivity extends DefaultActivity implements View.OnClickListener {
    /**
     * Extra keys shared by show and setupReferences; both must use the same strings for the data
     * to arrive.
     */
    private static final String DATA_INTENT_REWARD = "com.teldania.nekso.driver.intent.data.REWARD";
    private static final String DATA_INTENT_REDEEMED = "com.teldania.nekso.driver.intent.data.REDEEMED";

    /**
     * The reward is read back with getSerializableExtra, so it must travel in the intent as a
     * Serializable.
     */
    public static void show(@NonNull DefaultActivity activity, @NonNull RewardInfo reward, boolean redeemed) {
        activity.startActivity(new Intent(activity, RewardNotificationActivity.class)
                .putExtra(DATA_INTENT_REWARD, reward)
                .putExtra(DATA_INTENT_REDEEMED, redeemed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_notification);
    }

    @Override
    protected void setupReferences() {
        final RewardInfo reward = (RewardInfo) getIntent().getSerializableExtra(DATA_INTENT_REWARD);
        // With no reward extra, the screen ends before any view is filled.
        if (reward == null) {
            finish();
            return;
        }
        // The picture in this layout is hidden, so only text is shown.
        findViewById(R.id.imgPicture).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.lblTitle)).setText(reward.getName());
        ((TextView) findViewById(com.teldania.nekso.driver.R.id.lblDescription)).setText(reward.getDescription());
        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btnDetails).setOnClickListener(this);
        // redeemed true hides Details. An intent without the flag counts as false, so Details
        // shows.
        findViewById(R.id.btnDetails).setVisibility(getIntent().getBooleanExtra(DATA_INTENT_REDEEMED, false) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Taps for which isDoubleClick returns true are ignored entirely: they neither open the
        // club nor close the screen.
        if (!isDoubleClick()) {
            // Details opens the club, where the driver's rewards are.
            if (view.getId() == R.id.btnDetails) {
                RewardsActivity.show(this, false);
            }
            // Both buttons end here, so Close and Details each dismiss the pop-up.
            finish();
        }
    }
}
