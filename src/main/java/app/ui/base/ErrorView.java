/*
 * Defines the single-method contract for screens that can show an error of a given ErrorType.
 */
package app.ui.base;

import app.errordialog.ErrorType;

public interface ErrorView {
    void showError(ErrorType errorType);
}
