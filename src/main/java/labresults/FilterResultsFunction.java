/*
 * Kotlin one-argument lambda that filters a captured list of lab-result UI rows by the view
 * model's selected LabResultFilter. The Boolean argument must be non-null. For FOLLOW_UP_TESTS the
 * list and the captured counts map go through favMapper first. Rows are then chosen by enum
 * ordinal: 0 keeps every row, 1 keeps only irregular low or high rows, and 2 keeps only rows whose
 * tracking state is 1; any other ordinal throws.
 */
package labresults;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.sdk.model.LabsSdkResultType;

import app.labs.filter.LabResultFilter;

import filtering.FilterLogic;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FilterResultsFunction extends Lambda implements Function1 {
    public final LabResultsFilterViewModel this$0;
    public final List<LabsSdkLabResultUIData> $dataList;
    public final HashMap<String, Integer> $resultCounts;

    public FilterResultsFunction(LabResultsFilterViewModel labResultsFilterViewModel, List<LabsSdkLabResultUIData> list, HashMap<String, Integer> hashMap) {
        super(1);
        this.this$0 = labResultsFilterViewModel;
        this.$dataList = list;
        this.$resultCounts = hashMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        LabResultsFilterViewModel labResultsFilterViewModel = this$0;
        List list = $dataList;
        HashMap hashMap = $resultCounts;
        labResultsFilterViewModel.getClass();
        // selectedFilterIndex must be a valid index into LabResultFilter.values(), otherwise this
        // throws ArrayIndexOutOfBoundsException; the same lookup is repeated below.
        if (LabResultFilter.values()[labResultsFilterViewModel.selectedFilterIndex] == LabResultFilter.FOLLOW_UP_TESTS) {
            // Only FOLLOW_UP_TESTS swaps in favMapper's output; every other filter works on the
            // captured list as given.
            list = labResultsFilterViewModel.favMapper.apply(new Pair(list, hashMap));
        }
        FilterLogic filterLogic = labResultsFilterViewModel.filterLogic;
        LabResultFilter labResultFilter = LabResultFilter.values()[labResultsFilterViewModel.selectedFilterIndex];
        // getClass() throws NullPointerException if filterLogic is null; no FilterLogic method is
        // called, and the filtering happens inline below.
        filterLogic.getClass();
        Intrinsics.checkNotNullParameter(labResultFilter, "filterByValue");
        Intrinsics.checkNotNullParameter(list, "dataListToFilter");
        // Branches follow the enum ordinal, so reordering LabResultFilter constants changes which
        // rule each filter gets.
        int ordinal = labResultFilter.ordinal();
        if (ordinal == 0) {
            // this option keeps every result
        } else if (ordinal == 1) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : list) {
                LabsSdkLabResultUIData data = (LabsSdkLabResultUIData) obj2;
                // Example: rows typed [low, normal, high] become [low, high], keeping their order.
                if (data.getResultType() == LabsSdkResultType.RANGED_IRREGULAR_LOW
                        || data.getResultType() == LabsSdkResultType.RANGED_IRREGULAR_HIGH) {
                    arrayList.add(obj2);
                }
            }
            list = arrayList;
        } else if (ordinal == 2) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj3 : list) {
                if (((LabsSdkLabResultUIData) obj3).getTrackingState() == 1) {
                    arrayList2.add(obj3);
                }
            }
            list = arrayList2;
        } else {
            // Reached only when LabResultFilter has a constant past ordinal 2.
            throw new NoWhenBranchMatchedException();
        }
        // For ordinal 0 this returns the input list itself, or favMapper's output, not a copy;
        // ordinals 1 and 2 return a new ArrayList.
        return list;
    }
}
