/*
 * Shows each ErrorType posted to the observed holder through the activity's ErrorDialogPresenter,
 * and passes the activity and its view model along.
 */
package fileVault.compose;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import errordialog.ErrorDialogPresenter;

import app.errordialog.ErrorType;

public final class ErrorObserver implements Observer {
    public final FileVaultActivity $activity;

    public ErrorObserver(FileVaultActivity fileVaultActivity) {
        this.$activity = fileVaultActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any non-null value that is not an ErrorType fails this cast with ClassCastException.
        ErrorType errorState = (ErrorType) obj;
        FileVaultActivity activity = this.$activity;
        // The presenter is read from the activity on every change, so an assignment made after
        // this observer is registered still applies to later errors.
        ErrorDialogPresenter errorDisplayer = activity.helper;
        // errorDisplayer must be assigned before the first error is posted. Otherwise kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException
        // runs and the branch ends in throw null.
        if (errorDisplayer != null) {
            errorDisplayer.showErrorDialog(errorState, activity, activity.getViewModel());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("errorDisplayer");
            throw null;
        }
    }
}
