package app.validation2;

import eg0.Intrinsics;

/**
 * The constructor hands its argument to Intrinsics.g under the name "type" and keeps no field.
 */
public final class TypeHolder {
    public TypeHolder(String str) {
        Intrinsics.g(str, "type");
    }
}
