/*
 * Accepts an id exactly when AppUtils.isValidIdNumber accepts it, adding no checks of its own.
 */
package app.validation3;

import app.common2.AppUtils;

public class DelegatingValidator implements InputValidator {

    @Override
    public boolean validate(final String id) {
        return AppUtils.isValidIdNumber(id);
    }

}
