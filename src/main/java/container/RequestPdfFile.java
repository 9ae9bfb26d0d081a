/*
 * A Kotlin mapping function that turns an English report response into a preview file. It wraps
 * the response's base64 content in a BASE64 file request typed as PDF and passes that request to
 * the view model's fileRespondUtil. Any throwable from the cast, the null check or the creation
 * escapes unchanged through rethrow.
 */
package container;

import com.obnetec.labssdk.data.common.LabsSdkFileDataRequest;
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse;
import com.obnetec.labssdk.sdk.misc.LabsSdkFileType;
import com.obnetec.labssdk.sdk.misc.LabsSdkRequestType;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.PreviewFileCreator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestPdfFile extends Lambda implements Function1 {
    public final LabResultsViewModel viewModel;

    public RequestPdfFile(LabResultsViewModel labResultsViewModel) {
        super(1);
        this.viewModel = labResultsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            LabsSdkEnglishReportFileResponse labsSdkEnglishReportFileResponse = (LabsSdkEnglishReportFileResponse) obj;
            // A null response throws here, before any request is built.
            Intrinsics.checkNotNullParameter(labsSdkEnglishReportFileResponse, "it");
            PreviewFileCreator fileRespondUtil = this.viewModel.fileRespondUtil;
            // The type comes from the PDF file-type constant, so every request built here declares
            // PDF.
            String type = LabsSdkFileType.PDF.getType();
            return fileRespondUtil.createPreviewFile(new LabsSdkFileDataRequest(LabsSdkRequestType.BASE64, labsSdkEnglishReportFileResponse.getBase64(), type), null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged; invoke cannot declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked at run time and the original throwable
        // propagates as is; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
