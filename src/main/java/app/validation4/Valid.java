/*
 * Passing state of a chained validation. It holds a value with a tag, a verification mode and an
 * androidx.window Logger. Each check that passes returns the same Valid, so checks can be chained,
 * and the first check that fails hands the same settings to FailedSpecification together with the
 * message.
 */
package app.validation4;

import androidx.window.core.FailedSpecification;
import androidx.window.core.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Valid<T> extends Validator<T> {

    public final T value;
    public final String tag;
    public final Logger logger;
    public final VerificationMode verificationMode;

    public Valid(
            T value,
            String tag,
            VerificationMode verificationMode,
            Logger logger
    ) {
        super();
        // All four constructor arguments must be non-null; unlike them, validate's message is
        // passed on unchecked.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(verificationMode, "verificationMode");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.value = value;
        this.tag = tag;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    @Override
    public T getValue() {
        // Returns the wrapped value unchanged, since every check so far has passed.
        return value;
    }

    @Override
    public Validator<T> validate(String message, Function1<? super T, Boolean> condition) {
        // The FailedSpecification argument order is value, tag, message, logger, mode, which
        // differs from this constructor's order.
        Intrinsics.checkNotNullParameter(condition, "condition");
        // A passing condition returns this same object. A failing one yields a FailedSpecification with the
        // same value and settings plus the message.
        return condition.invoke(value) ? this : new FailedSpecification<>(
                value,
                tag,
                message,
                logger,
                verificationMode
        );
    }
}
