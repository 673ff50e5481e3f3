package com.teldania.nekso.backend;

import android.graphics.Bitmap;

import com.teldania.nekso.business.AchievementsBI;
import com.teldania.nekso.business.BankAccountsBI;
import com.teldania.nekso.business.BusinessDelegate;
import com.teldania.nekso.business.CarsBI;
import com.teldania.nekso.business.ControllersBI;
import com.teldania.nekso.business.DirectionsBI;
import com.teldania.nekso.business.DriversBI;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.business.MapsBI;
import com.teldania.nekso.business.PaymentsBI;
import com.teldania.nekso.business.PromotionsBI;
import com.teldania.nekso.business.RewardsBI;
import com.teldania.nekso.business.RidesBI;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.business.SocialBI;
import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.business.TrustedNetworkBI;
import com.teldania.nekso.managers.TopicManager;

/**
 * Stands in for the app's backend server (not reachable here). Work in progress: the BIs still
 * missing answer null.
 */
public class BackendStandIn implements BusinessDelegate<Bitmap> {

    @Override public SessionBI getSessionBI() { return null; }
    @Override public DriversBI getDriversBI() { return null; }
    @Override public MapsBI getMapsBI() { return null; }
    @Override public DirectionsBI getDirectionsBI() { return null; }
    @Override public RidesBI getRidesBI() { return null; }
    @Override public SocialBI getSocialBI() { return null; }
    @Override public TopicsBI getTopicsBI() { return TopicManager.INSTANCE; }
    @Override public PromotionsBI getPromotionsBI() { return null; }
    @Override public CarsBI getCarsBI() { return null; }
    @Override public ControllersBI getControllersBI() { return null; }
    @Override public ImageBI<Bitmap> getImageBI() { return null; }
    @Override public TrustedNetworkBI getTrustedNetworkBI() { return null; }
    @Override public AchievementsBI getAchievementsBI() { return null; }
    @Override public PaymentsBI getPaymentsBI() { return null; }
    @Override public RewardsBI getRewardsBI() { return null; }
    @Override public BankAccountsBI getBankAccountsBI() { return null; }
}
