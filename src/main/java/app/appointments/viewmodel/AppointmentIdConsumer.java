/*
 * Receives the request id from bookAppointment in AddFilesViewModel.loadServiceRequestId and picks
 * what comes next from uploadDocs. A non-empty id is stored, and then pending documents are
 * uploaded or the request is refreshed; an empty id stops loading and either exits with an error
 * or only builds instructions.
 */
package app.appointments.viewmodel;

import app.errordialog.ErrorDialogAction;

import com.renletix.obnetec.api.model.appointments.additional.AppointmentId;
import io.reactivex.functions.Consumer;

public final class AppointmentIdConsumer implements Consumer {
    public final Boolean isSubmitAllowed;
    public final Boolean isUploadAllowed;
    public final String note;
    public final boolean uploadDocs;
    public final AddFilesViewModel viewModel;

    public AppointmentIdConsumer(AddFilesViewModel addFilesViewModel, boolean uploadDocs, String note, Boolean isUploadAllowed, Boolean isSubmitAllowed) {
        this.viewModel = addFilesViewModel;
        this.uploadDocs = uploadDocs;
        this.note = note;
        this.isUploadAllowed = isUploadAllowed;
        this.isSubmitAllowed = isSubmitAllowed;
    }

    @Override
    public final void accept(Object obj) {
        AddFilesViewModel viewModel = this.viewModel;
        AppointmentId appointmentId = (AppointmentId) obj;
        int length = appointmentId.getRequestId().length();
        // An empty id is never stored, so serviceRequestId keeps its earlier value.
        if (length == 0) {
            viewModel.isLoadingState.setValue(Boolean.FALSE);
            if (this.uploadDocs) {
                viewModel.handleError(new Throwable("requestId is empty"), ErrorDialogAction.EXIT_ACTIVITY);
            } else {
                viewModel.buildVisitInstructions();
            }
        } else {
            viewModel.serviceRequestId = appointmentId.getRequestId();
            if (this.uploadDocs) {
                // Missing inputs get defaults here: a null note becomes "" and a null flag becomes
                // false, so uploadPendingDocuments then takes its emptyDocsEvent branch.
                viewModel.uploadPendingDocuments(this.note == null ? "" : this.note, this.isUploadAllowed != null ? this.isUploadAllowed.booleanValue() : false, this.isSubmitAllowed != null ? this.isSubmitAllowed.booleanValue() : false);
            } else {
                viewModel.refreshServiceRequest();
            }
        }
    }
}
