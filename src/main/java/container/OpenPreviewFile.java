/*
 * A Kotlin callback that takes a ready preview file and posts it as a PDF preview event, paired
 * with the file-provider authority from the view model's SDK data, then clears the loading flag.
 */
package container;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import com.obnetec.labssdk.sdk.misc.LabsSdkPreviewFile;
import com.obnetec.labssdk.sdk.model.LabsSdkData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenPreviewFile extends Lambda implements Function1 {
    public final LabResultsViewModel viewModel;

    public OpenPreviewFile(LabResultsViewModel labResultsViewModel) {
        super(1);
        this.viewModel = labResultsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LabsSdkPreviewFile labsSdkPreviewFile = (LabsSdkPreviewFile) obj;
        SingleLiveEvent pdfPreviewEvent = this.viewModel.pdfPreviewEvent;
        LabsSdkData sdkData = this.viewModel.sdkData;
        // sdkData must be set before this runs; otherwise the Kotlin runtime throws
        // UninitializedPropertyAccessException naming "sdkData" and no event is posted.
        if (sdkData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkData");
            throw null;
        }
        pdfPreviewEvent.setValue(new Pair(labsSdkPreviewFile, sdkData.getAuthorityFileProvider()));
        // Loading is switched off only after the preview has been posted.
        this.viewModel.loadingEvent.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
