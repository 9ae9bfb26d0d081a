/*
 * Publishes lab results from the inherited lab results data. After loading, it emits the first
 * entry's test description and units as a pair, then emits the non-null entries together with the
 * COVID flag. loadCovidFlag sets that flag from the entry count, so it must run before
 * onLabResultsLoaded for the emitted pair to carry a current value.
 */
package app.labresults2;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import java.util.List;

import labs.results.ui.TitledLabResultsViewModel;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class LabResultsViewModel extends TitledLabResultsViewModel {
    public final SingleLiveEvent<Pair<String, String>> testDescAndUnits;
    public final SingleLiveEvent<String> messageEvent;


    public LabResultsViewModel() {
        super();
        this.testDescAndUnits = new SingleLiveEvent<>();
        this.messageEvent = new SingleLiveEvent<>();
    }


    @Override
    public final void onLabResultsLoaded() {
        List list = getLabResultsData().getEntries();
        String s = "";
        // A null or empty list, a null first entry or a null description all leave the description
        // as "".
        if (list != null && !list.isEmpty()) {
            LabsSdkLabResultUIData data = (LabsSdkLabResultUIData) list.get(0);
            s = data != null ? data.getTestDesc() : null;

            if (s == null) {
                s = "";
            }
        }

        list = getLabResultsData().getEntries();
        String units = "";
        if (list != null && !list.isEmpty()) {
            LabsSdkLabResultUIData data = (LabsSdkLabResultUIData) list.get(0);
            String value = data != null ? data.getUnits() : null;

            if (value != null) {
                units = value;
            }
        }

        testDescAndUnits.setValue(new Pair<>(s, units));
        list = getLabResultsData().getEntries();
        List results = null;
        if (list != null) {
            results = CollectionsKt.filterNotNull(list);
        }

        // When entries are null, no results event is sent, although the description pair has
        // already been emitted.
        if (results != null)
            resultsLiveData.setValue(new Pair<>(results, hasCovidTest));
    }


    @Override
    public final void loadCovidFlag() {
        List list = getLabResultsData().getEntries();
        // True only for exactly one entry; a null list or several entries give false.
        hasCovidTest = list != null && list.size() == 1;
    }

}
