/*
 * Forwards each emitted ErrorType to the activity's ErrorDialogPresenter. The activity is passed
 * as the host and its view model as the third argument.
 */
package app.covid19;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;

import errordialog.ErrorDialogPresenter;

import app.errordialog.ErrorType;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDisplayObserver implements Observer {
    public final Covid19Activity f$0;

    public ErrorDisplayObserver(Covid19Activity covid19Activity) {
        this.f$0 = covid19Activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Covid19Activity covid19Activity = this.f$0;
        ErrorType errorType = (ErrorType) obj;
        ErrorDialogPresenter errorDialogPresenter = covid19Activity.errorDisplayer;
        // errorDisplayer must be set before any error is emitted. If it is still null, a Kotlin
        // uninitialized-property exception naming it is thrown.
        if (errorDialogPresenter != null) {
            errorDialogPresenter.showErrorDialog(errorType, covid19Activity, covid19Activity.getViewModel());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
