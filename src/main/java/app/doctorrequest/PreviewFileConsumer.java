/*
 * Consumes the outcome of a preview file load for the details fragment: success ends loading and
 * publishes the file through previewFile, while failure is logged with the member id and handed to
 * the shared error handling with an exit-activity action.
 */
package app.doctorrequest;

import android.util.Log;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.api.model.common.PreviewFile;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

// Mode 0 shows the loaded preview file, any other mode handles an error.
public final class PreviewFileConsumer implements Consumer {
    public final int mode;
    public final ViewDoctorRequestDetailsFragmentViewModel viewModel;

    public PreviewFileConsumer(ViewDoctorRequestDetailsFragmentViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                PreviewFile previewFile = (PreviewFile) o;
                // Loading is cleared first, so the loading state is already false when previewFile
                // observers run.
                viewModel.loadingState.setValue(false);
                viewModel.previewFile.setValue(previewFile);
                return;
            }
            default: {
                Throwable error = (Throwable) o;
                Timber.tag("ViewDoctorRequestDetailsFragmentViewModel").log(Log.ERROR,
                        "Failed to mark read approval for request with id: " + viewModel.memberId + " as read", error);
                viewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            }
        }
    }
}
