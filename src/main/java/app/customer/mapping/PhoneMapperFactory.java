/*
 * Provider that creates a fresh PhoneMapper on each get; INSTANCE is one shared, stateless
 * provider.
 */
package app.customer.mapping;

import javax.inject.Provider;

public final class PhoneMapperFactory implements Provider {
    public static final PhoneMapperFactory INSTANCE = new PhoneMapperFactory();

    @Override
    public final Object get() {
        return new PhoneMapper();
    }
}
