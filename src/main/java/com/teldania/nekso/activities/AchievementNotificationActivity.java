package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.utils.RxHelper;

/**
 * Pop-up for an achievement the driver reached, from a push.
 */
public final class AchievementNotificationActivity extends DefaultActivity implements View.OnClickListener {
    private static final String DATA_INTENT_ACHIEVEMENT = "com.teldania.nekso.driver.intent.data.ACHIEVEMENT";

    public static void show(@NonNull DefaultActivity activity, @NonNull AchievementInfo achievement) {
        activity.startActivity(new Intent(activity, AchievementNotificationActivity.class)
                .putExtra(DATA_INTENT_ACHIEVEMENT, achievement));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_notification);
    }

    @Override
    protected void setupReferences() {
        final AchievementInfo achievement = (AchievementInfo) getIntent().getSerializableExtra(DATA_INTENT_ACHIEVEMENT);
        if (achievement == null) {
            finish();
            return;
        }
        addSubscription(Constants.BUSINESS_DELEGATE.getImageBI()
                .download(this, achievement.getPicture(), (ImageView) findViewById(R.id.imgPicture), false)
                .subscribe(RxHelper.onFailEmpty(this)));
        ((TextView) findViewById(R.id.lblTitle)).setText(achievement.getName());
        ((TextView) findViewById(com.teldania.nekso.driver.R.id.lblDescription)).setText(achievement.getDescription());
        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btnDetails).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!isDoubleClick()) {
            // Details opens the club, where the driver's achievements are.
            if (view.getId() == R.id.btnDetails) {
                RewardsActivity.show(this, false);
            }
            finish();
        }
    }
}
