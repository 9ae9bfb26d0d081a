/*
 * Serves doctor data as lazy RxJava sources built over the provider service, and no request is
 * sent until something subscribes. Names and visit history come straight from service calls passed
 * through the injected mappers. Searches and assignment updates first get the signed-in customer
 * from a SingleCreate source, then flatMap into CustomerIdRequestFunction or
 * CustomerRequestFunction. The search and history sources are cached, so each returned Single
 * makes its request once and replays the outcome. The city list is read from the optional
 * addresses source.
 */
package doctors;

import address.City;
import app.address.AddressDataSource;
import app.address.AddressResponseMapper;

import familymembers2.GetAuthenticatedUser;

import app.callback2.MultiTypeCallback;

import app.doctor6.DoctorName;
import app.doctor6.DoctorSearch;
import app.doctor6.PractitionerRecord;

import doctormappers.DoctorEntityMapper;
import doctormappers.DoctorHistoryMapper;
import doctormappers.DoctorNameEntityMapper;

import doctorsource.DoctorDataSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import app.providers.ProviderApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class DoctorRepository implements DoctorDataSource {
    /**
     * Both request functions read this field to make their calls.
     */
    public final ProviderApi service;
    public final DoctorNameEntityMapper doctorNameEntityMapper;
    public final DoctorEntityMapper doctorEntityMapper;
    public final DoctorHistoryMapper doctorHistoryMapper;
    public final GetAuthenticatedUser getAuthenticatedUser;
    /** The addresses data, whose cities the doctor search's city field lists. */
    public final AddressDataSource addresses;

    // Each set bit in data replaces the matching argument with its default.
    public static Single searchDoctors(DoctorRepository repository, String firstName, String lastName, String expandSearchInd, String cityCodeSap, boolean expandSearch, int data) {
        // The mask bits are 1 for the first name, 2 for the last name, 4 for expandSearchInd, 8
        // for cityCodeSap and 16 for expandSearch, which becomes false. searchByNames passes 3,
        // clearing both names; searchDoctorsByFullName passes 12, clearing the indicator and the
        // city.
        String firstNameNotNull;
        String lastNameNotNull;
        String expandSearchIndNotNull;
        String cityCodeSapNotNull;
        boolean expandSearchNotNull;
        if ((data & 1) != 0) {
            firstNameNotNull = null;
        } else {
            firstNameNotNull = firstName;
        }
        if ((data & 2) != 0) {
            lastNameNotNull = null;
        } else {
            lastNameNotNull = lastName;
        }
        if ((data & 4) != 0) {
            expandSearchIndNotNull = null;
        } else {
            expandSearchIndNotNull = expandSearchInd;
        }
        if ((data & 8) != 0) {
            cityCodeSapNotNull = null;
        } else {
            cityCodeSapNotNull = cityCodeSap;
        }
        if ((data & 16) != 0) {
            expandSearchNotNull = false;
        } else {
            expandSearchNotNull = expandSearch;
        }
        // A null repository fails here with NullPointerException, before any source is built.
        Objects.requireNonNull(repository);
        // This is the customer source; CustomerIdRequestFunction casts whatever it emits to
        // CustomerInfo.
        MultiTypeCallback callback = new MultiTypeCallback(repository, 16);
        // The customer source emits, then CustomerIdRequestFunction swaps it for the eligibility
        // call. ResultMapper index 1 passes the list on unchanged, and the next step converts it
        // with doctorEntityMapper.
        SingleMap mapping1 = new SingleMap(new SingleFlatMap(
                new SingleCreate(callback), new CustomerIdRequestFunction(repository, cityCodeSapNotNull, lastNameNotNull, firstNameNotNull, expandSearchIndNotNull, expandSearchNotNull)), ResultMapper.IdentityListOne);
        // With cache, the request runs on the first subscription only, and its result or error is
        // replayed to every later subscriber.
        return mapping1.map(repository.doctorEntityMapper).cache();
    }

    /** Every city of the addresses data (the empty prefix matches them all), sorted by name. */
    public Single<List<City>> getCityList() {
        // This needs the six-argument constructor; with the five-argument one, addresses is null
        // and this call throws NullPointerException. firstOrError takes the first emitted list and
        // ends in an error if the source completes without one.
        return this.addresses.searchCities("").firstOrError();
    }

    @Override
    public Single<List<DoctorName>> getDoctorNames() {
        // The fixed 1015 and 0 are passed on every call. The result is not cached, so each
        // subscription calls the service again.
        return this.service.getPractitionerNames(1015, 0).map(this.doctorNameEntityMapper);
    }

    @Override
    public Single<List<PractitionerRecord>> getDoctorHistory(String memberId, int memberClalitId) {
        Single nvalue2 = this.service.getPractitionersWithAssignment(memberId, memberClalitId, 1015);
        Objects.requireNonNull(nvalue2);
        // The response goes through AddressResponseMapper.SYNCABLE_RESULTS, then an identity
        // ResultMapper, then doctorHistoryMapper. It is cached like the search result.
        return new SingleMap(new SingleFlatMap(nvalue2, AddressResponseMapper.SYNCABLE_RESULTS), ResultMapper.IdentityListZero).map(this.doctorHistoryMapper).cache();
    }

    @Override
    public Completable requestDoctorVisit(String memberId, int memberIdCode, int personnelNumber, int positionId) {
        // This source is not cached, so every subscription re-reads the customer and sends the
        // update again.
        MultiTypeCallback entry = new MultiTypeCallback(this, 16);
        SingleCreate callbackSource = new SingleCreate(entry);
        SingleFlatMapCompletable projectingSource = new SingleFlatMapCompletable(callbackSource, new CustomerRequestFunction(this, memberId, memberIdCode, personnelNumber, positionId));
        return projectingSource;
    }

    @Override
    public Single<List<DoctorSearch>> searchByNames(String expandSearchInd, String cityCodeSap) {
        // expandSearch is true exactly when a city code is given.
        return searchDoctors(this, null, null, expandSearchInd, cityCodeSap, cityCodeSap != null, 3);
    }

    @Override
    public Single<List<DoctorSearch>> searchDoctorsByFullName(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // Bit 16 is unset, so expandSearch stays false as passed.
        return (Single<List<DoctorSearch>>) searchDoctors(this, firstName, lastName, null, null, false, 12);
    }

    public DoctorRepository(ProviderApi service, DoctorNameEntityMapper doctorNameEntityMapper, DoctorEntityMapper doctorEntityMapper, DoctorHistoryMapper doctorHistoryMapper, GetAuthenticatedUser getAuthenticatedUser) {
        // This leaves addresses null, so getCityList cannot be used on such an instance.
        this(service, doctorNameEntityMapper, doctorEntityMapper, doctorHistoryMapper, getAuthenticatedUser, null);
    }

    /**
     * Unlike the other arguments, addresses is not null-checked.
     */
    public DoctorRepository(ProviderApi service, DoctorNameEntityMapper doctorNameEntityMapper, DoctorEntityMapper doctorEntityMapper, DoctorHistoryMapper doctorHistoryMapper, GetAuthenticatedUser getAuthenticatedUser, AddressDataSource addresses) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(doctorNameEntityMapper, "doctorNameEntityMapper");
        Intrinsics.checkNotNullParameter(doctorEntityMapper, "doctorEntityMapper");
        Intrinsics.checkNotNullParameter(doctorHistoryMapper, "doctorHistoryMapper");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        this.service = service;
        this.doctorNameEntityMapper = doctorNameEntityMapper;
        this.doctorEntityMapper = doctorEntityMapper;
        this.doctorHistoryMapper = doctorHistoryMapper;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.addresses = addresses;
    }
}
