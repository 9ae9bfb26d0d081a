package app.defaults;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultsHolder {

    static {
        // Builds a Companion instance once at class load and keeps no reference.
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
