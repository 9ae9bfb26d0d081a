/*
 * Marks a Doctor as a connected doctor without adding state: it forwards all twenty constructor
 * values to Doctor and narrows equality to its own exact class.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ConnectedDoctor extends Doctor {
    public ConnectedDoctor(Date createdDate, Date modifiedDate, Boolean active, Integer id, Integer sequence, Integer specialtyId, String name, Integer cityId, Integer regionId, String address, int gender, Integer experienceYears, String phone, Integer clinicId, String email, Boolean acceptsNewPatients, Double rating, String photoUrl, Double distance, String website) {
        super(createdDate, modifiedDate, active, id, sequence, specialtyId, name, cityId, regionId, address, gender, experienceYears, phone, clinicId, email, acceptsNewPatients, rating, photoUrl, distance, website);
    }

    /**
     * getClass is compared rather than instanceof, so a FamilyDoctor with identical fields is
     * never equal to a ConnectedDoctor; only after that does Doctor's equals compare the shared
     * fields.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class<?> cls = o != null ? o.getClass() : null;
        if (!Intrinsics.areEqual(ConnectedDoctor.class, cls)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }
}
