/*
 * Immutable value holding code, type and message strings, any of which may be null, compared and
 * hashed by all three.
 */
package obligations.treatment;

import kotlin.jvm.internal.Intrinsics;

public final class Messages2 {

    public final String code;

    public final String message;

    public final String type;

    /**
     * Takes type before message, unlike the field order, and all three are Strings, so swapped
     * arguments compile without error.
     */
    public Messages2(String code, String type, String message) {
        this.code = code;
        this.type = type;
        this.message = message;
    }

    @Override
    public final String toString() {
        // The label reads Messages, not the class name.
        StringBuilder s52 = new StringBuilder("Messages(code=");
        s52.append(this.code);
        s52.append(", type=");
        s52.append(this.type);
        s52.append(", message=");
        s52.append(this.message);
        s52.append(')');

        return s52.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Messages2)) {
            return false;
        }
        Messages2 m = (Messages2) obj;
        // Null-safe comparison: two null codes match, a null and a non-null never do.
        if (!Intrinsics.areEqual(this.code, m.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, m.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, m.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.code;
        int i = 0;
        // Folds code, type, then message with multiplier 31, nulls as 0; code "a" with the rest
        // null gives (97 * 31 + 0) * 31 + 0 = 93217.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String type = this.type;
        int hashCode2 = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        String message = this.message;
        if (message != null) {
            i = message.hashCode();
        }
        return hashCode2 + i;
    }
}
