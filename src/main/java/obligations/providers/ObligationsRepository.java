/*
 * Fetches obligation, treatment and provider data for a member through ObligationsService and
 * turns each response into an app model. Each method stringifies its numeric id and builds a
 * request Single. The request is subscribed on the io scheduler, and results are observed on the
 * computation scheduler, so the network call and the mapping both run off the caller's thread.
 * Most methods map results through one of the three small Function classes; each of those keeps a
 * back-reference to this repository plus a mode that picks which public mapper field to apply.
 * getPreferredProviders applies its mapper directly, and fetchDraftData returns the raw draft
 * unmapped. Nothing is cached, and each call returns a new Single that does no work until
 * subscribed.
 */
package obligations.providers;

import com.renletix.obnetec.api.obligations.model.ExchangeProviderBody;
import com.renletix.obnetec.api.obligations.model.PreferredProvidersBody;
import com.renletix.obnetec.api.obligations.model.ReferralDraftRaw;
import com.renletix.obnetec.api.obligations.model.TreatmentBody;

import datasource.ObligationsDataSource;

import java.util.List;

import app.obligations.mapper.ExchangeProviderMapper;
import app.obligations.mapper.ObligationAndReferralsMapper;
import app.obligations.mapper.PreferredEditProvidersMapper;
import app.obligations.mapper.PreferredProvidersMapper;
import app.obligations.mapper.TreatmentCodesMapper;
import app.obligations.mapper.TreatmentFieldsMapper;
import app.obligations.mapper.TreatmentPlacesMapper;

import servertime.ServerTimeHolder;

import service.ObligationsService;

import obligations.treatment.ExchangeProviderEntity;
import obligations.treatment.PreferredEditProvidersEntity;
import obligations.treatment.PreferredProvider;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The mapper fields are public so that the mode-based Function classes in this package can read
 * them at apply time.
 */
public final class ObligationsRepository implements ObligationsDataSource {
    public final ObligationAndReferralsMapper referralsAndObligationsMapper;
    public final TreatmentCodesMapper treatmentCodesMapper;
    public final TreatmentFieldsMapper treatmentFieldsMapper;
    public final PreferredProvidersMapper preferredProvidersMapper;
    public final PreferredEditProvidersMapper preferredEditProvidersEntityMapper;
    public final TreatmentPlacesMapper treatmentPlacesMapper;
    public final ExchangeProviderMapper exchangeProviderMapper;
    public final ServerTimeHolder serverTimeHolder;
    public final ObligationsService obligationsService;

    /**
     * Collaborators are stored without null checks, so a null mapper only fails when a response
     * that needs it is mapped.
     */
    public ObligationsRepository(ObligationsService obligationsService, ObligationAndReferralsMapper referralsAndObligationsMapper, TreatmentCodesMapper treatmentCodesMapper, TreatmentFieldsMapper treatmentFieldsMapper, PreferredProvidersMapper preferredProvidersMapper, PreferredEditProvidersMapper preferredEditProvidersEntityMapper, TreatmentPlacesMapper treatmentPlacesMapper, ExchangeProviderMapper exchangeProviderMapper, ServerTimeHolder serverTimeHolder) {
        this.obligationsService = obligationsService;
        this.referralsAndObligationsMapper = referralsAndObligationsMapper;
        this.treatmentCodesMapper = treatmentCodesMapper;
        this.treatmentFieldsMapper = treatmentFieldsMapper;
        this.preferredProvidersMapper = preferredProvidersMapper;
        this.preferredEditProvidersEntityMapper = preferredEditProvidersEntityMapper;
        this.treatmentPlacesMapper = treatmentPlacesMapper;
        this.exchangeProviderMapper = exchangeProviderMapper;
        this.serverTimeHolder = serverTimeHolder;
    }

    @Override // datasource.ObligationsDataSource
    public final Single<PreferredEditProvidersEntity> getPreferredEditProviders(int memberId, String treatmentCode, String startDate) {
        // ProviderResponseMapper mode 1 takes its default branch, which applies
        // preferredEditProvidersEntityMapper to the raw response.
        return this.obligationsService.getPreferredEditProviders(String.valueOf(memberId), treatmentCode, startDate).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new ProviderResponseMapper(this, 1));
    }

    @Override // datasource.ObligationsDataSource
    public final Single getObligations(int memberId, String lang) {
        // The third service argument is always the fixed string "2000". ObligationsResponseMapper
        // mode 0 casts the emitted value to a List and applies referralsAndObligationsMapper.
        return this.obligationsService.getObligations(String.valueOf(memberId), lang, "2000").subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new ObligationsResponseMapper(this, 0));
    }

    @Override // datasource.ObligationsDataSource
    public final Single getTreatmentCodes(int memberId, String query) {
        // The three treatment lookups build the same body from the member id and a fixed 100; only
        // the query and the service method differ.
        TreatmentBody treatmentBody = new TreatmentBody(memberId, 100);
        // TreatmentResponseMapper mode 1 selects treatmentCodesMapper; getTreatmentFields uses
        // mode 0 of the same class, so swapping the two numbers swaps the mappers.
        Single p = this.obligationsService.getTreatmentCodes(treatmentBody, query).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new TreatmentResponseMapper(this, 1));
        return p;
    }

    @Override // datasource.ObligationsDataSource
    public final Single getTreatmentFields(int memberId, String query) {
        TreatmentBody treatmentBody = new TreatmentBody(memberId, 100);
        Single p = this.obligationsService.getTreatmentFields(treatmentBody, query).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new TreatmentResponseMapper(this, 0));
        return p;
    }

    @Override // datasource.ObligationsDataSource
    public final Single getTreatmentPlaces(int memberId, String query) {
        TreatmentBody treatmentBody = new TreatmentBody(memberId, 100);
        // Places go through ObligationsResponseMapper mode 1, not TreatmentResponseMapper, and end
        // in treatmentPlacesMapper.
        Single p = this.obligationsService.getTreatmentPlaces(treatmentBody, query).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new ObligationsResponseMapper(this, 1));
        return p;
    }

    @Override // datasource.ObligationsDataSource
    public final Single<ExchangeProviderEntity> getExchangeProvider(int memberId, String obligationId, String startDate, ExchangeProviderBody searchFilters) {
        // searchFilters is handed to the service unchanged; ProviderResponseMapper mode 0 applies
        // exchangeProviderMapper.
        return this.obligationsService.getExchangeProvider(String.valueOf(memberId), obligationId, startDate, searchFilters).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new ProviderResponseMapper(this, 0));
    }

    @Override // datasource.ObligationsDataSource
    public final Single<List<PreferredProvider>> getPreferredProviders(int memberId, String obligationId, List<String> exchangeItems) {
        // The date is read and formatted when this method is called, not when the Single is
        // subscribed, so a late subscription still sends the earlier day.
        String currentDate = app.common2.FormatUtils.formatDate(this.serverTimeHolder.getServerTime(), "yyyy-MM-dd");
        // Only currentDate and exchangeItems vary; the other two body values are fixed at 0 and 6.
        PreferredProvidersBody preferredProvidersBody = new PreferredProvidersBody(0, currentDate, 6, exchangeItems);
        // preferredProvidersMapper is itself the map function here, with no mode-based wrapper in
        // between.
        Single p = this.obligationsService.getPreferredProviders(String.valueOf(memberId), obligationId, preferredProvidersBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(this.preferredProvidersMapper);
        return p;
    }

    @Override // datasource.ObligationsDataSource
    public final Single<ReferralDraftRaw> fetchDraftData(int groupId, String memberId) {
        // The service takes memberId first and the stringified groupId second, the reverse of this
        // method's parameter order.
        return this.obligationsService.getDraft(memberId, String.valueOf(groupId)).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
    }
}
