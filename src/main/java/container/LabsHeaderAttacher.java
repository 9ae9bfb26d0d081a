/*
 * Wraps headerMapper as a Function1 that reads the header string from the view model at each call,
 * not at construction. labsTestsHeader may therefore be set after the attacher is created, as long
 * as it is set before the attacher runs. Its body matches TestsHeaderAttacher.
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
public final class LabsHeaderAttacher extends Lambda implements Function1 {

    public final LabResultsViewModel viewModel;

    public LabsHeaderAttacher(LabResultsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Pair pairLabsMapped = (Pair) p1;

        Intrinsics.checkNotNullParameter(pairLabsMapped, "pairLabsMapped");
        LabsSdkHeaderMapper headerMapper = viewModel.headerMapper;

        Object labs = pairLabsMapped.getFirst();

        String header = viewModel.labsTestsHeader;
        // An unset header throws UninitializedPropertyAccessException; inside an RxJava map, this
        // becomes the stream's error.
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labsTestsHeader");
            throw null;
        }

        List headedList = headerMapper.apply(new Pair(labs, header));


        // The second value passes through untouched, so the pair keeps its shape for the next map
        // step.
        return new Pair<>(headedList, pairLabsMapped.getSecond());
    }
}
