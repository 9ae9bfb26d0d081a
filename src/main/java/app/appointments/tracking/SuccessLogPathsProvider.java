package app.appointments.tracking;

import qf0.a_2;

/**
 * Creates a new SuccessLogPaths on every get(), so callers never share its maps.
 */
public final class SuccessLogPathsProvider implements a_2<SuccessLogPaths> {

    public static final SuccessLogPathsProvider INSTANCE = new SuccessLogPathsProvider();

    @Override
    public SuccessLogPaths get() {
        return new SuccessLogPaths();
    }

}
