package app.vaccines.mapping;

import javax.inject.Provider;

/**
 * Singleton INSTANCE whose get() returns a new, stateless VaccinationsDetailsMapper on each call.
 */
public final class VaccinationsDetailsMapperProvider implements Provider {
    public static final VaccinationsDetailsMapperProvider INSTANCE = new VaccinationsDetailsMapperProvider();

    @Override
    public final Object get() {
        return new VaccinationsDetailsMapper();
    }
}
