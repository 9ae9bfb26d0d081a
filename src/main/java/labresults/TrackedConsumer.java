/*
 * RxJava Consumer that forwards each accepted item, unchanged, to a wrapped Kotlin one-argument
 * function. The int kind given at construction picks a switch branch, and each branch ends in the
 * same null check and callback invocation.
 */
package labresults;

import container.LabResultsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class TrackedConsumer implements Consumer {
    public final int kind;
    /**
     * The callback receives every item, and its return value is discarded because accept returns
     * void.
     */
    public final Function1 callback;

    /**
     * Nothing checks the range of kind; any int is accepted, and unmatched values use the default
     * branch.
     */
    public TrackedConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        // The eleven branches, cases 0 to 9 plus default, forward the item identically, so a new
        // kind value works without adding a case.
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.callback;
                // A null callback is not rejected at construction; this check throws when the
                // first item arrives.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                Function1 tmp02 = this.callback;
                // Kinds 1 through 9 read LabResultsViewModel.initialIndex before invoking; kind 0 and
                // unlisted kinds do not.
                int i = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            case 2:
                Function1 tmp03 = this.callback;
                int i2 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            case 3:
                Function1 tmp04 = this.callback;
                int i3 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            case 4:
                Function1 tmp05 = this.callback;
                int i4 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            case 5:
                Function1 tmp06 = this.callback;
                int i5 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                tmp06.invoke(obj);
                return;
            case 6:
                Function1 tmp07 = this.callback;
                int i6 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                tmp07.invoke(obj);
                return;
            case 7:
                Function1 tmp08 = this.callback;
                int i7 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                tmp08.invoke(obj);
                return;
            case 8:
                Function1 tmp09 = this.callback;
                int i8 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp09, "$tmp0");
                tmp09.invoke(obj);
                return;
            case 9:
                Function1 tmp010 = this.callback;
                int i9 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp010, "$tmp0");
                tmp010.invoke(obj);
                return;
            // Negative kinds and kinds above 9 arrive here.
            default:
                Function1 tmp011 = this.callback;
                Intrinsics.checkNotNullParameter(tmp011, "$tmp0");
                tmp011.invoke(obj);
                return;
        }
    }
}
