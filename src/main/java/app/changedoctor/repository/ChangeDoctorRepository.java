package app.changedoctor.repository;

import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The change-doctor data: the eligibility check goes to the api as it is, and a change is asked
 * for the chosen position and its employee.
 */
public final class ChangeDoctorRepository {
    public final ChangeDoctorApi api;

    public ChangeDoctorRepository(ChangeDoctorApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    public final Completable changeDoctor(String positionId, String employeeId) {
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        Intrinsics.checkNotNullParameter(employeeId, "employeeId");
        return this.api.changeDoctor(positionId, employeeId);
    }
}
