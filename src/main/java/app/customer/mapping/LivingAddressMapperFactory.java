/*
 * Builds a new LivingAddressMapper on each get, asking the given provider for its AddressMapper
 * each time; whether that mapper is shared depends on that provider.
 */
package app.customer.mapping;

import javax.inject.Provider;

public final class LivingAddressMapperFactory implements Provider {
    public final Provider<AddressMapper> provider;

    public LivingAddressMapperFactory(Provider<AddressMapper> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new LivingAddressMapper(this.provider.get());
    }
}
