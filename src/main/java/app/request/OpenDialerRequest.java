/*
 * Immutable request carrying one phone number, serialized by Gson under the key "phone". Equality
 * and hashing both rest on that single string, so two requests with the same number are
 * interchangeable as map keys or set members.
 */
package app.request;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDialerRequest {

    @SerializedName("phone")
    public final String phone;

    /**
     * The Kotlin null check rejects a null number here, which is what lets hashCode call
     * phone.hashCode() without its own null guard.
     */
    public OpenDialerRequest(final String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    @Override
    public final String toString() {
        return ViewUtils.appendChar(StringBuilders.of("OpenDialerRequest(phone="), this.phone, ')');
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenDialerRequest)) {
            return false;
        }
        final OpenDialerRequest other = (OpenDialerRequest) o;
        if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phone.hashCode();
    }
}
