/*
 * Base of the messages exchanged as JSON, where Jackson picks the concrete class from a type name.
 * Each message carries an id and a timestamp; subclasses add their own payload fields.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * What MQTT carries. The JSON names the subtype in "@type" and starts with "id" and "ts", which
 * MqttManager reads to drop repeated deliveries.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
        // Each name must equal the @type value in the JSON. A name not listed here makes
        // deserialization fail by default, so a new subtype needs its own entry.
        @JsonSubTypes.Type(value = RideRequest.class, name = "RideRequest"),
        @JsonSubTypes.Type(value = AcceptRequest.class, name = "AcceptRequest"),
        @JsonSubTypes.Type(value = ActorLocation.class, name = "ActorLocation"),
        @JsonSubTypes.Type(value = TalkMessage.class, name = "TalkMessage")})
@JsonPropertyOrder({"id", "ts"})
public abstract class Message implements Serializable {

    private String mId;
    private long mTimestamp;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    // Both the getter and the setter are renamed, so writing and reading agree on "ts" instead of
    // the "timestamp" Jackson would derive.
    @JsonProperty("ts")
    public long getTimestamp() {
        return mTimestamp;
    }

    @JsonProperty("ts")
    public void setTimestamp(final long timestamp) {
        mTimestamp = timestamp;
    }

    // Writes the same field as setTimestamp but returns the message, so stamping can sit inside a
    // call chain. Jackson does not treat it as a setter.
    public Message putTimestamp(final long timestamp) {
        mTimestamp = timestamp;
        return this;
    }
}
