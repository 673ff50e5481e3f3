// Stands in for the app's backend server, with BackendStandIn: ride requests, rides, payments, routes.
package com.teldania.nekso.backend;

import android.os.Bundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.teldania.nekso.business.DirectionsBI;
import com.teldania.nekso.business.MapsBI;
import com.teldania.nekso.business.Page;
import com.teldania.nekso.business.PaymentsBI;
import com.teldania.nekso.business.RidesBI;
import com.teldania.nekso.business.Route;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Filter;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.OverviewItem;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PaymentStatus;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.SummaryInfo;
import com.teldania.nekso.utils.TopicHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import rx.Observable;

import static com.teldania.nekso.backend.BackendStandIn.answer;

/**
 * Part of the backend stand-in: ride requests and rides from the request to the rating, their
 * prices, payments and history, routes, and the passenger's side of them.
 */
final class Rides implements RidesBI, PaymentsBI, MapsBI, DirectionsBI {

    private static final List<RideInfo.Status> ACTIVE = Arrays.asList(RideInfo.Status.DRIVER_ONGOING,
            RideInfo.Status.DRIVER_ARRIVED, RideInfo.Status.PICKUP_CONFIRMED, RideInfo.Status.DROPOFF_CONFIRMED,
            RideInfo.Status.PAID);
    private static final List<RideInfo.Status> DONE = Arrays.asList(RideInfo.Status.PAID, RideInfo.Status.COMPLETED);

    static final class Ride {
        RideRequest mRequest;
        String mTopic;
        JsonNode mCountry;
        final Set<String> mRejectedBy = new HashSet<>();
        boolean mClosed;
        String mDriverId;
        DriverInfo mDriver;
        RideInfo.Status mStatus;
        String mSecurityCode;
        long mRequestedAt;
        long mArrivedAt;
        long mPickupAt;
        long mDropoffAt;
        long mEta;
        Geolocation mDriverLocation;
        PriceInfo mPrice;
        PaymentInfo mPayment;
        CancellationReason mCancellationReason;
        RatingInfo mRating;
        final List<OngoingMessageType> mMessages = new ArrayList<>();
        final List<Geolocation> mSos = new ArrayList<>();
    }

    private final BackendStandIn mBackend;
    private final Random mRandom = new Random();
    private final Map<String, Ride> mRides = new LinkedHashMap<>();
    private final Map<String, PassengerInfo> mPassengers = new LinkedHashMap<>();

    Rides(final BackendStandIn backend) {
        mBackend = backend;
    }

    void clear() {
        mRides.clear();
        mPassengers.clear();
    }

    // region helpers

    static double meters(final Geolocation from, final Geolocation to) {
        final double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        final double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        final double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Metres of the trip a ride makes: the one requested, pickup to destination. */
    private static double trip(final Ride ride) {
        return meters(ride.mRequest.getPickup().getGeolocation(), ride.mRequest.getDropoff().getGeolocation());
    }

    /** Milliseconds to drive the distance at the seed's speed. */
    private long drive(final Geolocation from, final Geolocation to) {
        return (long) (1000 * meters(from, to) / mBackend.mSeed.mRoot.path("request").path("speed").asDouble());
    }

    private static double round(final double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** The country's fare for the distance and time. */
    private static PriceInfo price(final JsonNode country, final double meters, final long millis,
                                   final boolean estimated) {
        final JsonNode fare = country.path("fare");
        final double distanceAmount = round(fare.path("perKm").asDouble() * meters / 1000);
        final double timeAmount = round(fare.path("perMinute").asDouble() * millis / 60000.0);
        final double total = round(Math.max(fare.path("minimum").asDouble(),
                fare.path("base").asDouble() + distanceAmount + timeAmount));
        final double commission = round(total * fare.path("commission").asDouble());
        final PriceInfo price = new PriceInfo();
        price.setCurrency(country.path("currency").asText());
        price.setBaseAmount(total);
        price.setBaseAmountPassenger(total);
        price.setDistanceAmount(distanceAmount);
        price.setTimeAmount(timeAmount);
        price.setTotal(total);
        price.setCommission(100 * fare.path("commission").asDouble());
        price.setPlatformCommission(commission);
        price.setTotalRevenue(round(total - commission));
        price.setPriceEstimated(estimated);
        price.setFinalPrice(!estimated);
        price.setShowed(true);
        return price;
    }

    private static Address address(final Geolocation geolocation, final String countryCode) {
        return new Address.Builder()
                .setGeolocation(geolocation)
                .setAddressName(String.format(Locale.ROOT, "%.5f, %.5f", geolocation.getLatitude(),
                        geolocation.getLongitude()))
                .setCountryCode(countryCode)
                .build();
    }

    /** The Google encoded-polyline form of the points, which Functions.decodePoly reads. */
    static String encode(final Geolocation... points) {
        final StringBuilder path = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (final Geolocation point : points) {
            final long lat = Math.round(point.getLatitude() * 1e5);
            final long lng = Math.round(point.getLongitude() * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                delta = delta < 0 ? ~(delta << 1) : delta << 1;
                while (delta >= 0x20) {
                    path.append((char) ((0x20 | (delta & 0x1f)) + 63));
                    delta >>= 5;
                }
                path.append((char) (delta + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return path.toString();
    }

    PassengerInfo passenger(final String name) {
        PassengerInfo passenger = mPassengers.get(name);
        if (passenger == null) {
            passenger = new PassengerInfo();
            passenger.setId(UUID.randomUUID().toString());
            passenger.setName(name);
            passenger.setPhone(String.format(Locale.ROOT, "%s412%07d",
                    mBackend.mSeed.mRoot.path("countries").path(0).path("phoneCode").asText(), mPassengers.size() + 1));
            passenger.setRatingInfo(new RatingInfo(5, 0));
            mPassengers.put(name, passenger);
        }
        return passenger;
    }

    Ride ride(final String rideId) {
        final Ride ride = rideId == null ? null : mRides.get(rideId);
        if (ride == null) {
            throw NotFoundException.create();
        }
        return ride;
    }

    /** The driver's ride in one of the statuses; a cancelled ride fails with CancelRideException. */
    private Ride ride(final String rideId, final RideInfo.Status... statuses) {
        final Ride ride = ride(rideId);
        if (ride.mStatus == RideInfo.Status.CANCELLED) {
            throw CancelRideException.create(ride.mCancellationReason);
        }
        if (!Arrays.asList(statuses).contains(ride.mStatus)) {
            throw NotAcceptableException.create().putCode(637);
        }
        return ride;
    }

    Ride activeRide(final String driverId) {
        for (final Ride ride : mRides.values()) {
            if (driverId.equals(ride.mDriverId) && ACTIVE.contains(ride.mStatus)) {
                return ride;
            }
        }
        return null;
    }

    private List<Ride> driven(final String driverId, final long since) {
        final List<Ride> rides = new ArrayList<>();
        for (final Ride ride : mRides.values()) {
            if (driverId.equals(ride.mDriverId) && ride.mRequestedAt >= since
                    && (DONE.contains(ride.mStatus) || ride.mStatus == RideInfo.Status.CANCELLED)) {
                rides.add(ride);
            }
        }
        // Newest first.
        rides.sort((a, b) -> Long.compare(b.mRequestedAt, a.mRequestedAt));
        return rides;
    }

    private static long startOfToday() {
        final Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    private long since(final Filter filter) {
        if (filter != null) {
            for (final JsonNode node : mBackend.mSeed.mRoot.path("filters")) {
                final int days = node.path("days").asInt();
                if (node.path("id").asText().equals(filter.getId()) && days > 0) {
                    return startOfToday() - TimeUnit.DAYS.toMillis(days - 1);
                }
            }
        }
        return 0;
    }

    /** What an achievement counts: completed rides, or kilometres driven with passengers. */
    long progress(final String driverId, final String metric) {
        long value = 0;
        for (final Ride ride : driven(driverId, 0)) {
            if (DONE.contains(ride.mStatus)) {
                value += "kilometers".equals(metric)
                        ? (long) (trip(ride) / 1000) : 1;
            }
        }
        return value;
    }

    private RideInfo info(final Ride ride) {
        final RideRequest request = ride.mRequest;
        final RideInfo info = new RideInfo.Builder()
                .setId(request.getId())
                .setStatus(ride.mStatus)
                .setPassengerInfo(Accounts.copy(request.getActorInfo()))
                .setPassengerLocation(request.getActorLocation())
                .setDriverInfo(Accounts.copy(ride.mDriver))
                .setDriverLocation(ride.mDriverLocation)
                .setPickup(Accounts.copy(request.getPickup()))
                .setDropoff(Accounts.copy(request.getDropoff()))
                .setPriceInfo(Accounts.copy(ride.mPrice != null ? ride.mPrice : request.getPriceInfo()))
                .setPaymentInfo(Accounts.copy(ride.mPayment))
                .setEta(ride.mEta)
                .setPreferred(request.wasPreferred())
                .setRoyal(request.isRoyal())
                .build();
        final long end = ride.mDropoffAt > 0 ? ride.mDropoffAt : System.currentTimeMillis();
        info.setElapsedTime(ride.mPickupAt > 0 ? end - ride.mPickupAt : 0);
        info.setCreated(ride.mRequestedAt);
        if (ride.mDropoffAt > 0) {
            info.setTraveledDistance((long) trip(ride));
            info.setTraveledTime(ride.mDropoffAt - ride.mPickupAt);
        }
        info.setPassengerRating(Accounts.copy(ride.mRating));
        return info;
    }

    // endregion

    // region The passenger's side

    String request(final String passengerName, final Geolocation pickup, final Geolocation dropoff,
                   final PaymentMethod.ID paymentMethod, final String preferredDriverId) {
        final Ride ride = newRide(passengerName, pickup, dropoff, paymentMethod, preferredDriverId, System.currentTimeMillis());
        final RideRequest request = ride.mRequest;
        ride.mTopic = preferredDriverId == null
                ? "rqs/" + TopicHelper.getQuadkeyAsTopic(pickup.getQuadkey(18)) + "/" + request.getId()
                : "rqp/" + preferredDriverId + "/"
                + mBackend.mAccounts.user(preferredDriverId).mProfile.getControllerInfo().getId() + "/" + request.getId();
        Broker.publish(ride.mTopic, request);
        mRides.put(request.getId(), ride);
        return request.getId();
    }

    /** Rides the driver finished (paid in cash and rated) days ago, an hour apart. */
    Void pastRides(final String driverId, final String passengerName, final Geolocation pickup,
                   final Geolocation dropoff, final int count, final int daysAgo) {
        final DriverInfo driver = mBackend.mAccounts.profile(mBackend.mAccounts.user(driverId)).toDriverInfo();
        for (int i = 0; i < count; i++) {
            final Ride ride = newRide(passengerName, pickup, dropoff, PaymentMethod.ID.CASH, null,
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo) - TimeUnit.HOURS.toMillis(i));
            ride.mClosed = true;
            ride.mDriverId = driverId;
            ride.mDriver = driver;
            ride.mArrivedAt = ride.mPickupAt = ride.mRequestedAt;
            ride.mDropoffAt = ride.mPickupAt + drive(pickup, dropoff);
            ride.mPrice = price(ride.mCountry, meters(pickup, dropoff), ride.mDropoffAt - ride.mPickupAt, false);
            ride.mPayment.setStatus(PaymentStatus.COMPLETED);
            ride.mStatus = RideInfo.Status.COMPLETED;
            mRides.put(ride.mRequest.getId(), ride);
        }
        return null;
    }

    private Ride newRide(final String passengerName, final Geolocation pickup, final Geolocation dropoff,
                         final PaymentMethod.ID paymentMethod, final String preferredDriverId, final long requestedAt) {
        final Ride ride = new Ride();
        ride.mCountry = mBackend.mSeed.countryAt(pickup);
        ride.mRequestedAt = requestedAt;
        final String countryCode = ride.mCountry.path("isoCode").asText();
        final PaymentInfo payment = new PaymentInfo.Builder().setPaymentMethod(paymentMethod).build();
        payment.setDriverAllowedToPay(paymentMethod == PaymentMethod.ID.CASH);
        final RideRequest request = new RideRequest.Builder()
                .setId(UUID.randomUUID().toString())
                .setTimestamp(ride.mRequestedAt)
                .setStatus(RideRequest.Status.PENDING)
                .setActorInfo(Accounts.copy(passenger(passengerName)))
                .setActorLocation(pickup)
                .setPickup(address(pickup, countryCode))
                .setDropoff(address(dropoff, countryCode))
                .setPriceInfo(price(ride.mCountry, meters(pickup, dropoff), drive(pickup, dropoff), true))
                .setPaymentInfo(payment)
                .setResponseTime(mBackend.mSeed.mRoot.path("request").path("responseTime").asLong())
                .setPreferred(preferredDriverId)
                .build();
        // Published once, reaching every driver around: the widest matching step.
        final int widest = mBackend.mSeed.config().getMatchingDistances(false).length - 1;
        request.setMatchingDistanceIndex(widest);
        request.setMaximunMatchingDistanceIndex(widest);
        ride.mRequest = request;
        ride.mPayment = payment;
        return ride;
    }

    Void cancelAsPassenger(final String rideId, final CancellationReason reason) {
        final Ride ride = ride(rideId);
        if (ride.mStatus == null && !ride.mClosed) {
            ride.mClosed = true;
            Broker.publish(ride.mTopic, new RideRequest.Builder().setId(rideId)
                    .setTimestamp(System.currentTimeMillis()).setStatus(RideRequest.Status.CLOSED).build());
        } else if (Arrays.asList(RideInfo.Status.DRIVER_ONGOING, RideInfo.Status.DRIVER_ARRIVED)
                .contains(ride.mStatus)) {
            ride.mStatus = RideInfo.Status.CANCELLED;
        } else {
            throw NotAcceptableException.create().putCode(637);
        }
        ride.mCancellationReason = reason;
        return null;
    }

    /** The server ends the trip at its destination on its own (the driver did not). */
    Void autoDropoff(final String rideId) {
        charge(ride(rideId, RideInfo.Status.PICKUP_CONFIRMED));
        return null;
    }

    /** The trip ends: it is the one requested, pickup to destination, at the price quoted for it. */
    private static void charge(final Ride ride) {
        ride.mDropoffAt = System.currentTimeMillis();
        ride.mPrice = Accounts.copy(ride.mRequest.getPriceInfo());
        ride.mPrice.setPriceEstimated(false);
        ride.mPrice.setFinalPrice(true);
        ride.mStatus = RideInfo.Status.DROPOFF_CONFIRMED;
    }

    /** The server closes a paid ride the driver did not rate. */
    Void autoRate(final String rideId) {
        ride(rideId, RideInfo.Status.PAID).mStatus = RideInfo.Status.COMPLETED;
        return null;
    }

    Void payAsPassenger(final String rideId, final PaymentMethod.ID paymentMethod) {
        pay(rideId, paymentMethod);
        return null;
    }

    private void pay(final String rideId, final PaymentMethod.ID paymentMethod) {
        final Ride ride = ride(rideId);
        if (DONE.contains(ride.mStatus)) {
            throw PreconditionFailedException.create().putCode(679);
        }
        ride(rideId, RideInfo.Status.DROPOFF_CONFIRMED);
        ride.mPayment.setPaymentMethod(paymentMethod);
        ride.mPayment.setStatus(PaymentStatus.COMPLETED);
        ride.mPayment.setDriverAllowedToPay(false);
        ride.mStatus = RideInfo.Status.PAID;
    }

    /** A push to the ride's driver about the ride. */
    Bundle ridePush(final String rideId, final String category, final String message) {
        final Bundle push = BackendStandIn.newPush();
        push.putString("category", category);
        push.putString("userId", ride(rideId).mDriverId);
        push.putString("rideId", rideId);
        push.putString("message", message);
        return push;
    }

    Bundle statusPush(final String rideId) {
        final Ride ride = ride(rideId);
        final Bundle push = ridePush(rideId, "RIDE_STATUS_CHANGED", String.valueOf(ride.mStatus));
        push.putString("flowStatus", String.valueOf(ride.mStatus));
        if (ride.mCancellationReason != null) {
            push.putString("reason", ride.mCancellationReason.name());
        }
        if (ride.mPayment.getStatus() != null) {
            push.putString("paymentMethod", ride.mPayment.getPaymentMethod().name());
            push.putString("paymentStatus", ride.mPayment.getStatus().name());
        }
        return push;
    }

    /** The push (RIDE_REQUESTED) that offers a preferred request to its driver. */
    Bundle requestPush(final String rideId) {
        final Ride ride = ride(rideId);
        int commonRides = 0;
        for (final Ride other : driven(ride.mRequest.getPreferred(), 0)) {
            commonRides += DONE.contains(other.mStatus)
                    && other.mRequest.getActorInfo().equals(ride.mRequest.getActorInfo()) ? 1 : 0;
        }
        final ObjectNode json = JsonNodeFactory.instance.objectNode();
        json.set("rideInfo", Seed.tree(info(ride)).put("commonRides", commonRides));
        json.putObject("rideParams").put("driverRequestExpiration", ride.mRequest.getTimeResponse());
        final Bundle push = BackendStandIn.newPush();
        push.putString("category", "RIDE_REQUESTED");
        push.putString("userId", ride.mRequest.getPreferred());
        push.putString("message", ride.mRequest.getActorInfo().getName());
        push.putString("rideInfo", json.toString());
        return push;
    }

    // endregion

    // region RidesBI

    @Override
    public Observable<RideRequest> getRequestInfo(final String requestId, final Geolocation geolocation) {
        return answer(() -> {
            final Ride ride = ride(requestId);
            final RideRequest request = Accounts.copy(ride.mRequest);
            if (ride.mClosed || ride.mStatus != null) {
                request.setStatus(RideRequest.Status.CLOSED);
            }
            if (geolocation != null) {
                request.setEta(drive(geolocation, request.getActorLocation()));
            }
            return request;
        });
    }

    @Override
    public Observable<RideInfo> acceptRequest(final String requestId, final String driverId,
                                              final Geolocation geolocation) {
        return answer(() -> {
            final Accounts.User driver = mBackend.mAccounts.session(driverId);
            final Ride ride = ride(requestId);
            if (activeRide(driverId) != null) {
                throw NotAcceptableException.create().putCode(627);
            }
            if (ride.mClosed || ride.mStatus != null || ride.mRejectedBy.contains(driverId)
                    || (ride.mRequest.wasPreferred() && !driverId.equals(ride.mRequest.getPreferred()))) {
                throw NotAcceptableException.create().putCode(626);
            }
            ride.mClosed = true;
            ride.mDriverId = driverId;
            ride.mDriver = mBackend.mAccounts.profile(driver).toDriverInfo();
            ride.mDriverLocation = geolocation;
            ride.mEta = geolocation == null ? 0 : drive(geolocation, ride.mRequest.getActorLocation());
            ride.mSecurityCode = String.format(Locale.ROOT, "%03d", mRandom.nextInt(1000));
            ride.mStatus = RideInfo.Status.DRIVER_ONGOING;
            return info(ride);
        });
    }

    @Override
    public Observable<Void> rejectRequest(final String requestId) {
        return answer(() -> {
            final Ride ride = ride(requestId);
            if (ride.mRequest.wasPreferred()) {
                ride.mRejectedBy.add(ride.mRequest.getPreferred());
            }
            return null;
        });
    }

    @Override
    public Observable<RideInfo> getActiveRide(final String userId) {
        return answer(() -> {
            mBackend.mAccounts.session(userId);
            final Ride ride = activeRide(userId);
            if (ride == null) {
                throw NotFoundException.create();
            }
            return info(ride);
        });
    }

    @Override
    public Observable<RideInfo> getRideInfo(final String rideId) {
        return answer(() -> {
            final Ride ride = ride(rideId);
            if (ride.mStatus == RideInfo.Status.CANCELLED) {
                throw CancelRideException.create(ride.mCancellationReason);
            }
            return info(ride);
        });
    }

    @Override
    public Observable<Void> driverArrival(final String rideId, final Geolocation geolocation) {
        return answer(() -> {
            final Ride ride = ride(rideId, RideInfo.Status.DRIVER_ONGOING);
            ride.mStatus = RideInfo.Status.DRIVER_ARRIVED;
            ride.mArrivedAt = System.currentTimeMillis();
            ride.mDriverLocation = geolocation;
            return null;
        });
    }

    @Override
    public Observable<Void> pickup(final String rideId, final String securityCode, final Geolocation geolocation) {
        return answer(() -> {
            final Ride ride = ride(rideId, RideInfo.Status.DRIVER_ONGOING, RideInfo.Status.DRIVER_ARRIVED);
            if (!ride.mSecurityCode.equals(securityCode)) {
                throw NotAcceptableException.create().putCode(638);
            }
            ride.mStatus = RideInfo.Status.PICKUP_CONFIRMED;
            ride.mPickupAt = System.currentTimeMillis();
            return null;
        });
    }

    @Override
    public Observable<PriceInfo> dropoff(final String rideId, final Geolocation geolocation) {
        return answer(() -> {
            final Ride ride = ride(rideId, RideInfo.Status.PICKUP_CONFIRMED);
            charge(ride);
            return Accounts.copy(ride.mPrice);
        });
    }

    @Override
    public Observable<Void> cancel(final String rideId, final String cancellationReason) {
        return answer(() -> {
            final Ride ride = ride(rideId, RideInfo.Status.DRIVER_ONGOING, RideInfo.Status.DRIVER_ARRIVED,
                    RideInfo.Status.PICKUP_CONFIRMED);
            final CancellationReason reason = CancellationReason.valueOf(cancellationReason);
            if (reason == CancellationReason.COUNTERPART_NO_SHOW && (ride.mArrivedAt == 0
                    || System.currentTimeMillis() - ride.mArrivedAt < mBackend.mSeed.config().getCounterpartNoShowTime())) {
                // The passenger still has time to come.
                throw PreconditionFailedException.create().putCode(639);
            }
            ride.mStatus = RideInfo.Status.CANCELLED;
            ride.mCancellationReason = reason;
            return null;
        });
    }

    @Override
    public Observable<Void> sos(final String rideId, final Geolocation geolocation) {
        return answer(() -> {
            ride(rideId).mSos.add(geolocation);
            return null;
        });
    }

    @Override
    public Observable<Void> sendMessage(final String rideId, final OngoingMessageType messageType) {
        return answer(() -> {
            ride(rideId, RideInfo.Status.DRIVER_ONGOING, RideInfo.Status.DRIVER_ARRIVED).mMessages.add(messageType);
            return null;
        });
    }

    @Override
    public Observable<Void> rate(final String rideId, final RatingInfo ratingInfo) {
        return answer(() -> {
            final Ride ride = ride(rideId, RideInfo.Status.PAID);
            ride.mRating = Accounts.copy(ratingInfo);
            ride.mStatus = RideInfo.Status.COMPLETED;
            final RatingInfo passenger = ride.mRequest.getActorInfo().getRatingInfo();
            passenger.setRate((passenger.getRate() * (passenger.getRidesCompleted() + 1) + ratingInfo.getRate())
                    / (passenger.getRidesCompleted() + 2));
            passenger.setRidesCompleted(passenger.getRidesCompleted() + 1);
            final RatingInfo driver = mBackend.mAccounts.user(ride.mDriverId).mProfile.getRatingInfo();
            driver.setRidesCompleted(driver.getRidesCompleted() + 1);
            return null;
        });
    }

    @Override
    public Observable<Page<RideInfo>> getHistory(final String userId, final Filter filter, final int offset,
                                                 final int limit) {
        return answer(() -> {
            mBackend.mAccounts.session(userId);
            final List<RideInfo> rides = new ArrayList<>();
            for (final Ride ride : driven(userId, since(filter))) {
                rides.add(info(ride));
            }
            return new Page<>(rides.size(), Engagement.page(rides, offset, limit));
        });
    }

    @Override
    public Observable<List<Filter>> getFilters(final String userId) {
        return answer(() -> {
            mBackend.mAccounts.session(userId);
            return Seed.list(mBackend.mSeed.mRoot.path("filters"), Filter.class);
        });
    }

    private static OverviewItem item(final String description, final OverviewItem.Type type, final double value,
                                     final String currency) {
        final OverviewItem item = new OverviewItem();
        item.setCurrency(currency);
        item.setDescription(description);
        item.setType(type);
        item.setValue(String.format(Locale.ROOT, "%.2f", value));
        return item;
    }

    @Override
    public Observable<Pair<List<OverviewItem>, String>> getOverview(final String userId, final Filter filter) {
        return answer(() -> {
            mBackend.mAccounts.session(userId);
            final List<Ride> rides = driven(userId, since(filter));
            double earnings = 0;
            double commission = 0;
            int done = 0;
            for (final Ride ride : rides) {
                if (DONE.contains(ride.mStatus)) {
                    done++;
                    earnings += ride.mPrice.getTotalRevenue();
                    commission += ride.mPrice.getPlatformCommission();
                }
            }
            final List<OverviewItem> items = new ArrayList<>();
            if (!rides.isEmpty()) {
                final String currency = rides.get(0).mCountry.path("currency").asText();
                items.add(item("Earnings", OverviewItem.Type.CURRENCY, earnings, currency));
                items.add(item("Commission", OverviewItem.Type.CURRENCY, commission, currency));
                items.add(item("Cancelled rides", OverviewItem.Type.PERCENTAGE,
                        100.0 * (rides.size() - done) / rides.size(), null));
            }
            return new Pair<>(items, String.format(Locale.ROOT, "%.2f", done == 0 ? 0 : earnings / done));
        });
    }

    @Override
    public Observable<SummaryInfo> summary(final String userId) {
        return answer(() -> {
            final Accounts.User user = mBackend.mAccounts.session(userId);
            final SummaryInfo summary = new SummaryInfo();
            summary.setCurrency(mBackend.mSeed.country(user.mProfile.getCountry().getIsoCode()).path("currency").asText());
            for (final Ride ride : driven(userId, 0)) {
                if (DONE.contains(ride.mStatus)) {
                    summary.setTotalCount(summary.getTotalCount() + 1);
                    if (ride.mRequestedAt >= startOfToday()) {
                        summary.setTodayCount(summary.getTodayCount() + 1);
                        summary.setTodayAmount(round(summary.getTodayAmount() + ride.mPrice.getTotalRevenue()));
                    }
                }
            }
            return summary;
        });
    }

    // endregion

    // region PaymentsBI

    /** The driver confirms the payment received (cash): a ride paid already fails with 679. */
    @Override
    public Observable<Void> payRide(final String rideId, final PaymentInfo paymentInfo) {
        return answer(() -> {
            if (!ride(rideId).mPayment.isDriverAllowedToPay() && !DONE.contains(ride(rideId).mStatus)) {
                // The passenger pays by card or wallet: the payment is the passenger's to make.
                throw NotAcceptableException.create().putCode(680);
            }
            pay(rideId, paymentInfo.getPaymentMethod());
            return null;
        });
    }

    // endregion

    // region MapsBI, DirectionsBI

    @Override
    public Observable<Route> getRoute(final Geolocation origin, final Geolocation destination) {
        return answer(() -> new Route(encode(origin, destination)));
    }

    // endregion
}
