/*
 * RxJava Function that applies a wrapped Kotlin one-argument function to each item and casts its
 * result by kind: kind 0 expects a List, and every other kind expects a LabsSdkTrackedTestResult.
 */
package labresults;

import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTestResult;

import container.LabResultsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    public final int kind;
    public final Function1 function;

    public ResultMapper(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // A non-List result throws ClassCastException here, and the error surfaces inside
                // the Rx stream.
                return (List) tmp0.invoke(obj);
            // Every kind other than 0, negative values included, takes this branch.
            default:
                Function1 tmp02 = this.function;
                int i = LabResultsViewModel.initialIndex;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                return (LabsSdkTrackedTestResult) tmp02.invoke(obj);
        }
    }
}
