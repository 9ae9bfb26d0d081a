package doctormappers;

import java.util.ArrayList;
import java.util.List;

import app.doctor.DoctorSearchRaw;
import app.doctor6.DoctorSearch;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each doctor search response into a DoctorSearch, keeping the list order. The member's
 * final assign-to-clinic status and code become the doctor's clinic status and code.
 */
public final class DoctorEntityMapper implements Function<List<DoctorSearchRaw>, List<DoctorSearch>> {
    @Override
    public final List<DoctorSearch> apply(List<DoctorSearchRaw> raws) {
        Intrinsics.checkNotNullParameter(raws, "raws");
        List<DoctorSearch> doctors = new ArrayList<>(raws.size());
        for (DoctorSearchRaw raw : raws) {
            doctors.add(new DoctorSearch(raw.employeeNumber, raw.positionId, raw.practitionerName,
                    raw.professionGroupDescription, raw.facilityCityName, raw.facilityStreet,
                    raw.facilityHouseNumber, raw.finalMemberChangeAssignToClinicStatus,
                    raw.finalMemberChangeAssignToClinicCode));
        }
        return doctors;
    }
}
