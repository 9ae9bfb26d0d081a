/*
 * Supplies a new RegistrationStatusMapper on each get. The provider itself is a shared singleton
 * held in INSTANCE.
 */
package registration.status;

import javax.inject.Provider;

public final class RegistrationStatusMapperProvider implements Provider {
    public static final RegistrationStatusMapperProvider INSTANCE = new RegistrationStatusMapperProvider();

    @Override
    public final Object get() {
        return new RegistrationStatusMapper();
    }
}
