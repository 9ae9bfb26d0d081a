/*
 * Models an error record with a numeric code and four text fields (context, message, service and
 * type), each bound to a JSON key. The four strings must be non-null at construction, while the
 * primitive code needs no check. equals tests the code first, then the strings in declaration
 * order, and returns false at the first difference.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Error {

    @SerializedName("code")
    public final int code;
    @SerializedName("context")
    public final String context;
    @SerializedName("message")
    public final String message;
    @SerializedName("service")
    public final String service;
    @SerializedName("type")
    public final String type;


    public Error(int code, String context, String message, String service, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(type, "type");
        this.code = code;
        this.context = context;
        this.message = message;
        this.service = service;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // Starts from the raw code and folds in each string hash with the multiplier 31. Int
        // overflow simply wraps around, which spreads the values without affecting equals. With
        // code 0 the first term is 0, so the result depends only on the four strings.
        return (((((((code * 31) + context.hashCode()) * 31) + message.hashCode()) * 31) + service.hashCode()) * 31) + type.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(code=" + code + ", context=" + context + ", message=" + message + ", service=" + service + ", type=" + type + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Error)) {
            return false;
        }
        Error error = (Error) other;
        if (code != error.code) {
            return false;
        }
        if (!Intrinsics.areEqual(context, error.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, error.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(service, error.service)) {
            return false;
        }
        return Intrinsics.areEqual(type, error.type);
    }
}
