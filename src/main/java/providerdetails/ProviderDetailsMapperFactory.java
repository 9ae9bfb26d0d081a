package providerdetails;

import inject.InstanceProvider;

/**
 * Shared provider that returns a new ProviderDetailsMapper on every get().
 */
public final class ProviderDetailsMapperFactory implements InstanceProvider {
    public static final ProviderDetailsMapperFactory INSTANCE = new ProviderDetailsMapperFactory();

    @Override
    public final Object get() {
        return new ProviderDetailsMapper();
    }
}
