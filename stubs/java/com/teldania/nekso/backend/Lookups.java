// Stands in for the app's backend server, with BackendStandIn: cars, controllers, bank accounts.
package com.teldania.nekso.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.teldania.nekso.business.BankAccountsBI;
import com.teldania.nekso.business.CarsBI;
import com.teldania.nekso.business.ControllersBI;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.BankAccountType;
import com.teldania.nekso.models.BankInfo;
import com.teldania.nekso.models.Car;
import com.teldania.nekso.models.City;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.MinMaxLength;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rx.Observable;

import static com.teldania.nekso.backend.BackendStandIn.answer;

/**
 * Part of the backend stand-in: cars, controllers and bank accounts, checked against the seed.
 */
final class Lookups implements CarsBI, ControllersBI, BankAccountsBI {

    private final BackendStandIn mBackend;

    Lookups(final BackendStandIn backend) {
        mBackend = backend;
    }

    Car car(final String make, final String model) {
        return new Car.Builder()
                .setId((make + "-" + model).toLowerCase(Locale.ROOT).replace(' ', '-'))
                .setMake(make)
                .setModel(model)
                .build();
    }

    private static boolean hasId(final JsonNode items, final String id) {
        for (final JsonNode item : items) {
            if (item.path("id").asText().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<List<String>> getCarMakes() {
        return answer(() -> {
            final List<String> makes = new ArrayList<>();
            for (final Iterator<String> names = mBackend.mSeed.mRoot.path("cars").fieldNames(); names.hasNext(); ) {
                makes.add(names.next());
            }
            Collections.sort(makes);
            return makes;
        });
    }

    @Override
    public Observable<List<Car>> getCarModels(final String make) {
        return answer(() -> {
            final List<Car> models = new ArrayList<>();
            for (final JsonNode model : mBackend.mSeed.mRoot.path("cars").path(make)) {
                models.add(car(make, model.asText()));
            }
            return models;
        });
    }

    @Override
    public Observable<List<City>> getCities(final String countryCode) {
        return answer(() -> {
            final List<City> cities = new ArrayList<>();
            for (final JsonNode name : mBackend.mSeed.country(countryCode).path("cities")) {
                final City city = new City();
                city.setName(name.asText());
                cities.add(city);
            }
            return cities;
        });
    }

    @Override
    public Observable<List<ControllerInfo>> getAll(final String countryCode, final String city,
                                                   final Geolocation near, final String name) {
        return answer(() -> {
            final List<ControllerInfo> controllers = new ArrayList<>();
            for (final JsonNode controller : mBackend.mSeed.mRoot.path("controllers")) {
                if ((countryCode == null || controller.path("country").asText().equalsIgnoreCase(countryCode))
                        && (city == null || controller.path("city").asText().equalsIgnoreCase(city))
                        && (near == null || mBackend.mSeed.countryAt(near) == mBackend.mSeed.country(controller.path("country").asText()))
                        && (name == null || controller.path("name").asText().toLowerCase(Locale.ROOT)
                        .contains(name.toLowerCase(Locale.ROOT)))) {
                    controllers.add(Seed.to(controller, ControllerInfo.class));
                }
            }
            return controllers;
        });
    }

    @Override
    public Observable<BankAccountInfo> getBankAccountInfo(final String userId) {
        return answer(() -> {
            final BankAccountInfo account = mBackend.mAccounts.session(userId).mBankAccount;
            if (account == null) {
                throw NotFoundException.create();
            }
            return Accounts.copy(account);
        });
    }

    @Override
    public Observable<Void> setBankAccountInfo(final String userId, final BankAccountInfo account) {
        return answer(() -> {
            final Accounts.User user = mBackend.mAccounts.session(userId);
            final JsonNode country = mBackend.mSeed.country(user.mProfile.getCountry().getIsoCode());
            final String number = account.getAccountNumber() == null ? "" : account.getAccountNumber();
            final MinMaxLength length = Seed.to(country.path("accountNumberLength"), MinMaxLength.class);
            if (account.getBank() == null || !hasId(country.path("banks"), account.getBank().getId())
                    || account.getBankAccountType() == null
                    || !hasId(country.path("accountTypes"), account.getBankAccountType().getId())
                    || account.getDocumentType() == null
                    || !hasId(country.path("documentTypes"), account.getDocumentType().getId())
                    || !number.matches("\\d+") || number.length() < length.getMinLength()
                    || number.length() > length.getMaxLength()
                    || account.getIdentification() == null || account.getIdentification().trim().isEmpty()) {
                throw NotAcceptableException.create().putCode(625);
            }
            user.mBankAccount = Accounts.copy(account);
            return null;
        });
    }

    @Override
    public Observable<List<BankInfo>> getBanks(final CountryInfo country) {
        return answer(() -> Seed.list(mBackend.mSeed.country(country.getIsoCode()).path("banks"), BankInfo.class));
    }

    @Override
    public Observable<List<BankAccountType>> getBanksAccountTypes(final CountryInfo country) {
        return answer(() -> Seed.list(mBackend.mSeed.country(country.getIsoCode()).path("accountTypes"),
                BankAccountType.class));
    }

    @Override
    public Observable<MinMaxLength> getAccountNumberMinMaxLength(final CountryInfo country) {
        return answer(() -> Seed.to(mBackend.mSeed.country(country.getIsoCode()).path("accountNumberLength"),
                MinMaxLength.class));
    }
}
