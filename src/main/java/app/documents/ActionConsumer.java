package app.documents;

import kotlin.jvm.internal.Intrinsics;

import app.errordialog.ErrorDialogAction;

import request.StatusIcon;

import model.memberfile.MemberUploadedFilesEntity;

import terms.model.TermsOfUseCheckBoxInfo;

import io.reactivex.functions.Consumer;

/**
 * kind 0 takes the appointment's uploaded files, kind 1 a Throwable, and any other value a
 * StatusIcon. The cast must match the stream each instance is attached to.
 */
public final class ActionConsumer implements Consumer {
    public final int kind;
    public final DocumentUploadViewModel viewModel;

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
                this.viewModel.loadAppointmentDocuments((MemberUploadedFilesEntity) object);
                return;
            case 1: {
                DocumentUploadViewModel documentUploadViewModel = this.viewModel;
                Throwable throwable = (Throwable) object;
                Intrinsics.checkNotNullParameter(documentUploadViewModel, "this$0");
                // The original throwable is dropped; the user always sees the fixed text and the
                // dialog only dismisses.
                documentUploadViewModel.handleError(new Throwable("Failed to load PDF"), ErrorDialogAction.DISMISS_ONLY);
                return;
            }
            default:
        }
        DocumentUploadViewModel documentUploadViewModel = this.viewModel;
        StatusIcon state = (StatusIcon) object;
        Intrinsics.checkNotNullParameter(documentUploadViewModel, "this$0");
        Intrinsics.checkNotNullParameter(state, "state");
        int n = state.iconResId;
        // the first state (APPROVED) marks the terms approved and checked, the fourth (ERROR) shows the error
        boolean inProgress = false;
        boolean completed = false;
        // The branches depend on StatusIcon declaration order, so reordering its constants changes
        // behavior. Ordinal 1 also fires showErrorEvent with null. Ordinals above 3 leave
        // isApproved as it was.
        switch (state.ordinal()) {
            default: {
                break;
            }
            case 3: {
                documentUploadViewModel.isApproved = false;
                completed = true;
                break;
            }
            case 2: {
                documentUploadViewModel.isApproved = false;
                break;
            }
            case 1: {
                documentUploadViewModel.isApproved = false;
                documentUploadViewModel.showErrorEvent.setValue(null);
                break;
            }
            case 0: {
                documentUploadViewModel.isApproved = true;
                inProgress = true;
            }
        }
        // Built for every state: iconResId is always passed on, and at most one of inProgress and
        // completed is true.
        TermsOfUseCheckBoxInfo info = new TermsOfUseCheckBoxInfo(inProgress, n, completed);
        documentUploadViewModel.approvalState.setValue(info);
    }

    public ActionConsumer(DocumentUploadViewModel documentUploadViewModel, int n) {
        this.kind = n;
        this.viewModel = documentUploadViewModel;
    }
}
