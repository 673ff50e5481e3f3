// Stands in for the passenger app, with BackendStandIn: what it publishes on the MQTT broker.
package com.teldania.nekso.backend;

import com.teldania.nekso.models.Message;
import com.teldania.nekso.utils.JSONParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Part of the backend stand-in: publishes on the MQTT broker as the passenger app would. The broker
 * is the one the app uses: system property nekso.mqtt.uri, else the app's own URI.
 */
final class Broker {

    private Broker() {
    }

    static void publish(final String topic, final Message message) {
        try {
            final MqttClient client = new MqttClient(
                    System.getProperty("nekso.mqtt.uri", "ssl://mqtt.service.example:8885"),
                    MqttClient.generateClientId(), new MemoryPersistence());
            try {
                client.connect();
                client.publish(topic.toLowerCase(), JSONParser.writeValue(message), 1, false);
                client.disconnect();
            } finally {
                client.close();
            }
        } catch (final MqttException ex) {
            throw new IllegalStateException("publish " + topic, ex);
        }
    }
}
