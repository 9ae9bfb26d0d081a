/*
 * Decides whether a dash-separated phone number starts with one of eight fixed mobile prefixes.
 */
package phone.validation;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberValidator {

    public static final PhoneNumberValidator.Companion Companion = new PhoneNumberValidator.Companion(null);
    public static final String[] MOBILE_PREFIXES = new String[]{"050", "051", "052", "053", "054", "055", "058", "059"};

    public static final boolean isMobileNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Exactly one dash is required. "052-1234567" gives true and "03-1234567" gives false,
        // while "0521234567", "052-123-4567" and an empty string throw IllegalArgumentException.
        List parts = kotlin.text.StringsKt.split(phoneNumber, new String[]{"-"}, false, 0);
        if (parts.size() == 2) {
            return ArraysKt.contains(PhoneNumberValidator.MOBILE_PREFIXES, parts.get(0));
        } else {
            throw new IllegalArgumentException("Wrong phone number format");
        }
    }

    /**
     * Holds no members and is reached only through the static Companion field.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
