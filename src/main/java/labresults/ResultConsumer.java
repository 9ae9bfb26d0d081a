/*
 * RxJava Consumer that hands each accepted item, unchanged, to a wrapped Kotlin one-argument
 * function. Every branch checks the callback and then invokes it, and the function's return value
 * is discarded.
 */
package labresults;

import container.LabResultsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * Same adapter shape as TrackedConsumer with three kinds. Only kinds other than 0 read
 * LabResultsViewModel.initialIndex.
 */
public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public ResultConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.callback = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.callback;
                // A null function is not rejected at construction; this check throws on the first
                // accept instead.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                Function1 tmp02 = this.callback;
                int i = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            // Kind 2 and every unlisted kind share this branch, which behaves like kind 1.
            default:
                Function1 tmp03 = this.callback;
                int i2 = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
        }
    }
}
