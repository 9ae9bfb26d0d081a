package fileVault.compose;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.file_vault.view.FileVaultActivity;

import errors.ErrorDisplayer;

import state.ErrorState;

public final class ErrorObserver implements Observer {
    public final FileVaultActivity $activity;

    public ErrorObserver(FileVaultActivity fileVaultActivity) {
        this.$activity = fileVaultActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorState errorState = (ErrorState) obj;
        FileVaultActivity activity = this.$activity;
        ErrorDisplayer errorDisplayer = activity.errorDisplayer;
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
