package container;

import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;

import java.util.List;

import eg0.Intrinsics;
import eg0.Lambda;
import dg0.Function1;
import rf0.Pair;

/**
 * Maps the first value of the pair together with the [labsTestsHeader] through [headerMapper] and keeps the
 * second value of the pair.
 */
public final class TestsHeaderAttacher extends Lambda implements Function1 {

    /**
     * This is the attacher loadLabResults uses, wrapped in TransformWrapper case 5, which casts
     * the returned value to Pair.
     */
    public final LabResultsViewModel viewModel;

    public TestsHeaderAttacher(LabResultsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        final Pair pairLabsMapped = (Pair) p1;

        Intrinsics.g(pairLabsMapped, "pairLabsMapped");
        LabsSdkHeaderMapper headerMapper = viewModel.headerMapper;

        Object labs = pairLabsMapped.x;

        // labsTestsHeader must be set before the first item arrives. A null header ends in a throw
        // and that item is not mapped.
        String header = viewModel.labsTestsHeader;
        if (header == null) {
            Intrinsics.o("labsTestsHeader");
            throw null;
        }

        Pair labsWithHeader = new Pair(labs, header);

        List headedList = headerMapper.apply(labsWithHeader);

        Object second = pairLabsMapped.y;

        return new Pair<>(headedList, second);
    }
}
