/*
 * Used by loadLabResults inside TransformWrapper mode 5 to attach labsTestsHeader to the mapped
 * lab results before they are zipped with the tracked tests. The header is read from the view
 * model on each invoke.
 */
package container;

import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

/**
 * Maps the first value of the pair together with the [labsTestsHeader] through [headerMapper] and keeps the
 * second value of the pair.
 */
public final class TestsHeaderAttacher extends Lambda implements Function1 {

    public final LabResultsViewModel viewModel;

    public TestsHeaderAttacher(LabResultsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        final Pair pairLabsMapped = (Pair) p1;

        Intrinsics.checkNotNullParameter(pairLabsMapped, "pairLabsMapped");
        LabsSdkHeaderMapper headerMapper = viewModel.headerMapper;

        Object labs = pairLabsMapped.getFirst();

        String header = viewModel.labsTestsHeader;
        // If labsTestsHeader was never set, this throws inside the map, and loadLabResults reports
        // it through postError.
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labsTestsHeader");
            throw null;
        }

        Pair labsWithHeader = new Pair(labs, header);

        List headedList = headerMapper.apply(labsWithHeader);


        // The result must stay a Pair, because mode 5 falls to the default case, which casts to
        // Pair.
        return new Pair<>(headedList, pairLabsMapped.getSecond());
    }
}
