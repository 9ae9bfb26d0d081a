/*
 * Supplies ExchangeProviderMapper objects through the Provider interface, and the shared INSTANCE
 * returns a new mapper on each get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class ExchangeProviderMapperFactory implements Provider {
    public static final ExchangeProviderMapperFactory INSTANCE = new ExchangeProviderMapperFactory();

    @Override
    public final Object get() {
        return new ExchangeProviderMapper();
    }
}
