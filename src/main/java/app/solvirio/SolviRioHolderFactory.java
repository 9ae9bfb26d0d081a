/*
 * Provider that builds a new SolviRioHolder on every get, wrapping whatever the injected
 * SolviRioServiceHolder provider returns; a null from that provider makes the SolviRioHolder
 * constructor throw.
 */
package app.solvirio;

import javax.inject.Provider;

import app.brabelix.SolviRioServiceHolder;

public final class SolviRioHolderFactory implements Provider {
    public final Provider<SolviRioServiceHolder> provider;

    @Override
    public final Object get() {
        return new SolviRioHolder(this.provider.get());
    }

    public SolviRioHolderFactory(Provider<SolviRioServiceHolder> provider2) {
        this.provider = provider2;
    }
}
