package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.teldania.nekso.models.CommunicationInfo;

/** An inbox message as an INBOX_MESSAGE push carries it: the fields of CommunicationInfo. */
public class Message {

    private CommunicationInfo mCommunication;

    @JsonUnwrapped
    public void setCommunication(final CommunicationInfo communication) {
        mCommunication = communication;
    }

    public CommunicationInfo to() {
        return mCommunication;
    }
}
