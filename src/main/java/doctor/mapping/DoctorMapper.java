/*
 * Converts a PractitionerRecord into a DoctorSearchResult as an RxJava Function. Unlike
 * DoctorDetailsMapper, the speciality comes only from the ordinal of the record's profession area,
 * and the facility name fills the address slot unchanged. The ineligibility reason and flag follow
 * the same rule as there, keyed on facilityId instead of a status code.
 */
package doctor.mapping;

import app.common2.ResourceHelper;
import app.doctor2.DoctorSearchResult;
import app.doctor6.PractitionerRecord;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Function;

public final class DoctorMapper implements Function {
    public final ResourceHelper resourceProvider;

    static {
        new Companion(null);
    }

    public DoctorMapper(ResourceHelper resourceHelper) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        this.resourceProvider = resourceHelper;
    }

    @Override
    public final Object apply(Object obj) {
        String speciality;
        PractitionerRecord practitionerRecord = (PractitionerRecord) obj;
        Intrinsics.checkNotNullParameter(practitionerRecord, "doctorEntity");
        int employeeNumber = practitionerRecord.employeeNumber;
        int positionId = practitionerRecord.positionId;
        String practitionerName = practitionerRecord.practitionerName;
        // Ordinal 0 gives the first speciality string and ordinal 1 the second; any other ordinal
        // throws NoWhenBranchMatchedException, so a record with a new profession area value would
        // fail to map.
        int ordinal = practitionerRecord.professionArea.ordinal();
        if (ordinal == 0) {
            speciality = this.resourceProvider.getString(R.string.doctor_mapper_speciality);
            Intrinsics.checkNotNullExpressionValue(speciality, "resourceProvider.getStri…g.text_children_medicine)");
        } else if (ordinal == 1) {
            speciality = this.resourceProvider.getString(R.string.doctor_mapper_speciality_2);
            Intrinsics.checkNotNullExpressionValue(speciality, "resourceProvider.getStri…ing.text_family_medicine)");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        boolean assignClinicStatus = practitionerRecord.assignClinicStatus;
        boolean isBrireRa = false;
        // isBrireRa is true exactly when ineligibility below becomes ASSOCIATED_DOCTOR:
        // not assigned and facilityId 98.
        if (!assignClinicStatus && practitionerRecord.facilityId == 98) {
            isBrireRa = true;
        }
        // Passed on without trimming or a null check, so a missing facility name gives a null
        // address.
        String facilityName = practitionerRecord.facilityName;
        // Example: assigned true gives null; assigned false with facilityId 98 gives
        // ASSOCIATED_DOCTOR; assigned false with facilityId 12 gives NO_NEW_PATIENTS.
        DoctorSearchResult.Ineligibility ineligibility = assignClinicStatus ? null : practitionerRecord.facilityId == 98 ? DoctorSearchResult.Ineligibility.ASSOCIATED_DOCTOR : DoctorSearchResult.Ineligibility.NO_NEW_PATIENTS;
        return new DoctorSearchResult(employeeNumber, positionId, practitionerName, speciality, isBrireRa, facilityName, assignClinicStatus, ineligibility);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
