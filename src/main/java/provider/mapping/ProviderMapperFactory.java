/*
 * Provider that hands out a new ProviderToModelMapper on each get; INSTANCE is shared.
 */
package provider.mapping;

import javax.inject.Provider;

public final class ProviderMapperFactory implements Provider {
    public static final ProviderMapperFactory INSTANCE = new ProviderMapperFactory();

    @Override // qf0.a_2
    public final Object get() {
        return new ProviderToModelMapper();
    }
}
