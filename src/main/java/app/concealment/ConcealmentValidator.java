/*
 * Decides whether a set of concealment codes is acceptable, using an age and a flag.
 */
package app.concealment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ConcealmentValidator {
    // Every non-blank concealment value has to be allowed for the given age and flag.
    public final boolean validate(String[] concealmentValues, int age, boolean isMoreThen16) {
        boolean z;
        Intrinsics.checkNotNullParameter(concealmentValues, "concealmentValues");
        // An empty array is rejected, while an array of blank strings is accepted because blanks
        // are skipped.
        if (concealmentValues.length == 0) {
            return false;
        }
        for (String str : concealmentValues) {
            if (!StringsKt.isBlank(str)) {
                // Each hash value is followed by an equals check on one literal, so a hash
                // collision cannot pass. "R" is always allowed. "PSY" is allowed only when
                // isMoreThen16 is false. "SDV" and "SEX" are allowed only below age 19, so 18
                // passes and 19 fails. "N" and all other values reject.
                int hashCode = str.hashCode();
                if (hashCode != 78) {
                    if (hashCode != 82) {
                        if (hashCode != 79542) {
                            if (hashCode != 81957) {
                                z = hashCode == 81990 && str.equals("SEX") && age < 19;
                            } else {
                                z = str.equals("SDV") && age < 19;
                            }
                        } else {
                            z = str.equals("PSY") && !isMoreThen16;
                        }
                    } else {
                        z = str.equals("R");
                    }
                } else {
                    str.equals("N");
                    z = false;
                }
                if (!z) {
                    return false;
                }
            }
        }
        return true;
    }
}
