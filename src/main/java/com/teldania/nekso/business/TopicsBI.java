/*
 * Declares how topic names are derived from the ride's actors, an address and, for most area
 * topics, the map zoom. Methods named Pub alone return the one topic a message goes out on. Subs
 * methods return the topic or topics to listen on, and getPubSubsPreferredRequestTopic returns a
 * list for both roles.
 */
package com.teldania.nekso.business;

import com.teldania.nekso.models.AcceptRequest;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;

import java.util.List;

/**
 * The MQTT topics to publish to and subscribe to.
 */
public interface TopicsBI {

    /**
     * A list, so one call can cover an area that spans several topics at the given zoom.
     */
    List<String> getSubsControllerLocationTopics(Address areaAddress, int mapZoom);

    String getPubLocationTopic(ActorInfo actorInfo, ActorStatus actorStatus, Address currentAddress,
                               int mapZoom, ServiceType requestServiceType);

    List<String> getSubsLocationTopics(Address currentAddress, ActorStatus actorStatus, int mapZoom,
                                       ServiceType requestServiceType);

    /**
     * Keyed by the ride alone: no address or zoom is needed once a ride is under way.
     */
    String getSubsOngoingLocationTopic(RideInfo rideInfo);

    List<String> getPubSubsPreferredRequestTopic(DriverInfo driver, Address currentAddress,
                                                 ServiceType requestServiceType);

    String getPubRideRequestTopic(RideRequest rideRequest, int mapZoom);

    List<String> getSubsRideRequestTopics(Address currentAddress, int mapZoom,
                                          ServiceType requestServiceType);

    List<String> getSubsControllerRequestTopics(ControllerInfo controllerInfo,
                                                Address currentAddress, int mapZoom);

    String getPubAcceptRequestTopic(AcceptRequest acceptRequest, Address currentAddress);

    String getSubsAcceptRequestPreferredTopic(AcceptRequest acceptRequest);

    String getSubsAcceptRequestTopic(AcceptRequest acceptRequest);

    /**
     * Both talk-message topics are keyed by the ride id; the publish side is given the passenger
     * and the subscribe side the driver.
     */
    String getPubTalkMessageTopic(String rideId, ActorInfo passengerInfo);

    String getSubsTalkMessageTopic(String rideId, ActorInfo driverInfo);
}
