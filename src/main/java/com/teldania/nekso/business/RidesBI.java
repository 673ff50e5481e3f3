/*
 * Declares the RxJava calls behind a ride's course for the driver: fetching, accepting or
 * rejecting a request, then arrival, pickup, dropoff, cancel, SOS, messages and rating on the
 * ride, plus the history views.
 */
package com.teldania.nekso.business;

import com.teldania.nekso.models.Filter;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.OverviewItem;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.SummaryInfo;

import java.util.List;

import kotlin.Pair;
import rx.Observable;

/**
 * Ride requests and rides, from the request to the rating, and the ride history.
 */
public interface RidesBI {

    /**
     * The request and ride steps that take a Geolocation send a position along with the call;
     * acceptRequest emits a RideInfo for the accepted ride.
     */
    Observable<RideRequest> getRequestInfo(String requestId, Geolocation geolocation);

    Observable<RideInfo> acceptRequest(String requestId, String driverId, Geolocation geolocation);

    Observable<Void> rejectRequest(String requestId);

    Observable<RideInfo> getActiveRide(String userId);

    Observable<RideInfo> getRideInfo(String rideId);

    Observable<Void> driverArrival(String rideId, Geolocation geolocation);

    Observable<Void> pickup(String rideId, String securityCode, Geolocation geolocation);

    /**
     * Emits the price of the ride.
     */
    Observable<PriceInfo> dropoff(String rideId, Geolocation geolocation);

    Observable<Void> cancel(String rideId, String cancellationReason);

    Observable<Void> sos(String rideId, Geolocation geolocation);

    Observable<Void> sendMessage(String rideId, OngoingMessageType messageType);

    Observable<Void> rate(String rideId, RatingInfo ratingInfo);

    /**
     * offset and limit select one slice of the history for the filter; the Page carries that slice
     * with the total length, so a caller can tell whether more remain.
     */
    Observable<Page<RideInfo>> getHistory(String userId, Filter filter, int offset, int limit);

    Observable<List<Filter>> getFilters(String userId);

    /**
     * The overview items of the filter and the tip that goes with them.
     */
    Observable<Pair<List<OverviewItem>, String>> getOverview(String userId, Filter filter);

    Observable<SummaryInfo> summary(String userId);
}
