package app.vaccines.mapping;

/**
 * Each get() returns a new checker, and INSTANCE holds no state.
 */
public final class CoronaVaccineIneligibilityCheckerProvider implements qf0.a_2 {
    public static final CoronaVaccineIneligibilityCheckerProvider INSTANCE = new CoronaVaccineIneligibilityCheckerProvider();

    @Override
    public final Object get() {
        return new CoronaVaccineIneligibilityChecker();
    }
}
