/*
 * Kotlin one-argument lambda that receives a loaded result list for LabResultsFilterViewModel,
 * clears baseLoadingEvent, and takes one of two paths. For a null or empty list it fires
 * screenNameEvent, posts the selected filter option's empty-message resource on filterIndexEvent,
 * fires refreshEvent and posts false on loadingEvent. Otherwise it publishes the list with
 * hasCovidTest and posts the selected option's isFilterable flag on loadingEvent.
 */
package labresults;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import app.labs.filter.LabResultFilter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ResultsLoadedHandler extends Lambda implements Function1 {
    public final LabResultsFilterViewModel this$0;

    public ResultsLoadedHandler(LabResultsFilterViewModel labResultsFilterViewModel) {
        super(1);
        this.this$0 = labResultsFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        this.this$0.baseLoadingEvent.setValue(Boolean.FALSE);
        LabResultsFilterViewModel labResultsFilterViewModel = this.this$0;
        labResultsFilterViewModel.getClass();
        // Null and empty are handled alike, so an empty list never reaches resultsLiveData.
        if (list == null || list.isEmpty()) {
            labResultsFilterViewModel.screenNameEvent.call();
            SingleLiveEvent<Integer> singleLiveEvent = labResultsFilterViewModel.filterIndexEvent;
            List<? extends Pair<? extends LabResultFilter, String>> filterOptionsList = labResultsFilterViewModel.filterOptionsList;
            // Both paths need filterOptionsList assigned and selectedFilterIndex within its
            // bounds; an out-of-range index throws IndexOutOfBoundsException from get.
            if (filterOptionsList != null) {
                singleLiveEvent.setValue(Integer.valueOf(filterOptionsList.get(labResultsFilterViewModel.selectedFilterIndex).getFirst().emptyMessageRes));
                labResultsFilterViewModel.refreshEvent.call();
                labResultsFilterViewModel.loadingEvent.setValue(Boolean.FALSE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("filterOptionsList");
                throw null;
            }
        } else {
            labResultsFilterViewModel.resultsLiveData.setValue(new Pair<>(list, labResultsFilterViewModel.hasCovidTest));
            SingleLiveEvent<Boolean> loadingEvent = labResultsFilterViewModel.loadingEvent;
            List<? extends Pair<? extends LabResultFilter, String>> list3 = labResultsFilterViewModel.filterOptionsList;
            if (list3 != null) {
                // On this path loadingEvent carries the selected option's isFilterable value.
                loadingEvent.setValue(Boolean.valueOf(list3.get(labResultsFilterViewModel.selectedFilterIndex).getFirst().isFilterable));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("filterOptionsList");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
