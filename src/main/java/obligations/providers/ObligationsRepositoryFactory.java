/*
 * Builds a fresh ObligationsRepository on each get() call. It resolves each of the repository's
 * nine collaborators from its own injected Provider only at that moment, so creating the factory
 * resolves no dependencies.
 */
package obligations.providers;

import app.obligations.mapper.ExchangeProviderMapper;
import app.obligations.mapper.ObligationAndReferralsMapper;
import app.obligations.mapper.PreferredEditProvidersMapper;
import app.obligations.mapper.PreferredProvidersMapper;
import app.obligations.mapper.TreatmentCodesMapper;
import app.obligations.mapper.TreatmentFieldsMapper;
import app.obligations.mapper.TreatmentPlacesMapper;

import javax.inject.Provider;

import servertime.ServerTimeHolder;

import service.ObligationsService;

/**
 * Provider is used without a type argument, so get() returns Object and callers must cast the
 * result to ObligationsRepository.
 */
public final class ObligationsRepositoryFactory implements Provider {
    public final Provider<ObligationsService> obligationsServiceProvider;
    public final Provider<ObligationAndReferralsMapper> referralsAndObligationsMapperProvider;
    public final Provider<TreatmentCodesMapper> treatmentCodesMapperProvider;
    public final Provider<TreatmentFieldsMapper> treatmentFieldsMapperProvider;
    public final Provider<PreferredProvidersMapper> preferredProvidersMapperProvider;
    public final Provider<PreferredEditProvidersMapper> preferredEditProvidersEntityMapperProvider;
    public final Provider<TreatmentPlacesMapper> treatmentPlacesMapperProvider;
    public final Provider<ExchangeProviderMapper> exchangeProviderMapperProvider;
    public final Provider<ServerTimeHolder> serverTimeHolderProvider;

    /**
     * The constructor parameter names differ from the field names, but each value is assigned to
     * the field for the same collaborator. The constructor only stores the providers and does not
     * resolve them.
     */
    public ObligationsRepositoryFactory(Provider<ObligationsService> obligationsService, Provider<ObligationAndReferralsMapper> obligationAndReferralsMapper, Provider<TreatmentCodesMapper> treatmentCodesMapper, Provider<TreatmentFieldsMapper> treatmentFieldsMapper, Provider<PreferredProvidersMapper> preferredProvidersMapper, Provider<PreferredEditProvidersMapper> preferredEditProvidersMapper, Provider<TreatmentPlacesMapper> treatmentPlacesMapper, Provider<ExchangeProviderMapper> exchangeProviderMapper, Provider<ServerTimeHolder> serverTimeHolder) {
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
        // Every call resolves all nine providers and builds a new repository; whether the resolved
        // collaborators are shared depends on each provider's own scoping. The argument order must
        // match the ObligationsRepository constructor, with the service first and the server time
        // holder last.
        return new ObligationsRepository(this.obligationsServiceProvider.get(), this.referralsAndObligationsMapperProvider.get(), this.treatmentCodesMapperProvider.get(), this.treatmentFieldsMapperProvider.get(), this.preferredProvidersMapperProvider.get(), this.preferredEditProvidersEntityMapperProvider.get(), this.treatmentPlacesMapperProvider.get(), this.exchangeProviderMapperProvider.get(), this.serverTimeHolderProvider.get());
    }
}
