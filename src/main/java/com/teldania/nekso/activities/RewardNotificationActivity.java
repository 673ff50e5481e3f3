package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.utils.RxHelper;

/**
 * Pop-up for a reward the driver got, from a redeemed code or from a push. A pushed reward's
 * advertisement is forgotten once shown.
 */
public final class RewardNotificationActivity extends DefaultActivity implements View.OnClickListener {
    private static final String DATA_INTENT_REWARD = "com.teldania.nekso.driver.intent.data.REWARD";
    private static final String DATA_INTENT_REDEEMED = "com.teldania.nekso.driver.intent.data.REDEEMED";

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
        if (reward == null) {
            finish();
            return;
        }
        findViewById(R.id.imgPicture).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.lblTitle)).setText(reward.getName());
        ((TextView) findViewById(com.teldania.nekso.driver.R.id.lblDescription)).setText(reward.getDescription());
        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btnDetails).setOnClickListener(this);

        if (!getIntent().getBooleanExtra(DATA_INTENT_REDEEMED, false)) {
            addSubscription(AdvertisementManager.removeAdvertisement(this, new Advertisement.Builder()
                    .setId(reward.getId())
                    .setType(Advertisement.Type.REWARD)
                    .build())
                    .subscribe(RxHelper.onFailEmpty(this)));
        }
    }

    @Override
    public void onClick(View view) {
        if (!isDoubleClick()) {
            // Details opens the club, where the driver's rewards are.
            if (view.getId() == R.id.btnDetails) {
                RewardsActivity.show(this, false);
            }
            finish();
        }
    }
}
