/*
 * Supplies PreferredEditInstitutesMapper objects through the Provider interface, and the shared
 * INSTANCE returns a fresh mapper on every get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class PreferredEditInstitutesMapperFactory implements Provider {
    public static final PreferredEditInstitutesMapperFactory INSTANCE = new PreferredEditInstitutesMapperFactory();

    @Override
    public final Object get() {
        return new PreferredEditInstitutesMapper();
    }
}
