/*
 * A javax.inject.Provider that builds a new DoctorRequestChatViewModel on each get call. Every
 * dependency is pulled from its own Provider at that moment, so whether instances are shared
 * depends on those providers. Because the Provider type is raw, get returns Object and callers
 * must cast the result.
 */
package galmelio;

import app.deeplink.DeepLinkHandler;

import di.ChatTokenProvider;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    public final Provider<GetAuthenticatedUser> authenticatedUserProvider;
    public final Provider<ChatTokenProvider> chatTokenProviderSource;
    public final Provider<DeepLinkHandler> deepLinkHelperProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    @Override
    public final Object get() {
        // The arguments follow the constructor's order: error manager, error mapper, deep link
        // handler, chat token provider, authenticated user.
        return new DoctorRequestChatViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.deepLinkHelperProvider.get(), this.chatTokenProviderSource.get(), this.authenticatedUserProvider.get());
    }

    public ViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<DeepLinkHandler> provider3, Provider<ChatTokenProvider> provider4, Provider<GetAuthenticatedUser> provider5) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.deepLinkHelperProvider = provider3;
        this.chatTokenProviderSource = provider4;
        this.authenticatedUserProvider = provider5;
    }
}
