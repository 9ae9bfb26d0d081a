/*
 * Creates a new bridge view model on every get call, resolving each of its seven dependencies from
 * its own injected Provider at that moment. Whether a dependency is shared between view models is
 * therefore up to that provider. The factory keeps the providers exactly as handed in and never
 * replaces them.
 */
package app.tyto.dialog;

import app.customer.CustomerRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import javax.inject.Provider;

import bubbles2.BubblesTimeMessage;

import app.juniper.JuniperSessionStore;

public final class TytoBridgeViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;
    public final Provider<JuniperSessionStore> juniperSessionStore;
    public final Provider<GetAuthenticatedUser> getAuthenticatedUser;
    public final Provider<GetAuthenticatedUserFamilyMembersInfo> getAuthenticatedUserFamilyMembersInfo;
    public final Provider<CustomerRepository> customerRepository;
    public final Provider<BubblesTimeMessage> registrationRepository;

    /**
     * Only stores the providers. Nothing is resolved until get, so building the factory creates
     * none of the dependencies.
     */
    public TytoBridgeViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<JuniperSessionStore> provider3, Provider<GetAuthenticatedUser> provider4,
            Provider<GetAuthenticatedUserFamilyMembersInfo> provider5, Provider<CustomerRepository> provider6, Provider<BubblesTimeMessage> provider7) {
        this.errorManager = provider;
        this.errorMapper = provider2;
        this.juniperSessionStore = provider3;
        this.getAuthenticatedUser = provider4;
        this.getAuthenticatedUserFamilyMembersInfo = provider5;
        this.customerRepository = provider6;
        this.registrationRepository = provider7;
    }

    @Override
    public final Object get() {
        // Argument order follows the view model constructor: error manager, error mapper, session
        // store, user lookup, family info lookup, customer repository, then
        // registrationRepository.
        return new TytoBridgeActivityViewModel(this.errorManager.get(), this.errorMapper.get(), this.juniperSessionStore.get(), this.getAuthenticatedUser.get(), this.getAuthenticatedUserFamilyMembersInfo.get(), this.customerRepository.get(), this.registrationRepository.get());
    }
}
