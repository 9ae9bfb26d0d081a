/*
 * Maps each practitioner name response one for one, in list order, to a DoctorName of its degree
 * description, first name and last name; an empty list gives an empty list.
 */
package doctormappers;

import java.util.ArrayList;
import java.util.List;

import app.doctor.DoctorNameRaw;
import app.doctor6.DoctorName;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each practitioner name response into a DoctorName, keeping the list order.
 */
public final class DoctorNameEntityMapper implements Function<List<DoctorNameRaw>, List<DoctorName>> {
    @Override
    public final List<DoctorName> apply(List<DoctorNameRaw> raws) {
        // A null list fails here, before any mapping.
        Intrinsics.checkNotNullParameter(raws, "raws");
        List<DoctorName> names = new ArrayList<>(raws.size());
        for (DoctorNameRaw raw : raws) {
            names.add(new DoctorName(raw.practitionerDegreeDescription, raw.practitionerFirstName, raw.practitionerLastName));
        }
        return names;
    }
}
