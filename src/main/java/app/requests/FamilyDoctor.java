/*
 * Marks a Doctor as a family doctor with no extra state; its constructor hands every one of the
 * twenty values to Doctor unchanged.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class FamilyDoctor extends Doctor {
    public FamilyDoctor(Date createdDate, Date modifiedDate, Boolean active, Integer id, Integer sequence, Integer specialtyId, String name, Integer cityId, Integer regionId, String address, int gender, Integer experienceYears, String phone, Integer clinicId, String email, Boolean acceptsNewPatients, Double rating, String photoUrl, Double distance, String website) {
        super(createdDate, modifiedDate, active, id, sequence, specialtyId, name, cityId, regionId, address, gender, experienceYears, phone, clinicId, email, acceptsNewPatients, rating, photoUrl, distance, website);
    }

    /**
     * An exact class match is required before Doctor's equals runs, so a ConnectedDoctor or plain
     * Doctor with the same data compares unequal, and a null argument fails the match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class<?> cls = o != null ? o.getClass() : null;
        if (!Intrinsics.areEqual(FamilyDoctor.class, cls)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }
}
