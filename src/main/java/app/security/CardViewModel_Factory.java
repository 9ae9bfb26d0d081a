/*
 * Creates a CardViewModel each time get is called, pulling one value from each of ten javax.inject
 * providers and passing them to the constructor in its parameter order.
 */
package app.security;

import android.content.SharedPreferences;

import app.juniper.JuniperSessionStore;
import app.push.PushContract;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import familymembers2.AuthenticatedUserConsumer;
import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import security.dialog.SecurityDialogDataSources;

import vault.FileVaultRepository;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * CardViewModel.
 */
public final class CardViewModel_Factory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<SecurityDialogDataSources> loginRepositoryProvider;
    public final Provider<FileVaultRepository> fileVaultRepositoryProvider;
    public final Provider<PushContract> pushViewModelProvider;
    public final Provider<JuniperSessionStore> juniperSessionHolderProvider;
    public final Provider<SharedPreferences> sharedPrefProvider;
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final Provider<AuthenticatedUserConsumer> getAuthenticatedUserMobilePhoneNumberProvider;
    public final Provider<CardRepository> cardRepositoryProvider;

    /**
     * Only stores the providers; none is called until get, so dependencies are resolved when a
     * view model is built rather than when the factory is.
     */
    public CardViewModel_Factory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<SecurityDialogDataSources> loginRepositoryProvider, Provider<FileVaultRepository> fileVaultRepositoryProvider, Provider<PushContract> pushViewModelProvider, Provider<JuniperSessionStore> juniperSessionHolderProvider, Provider<SharedPreferences> sharedPrefProvider, Provider<GetAuthenticatedUser> getAuthenticatedUserProvider, Provider<AuthenticatedUserConsumer> getAuthenticatedUserMobilePhoneNumberProvider, Provider<CardRepository> cardRepositoryProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.fileVaultRepositoryProvider = fileVaultRepositoryProvider;
        this.pushViewModelProvider = pushViewModelProvider;
        this.juniperSessionHolderProvider = juniperSessionHolderProvider;
        this.sharedPrefProvider = sharedPrefProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
        this.getAuthenticatedUserMobilePhoneNumberProvider = getAuthenticatedUserMobilePhoneNumberProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new CardViewModel and calls every provider once; whether those
        // providers hand back new or shared objects is up to them. The order here must match the
        // constructor's parameters, which the distinct parameter types check at compile time.
        return new CardViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.loginRepositoryProvider.get(), this.fileVaultRepositoryProvider.get(), this.pushViewModelProvider.get(), this.juniperSessionHolderProvider.get(), this.sharedPrefProvider.get(), this.getAuthenticatedUserProvider.get(), this.getAuthenticatedUserMobilePhoneNumberProvider.get(), this.cardRepositoryProvider.get());
    }
}
