package app.appointments.tracking;

import qf0.a_2;

/**
 * Creates a new ApprovalLogPaths on every get(), so callers never share its maps.
 */
public final class ApprovalLogPathsProvider implements a_2<ApprovalLogPaths> {

    public static final ApprovalLogPathsProvider INSTANCE = new ApprovalLogPathsProvider();

    @Override
    public ApprovalLogPaths get() {
        return new ApprovalLogPaths();
    }

}
