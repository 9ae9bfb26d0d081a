/*
 * Maps a raw preferred-providers response into a list of PreferredProvider objects, one per usable
 * institute and in input order. An institute is usable when it has a code and a non-blank name.
 * The others are logged as warnings through Timber and left out. A null institutes list gives an
 * empty result.
 */
package app.obligations.mapper;

import android.util.Log;
import kotlin.text.StringsKt;

import com.renletix.obnetec.api.obligations.model.Institute;
import com.renletix.obnetec.api.obligations.model.PreferredProvidersRaw;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.PreferredProvider;

import timber.log.Timber;
import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class PreferredProvidersMapper implements Function {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final Object apply(Object o) {
        // The argument is cast unchecked, so an input of the wrong type throws a
        // ClassCastException before the null check runs.
        PreferredProvidersRaw preferredProvidersRaw = (PreferredProvidersRaw) o;
        Intrinsics.checkNotNullParameter(preferredProvidersRaw, "raw");
        ArrayList arrayList = new ArrayList();
        Iterable<Institute> institutes = preferredProvidersRaw.getInstitutes();
        if (institutes != null) {
            for (Institute institute : institutes) {
                boolean mandatory = false;
                // Unlike the edit mapper, this check rejects names made only of whitespace.
                if (institute.getCode() != null && institute.getName() != null && !StringsKt.isBlank(institute.getName())) {
                    String mandatoryObligation = institute.getMandatoryObligation();
                    // The institute is flagged mandatory only when its value equals the fixed
                    // one-character marker exactly. A null value or any other value leaves the
                    // flag false.
                    if (Intrinsics.areEqual(mandatoryObligation, "\u05db")) {
                        mandatory = true;
                    }
                    arrayList.add(new PreferredProvider(institute.getCode().intValue(), institute.getName(), mandatory));
                } else {
                    // The warning prints the code and name as they stand, showing 'null' for a
                    // missing value.
                    Timber.tag("PreferredProvidersMapper").log(Log.WARN, "Record dropped due to missing essential params. Code=" + institute.getCode() + ", Name=" + institute.getName());
                }
            }
        }
        return arrayList;
    }
}
