/*
 * Kotlin one-argument lambda that pairs a filtered list of UI rows with the view model's
 * labsTestDefaultHeader and returns whatever the view model's headerMapper produces from that
 * pair.
 */
package labresults;

import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class HeaderMapFunction extends Lambda implements Function1 {
    public final LabResultsFilterViewModel this$0;

    public HeaderMapFunction(LabResultsFilterViewModel labResultsFilterViewModel) {
        super(1);
        this.this$0 = labResultsFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List filteredUIData = (List) obj;
        Intrinsics.checkNotNullParameter(filteredUIData, "filteredUIData");
        LabResultsFilterViewModel labResultsFilterViewModel = this.this$0;
        LabsSdkHeaderMapper labsSdkHeaderMapper = labResultsFilterViewModel.headerMapper;
        String labsTestDefaultHeader = labResultsFilterViewModel.labsTestDefaultHeader;
        // labsTestDefaultHeader must be assigned before this runs. While it is null, Kotlin's
        // uninitialized-property exception is thrown, so the throw null after it is never reached.
        if (labsTestDefaultHeader != null) {
            return labsSdkHeaderMapper.apply(new Pair(filteredUIData, labsTestDefaultHeader));
        }
        Intrinsics.throwUninitializedPropertyAccessException("labsTestDefaultHeader");
        throw null;
    }
}
