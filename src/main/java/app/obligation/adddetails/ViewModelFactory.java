/*
 * Builds an ObligationAddDetailsViewModel from ten injected providers. The providers are stored at
 * construction and not read until get. Each call to get asks every provider for an instance and
 * builds a new view model from them, in the constructor's parameter order.
 */
package app.obligation.adddetails;

import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import errordialog.ErrorManager;
import app.juniper.JuniperSessionStore;
import app.requests2.ObligationDetailsMapper;
import app.requests2.UploadFileEntityMapper;
import app.servicerequest.ServiceRequestApi;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import phone.PhoneUtil;

public final class ViewModelFactory implements Provider {

    /**
     * One provider for each constructor argument of the view model; none is checked here, so a
     * null provider fails only when get runs.
     */
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    /**
     * The holder is used only in the view model's constructor, to fetch the controller once.
     */
    public final Provider<CoordinatorHolder> coordinatorProvider;
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<ServiceRequestApi> serviceRequestModelProvider;
    public final Provider<UploadFileEntityMapper> fileMapperProvider;
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<GetAuthenticatedUser> authUserProvider;
    public final Provider<ObligationDetailsMapper> dataMapperProvider;
    public final Provider<PhoneUtil> phoneUtilProvider;

    public ViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<CoordinatorHolder> coordinatorProvider,
                           Provider<ResourceHelper> resourceProvider, Provider<ServiceRequestApi> serviceRequestModelProvider, Provider<UploadFileEntityMapper> fileMapperProvider,
                           Provider<JuniperSessionStore> sessionHolderProvider, Provider<GetAuthenticatedUser> authUserProvider, Provider<ObligationDetailsMapper> dataMapperProvider,
                           Provider<PhoneUtil> phoneUtilProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.resourceProvider = resourceProvider;
        this.serviceRequestModelProvider = serviceRequestModelProvider;
        this.fileMapperProvider = fileMapperProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.authUserProvider = authUserProvider;
        this.dataMapperProvider = dataMapperProvider;
        this.phoneUtilProvider = phoneUtilProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked once per call, so whether two view models share a dependency
        // depends on how that provider is scoped; the view model's constructor rejects any null
        // result.
        return new ObligationAddDetailsViewModel(errorManagerProvider.get(),
                errorMapperProvider.get(),
                coordinatorProvider.get(),
                resourceProvider.get(),
                serviceRequestModelProvider.get(),
                fileMapperProvider.get(),
                sessionHolderProvider.get(),
                authUserProvider.get(),
                dataMapperProvider.get(),
                phoneUtilProvider.get());
    }
}
