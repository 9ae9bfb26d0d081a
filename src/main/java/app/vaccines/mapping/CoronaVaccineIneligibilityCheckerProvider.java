/*
 * Singleton INSTANCE whose get() returns a new, stateless CoronaVaccineIneligibilityChecker on
 * each call.
 */
package app.vaccines.mapping;

import javax.inject.Provider;

public final class CoronaVaccineIneligibilityCheckerProvider implements Provider {
    public static final CoronaVaccineIneligibilityCheckerProvider INSTANCE = new CoronaVaccineIneligibilityCheckerProvider();

    @Override
    public final Object get() {
        return new CoronaVaccineIneligibilityChecker();
    }
}
