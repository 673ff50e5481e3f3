/*
 * Builds the topic strings for the driver side to publish and subscribe on, as slash-separated
 * paths that start with a short prefix such as loc, rqs, rqp, rqc, acp or tlk. Location-based
 * topics start from TopicHelper's tile topics for a position and map zoom, which these methods
 * wrap with a prefix and a trailing # segment. A royal service type adds a ryl segment, and a DUAL
 * or STANDARD type adds a standard variant, so one request can map to several topics.
 */
package com.teldania.nekso.managers;

import android.support.annotation.NonNull;

import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.models.AcceptRequest;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.utils.TopicHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicManager implements TopicsBI {

    /**
     * Shared instance exposed through the TopicsBI interface; the class has no fields, so one
     * instance can serve all callers.
     */
    public static final TopicsBI INSTANCE = new TopicManager();

    @Override
    public List<String> getSubsControllerLocationTopics(@NonNull Address areaAddress, int mapZoom) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getPubLocationTopic(@NonNull ActorInfo actorInfo,
                                      @NonNull ActorStatus actorStatus,
                                      @NonNull Address currentAddress, int mapZoom,
                                      ServiceType requestServiceType) {

        // The actor must be a DriverInfo or the cast throws ClassCastException, and
        // requestServiceType must be non-null because isRoyal() is called on it.
        DriverInfo driver = ((DriverInfo) actorInfo);
        StringBuilder builder = new StringBuilder();
        // Gives loc/[ryl/]drv/<actor id>/<status name>/<controller id>/<quadkey topic>/; for
        // example driver 7 under controller 3 with a non-royal type gives
        // loc/drv/7/<status>/3/<tile>/.
        builder.append("loc/")
               .append(requestServiceType.isRoyal() ? "ryl/" : "")
               .append("drv/")
               .append(actorInfo.getId())
               .append("/")
               .append(actorStatus.name())
               .append("/")
               .append(driver.getControllerInfo().getId())
               .append("/")
               .append(
                       TopicHelper.getQuadkeyAsTopic(
                               currentAddress.getGeolocation().getQuadkey(mapZoom)))
               .append("/");
        return builder.toString();
    }

    @Override
    public List<String> getSubsLocationTopics(@NonNull Address currentAddress,
                                              @NonNull ActorStatus actorStatus, int mapZoom,
                                              ServiceType requestServiceType) {
        List<String> topicList = TopicHelper
                .getTopicsFromLocation(currentAddress.getLatitude(), currentAddress.getLongitude(),
                                       mapZoom,
                                       TopicHelper.TilesRadius.CENTER_SQUARE);
        // Rewrites TopicHelper's list in place, so that list must be modifiable. It uses the
        // CENTER_SQUARE radius, and tile t becomes rqs/t/# with no royal segment whatever the
        // service type.
        for (int i = 0; i < topicList.size(); ++i) {
            topicList.set(i, "rqs/" + topicList.get(i) + "/#");
        }
        return topicList;
    }

    @Override
    public String getSubsOngoingLocationTopic(@NonNull RideInfo rideInfo) {
        throw new UnsupportedOperationException();
    }

    /**
     * Produces rqp/[ryl/]<driver id>/<controller id>/#, where the ryl segment depends only on the
     * type passed in; for example driver 7 under controller 3 and a non-royal type give rqp/7/3/#.
     */
    private String buildPubSubsPreferredRequestTopic(DriverInfo driver,
                                                     ServiceType requestServiceType) {
        StringBuilder builder = new StringBuilder();
        builder.append("rqp/");
        if (requestServiceType.isRoyal()) {
            builder.append("ryl/");
        }

        builder.append(driver.getId()).append("/")
               .append(driver.getControllerInfo().getId())
               .append("/")
               .append("#");
        return builder.toString();
    }

    @Override
    public List<String> getPubSubsPreferredRequestTopic(DriverInfo driver, Address currentAddress,
                                                        ServiceType requestServiceType) {
        // Yields zero, one or two topics: one for a royal type, then one built with STANDARD for
        // DUAL or STANDARD. A type that is neither royal nor DUAL or STANDARD gives an empty list.
        List<String> topicList = new ArrayList<>();
        if (requestServiceType.isRoyal()) {
            topicList.add(buildPubSubsPreferredRequestTopic(driver, requestServiceType));
        }

        if (requestServiceType == ServiceType.DUAL ||
            requestServiceType == ServiceType.STANDARD) {
            topicList.add(buildPubSubsPreferredRequestTopic(driver, ServiceType.STANDARD));
        }

        return topicList;
    }

    @Override
    public String getPubRideRequestTopic(@NonNull RideRequest rideRequest, int mapZoom) {
        throw new UnsupportedOperationException();
    }

    private String buildSubsRideRequestTopic(String base, ServiceType requestServiceType) {
        StringBuilder builder = new StringBuilder();
        builder.append("rqs/");
        if (requestServiceType.isRoyal()) {
            builder.append("ryl/");
        }
        builder.append(base)
               .append("/")
               .append("#");

        return builder.toString();
    }

    @Override
    public List<String> getSubsRideRequestTopics(@NonNull Address currentAddress, int mapZoom,
                                                 ServiceType requestServiceType) {
        List<String> topicList = TopicHelper
                .getTopicsFromLocation(currentAddress.getLatitude(), currentAddress.getLongitude(),
                                       mapZoom);
        List<String> finalTopicList = new ArrayList<>();
        // For each tile the royal topic, if any, goes before the standard one, so with tiles t1
        // and t2 and a DUAL type that is royal, the list runs royal t1, standard t1, royal t2,
        // standard t2.
        for (int i = 0; i < topicList.size(); ++i) {

            if (requestServiceType.isRoyal()) {
                finalTopicList.add(buildSubsRideRequestTopic(topicList.get(i), requestServiceType));
            }

            if (requestServiceType == ServiceType.DUAL ||
                requestServiceType == ServiceType.STANDARD) {
                finalTopicList.add(
                        buildSubsRideRequestTopic(topicList.get(i), ServiceType.STANDARD));
            }

        }

        return finalTopicList;
    }

    @Override
    public List<String> getSubsControllerRequestTopics(@NonNull ControllerInfo controllerInfo,
                                                       @NonNull Address currentAddress,
                                                       int mapZoom) {
        List<String> topicList = TopicHelper
                .getTopicsFromLocation(currentAddress.getLatitude(), currentAddress.getLongitude(),
                                       mapZoom);
        // Each tile t becomes rqc/<controller id>/t/#, rewriting TopicHelper's list in place as
        // getSubsLocationTopics does.
        for (int i = 0; i < topicList.size(); ++i) {
            topicList.set(i,
                          "rqc/" + controllerInfo.getId() + "/" + topicList.get(i) + "/#");
        }
        return topicList;
    }

    @Override
    public String getPubAcceptRequestTopic(@NonNull AcceptRequest acceptRequest,
                                           @NonNull Address currentAddress) {
        // Gives acp/psg/<accept request id>/<driver id>/<controller id>/; the request's actor must
        // be a DriverInfo for the cast to succeed.
        return "acp/psg/" + acceptRequest.getId() + "/" + acceptRequest.getActorInfo().getId()
               + "/" + ((DriverInfo) acceptRequest.getActorInfo())
                       .getControllerInfo()
                       .getId() + "/";
    }

    @Override
    public String getSubsAcceptRequestPreferredTopic(@NonNull AcceptRequest acceptRequest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSubsAcceptRequestTopic(@NonNull AcceptRequest acceptRequest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getPubTalkMessageTopic(String rideId, ActorInfo passengerInfo) {
        // Publishes under the passenger branch of the ride, tlk/<ride id>/psg/<passenger id>/,
        // while the subscription below covers the driver branch of the same ride with tlk/<ride
        // id>/drv/#.
        return "tlk/" + rideId + "/psg/" + passengerInfo.getId() + "/";
    }

    @Override
    public String getSubsTalkMessageTopic(String rideId, ActorInfo driverInfo) {
        return "tlk/" + rideId + "/drv/#";
    }

}
