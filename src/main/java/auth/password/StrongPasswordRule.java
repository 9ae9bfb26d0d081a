/*
 * Validator that accepts 7 to 30 ASCII letters and digits containing at least one lowercase
 * letter, one uppercase letter and one digit.
 */
package auth.password;

import app.validation3.InputValidator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class StrongPasswordRule implements InputValidator {
    public static final Companion Companion = new Companion(null);

    /**
     * Example: "Abcdef1" matches, "abcdef1" fails with no capital, and "Abc 1234" fails on the
     * space.
     */
    private static final String PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{7,30}$";
    public final Pattern pattern;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public StrongPasswordRule() {
        Pattern compile = Pattern.compile(PATTERN);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(PATTERN)");
        this.pattern = compile;
    }

    @Override
    public boolean validate(String value) {
        // Null input throws before any matching.
        Intrinsics.checkNotNullParameter(value, "firstName");
        return this.pattern.matcher(value).matches();
    }
}
