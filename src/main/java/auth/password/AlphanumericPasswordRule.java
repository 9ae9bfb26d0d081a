/*
 * Validator that accepts a string only when all of it is one or more ASCII letters or digits. The
 * pattern is built once in the static block and compiled for each instance.
 */
package auth.password;

import app.validation3.InputValidator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class AlphanumericPasswordRule implements InputValidator {
    public static final Companion Companion = new Companion(null);

    private static final String PATTERN;
    public final Pattern pattern;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        StringBuilder sb2 = new StringBuilder();
        sb2.append('^');
        sb2.append('[');
        sb2.append('a');
        sb2.append('-');
        sb2.append('z');
        sb2.append('A');
        sb2.append('-');
        sb2.append('Z');
        sb2.append('0');
        sb2.append('-');
        sb2.append('9');
        sb2.append(']');
        sb2.append('+');
        sb2.append('$');
        // The result is ^[a-zA-Z0-9]+$. Example: "abc123" matches, "abc 123" fails on the space,
        // and "" fails because + needs at least one character.
        PATTERN = sb2.toString();
    }

    public AlphanumericPasswordRule() {
        Pattern compile = Pattern.compile(PATTERN);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(PATTERN)");
        this.pattern = compile;
    }

    @Override
    public boolean validate(String value) {
        // A null value throws here instead of reaching the matcher.
        Intrinsics.checkNotNullParameter(value, "firstName");
        return this.pattern.matcher(value).matches();
    }
}
