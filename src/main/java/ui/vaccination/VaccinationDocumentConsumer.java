/*
 * Success callback for the vaccination document flow, with the path chosen by kind. Kind 0
 * receives the fetched document string. A non-empty string is loaded as a PDF preview on the
 * computation scheduler, with a finally step that clears loading; the result goes to a kind-1
 * consumer and errors go to DocumentErrorConsumer kind 1. An empty string clears loading and
 * raises noDocumentEvent. Any other kind publishes the received PreviewFile on previewFile.
 */
package ui.vaccination;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleDoFinally;

import io.reactivex.Single;

import app.telemetry.ActionRunnable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import java.io.IOException;

public final class VaccinationDocumentConsumer implements Consumer {
    public final int kind;
    public final VaccinationCertificateViewModel viewModel;

    @Override
    public final void accept(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                VaccinationCertificateViewModel vaccinationCertificateViewModel = this.viewModel;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(vaccinationCertificateViewModel, "this$0");
                // Throws if the fetch emitted null, so the length check below never sees null.
                Intrinsics.checkNotNullExpressionValue(str, "it");
                if (str.length() > 0) {
                    LoadingResetAction loadingResetAction = new LoadingResetAction(vaccinationCertificateViewModel);
                    CompositeDisposable disposables = vaccinationCertificateViewModel.disposables;
                    Single single = vaccinationCertificateViewModel.filesUtil.loadImagePreview(FileType.PDF, str).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                    // The doFinally wrapper runs LoadingResetAction after success or error, so
                    // loading clears on both preview paths.
                    Single mappedSingle = new SingleDoFinally<>(single, new ActionRunnable(loadingResetAction, 18));
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new VaccinationDocumentConsumer(vaccinationCertificateViewModel, 1), new DocumentErrorConsumer(vaccinationCertificateViewModel, 1));
                    mappedSingle.subscribe(observer);
                    // Added to disposables so onCleared also disposes the preview subscription.
                    disposables.add(observer);
                    return;
                }
                // Loading is cleared here because no preview chain, and so no finally step, runs
                // for an empty document.
                vaccinationCertificateViewModel.setLoading(false);
                vaccinationCertificateViewModel.noDocumentEvent.setValue(Boolean.TRUE);
                return;
            default:
                VaccinationCertificateViewModel viewModel = this.viewModel;
                PreviewFile previewFile = (PreviewFile) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.previewFile.setValue(previewFile);
                return;
        }
    }

    public VaccinationDocumentConsumer(VaccinationCertificateViewModel vaccinationCertificateViewModel, int kind) {
        this.kind = kind;
        this.viewModel = vaccinationCertificateViewModel;
    }
}
