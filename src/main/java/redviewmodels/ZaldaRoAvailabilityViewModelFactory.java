/*
 * Supplies ZaldaRoAvailabilityViewModel instances for injection. get reads each of the three
 * providers once per call and passes the results to the constructor in its order: API, error
 * manager, then error mapper.
 */
package redviewmodels;

import javax.inject.Provider;

import api.zaldaro.RedOpeningApi;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Each get builds a new ZaldaRoAvailabilityViewModel over the red service's opening-hours API.
 */
public final class ZaldaRoAvailabilityViewModelFactory implements Provider {
    public final Provider<RedOpeningApi> openingApiProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ZaldaRoAvailabilityViewModelFactory(Provider<RedOpeningApi> openingApiProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.openingApiProvider = openingApiProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Implements the raw Provider type, so the result is typed Object and callers must cast it.
     */
    @Override
    public final Object get() {
        return new ZaldaRoAvailabilityViewModel(openingApiProvider.get(), errorManagerProvider.get(), errorMapperProvider.get());
    }
}
