/*
 * Injection provider that, on each get call, fetches a repository from its own provider and wraps
 * it in a new DeepLinkHandler.
 */
package app.deeplink;

import app.repository.DeepLinkRepository;
import javax.inject.Provider;

public final class DeepLinkHandlerProvider implements Provider {
    public final Provider<DeepLinkRepository> repositoryProvider;

    public DeepLinkHandlerProvider(Provider<DeepLinkRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return new DeepLinkHandler(this.repositoryProvider.get());
    }
}
