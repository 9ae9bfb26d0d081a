/*
 * Subclass of TitledLabResultsViewModel that turns the COVID flag off after the base load. It
 * posts only the non-null lab entries, or fires the screen-name event when none remain.
 */
package labs.results.ui2;

import labs.results.ui.TitledLabResultsViewModel;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class LabResultsViewModel extends TitledLabResultsViewModel {

    @Override
    public final void loadCovidFlag() {
        super.loadCovidFlag();
        // Overrides whatever the base class set, so results posted later carry false.
        this.hasCovidTest = false;
    }

    @Override
    public final void onLabResultsLoaded() {
        List<LabsSdkLabResultUIData> entries = getLabResultsData().getEntries();
        if (entries != null) {
            Collection connect = CollectionsKt.filterNotNull(entries);
            // When nothing is left after dropping nulls, the screen-name event fires instead of an
            // empty result being posted; a null entries list does nothing at all.
            if (connect.isEmpty()) {
                screenNameEvent.call();
            } else {
                resultsLiveData.setValue(new Pair<>(connect, hasCovidTest));
            }
        }
    }
}
