/*
 * Immutable value describing a chosen place: a required name and origin, an optional code and
 * type, and an optional favourites-list index. Equality, hashing and toString all cover the same
 * five fields, so two requests with equal values are equal and hash alike.
 */
package obligation.model;


import app.common.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObligationRequest {
    public final String name;
    public final String type;
    public final Integer code;
    public final Origin origin;
    public final Integer favoriteListIndex;

    // Default-argument constructor: bit 16 of the mask means favoriteListIndex was omitted.
    public ObligationRequest(String name, Integer code, String type, Origin origin, Integer favoriteListIndex, int mask, DefaultConstructorMarker marker) {
        // With mask 16 the index becomes null whatever was passed; with mask 0 the given index is
        // kept.
        this(name, code, type, origin, (mask & 16) != 0 ? null : favoriteListIndex);
    }

    // A place that is not from the favourites list, so it has no list index.
    public ObligationRequest(String name, Integer code, String type, Origin origin) {
        this(name, code, type, origin, null);
    }

    public ObligationRequest(String name, Integer code, String type, Origin origin, Integer favoriteListIndex) {
        // name and origin must be non-null; code, type and favoriteListIndex may be null.
        // Arguments run name, code, type, unlike the field order.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.name = name;
        this.code = code;
        this.type = type;
        this.origin = origin;
        this.favoriteListIndex = favoriteListIndex;
    }

    public String toString() {
        // Output looks like ObligationRequestServiceProvider(name=A, code=null, type=null,
        // origin=SEARCH, favoriteListIndex=null).
        StringBuilder builder = StringBuilders.of("ObligationRequestServiceProvider(name=");
        builder.append(this.name);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", origin=");
        builder.append(this.origin);
        builder.append(", favoriteListIndex=");
        return builder.append(this.favoriteListIndex).append(')').toString();
    }

    public int hashCode() {
        // Equivalent to (((name*31 + code)*31 + type)*31 + origin)*31 + index, with null parts
        // counted as 0 and int overflow wrapping.
        int nameHash = this.name.hashCode() * 31;
        Integer num = this.code;
        int m = (nameHash + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.type;
        int hashCode = (this.origin.hashCode() + ((m + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        Integer index = this.favoriteListIndex;
        return hashCode + (index != null ? index.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObligationRequest)) {
            return false;
        }
        ObligationRequest obligationRequest = (ObligationRequest) obj;
        // origin is compared by identity, which suffices for enum constants; the other fields use
        // null-safe equality.
        if (!Intrinsics.areEqual(this.name, obligationRequest.name) || !Intrinsics.areEqual(this.code, obligationRequest.code) || !Intrinsics.areEqual(this.type, obligationRequest.type) || this.origin != obligationRequest.origin || !Intrinsics.areEqual(this.favoriteListIndex, obligationRequest.favoriteListIndex)) {
            return false;
        }
        return true;
    }

    public enum Origin {
        SEARCH,
        FAVORITES,
        FREE_TEXT
    }
}
