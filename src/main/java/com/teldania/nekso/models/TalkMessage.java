/*
 * Represents a chat message with the sender's id and name, its text and an OngoingMessageType, on
 * top of the timestamp that Message holds. It is filled either through setters or through the
 * nested Builder.
 */
package com.teldania.nekso.models;

/** A chat message between driver and passenger during a ride. */
public class TalkMessage extends Message {

    private String mActorId;
    private String mActorName;
    private String mMessage;
    private OngoingMessageType mMessageType;

    public String getActorId() {
        return mActorId;
    }

    public void setActorId(final String actorId) {
        mActorId = actorId;
    }

    public String getActorName() {
        return mActorName;
    }

    public void setActorName(final String actorName) {
        mActorName = actorName;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(final String message) {
        mMessage = message;
    }

    public OngoingMessageType getMessageType() {
        return mMessageType;
    }

    public void setMessageType(final OngoingMessageType messageType) {
        mMessageType = messageType;
    }

    /**
     * Creates one TalkMessage up front and writes its fields directly; build() hands out that same
     * object each time, so later builder calls still change a message already returned.
     */
    public static class Builder {
        private final TalkMessage mTalkMessage = new TalkMessage();

        public Builder setActorId(final String actorId) {
            mTalkMessage.mActorId = actorId;
            return this;
        }

        public Builder setActorName(final String actorName) {
            mTalkMessage.mActorName = actorName;
            return this;
        }

        public Builder setMessage(final String message) {
            mTalkMessage.mMessage = message;
            return this;
        }

        public Builder setMessageType(final OngoingMessageType messageType) {
            mTalkMessage.mMessageType = messageType;
            return this;
        }

        public Builder setTimestamp(final long timestamp) {
            // The timestamp belongs to Message, so it goes through the inherited setter rather
            // than a field.
            mTalkMessage.setTimestamp(timestamp);
            return this;
        }

        public TalkMessage build() {
            return mTalkMessage;
        }
    }
}
