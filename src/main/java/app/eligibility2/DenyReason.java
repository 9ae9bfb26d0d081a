/*
 * Immutable value pairing a numeric code with a required description; equality, hashing and the
 * text form all use both fields, so two instances with the same pair can stand in for each other
 * in maps and lists.
 */
package app.eligibility2;

import kotlin.jvm.internal.Intrinsics;

public final class DenyReason {
    public DenyReason(int code, String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.code = code;
        this.description = description;
    }

    @Override
    public final String toString() {
        return "DenyReason(code=" + code + ", description=" + description + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DenyReason) {
                DenyReason that = (DenyReason) other;
                if (this.code == that.code && Intrinsics.areEqual(this.description, that.description)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // With code 2 and description "a", the hash is 2 * 31 + 97 = 159.
        return this.code * 31 + this.description.hashCode();
    }

    public final int code;
    public final String description;
}
