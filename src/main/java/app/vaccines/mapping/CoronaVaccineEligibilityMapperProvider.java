package app.vaccines.mapping;

/**
 * Each get() creates a fresh mapper, and INSTANCE holds no state.
 */
public final class CoronaVaccineEligibilityMapperProvider implements qf0.a_2 {
    public static final CoronaVaccineEligibilityMapperProvider INSTANCE = new CoronaVaccineEligibilityMapperProvider();

    @Override
    public final Object get() {
        return new CoronaVaccineEligibilityMapper();
    }
}
