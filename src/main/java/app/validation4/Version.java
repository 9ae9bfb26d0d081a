/*
 * Version with major, minor and patch numbers and an optional description, parsed from "X.Y.Z" or
 * "X.Y.Z-text" by Companion.parse. Ordering uses a lazily built BigInteger that packs the three
 * numbers into 32-bit slots. equals and hashCode use only the three numbers, so the description
 * never affects ordering or equality. toString rebuilds the text form and adds "-description" only
 * when the description is not blank.
 */
package app.validation4;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class Version implements Comparable<Version> {

    public final int major;
    public final int minor;
    public final int patch;

    public final String description;

    /**
     * Built on the first compareTo call that needs it, then cached by Lazy.
     */
    public final Lazy<BigInteger> bigInteger;

    public Version(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;

        final class BigIntegerInitializer extends Lambda<BigInteger> implements Function0<BigInteger> {

            @Override
            public final BigInteger invoke() {
                // Packs as major·2^64 + minor·2^32 + patch; for example 1.2.3 becomes 2^64 +
                // 2·2^32 + 3. For non-negative parts this ranks major first, then minor, then
                // patch.
                return BigInteger.valueOf(major)
                        .shiftLeft(32)
                        .or(BigInteger.valueOf(minor))
                        .shiftLeft(32)
                        .or(BigInteger.valueOf(patch));
            }

            public BigIntegerInitializer() {
                super(0);
            }
        }

        this.bigInteger = LazyKt.lazy(new BigIntegerInitializer());
    }

    @Override
    public int compareTo(Version other) {
        // Compares numerically, not as text: 1.10.0 ranks above 1.9.5 because minor 10 exceeds 9.
        // "1.0.0-a" and "1.0.0-b" compare as 0.
        Intrinsics.checkNotNullParameter(other, "other");
        Object value = this.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        BigInteger v1 = (BigInteger) value;
        Object otherValue = other.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(otherValue, "<get-bigInteger>(...)");
        return v1.compareTo((BigInteger) otherValue);
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other instanceof Version) {
            int ownMajor = this.major;
            Version that = (Version) other;
            if (ownMajor == that.major && this.minor == that.minor && this.patch == that.patch) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public int hashCode() {
        // Example: for 1.2.3, (528·31 + 2)·31 + 3 = 507473.
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public String toString() {
        return String.valueOf(this.major)
                + '.'
                + this.minor
                + '.'
                + this.patch
                + (
                StringsKt.isBlank(this.description) ? "" : "-" + this.description
        );
    }

    public static final class Companion {

        /**
         * Null or blank input returns null. matches() requires the whole string to fit, and all
         * three numbers are required, so "1.2" returns null while "1.2.3-beta" gives 1, 2, 3 with
         * description "beta". A number too large for int makes parseInt throw
         * NumberFormatException instead of returning null.
         */
        public final Version parse(String version) {
            if (version != null && !StringsKt.isBlank(version)) {
                Pattern r = Pattern.compile(
                        "(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?"
                );
                Matcher m = r.matcher(version);
                if (!m.matches()) {
                    return null;
                }

                String majorText = m.group(1);
                Integer major = majorText == null ? null : Integer.parseInt(majorText);
                if (major == null) {
                    return null;
                }
                String minorText = m.group(2);
                Integer minor = minorText == null ? null : Integer.parseInt(minorText);
                if (minor == null) {
                    return null;
                }
                String patchText = m.group(3);
                Integer patch = patchText == null ? null : Integer.parseInt(patchText);
                if (patch == null) {
                    return null;
                }
                // With no "-" suffix the description is empty, so toString prints no dash.
                String description = m.group(4) != null ? m.group(4) : "";
                return new Version(major, minor, patch, description);
            }

            return null;
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion();

    public static final Version DEFAULT;

    static {
        new Version(0, 0, 0, "");
        // DEFAULT is version 0.1.0 with an empty description.
        DEFAULT = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }
}
