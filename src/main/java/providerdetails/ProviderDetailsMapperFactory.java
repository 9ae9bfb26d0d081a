/*
 * Provider that returns a fresh ProviderDetailsMapper on each get call, exposed through a single
 * shared INSTANCE.
 */
package providerdetails;

import javax.inject.Provider;

public final class ProviderDetailsMapperFactory implements Provider {
    public static final ProviderDetailsMapperFactory INSTANCE = new ProviderDetailsMapperFactory();

    @Override
    public final Object get() {
        return new ProviderDetailsMapper();
    }
}
