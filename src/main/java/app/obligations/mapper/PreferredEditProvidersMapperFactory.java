/*
 * Supplies PreferredEditProvidersMapper objects through the Provider interface, and the shared
 * INSTANCE creates a new mapper for each get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class PreferredEditProvidersMapperFactory implements Provider {
    public static final PreferredEditProvidersMapperFactory INSTANCE = new PreferredEditProvidersMapperFactory();

    @Override
    public final Object get() {
        return new PreferredEditProvidersMapper();
    }
}
