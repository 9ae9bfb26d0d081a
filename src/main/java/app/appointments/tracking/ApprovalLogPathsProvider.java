/*
 * Provider whose get builds a new ApprovalLogPaths on each call; INSTANCE is one shared provider
 * object.
 */
package app.appointments.tracking;

import javax.inject.Provider;

public final class ApprovalLogPathsProvider implements Provider<ApprovalLogPaths> {

    public static final ApprovalLogPathsProvider INSTANCE = new ApprovalLogPathsProvider();

    @Override
    public ApprovalLogPaths get() {
        return new ApprovalLogPaths();
    }

}
