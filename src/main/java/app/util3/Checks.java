package app.util3;

import java.util.Objects;

public final class Checks {

    /** Ensures that an object reference passed as a parameter to the calling
     method is not null.
     *
     @param reference an object reference
     @throws NullPointerException if reference is null
     */
    public static <T> void checkNotNull(T reference, Object message) {
        // The message is cast to String, so a non-String message throws ClassCastException before
        // the null check runs.
        Objects.requireNonNull(reference, (String) message);
    }
}
