package com.teldania.nekso.models;

import java.io.Serializable;
import java.util.List;

/** The user's app settings and the app features the server enables for the user. */
public class Settings implements Serializable {

    public enum AppFeature { BANK_ACCOUNT }

    /** Whether the comment suggestion of the rating screen was already seen. */
    private boolean mCommentSuggestion;
    private List<AppFeature> mFeatures;

    public boolean isCommentSuggestion() {
        return mCommentSuggestion;
    }

    public void setCommentSuggestion(final boolean commentSuggestion) {
        mCommentSuggestion = commentSuggestion;
    }

    public List<AppFeature> getFeatures() {
        return mFeatures;
    }

    public void setFeatures(final List<AppFeature> features) {
        mFeatures = features;
    }

    public boolean isFeatureSupported(final AppFeature feature) {
        return mFeatures != null && mFeatures.contains(feature);
    }
}
