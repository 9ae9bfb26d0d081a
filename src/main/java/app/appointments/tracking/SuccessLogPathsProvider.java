/*
 * Provider whose get builds a new SuccessLogPaths on each call; INSTANCE is one shared provider
 * object.
 */
package app.appointments.tracking;

import javax.inject.Provider;

public final class SuccessLogPathsProvider implements Provider<SuccessLogPaths> {

    public static final SuccessLogPathsProvider INSTANCE = new SuccessLogPathsProvider();

    @Override
    public SuccessLogPaths get() {
        return new SuccessLogPaths();
    }

}
