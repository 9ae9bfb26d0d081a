/*
 * Supplies PreferredProvidersMapper objects through the Provider interface, and the shared
 * INSTANCE returns a new mapper on each get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class PreferredProvidersMapperFactory implements Provider {
    public static final PreferredProvidersMapperFactory INSTANCE = new PreferredProvidersMapperFactory();

    @Override
    public final Object get() {
        return new PreferredProvidersMapper();
    }
}
