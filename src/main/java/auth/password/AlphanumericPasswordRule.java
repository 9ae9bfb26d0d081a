package auth.password;

import app.validation3.InputValidator;

import eg0.e_2;
import eg0.j_2;

import java.util.regex.Pattern;

/**
 * Accepts only ASCII letters and digits, with no length limit.
 */
public final class AlphanumericPasswordRule implements InputValidator {
    public static final Companion Companion = new Companion((e_2) null);

    private static final String PATTERN;
    public final Pattern pattern;

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }
    }

    static {
        // Builds "^[a-zA-Z0-9]+$". The + requires at least one character, so the empty string
        // fails. matches() tests the whole value.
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
        PATTERN = sb2.toString();
    }

    public AlphanumericPasswordRule() {
        Pattern compile = Pattern.compile(PATTERN);
        j_2.f(compile, "compile(PATTERN)");
        this.pattern = compile;
    }

    @Override
    public boolean validate(String value) {
        j_2.g(value, "firstName");
        return this.pattern.matcher(value).matches();
    }
}
