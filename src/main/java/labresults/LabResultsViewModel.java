/*
 * ViewModel acting as a hub of SingleLiveEvent channels for lab-result screens. Its channels carry
 * result updates that pair a UI row with a screen name, plus tracking, loading, filter, header,
 * reset, detail, error and destroy signals. It also has mutable slots for four screen-data objects
 * and the selected result. Only two methods post values: setLoading boxes its argument into
 * loadingEvent, and onSortChanged forwards a Boolean to trackingFlagEvent. The other events and
 * slots are set and read by callers directly.
 */
package labresults;

import tracking.ScreenName;
import tracking.TrackingEvent;

import androidx.lifecycle.ViewModel;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;

import app.labs.filter.LabResultFilter;

import kotlin.Pair;

public final class LabResultsViewModel extends ViewModel {

    public final SingleLiveEvent<Pair<LabsSdkLabResultUIData, ScreenName>> resultsUpdate = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<LabsSdkLabResultUIData, ScreenName>> filteredResultsUpdate = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<LabsSdkLabResultUIData, ScreenName>> sortedResultsUpdate = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<LabsSdkLabResultUIData, ScreenName>> groupedResultsUpdate = new SingleLiveEvent<>();
    public final SingleLiveEvent<ScreenName> trackingUpdate = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> trackingFlagEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<LabResultFilter, LabsSdkRequestData>> filterEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<TrackingEvent> filterOptionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> headerTextEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> resetEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<LabsSdkLabResultUIData, ScreenName>> detailEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> errorEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> destroyEvent = new SingleLiveEvent<>();
    /**
     * These screen-data slots and selectedResult start null, and no method of this class assigns
     * them.
     */
    public LabsSdkLabResultsScreenData labResultsScreenData;
    public LabsSdkLabResultsScreenData irregularitiesScreenData;
    public LabsSdkLabResultsScreenData trackedTestsScreenData;
    public LabsSdkLabResultsScreenData compareScreenData;
    public LabsSdkLabResultUIData selectedResult;

    public final void setLoading(boolean z) {
        // The parameter is a primitive, so loadingEvent never receives null from this method.
        this.loadingEvent.setValue(Boolean.valueOf(z));
    }

    /**
     * A results screen's flag, handed on to the host through trackingFlagEvent.
     */
    public final void onSortChanged(Boolean sorted) {
        // A null argument is posted as null, unlike setLoading.
        this.trackingFlagEvent.setValue(sorted);
    }
}
