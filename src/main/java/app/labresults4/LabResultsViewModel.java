/*
 * Lab results screen model that publishes the non-null results together with a covid flag, or
 * signals an empty screen.
 */
package app.labresults4;

import labs.results.ui.TitledLabResultsViewModel;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class LabResultsViewModel extends TitledLabResultsViewModel {
   @Override
   public final void onLabResultsLoaded() {
      List<LabsSdkLabResultUIData> entries = this.getLabResultsData().getEntries();
      // A null entries list is ignored; null elements are dropped, and if none remain
      // screenNameEvent fires instead of posting results.
      if (entries != null) {
         Collection collection = CollectionsKt.filterNotNull(entries);
         if (collection.isEmpty()) {
            this.screenNameEvent.call();
         } else {
            this.resultsLiveData.setValue(new Pair<>(collection, this.hasCovidTest));
            // Navigation fires only after results were posted.
            if (this.getLabResultsData().isTestTrackingError()) {
               this.navigationEvent.call();
            }
         }
      }
   }

   @Override
   public final void loadCovidFlag() {
      super.loadCovidFlag();
      // Overrides whatever the parent set, so result pairs posted afterwards carry false.
      this.hasCovidTest = false;
   }
}
