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
public final class LabsHeaderAttacher extends Lambda implements Function1 {

    public final LabResultsViewModel viewModel;

    public LabsHeaderAttacher(LabResultsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Pair pairLabsMapped = (Pair) p1;

        Intrinsics.g(pairLabsMapped, "pairLabsMapped");
        LabsSdkHeaderMapper headerMapper = viewModel.headerMapper;

        Object labs = pairLabsMapped.x;

        // labsTestsHeader must be set on the view model before the first item arrives. A null
        // header ends in a throw and that item is not mapped.
        String header = viewModel.labsTestsHeader;
        if (header == null) {
            Intrinsics.o("labsTestsHeader");
            throw null;
        }

        // The view model's headerMapper and header are read on every call, so later changes to
        // them apply to later items.
        List headedList = headerMapper.apply(new Pair(labs, header));

        Object second = pairLabsMapped.y;

        return new Pair<>(headedList, second);
    }
}
