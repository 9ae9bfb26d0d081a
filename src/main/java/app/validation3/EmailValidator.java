/*
 * Accepts input only when the whole string matches Android's Patterns.EMAIL_ADDRESS, since
 * matches() rejects partial matches.
 */
package app.validation3;

import android.util.Patterns;

public final class EmailValidator implements InputValidator {

    @Override
    public final boolean validate(final String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

}
