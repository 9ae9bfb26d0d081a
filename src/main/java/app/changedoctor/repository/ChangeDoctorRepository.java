package app.changedoctor.repository;

import app.customer.lookup.CustomerLookup;
import io.reactivex.Completable;
import source.AssociatedDoctorSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * The change-doctor data: the eligibility check goes to the api as it is, and a change is asked
 * for the chosen position and its employee. The member's associated doctor comes from source, its
 * details from providerLookup.
 */
public final class ChangeDoctorRepository {
    public final ChangeDoctorApi api;
    public final AssociatedDoctorSource source;
    public final CustomerLookup providerLookup;

    public ChangeDoctorRepository(ChangeDoctorApi api, AssociatedDoctorSource source, CustomerLookup providerLookup) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
        this.source = source;
        this.providerLookup = providerLookup;
    }

    public final Completable changeDoctor(String positionId, String employeeId) {
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        Intrinsics.checkNotNullParameter(employeeId, "employeeId");
        return this.api.changeDoctor(positionId, employeeId);
    }
}
