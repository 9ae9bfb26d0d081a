package app.validation2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor hands its argument to Intrinsics.checkNotNullParameter under the name "type" and keeps no field.
 */
public final class TypeHolder {
    public TypeHolder(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
    }
}
