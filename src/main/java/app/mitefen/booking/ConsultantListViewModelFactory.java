/*
 * Builds consultant list view models for injection, taking the error manager, error mapper and
 * repository from their providers at the moment get is called.
 */
package app.mitefen.booking;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.refundrequest.RefundTopicApi;

import javax.inject.Provider;

public final class ConsultantListViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<RefundTopicApi> miteFenRepositoryProvider;
    
    public ConsultantListViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<RefundTopicApi> miteFenRepositoryProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.miteFenRepositoryProvider = miteFenRepositoryProvider;
    }
    
    @Override
    public final Object get() {
        // Each call makes a new view model and asks every provider again, so whether dependencies
        // are shared depends on how those providers are scoped.
        return new ConsultantListViewModel(errorManagerProvider.get(), errorMapperProvider.get(), miteFenRepositoryProvider.get());
    }
}
