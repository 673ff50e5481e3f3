/*
 * A subject and body text for a share action, either of which may be null; PromotionInfo carries
 * one.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** The subject and text to share something with. */
public class ShareInfo implements Serializable {

    private String mSubject;
    private String mContent;

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(final String subject) {
        mSubject = subject;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(final String content) {
        mContent = content;
    }
}
