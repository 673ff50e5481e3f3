package com.teldania.nekso;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.widget.TextView;

import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.business.BusinessDelegate;

import rx.functions.Func1;

/**
 * Constants shared across the app.
 */
public interface Constants {

    /**
     * The business layer. On this machine it is the stand-in of the server (stubs/).
     */
    BusinessDelegate<Bitmap> BUSINESS_DELEGATE = new BackendStandIn();

    /**
     * Colours the field by the flag (valid or invalid) and passes the flag on.
     */
    Func1<Pair<Boolean, ? extends TextView>, Boolean> applyColor = pair -> {
        pair.second.setTextColor(ContextCompat.getColor(pair.second.getContext(),
                pair.first ? R.color.Black : R.color.Pink));
        return pair.first;
    };
}
