/*
 * Builds a new MailAddressMapper on each get, taking its AddressMapper from the given provider at
 * that moment rather than caching one.
 */
package app.customer.mapping;

import javax.inject.Provider;

public final class MailAddressMapperFactory implements Provider {
    public final Provider<AddressMapper> provider;

    public MailAddressMapperFactory(Provider<AddressMapper> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new MailAddressMapper(this.provider.get());
    }
}
