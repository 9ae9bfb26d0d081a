/*
 * Accepts input only when AppUtils.isValidIdNumber passes, it is exactly nine characters long, and
 * it doesn't start with '0'.
 */
package validation;

import app.common2.AppUtils;
import app.validation3.DelegatingValidator;

import kotlin.jvm.internal.Intrinsics;

public final class IdNumberValidator extends DelegatingValidator {

    @Override
    public final boolean validate(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return AppUtils.isValidIdNumber(input) && input.charAt(0) != '0' && input.length() == 9;
    }
}
