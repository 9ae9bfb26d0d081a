package app.vaccines.mapping;

/**
 * Each get() builds a new mapper instance for the caller.
 */
public final class VaccinationsDetailsMapperProvider implements qf0.a_2 {
    public static final VaccinationsDetailsMapperProvider INSTANCE = new VaccinationsDetailsMapperProvider();

    @Override
    public final Object get() {
        return new VaccinationsDetailsMapper();
    }
}
