package app.provider.mapping;

import app.common2.ResourceHelper;

import qf0.a_2;

/**
 * Each get() builds a new ProviderMapper with the resource helper its provider returns at that
 * call.
 */
public final class ProviderMapperFactory implements a_2 {
    public final a_2<ResourceHelper> resourceProviderProvider;

    public ProviderMapperFactory(a_2<ResourceHelper> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public final Object get() {
        return new ProviderMapper(this.resourceProviderProvider.get());
    }
}
