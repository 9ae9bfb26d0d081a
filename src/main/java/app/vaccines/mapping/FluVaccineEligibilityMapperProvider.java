/*
 * Singleton INSTANCE whose get() hands out a new FluVaccineEligibilityMapper on each call.
 */
package app.vaccines.mapping;

import javax.inject.Provider;

public final class FluVaccineEligibilityMapperProvider implements Provider {
    public static final FluVaccineEligibilityMapperProvider INSTANCE = new FluVaccineEligibilityMapperProvider();

    @Override
    public final Object get() {
        return new FluVaccineEligibilityMapper();
    }
}
