package obligations.providers;

import app.obligations.mapper.ExchangeProviderMapper;
import app.obligations.mapper.ObligationAndReferralsMapper;
import app.obligations.mapper.PreferredEditProvidersMapper;
import app.obligations.mapper.PreferredProvidersMapper;
import app.obligations.mapper.TreatmentCodesMapper;
import app.obligations.mapper.TreatmentFieldsMapper;
import app.obligations.mapper.TreatmentPlacesMapper;

import qf0.a_2;

import servertime.ServerTimeHolder;

import service.ObligationsService;

/**
 * Builds a new ObligationsRepository on every get(), pulling each dependency from its provider at
 * that moment. Repositories share mappers or the service only if those providers hand back shared
 * instances.
 */
public final class ObligationsRepositoryFactory implements a_2 {
    public final a_2<ObligationsService> obligationsServiceProvider;
    public final a_2<ObligationAndReferralsMapper> referralsAndObligationsMapperProvider;
    public final a_2<TreatmentCodesMapper> treatmentCodesMapperProvider;
    public final a_2<TreatmentFieldsMapper> treatmentFieldsMapperProvider;
    public final a_2<PreferredProvidersMapper> preferredProvidersMapperProvider;
    public final a_2<PreferredEditProvidersMapper> preferredEditProvidersEntityMapperProvider;
    public final a_2<TreatmentPlacesMapper> treatmentPlacesMapperProvider;
    public final a_2<ExchangeProviderMapper> exchangeProviderMapperProvider;
    public final a_2<ServerTimeHolder> serverTimeHolderProvider;

    public ObligationsRepositoryFactory(a_2<ObligationsService> obligationsService, a_2<ObligationAndReferralsMapper> obligationAndReferralsMapper, a_2<TreatmentCodesMapper> treatmentCodesMapper, a_2<TreatmentFieldsMapper> treatmentFieldsMapper, a_2<PreferredProvidersMapper> preferredProvidersMapper, a_2<PreferredEditProvidersMapper> preferredEditProvidersMapper, a_2<TreatmentPlacesMapper> treatmentPlacesMapper, a_2<ExchangeProviderMapper> exchangeProviderMapper, a_2<ServerTimeHolder> serverTimeHolder) {
        this.obligationsServiceProvider = obligationsService;
        this.referralsAndObligationsMapperProvider = obligationAndReferralsMapper;
        this.treatmentCodesMapperProvider = treatmentCodesMapper;
        this.treatmentFieldsMapperProvider = treatmentFieldsMapper;
        this.preferredProvidersMapperProvider = preferredProvidersMapper;
        this.preferredEditProvidersEntityMapperProvider = preferredEditProvidersMapper;
        this.treatmentPlacesMapperProvider = treatmentPlacesMapper;
        this.exchangeProviderMapperProvider = exchangeProviderMapper;
        this.serverTimeHolderProvider = serverTimeHolder;
    }

    @Override // qf0.a_2
    public final Object get() {
        // Arguments follow the ObligationsRepository constructor order. Each has a distinct type,
        // so a reordering fails to compile rather than wiring the wrong dependency.
        return new ObligationsRepository(this.obligationsServiceProvider.get(), this.referralsAndObligationsMapperProvider.get(), this.treatmentCodesMapperProvider.get(), this.treatmentFieldsMapperProvider.get(), this.preferredProvidersMapperProvider.get(), this.preferredEditProvidersEntityMapperProvider.get(), this.treatmentPlacesMapperProvider.get(), this.exchangeProviderMapperProvider.get(), this.serverTimeHolderProvider.get());
    }
}
