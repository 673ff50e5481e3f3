// Stands in for the app's backend server, with BackendStandIn: its reference data (stubs/resources/backend-seed.json).
package com.teldania.nekso.backend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.Geolocation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the reference data of stubs/resources/backend-seed.json.
 */
final class Seed {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    final JsonNode mRoot;

    Seed() {
        try (InputStream in = Seed.class.getResourceAsStream("/backend-seed.json")) {
            mRoot = MAPPER.readTree(in);
        } catch (final IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static <T> T to(final JsonNode node, final Class<T> type) {
        return MAPPER.convertValue(node, type);
    }

    static ObjectNode tree(final Object value) {
        return MAPPER.valueToTree(value);
    }

    static <T> List<T> list(final JsonNode array, final Class<T> type) {
        final List<T> items = new ArrayList<>();
        for (final JsonNode node : array) {
            items.add(to(node, type));
        }
        return items;
    }

    /** Undoes setVersions. */
    void reset() {
        setVersions(null, null);
    }

    Void setVersions(final String minimum, final String latest) {
        final ObjectNode versions = (ObjectNode) mRoot.path("versions").path("DRIVER");
        versions.put("currentMinimum", minimum == null ? versions.path("minimum").asText() : minimum);
        versions.put("currentLatest", latest == null ? versions.path("latest").asText() : latest);
        return null;
    }

    /** Compares the version with the role's "currentMinimum" or "currentLatest" (negative: older). */
    int compareVersion(final String role, final String version, final String which) {
        final String[] mine = version.split("\\.");
        final String[] other = mRoot.path("versions").path(role).path(which).asText("0").split("\\.");
        for (int i = 0; i < Math.max(mine.length, other.length); i++) {
            final int a = i < mine.length ? Integer.parseInt(mine[i]) : 0;
            final int b = i < other.length ? Integer.parseInt(other[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    Config config() {
        return to(mRoot.path("config"), Config.class);
    }

    JsonNode country(final String isoCode) {
        for (final JsonNode country : mRoot.path("countries")) {
            if (country.path("isoCode").asText().equalsIgnoreCase(isoCode)) {
                return country;
            }
        }
        throw NotFoundException.create().putCode(667).putDetailMessage("Unknown country " + isoCode);
    }

    /** The served country the location lies in; none fails with 667 as the server does. */
    JsonNode countryAt(final Geolocation geolocation) {
        for (final JsonNode country : mRoot.path("countries")) {
            final JsonNode b = country.path("bounds");
            if (geolocation.getLatitude() >= b.get(0).asDouble() && geolocation.getLatitude() <= b.get(2).asDouble()
                    && geolocation.getLongitude() >= b.get(1).asDouble() && geolocation.getLongitude() <= b.get(3).asDouble()) {
                return country;
            }
        }
        throw NotAcceptableException.create().putCode(667)
                .putDetailMessage("The service is not available in this country yet.");
    }
}
