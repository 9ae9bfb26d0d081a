/*
 * Contract for turning throwables into published ErrorType values and managing the subscriptions
 * that feed them; ErrorManagerImpl implements it.
 */
package errordialog;

import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;
import io.reactivex.subjects.PublishSubject;

public interface ErrorManager {
    void dismissError();

    PublishSubject<ErrorType> getErrorSubject();

    void handleError(Throwable th, ErrorDialogAction errorDialogAction);

    void startListening();

    void subscribeToErrors();
}
