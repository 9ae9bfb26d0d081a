/*
 * Adapts a Kotlin Function1 to RxJava's Function so that it can be passed to Single.map; the
 * switching_field chosen at construction picks the type the function's result is cast to. Mode 0
 * casts to LabsSdkCompareData, modes 1 to 4 cast to LabsSdkPreviewFile, and any other value casts
 * to Pair. A mismatched result throws ClassCastException, which map reports as the stream's error.
 */
package container;

import com.obnetec.labssdk.data.compare.model.LabsSdkCompareData;
import com.obnetec.labssdk.sdk.misc.LabsSdkPreviewFile;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import io.reactivex.functions.Function;

public final class TransformWrapper implements Function {
    /**
     * Fixed per instance; the view model uses 0 for comparisons, 2 for PDF previews and 5 for the
     * header pair.
     */
    public final int switching_field;

    public final Function1 function;

    public TransformWrapper(Function1 function1, int switching_field) {
        this.switching_field = switching_field;
        function = function1;
    }

    @Override
    public final Object apply(Object p0) {
        switch (switching_field) {
            case 0: {
                return (LabsSdkCompareData) function.invoke(p0);
            }

            case 1: {
                return (LabsSdkPreviewFile) function.invoke(p0);
            }

            case 2: {
                return (LabsSdkPreviewFile) function.invoke(p0);
            }

            case 3: {
                return (LabsSdkPreviewFile) function.invoke(p0);
            }

            case 4: {
                return (LabsSdkPreviewFile) function.invoke(p0);
            }

            // Every value outside 0 to 4, including 5, lands here.
            default: {
                return (Pair) function.invoke(p0);
            }
        }
    }
}
