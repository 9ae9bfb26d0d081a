/*
 * Supplies a new results mapper on each get call; the single shared provider instance keeps no
 * state.
 */
package app.labs.api;

import javax.inject.Provider;

public final class LabsSdkResultsMapperProvider implements Provider<LabsSdkResultsMapper> {
    public static final LabsSdkResultsMapperProvider INSTANCE = new LabsSdkResultsMapperProvider();

    @Override
    public LabsSdkResultsMapper get() {
        return new LabsSdkResultsMapper();
    }
}
