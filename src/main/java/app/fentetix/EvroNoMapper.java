/*
 * Converts a list of raw recent-doctor records into RecentDoctor models as an RxJava Function.
 * Required fields are null-checked one by one; a failed check throws, the exception is logged, and
 * only that entry is dropped while the loop goes on. Each model carries its entry's position in
 * the input list, so indices can have gaps where entries were skipped.
 */
package app.fentetix;

import android.util.Log;
import com.renletix.obnetec.api.evrono.model.ClinicAddressRaw;
import com.renletix.obnetec.api.evrono.model.ProfessionAreaRaw;
import com.renletix.obnetec.api.evrono.model.RecentDoctorRaw;

import app.clinic.model.ClinicAddress;
import app.clinic.model.ProfessionArea;
import app.clinic.model.RecentDoctor;

import app.common2.FormatUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;
import timber.log.Timber;

public final class EvroNoMapper implements Function {
    static {
        // The static initializer only creates the empty Companion; it sets up no state.
        new Companion(null);
    }

    @Override
    public final Object apply(Object obj) {
        Iterable rawList = (List) obj;
        Intrinsics.checkNotNullParameter(rawList, "rawList");
        // Only entries that pass every check are added; an empty input yields an empty list.
        ArrayList doctors = new ArrayList();
        int index = 0;
        for (Object item : rawList) {
            int nextIndex = index + 1;
            // the running index overflowed the int range
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RecentDoctorRaw recentDoctorRaw = (RecentDoctorRaw) item;
            try {
                // A null profession-area list, or a null code or description in any area, fails
                // the whole doctor entry.
                Iterable<ProfessionAreaRaw> professionAreas = recentDoctorRaw.getProfessionAreas();
                Intrinsics.checkNotNull(professionAreas);
                ArrayList professionAreaList = new ArrayList();
                for (ProfessionAreaRaw professionAreaRaw : professionAreas) {
                    String code = professionAreaRaw.getCode();
                    Intrinsics.checkNotNull(code);
                    String description = professionAreaRaw.getDescription();
                    Intrinsics.checkNotNull(description);
                    professionAreaList.add(new ProfessionArea(code, description));
                }
                ClinicAddressRaw clinicAddressRaw = recentDoctorRaw.getClinicAddressRaw();
                Intrinsics.checkNotNull(clinicAddressRaw);
                String street = clinicAddressRaw.getStreet();
                Intrinsics.checkNotNull(street);
                String houseNumber = clinicAddressRaw.getHouseNumber();
                Intrinsics.checkNotNull(houseNumber);
                String city = clinicAddressRaw.getCity();
                Intrinsics.checkNotNull(city);
                ClinicAddress clinicAddress = new ClinicAddress(street, houseNumber, city);
                // The parsed date is null-checked later, just before the concealment list; a null
                // result also fails the entry.
                Date lastAppointmentDate = FormatUtils.parseIsoDate(recentDoctorRaw.getLastAppointmentDate());
                String name = recentDoctorRaw.getName();
                Intrinsics.checkNotNull(name);
                String gender = recentDoctorRaw.getGender();
                Intrinsics.checkNotNull(gender);
                String id = recentDoctorRaw.getId();
                Intrinsics.checkNotNull(id);
                String facilityId = recentDoctorRaw.getFacilityId();
                Intrinsics.checkNotNull(facilityId);
                String role = recentDoctorRaw.getRole();
                Intrinsics.checkNotNull(role);
                String facilityParentId = recentDoctorRaw.getFacilityParentId();
                Intrinsics.checkNotNull(facilityParentId);
                String objectType = recentDoctorRaw.getObjectType();
                Intrinsics.checkNotNull(objectType);
                String objectId = recentDoctorRaw.getObjectId();
                Intrinsics.checkNotNull(objectId);
                String employeeId = recentDoctorRaw.getEmployeeId();
                Intrinsics.checkNotNull(employeeId);
                // Phone number is the only string passed on without a null check, so the model may
                // hold null here.
                String phoneNumber = recentDoctorRaw.getPhoneNumber();
                String summonsType = recentDoctorRaw.getSummonsType();
                Intrinsics.checkNotNull(summonsType);
                // Triage type is likewise optional and passed through as a possibly null Float.
                Float triageType = recentDoctorRaw.getTriageType();
                Intrinsics.checkNotNullExpressionValue(lastAppointmentDate, "lastAppointmentDate");
                List<String> concealment = recentDoctorRaw.getConcealment();
                Intrinsics.checkNotNull(concealment);
                // Must be non-null because it is unboxed to a primitive boolean below.
                Boolean ascribed = recentDoctorRaw.getAscribed();
                Intrinsics.checkNotNull(ascribed);
                // Example: for three raw entries where the second has no name, the result holds
                // two doctors with indices 0 and 2.
                doctors.add(new RecentDoctor(index, name, gender, id, facilityId, role, facilityParentId, objectType, objectId, employeeId, phoneNumber, professionAreaList, clinicAddress, summonsType, triageType, lastAppointmentDate, concealment, ascribed.booleanValue()));
            } catch (Exception e) {
                // an incomplete entry is logged and skipped
                Timber.tag("EvroNoMapper").log(Log.WARN, e);
            }
            // Runs after both success and the catch, so a skipped entry still uses up its index.
            index = nextIndex;
        }
        return doctors;
    }

    /**
     * Holds nothing; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
