/*
 * A Kotlin mapping function that takes a pair, runs its first element together with the view
 * model's labsTestsHeader through headerMapper, and returns a new pair holding the mapped result
 * and the original second element.
 */
package container;

import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapLabsWithHeader extends Lambda implements Function1 {
    public final LabResultsViewModel viewModel;

    public MapLabsWithHeader(LabResultsViewModel labResultsViewModel) {
        super(1);
        this.viewModel = labResultsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair eventPair = (Pair) obj;
        Intrinsics.checkNotNullParameter(eventPair, "pairLabsMapped");
        LabsSdkHeaderMapper headerMapper = this.viewModel.headerMapper;
        Object first = eventPair.getFirst();
        String labsTestsHeader = this.viewModel.labsTestsHeader;
        // labsTestsHeader must be set before this mapping runs; otherwise the Kotlin runtime
        // throws UninitializedPropertyAccessException naming it, and nothing is mapped.
        if (labsTestsHeader != null) {
            return new Pair(headerMapper.apply(new Pair(first, labsTestsHeader)), eventPair.getSecond());
        }
        Intrinsics.throwUninitializedPropertyAccessException("labsTestsHeader");
        throw null;
    }
}
