/*
 * Shows a single communication's title, picture, pinned marker and HTML long description, reached
 * through the static show helper. show first marks an unread communication as read on the server
 * and locally, then opens its URL in WebBrowserActivity, or else starts this activity with the
 * communication serialized into the intent. setupReferences reads that same extra back and fills
 * the bound views from it. If the communication has neither a URL nor a long description, show
 * only marks it read and opens nothing.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.utils.RxHelper;

public final class CommunicationDetailsActivity extends DefaultActivity {
    @BindView(R.id.imgPicture)
    protected ImageView imgPicture;
    @BindView(R.id.viewStatus)
    protected View viewStatus;
    @BindView(R.id.lblTitle)
    protected TextView lblTitle;
    @BindView(com.teldania.nekso.driver.R.id.lblDescription)
    protected TextView lblDescription;

    public static void show(@NonNull DefaultActivity activity, @NonNull CommunicationInfo communication) {
        // The read flag is set on the local object only after the server call succeeds, so a
        // failed call leaves it unread and the next show call retries it.
        if (!communication.isRead()) {
            Constants.BUSINESS_DELEGATE.getDriversBI()
                    .setCommunicationRead(SessionManager.getUserId(activity), communication.getId())
                    .subscribe(aVoid -> communication.setRead(true),
                            RxHelper.<Throwable>onFail(activity));
        }

        // A URL takes precedence over a long description when both are present.
        if (communication.hasUrl()) {
            WebBrowserActivity.show(activity, R.string.activity_title_communications, communication.getUrl());
        } else if (communication.hasLongDescription()) {
            // The extra key must match the one read in setupReferences, or the details screen
            // finds no communication and leaves its views untouched.
            activity.startActivity(new Intent(activity, CommunicationDetailsActivity.class)
                    .putExtra("com.teldania.nekso.driver.intent.data.COMMUNICATION", communication).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_communication_details);
    }

    @Override
    protected void onResume() {
        super.onResume();

        forceHideKeyboard();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The Up button simply finishes this screen and reports the event as handled; other items
        // go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void setupReferences() {
        CommunicationInfo communication;

        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        communication = (CommunicationInfo) getIntent().getSerializableExtra("com.teldania.nekso.driver.intent.data.COMMUNICATION");

        // A missing extra leaves every view as the layout defines it.
        if (communication != null) {
            addSubscription(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(this, communication.getPicture(), imgPicture)
                    .subscribe(loaded -> {
                                // A failed load clears the image view so no picture is left
                                // showing.
                                if (!loaded) {
                                    imgPicture.setImageDrawable(null);
                                }
                            },
                            RxHelper.<Throwable>onFail(this)));

            viewStatus.setVisibility(communication.isFixed() ? View.VISIBLE : View.GONE);
            // Title and description are HTML, so markup in them is rendered rather than shown as
            // raw text.
            lblTitle.setText(Html.fromHtml(communication.getTitle()));
            lblDescription.setText(Html.fromHtml(communication.getLongDescription()));
            // LinkMovementMethod makes links in the description tappable, and giving links the
            // normal text colours makes them look like the surrounding text.
            lblDescription.setMovementMethod(LinkMovementMethod.getInstance());
            lblDescription.setLinkTextColor(lblDescription.getTextColors());
        }
    }
}
