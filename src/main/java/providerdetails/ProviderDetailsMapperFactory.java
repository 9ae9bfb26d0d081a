package providerdetails;

import dagger.internal.InstanceFactory;

/**
 * Shared provider that returns a new ProviderDetailsMapper on every get().
 */
public final class ProviderDetailsMapperFactory implements InstanceFactory {
    public static final ProviderDetailsMapperFactory INSTANCE = new ProviderDetailsMapperFactory();

    @Override
    public final Object get() {
        return new ProviderDetailsMapper();
    }
}
