/*
 * Creates a new PushSettingsPresenter on every get call, reading all four dependencies from the
 * stored providers at that moment, not at construction. Nothing is cached, so two get calls yield
 * two presenters with separate LiveData, subjects and disposables. get returns Object because the
 * Provider type is raw, and a null from any provider fails the presenter's not-null parameter
 * checks.
 */
package app.push;

import app.documents2.NotificationPermissionChecker;

import appointment.model2.CodeProvider;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import pushrepository.CustomerRepository;

public final class PushSettingsPresenterFactory implements Provider {
    public final Provider<CustomerRepository> repositoryProvider;
    public final Provider<GetAuthenticatedUser> authenticatedUserProvider;
    public final Provider<NotificationPermissionChecker> permissionHelperProvider;
    public final Provider<CodeProvider> tokenIdProvider;

    public PushSettingsPresenterFactory(Provider<CustomerRepository> repositoryProvider,
                                        Provider<GetAuthenticatedUser> authenticatedUserProvider,
                                        Provider<NotificationPermissionChecker> permissionHelperProvider,
                                        Provider<CodeProvider> tokenIdProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authenticatedUserProvider = authenticatedUserProvider;
        this.permissionHelperProvider = permissionHelperProvider;
        this.tokenIdProvider = tokenIdProvider;
    }

    @Override
    public Object get() {
        return new PushSettingsPresenter(
                repositoryProvider.get(),
                authenticatedUserProvider.get(),
                permissionHelperProvider.get(),
                tokenIdProvider.get()
        );
    }
}
