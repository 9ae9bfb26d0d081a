/*
 * Converts a DoctorSearch record into a DoctorSearchResult as an RxJava Function, so it can be
 * handed to a map step on a stream. The speciality text is replaced by a localized string from the
 * ResourceHelper when it equals one of two fixed descriptions, and otherwise passes through
 * unchanged. The address is built from the facility street, house number and city. The
 * ineligibility reason and its matching flag both come from the clinic assignment status and its
 * code.
 */
package doctor.mapping;

import app.common2.ResourceHelper;
import app.doctor2.DoctorSearchResult;
import app.doctor6.DoctorSearch;

import com.renletix.obnetec.R;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class DoctorDetailsMapper implements Function {
    /**
     * Supplies the two localized speciality strings that replace the matching fixed descriptions.
     */
    public final ResourceHelper resourceProvider;

    static {
        new Companion(null);
    }

    public DoctorDetailsMapper(ResourceHelper resourceHelper) {
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        this.resourceProvider = resourceHelper;
    }

    @Override
    public final Object apply(Object obj) {
        boolean cityBlank;
        DoctorSearch doctorSearch = (DoctorSearch) obj;
        Intrinsics.checkNotNullParameter(doctorSearch, "doctorEntity");
        int employeeNumber = doctorSearch.employeeNumber;
        int positionId = doctorSearch.positionId;
        String practitionerName = doctorSearch.practitionerName;
        String speciality = doctorSearch.professionGroupDescription;
        // Only an exact match of either fixed description is replaced; any other value, null
        // included, is kept as it is.
        if (Intrinsics.areEqual(speciality, "\u05e8\u05e4\u05d5\u05d0\u05ea \u05d9\u05dc\u05d3\u05d9\u05dd - \u05e8\u05d0\u05e9\u05d5\u05e0\u05d9\u05d9\u05dd")) {
            speciality = this.resourceProvider.getString(R.string.doctor_mapper_speciality);
        } else if (Intrinsics.areEqual(speciality, "\u05de\u05e9\u05e4\u05d7\u05d4/\u05db\u05dc\u05dc\u05d9\u05ea/\u05e4\u05e0\u05d9\u05de\u05d9\u05ea - \u05e8\u05d0\u05e9\u05d5\u05e0\u05d9\u05d9\u05dd")) {
            speciality = this.resourceProvider.getString(R.string.doctor_mapper_speciality_2);
        }
        // Throws if the speciality is still null, so a record with no group description stops the
        // mapping here.
        Intrinsics.checkNotNullExpressionValue(speciality, "getDoctorSpeciality(doctorEntity)");
        boolean isBrireRa = false;
        // The flag is set only for an unassigned record whose status code is 98, so it is true
        // exactly when the ineligibility below becomes ASSOCIATED_DOCTOR.
        if (!doctorSearch.assignClinicStatus && doctorSearch.assignClinicStatusCode == 98) {
            isBrireRa = true;
        }
        // Address is "street [house], city", or the city alone when no street is known
        String address = doctorSearch.facilityCityName;
        boolean streetBlank = false;
        // A null or whitespace-only city makes the whole address null, even when a street is
        // known.
        if (address == null || StringsKt.isBlank(address)) {
            cityBlank = true;
        } else {
            cityBlank = false;
        }
        if (cityBlank) {
            address = null;
        } else {
            String street = doctorSearch.facilityStreet;
            if (street == null || StringsKt.isBlank(street)) {
                streetBlank = true;
            }
            if (streetBlank) {
                // The city is used here untrimmed, unlike in the joined forms below.
                address = doctorSearch.facilityCityName;
            } else {
                String houseNumber = doctorSearch.facilityHouseNumber;
                if (houseNumber == null || StringsKt.isBlank(houseNumber)) {
                    // Each part is trimmed before joining; for example, street " Elm St " with a
                    // blank house number and city "Springfield" gives "Elm St, Springfield".
                    address = StringsKt.trim(doctorSearch.facilityStreet).toString() + ", " + StringsKt.trim(doctorSearch.facilityCityName).toString();
                } else {
                    // For example, street "Elm St", house "12" and city "Springfield" give "Elm St
                    // 12, Springfield".
                    address = StringsKt.trim(doctorSearch.facilityStreet).toString() + " " + StringsKt.trim(doctorSearch.facilityHouseNumber).toString() + ", " + StringsKt.trim(doctorSearch.facilityCityName).toString();
                }
            }
        }
        boolean assignClinicStatus = doctorSearch.assignClinicStatus;
        // Assigned records get no ineligibility; unassigned records get ASSOCIATED_DOCTOR for code
        // 98 and NO_NEW_PATIENTS for any other code.
        DoctorSearchResult.Ineligibility ineligibility = assignClinicStatus ? null : doctorSearch.assignClinicStatusCode == 98 ? DoctorSearchResult.Ineligibility.ASSOCIATED_DOCTOR : DoctorSearchResult.Ineligibility.NO_NEW_PATIENTS;
        return new DoctorSearchResult(employeeNumber, positionId, practitionerName, speciality, isBrireRa, address, assignClinicStatus, ineligibility);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
