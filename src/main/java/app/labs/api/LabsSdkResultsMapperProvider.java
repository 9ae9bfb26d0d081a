package app.labs.api;

/**
 * Hands out a new mapper on every get(); the mapper has no fields.
 */
public final class LabsSdkResultsMapperProvider implements qf0.a_2<LabsSdkResultsMapper> {
    public static final LabsSdkResultsMapperProvider INSTANCE = new LabsSdkResultsMapperProvider();

    @Override
    public LabsSdkResultsMapper get() {
        return new LabsSdkResultsMapper();
    }
}
