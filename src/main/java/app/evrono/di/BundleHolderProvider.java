/*
 * Builds a new BundleHolder on each get call, asking the injected provider for the bundle every
 * time; nothing is cached here.
 */
package app.evrono.di;

import javax.inject.Provider;

public final class BundleHolderProvider implements Provider {
    public final Provider<ServiceBundle> holderProvider;

    public BundleHolderProvider(Provider<ServiceBundle> holderProvider) {
        this.holderProvider = holderProvider;
    }

    @Override
    public final Object get() {
        return new BundleHolder(this.holderProvider.get());
    }
}
