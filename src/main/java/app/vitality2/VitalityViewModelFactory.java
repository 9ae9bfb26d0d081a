/*
 * Builds a VitalityViewModel from ten injected providers. The constructor stores them, and each
 * call to get() calls every provider's get() and passes the results to the view model constructor
 * in declared order, creating a new view model each time.
 */
package app.vitality2;

import app.common2.ResourceHelper;
import app.navigation3.NavigationManager;
import app.updatedetails.UpdateDetailsRemoteDataSource;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserCustomerInfo;

import javax.inject.Provider;

import errormapping.ErrorMapper;

import servertime.ServerTimeHolder;


import vitality.VitalityRepository;

public final class VitalityViewModelFactory implements Provider {
    public final Provider<GetAuthenticatedUser> clientProvider;
    public final Provider<UpdateDetailsRemoteDataSource> customerProvider;
    public final Provider<VitalityRepository> registrationProvider;
    public final Provider<GetAuthenticatedUserCustomerInfo> membershipProvider;
    /**
     * Holds a ResourceHelper. It and resourcesProvider share that type, so only their position,
     * fifth and eighth, tells them apart in both the constructor and get().
     */
    public final Provider<ResourceHelper> dateProvider;
    public final Provider<ServerTimeHolder> settingsProvider;
    public final Provider<NavigationManager> analyticsProvider;
    public final Provider<ResourceHelper> resourcesProvider;
    public final Provider<ErrorManager> preferencesProvider;
    public final Provider<ErrorMapper> schedulerProvider;

    public VitalityViewModelFactory(Provider<GetAuthenticatedUser> provider, Provider<UpdateDetailsRemoteDataSource> provider2, Provider<VitalityRepository> provider3, Provider<GetAuthenticatedUserCustomerInfo> provider4, Provider<ResourceHelper> provider5, Provider<ServerTimeHolder> provider6, Provider<NavigationManager> provider7, Provider<ResourceHelper> provider8, Provider<ErrorManager> provider9, Provider<ErrorMapper> provider10) {
        this.clientProvider = provider;
        this.customerProvider = provider2;
        this.registrationProvider = provider3;
        this.membershipProvider = provider4;
        this.dateProvider = provider5;
        this.settingsProvider = provider6;
        this.analyticsProvider = provider7;
        this.resourcesProvider = provider8;
        this.preferencesProvider = provider9;
        this.schedulerProvider = provider10;
    }

    @Override
    public final Object get() {
        // Swapping two same-typed providers here would still compile, so this argument order must
        // match the VitalityViewModel constructor.
        return new VitalityViewModel(this.clientProvider.get(), this.customerProvider.get(), this.registrationProvider.get(), this.membershipProvider.get(), this.dateProvider.get(), this.settingsProvider.get(), this.analyticsProvider.get(), this.resourcesProvider.get(), this.preferencesProvider.get(), this.schedulerProvider.get());
    }
}
