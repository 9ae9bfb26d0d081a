/*
 * Creates a fresh ProviderMapper on each get call. Each mapper uses whatever resource helper the
 * provider returns at that moment.
 */
package app.provider.mapping;

import app.common2.ResourceHelper;

import javax.inject.Provider;

public final class ProviderMapperFactory implements Provider {
    public final Provider<ResourceHelper> resourceProviderProvider;

    public ProviderMapperFactory(Provider<ResourceHelper> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public final Object get() {
        return new ProviderMapper(this.resourceProviderProvider.get());
    }
}
