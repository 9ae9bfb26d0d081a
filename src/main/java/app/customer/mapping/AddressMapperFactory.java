/*
 * Injection provider that creates a new AddressMapper on every get call; INSTANCE is one shared
 * provider with no state of its own.
 */
package app.customer.mapping;

import javax.inject.Provider;

public final class AddressMapperFactory implements Provider {
    public static final AddressMapperFactory INSTANCE = new AddressMapperFactory();

    @Override
    public final Object get() {
        return new AddressMapper();
    }
}
