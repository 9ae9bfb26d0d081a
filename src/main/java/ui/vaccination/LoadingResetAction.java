/*
 * Function that sets the view model's loading flag to false and returns Unit.
 * VaccinationDocumentConsumer wraps it in an ActionRunnable and uses it as the finally action of
 * the PDF preview Single.
 */
package ui.vaccination;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoadingResetAction extends Lambda implements Function0 {
    public final VaccinationCertificateViewModel viewModel;

    @Override
    public final Object invoke() {
        VaccinationCertificateViewModel vaccinationCertificateViewModel = this.viewModel;
        int classInit = VaccinationCertificateViewModel.CLASS_INIT;
        // Runs on the main thread because the preview Single observes there, which
        // LiveData.setValue requires.
        vaccinationCertificateViewModel.setLoading(false);
        return Unit.INSTANCE;
    }

    public LoadingResetAction(VaccinationCertificateViewModel vaccinationCertificateViewModel) {
        super(0);
        this.viewModel = vaccinationCertificateViewModel;
    }
}
