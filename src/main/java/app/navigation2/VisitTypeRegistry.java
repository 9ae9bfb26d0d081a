/*
 * Holds a process-wide list of VisitType entries in a static field and answers whether a string
 * equals the code of any entry. The field has no initial value, so other code must assign it
 * before containsVisitType is called; until then the lookup throws instead of returning false. The
 * lookup scans the list in order and stops at the first matching code, and an empty list gives
 * false.
 */
package app.navigation2;

import com.renletix.obnetec.api.model.appointments.additional.VisitType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class VisitTypeRegistry {
    public static final Companion companion = new Companion(null);
    public static ArrayList<VisitType> visitTypeArray;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        public final boolean containsVisitType(String visitType) {
            Intrinsics.checkNotNullParameter(visitType, "visitType");

            ArrayList<VisitType> visitTypes = visitTypeArray;
            if (visitTypes == null) {
                Intrinsics.throwUninitializedPropertyAccessException("visitTypeArray");
                throw null;
            }

            if (!visitTypes.isEmpty()) {

                Iterator<VisitType> iterator = visitTypes.iterator();

                boolean containsVisitType;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    VisitType current = iterator.next();
                    containsVisitType = Intrinsics.areEqual(current.getCode(), visitType);
                } while (!containsVisitType);

                return true;
            } else {
                return false;
            }

        }
    }
}
