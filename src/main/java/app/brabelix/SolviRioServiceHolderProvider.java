/*
 * Builds a new SolviRioServiceHolder on every get() call, asking the injected ExternalTokenService
 * provider for its instance at that moment rather than at construction.
 */
package app.brabelix;

import app.api2.ExternalTokenService;
import javax.inject.Provider;

public final class SolviRioServiceHolderProvider implements Provider {
    public final Provider<ExternalTokenService> solviRioServiceProvider;

    public SolviRioServiceHolderProvider(Provider<ExternalTokenService> solviRioServiceProvider) {
        this.solviRioServiceProvider = solviRioServiceProvider;
    }

    @Override
    public final Object get() {
        return new SolviRioServiceHolder(solviRioServiceProvider.get());
    }
}
