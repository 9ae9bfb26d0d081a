/*
 * Singleton INSTANCE whose get() still returns a new CoronaVaccineEligibilityMapper each call; the
 * mapper holds no state, so the copies behave alike.
 */
package app.vaccines.mapping;

import javax.inject.Provider;

public final class CoronaVaccineEligibilityMapperProvider implements Provider {
    public static final CoronaVaccineEligibilityMapperProvider INSTANCE = new CoronaVaccineEligibilityMapperProvider();

    @Override
    public final Object get() {
        return new CoronaVaccineEligibilityMapper();
    }
}
