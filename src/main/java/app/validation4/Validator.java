/*
 * Abstract base of a chainable validation. Subclasses supply getValue and validate, which takes a
 * message and a predicate and returns the validator to use next. VerificationMode lists the three
 * modes a validator can carry.
 */
package app.validation4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class Validator<T> {

    public static final Companion Companion = new Companion();

    public abstract Validator<T> validate(String message, Function1<? super T, Boolean> condition);

    public abstract T getValue();

    public enum VerificationMode {
        STRICT,
        LOG,
        QUIET
    }

    /**
     * Joins as "message value: value"; for example ("too small", 3) gives "too small value: 3".
     */
    public final String messageWithValue(Object value, String message) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(message, "message");
        return message + " value: " + value;
    }

    public static final class Companion {
        private Companion() {}
    }
}
