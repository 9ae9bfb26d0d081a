/*
 * Error callback for the vaccination document flow, with the path chosen by kind. Kind 0 handles a
 * failed document fetch and also clears the loading flag. Any other kind handles a failed preview
 * and only reports the error. Both paths pass showError a fixed sentence with the throwable's
 * message on a new line.
 */
package ui.vaccination;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class DocumentErrorConsumer implements Consumer {
    public final int kind;
    public final VaccinationCertificateViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                VaccinationCertificateViewModel vaccinationCertificateViewModel = this.viewModel;
                Throwable fetchError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(vaccinationCertificateViewModel, "this$0");
                // Loading must be cleared here because the fetch path has no finally step that
                // would do it.
                vaccinationCertificateViewModel.setLoading(false);
                // A throwable with no message appends the text null.
                vaccinationCertificateViewModel.showError("Failed to fetch vaccination certificate document\n" + fetchError.getMessage());
                return;
            default:
                VaccinationCertificateViewModel viewModel = this.viewModel;
                Throwable previewError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Loading is not cleared here; the preview chain's finally action handles that.
                viewModel.showError("Failed to show vaccination certificate document\n" + previewError.getMessage());
                return;
        }
    }

    public DocumentErrorConsumer(VaccinationCertificateViewModel vaccinationCertificateViewModel, int kind) {
        this.kind = kind;
        this.viewModel = vaccinationCertificateViewModel;
    }
}
