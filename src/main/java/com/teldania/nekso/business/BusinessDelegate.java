/*
 * Gives one access point to the app's business interfaces, with one getter per area such as
 * sessions, drivers, rides, maps and payments. The type parameter only fixes the image type used
 * by the image interface.
 */
package com.teldania.nekso.business;

public interface BusinessDelegate<ImageType> {

    SessionBI getSessionBI();

    DriversBI getDriversBI();

    MapsBI getMapsBI();

    DirectionsBI getDirectionsBI();

    RidesBI getRidesBI();

    SocialBI getSocialBI();

    TopicsBI getTopicsBI();

    PromotionsBI getPromotionsBI();

    CarsBI getCarsBI();

    ControllersBI getControllersBI();

    ImageBI<ImageType> getImageBI();

    TrustedNetworkBI getTrustedNetworkBI();

    AchievementsBI getAchievementsBI();

    PaymentsBI getPaymentsBI();

    RewardsBI getRewardsBI();

    BankAccountsBI getBankAccountsBI();
}
