/*
 * Builds ContactDetailsViewModel instances for javax.inject from five providers, one per
 * constructor argument. Every get() call pulls a fresh value from each provider and returns a new
 * view model. The arguments are passed in the constructor's order: errorManager, errorMapper, the
 * update data source, the customer-info source and the resource helper.
 */
package appointments.englishreport;

import app.common2.ResourceHelper;

import app.updatedetails.UpdateDetailsRemoteDataSource;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUserCustomerInfo;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class ContactDetailsViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<UpdateDetailsRemoteDataSource> updateDetailsRepositoryProvider;
    public final Provider<GetAuthenticatedUserCustomerInfo> refreshCustomerInfoProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;

    public ContactDetailsViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<UpdateDetailsRemoteDataSource> updateDetailsRepositoryProvider, Provider<GetAuthenticatedUserCustomerInfo> refreshCustomerInfoProvider, Provider<ResourceHelper> resourceProviderProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.updateDetailsRepositoryProvider = updateDetailsRepositoryProvider;
        this.refreshCustomerInfoProvider = refreshCustomerInfoProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Returns Object because Provider is implemented raw. Callers must cast the result to
     * ContactDetailsViewModel, and the constructor's null checks throw if any provider yields
     * null.
     */
    @Override
    public Object get() {
        return new ContactDetailsViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.updateDetailsRepositoryProvider.get(), this.refreshCustomerInfoProvider.get(), this.resourceProviderProvider.get());
    }
}
