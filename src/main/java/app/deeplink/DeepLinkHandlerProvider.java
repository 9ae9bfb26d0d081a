package app.deeplink;

import app.repository.DeepLinkRepository;

public final class DeepLinkHandlerProvider implements qf0.a_2 {
    public final qf0.a_2<DeepLinkRepository> repositoryProvider;

    public DeepLinkHandlerProvider(qf0.a_2<DeepLinkRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Builds a new handler per call; its constructor rejects a null repository from the
        // provider.
        return new DeepLinkHandler(this.repositoryProvider.get());
    }
}
