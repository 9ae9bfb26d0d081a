package app.vaccines.mapping;

/**
 * Each get() creates a new mapper, and nothing is cached here.
 */
public final class FluVaccineEligibilityMapperProvider implements qf0.a_2 {
    public static final FluVaccineEligibilityMapperProvider INSTANCE = new FluVaccineEligibilityMapperProvider();

    @Override
    public final Object get() {
        return new FluVaccineEligibilityMapper();
    }
}
