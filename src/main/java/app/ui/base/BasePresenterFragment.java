/*
 * Ties a FragmentPresenter to the activity lifecycle. The presenter is attached in
 * onPostCreateSetup and detached in onDestroy before the superclass teardown. Errors it relays
 * come back through showError, which shows them with errorDisplayer and uses the presenter as the
 * dialog listener.
 */
package app.ui.base;

import android.os.Bundle;

import errordialog.ErrorDialogPresenter;

import app.errordialog.ErrorType;

import app.navigation3.CallbackActivity;

public abstract class BasePresenterFragment extends CallbackActivity implements ErrorView {
    public ErrorDialogPresenter errorDisplayer;
    public FragmentPresenter presenter;

    @Override // android.app.Activity
    public void onDestroy() {
        // presenter must be set before onDestroy and onPostCreateSetup run, or these calls throw
        // NullPointerException.
        this.presenter.detach();
        super.onDestroy();
    }

    @Override // app.navigation3.CallbackActivity
    public void onPostCreateSetup(Bundle bundle) {
        this.presenter.attach(this);
    }

    @Override // app.ui.base.ErrorView
    public final void showError(ErrorType errorType) {
        this.errorDisplayer.showErrorDialog(errorType, this, this.presenter);
    }
}
