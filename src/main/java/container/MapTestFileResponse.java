/*
 * A Kotlin mapping function that turns a file response into a preview file through the view
 * model's fileRespondUtil, passing along the test description of the lab result captured at
 * construction. Any throwable from the cast, the null check or the creation escapes unchanged
 * through rethrow.
 */
package container;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapTestFileResponse extends Lambda implements Function1 {
    public final LabsSdkLabResultUIData labResult;
    public final LabResultsViewModel viewModel;

    public MapTestFileResponse(LabResultsViewModel labResultsViewModel, LabsSdkLabResultUIData labsSdkLabResultUIData) {
        super(1);
        this.viewModel = labResultsViewModel;
        this.labResult = labsSdkLabResultUIData;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            LabsSdkFileResponse labsSdkFileResponse = (LabsSdkFileResponse) obj;
            // A null response throws here, before createPreviewFromResponse is called.
            Intrinsics.checkNotNullParameter(labsSdkFileResponse, "it");
            return this.viewModel.fileRespondUtil.createPreviewFromResponse(labsSdkFileResponse, this.labResult.getTestDesc());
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
