/*
 * Static helpers that turn JSON text or bytes into model objects and models back into JSON bytes
 * or text, all through one mapper that is configured once when the class loads. Each checked
 * Jackson failure is rethrown as an unchecked IllegalArgumentException that wraps the cause, so
 * callers need no try block.
 */
package com.teldania.nekso.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON through one shared Jackson mapper. Reading null or empty text gives null; malformed JSON
 * throws IllegalArgumentException.
 */
public final class JSONParser {

    // Server and push payloads may carry fields the models do not declare.
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JSONParser() {
    }

    /**
     * The null-or-empty check runs before the mapper is called, so both inputs give null instead
     * of reaching the parser.
     */
    public static <T> T readValue(final String json, final Class<T> type) {
        try {
            return json == null || json.isEmpty() ? null : MAPPER.readValue(json, type);
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Same contract for generic targets such as a list of models, whose element type a Class token
     * cannot carry.
     */
    public static <T> T readValue(final String json, final TypeReference<T> type) {
        try {
            return json == null || json.isEmpty() ? null : MAPPER.readValue(json, type);
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Byte form of the same contract; a zero-length array counts as empty.
     */
    public static <T> T readValue(final byte[] json, final Class<T> type) {
        try {
            return json == null || json.length == 0 ? null : MAPPER.readValue(json, type);
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * The unknown-property setting affects only reading, so it plays no part here; a value that
     * cannot be serialized becomes IllegalArgumentException.
     */
    public static byte[] writeValue(final Object value) {
        try {
            return MAPPER.writeValueAsBytes(value);
        } catch (JsonProcessingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Text counterpart of writeValue, with the same failure rule.
     */
    public static String writeValueAString(final Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
}
