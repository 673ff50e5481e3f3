package com.teldania.nekso.business;

import com.teldania.nekso.models.SocialUser;

import rx.Observable;

/**
 * What the social networks know of a user.
 */
public interface SocialBI {

    Observable<Picture> getPictureInfo(SocialUser socialUser, int size);

    /**
     * A profile picture; a silhouette is the network's stand-in for a user without one.
     */
    final class Picture {

        private final String mUrl;
        private final boolean mSilhouette;

        public Picture(final String url, final boolean silhouette) {
            mUrl = url;
            mSilhouette = silhouette;
        }

        public String getUrl() {
            return mUrl;
        }

        public boolean isSilhouette() {
            return mSilhouette;
        }
    }
}
