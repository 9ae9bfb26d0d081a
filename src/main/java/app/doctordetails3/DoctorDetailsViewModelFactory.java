/*
 * Supplies DoctorDetailsViewModel instances for dependency injection. Each get call asks all five
 * providers for a value in constructor order and builds a new view model from them. Whether
 * dependencies are shared between view models therefore depends only on how each provider is
 * scoped.
 */
package app.doctordetails3;

import doctorsource.DoctorDataSource;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import providermapping.ProviderMapper;

import javax.inject.Provider;
import app.customer.lookup.CustomerLookup;

public final class DoctorDetailsViewModelFactory implements Provider {
    /**
     * Each provider is kept unresolved and only asked for its value inside get, so no dependency
     * is built until a view model is requested.
     */
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<DoctorDataSource> changeBrireRaRepositoryProvider;
    public final Provider<ProviderMapper> providerMapperProvider;
    public final Provider<CustomerLookup> providerLookupProvider;

    public DoctorDetailsViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<DoctorDataSource> provider3, Provider<ProviderMapper> provider4, Provider<CustomerLookup> provider5) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.changeBrireRaRepositoryProvider = provider3;
        this.providerMapperProvider = provider4;
        this.providerLookupProvider = provider5;
    }

    @Override
    public final Object get() {
        // The view model constructor null-checks the first four arguments; the customer lookup is
        // not checked there, but initialize calls it.
        return new DoctorDetailsViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.changeBrireRaRepositoryProvider.get(), this.providerMapperProvider.get(), this.providerLookupProvider.get());
    }
}
