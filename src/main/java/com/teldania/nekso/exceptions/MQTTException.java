package com.teldania.nekso.exceptions;

/** A lost MQTT connection that could not be recovered; the code is the MQTT reason code. */
public class MQTTException extends NeksoException {

    public MQTTException() {
        super(0);
    }

    public static MQTTException create(final int reasonCode) {
        MQTTException exception = new MQTTException();
        exception.putCode(reasonCode);
        return exception;
    }
}
