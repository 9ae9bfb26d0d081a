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
        // errorDisplayer must be assigned before the first error is posted. Otherwise eg0.j_2.o
        // runs and the branch ends in throw null.
        if (errorDisplayer != null) {
            errorDisplayer.showErrorDialog(errorState, activity, activity.getViewModel());
        } else {
            eg0.j_2.o("errorDisplayer");
            throw null;
        }
    }
}
