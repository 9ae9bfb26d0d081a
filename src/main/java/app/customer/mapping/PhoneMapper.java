/*
 * Finds a phone's prefix or number by phone type in the raw record's phone list. For members under
 * 14, it falls back to the unifier's phone when a matching entry has no usable value. Both lookups
 * return "" when the list is null or the scan finds nothing to return.
 */
package app.customer.mapping;

import com.renletix.obnetec.api.model.user.CustomerInfoRaw;

import java.util.Iterator;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class PhoneMapper {
    static {
        new ConstructorMarker();
    }

    /**
     * Returns the first matching entry whose prefix is non-blank. If a matching entry has a blank
     * prefix and the member is under 14, the unifier prefix is returned at once; otherwise the
     * scan moves on. At age 10, a blank first match returns the unifier prefix even if a later
     * match has a prefix.
     */
    public final String findPhonePrefix(CustomerInfoRaw raw, String phoneType) {
        Iterable phones = raw.getPhones();
        if (phones != null) {
            Iterator iterator = phones.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                CustomerInfoRaw.PhoneRaw phoneRaw = (CustomerInfoRaw.PhoneRaw) item;
                if (Objects.equals(phoneRaw.getPhoneType(), phoneType)) {
                    if (!StringsKt.isBlank(phoneRaw.getPhonePrefix())) {
                        return phoneRaw.getPhonePrefix();
                    }

                    // members under 14 fall back to the unifier's phone
                    if (raw.getAge().getYears() < 14) {
                        return raw.getUnifierPhonePrefix();
                    }
                }
            }
        }

        return "";
    }

    /**
     * Uses the same scan as findPhonePrefix, but a number counts only when greater than 0. A zero
     * or negative number triggers the under-14 fallback; at age 14 or older the scan keeps going.
     */
    public final String findPhoneNumber(CustomerInfoRaw raw, String phoneType) {
        Iterable phones = raw.getPhones();
        if (phones != null) {
            Iterator iterator = phones.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                CustomerInfoRaw.PhoneRaw phoneRaw = (CustomerInfoRaw.PhoneRaw) item;
                if (Objects.equals(phoneRaw.getPhoneType(), phoneType)) {
                    if (phoneRaw.getPhoneNumber() > 0) {
                        return String.valueOf(phoneRaw.getPhoneNumber());
                    }

                    // members under 14 fall back to the unifier's phone
                    if (raw.getAge().getYears() < 14) {
                        return String.valueOf(raw.getUnifierPhone());
                    }
                }
            }
        }

        return "";
    }

    public static final class ConstructorMarker {
    }
}
