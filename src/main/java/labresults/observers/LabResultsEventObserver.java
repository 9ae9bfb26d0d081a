/*
 * Relays lab results events from one view model to another, or to the fragment's views, with the
 * constructor's kind picking the branch. One branch looks up the currently selected filter option
 * and posts its first element. Two branches pass header text or a loading flag on to the screen
 * view model. The remaining branch shows the fragment's toast with its refresh delay.
 */
package labresults.observers;

import androidx.lifecycle.Observer;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import com.obnetec.labssdk.ui.customview.view.LabsSdkToastCustomView;
import com.obnetec.labssdk.ui.labresults.view.LabsSdkLabResultsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import labresults.LabResultsFilterViewModel;
import labresults.LabResultsViewModel;

import labs.results.ui.BaseLabResultsFragment;

import kotlin.Pair;

public final class LabResultsEventObserver implements Observer {
    public final int kind;
    public final LabsSdkLabResultsFragment fragment;

    public LabResultsEventObserver(LabsSdkLabResultsFragment labsSdkLabResultsFragment, int kind) {
        this.kind = kind;
        this.fragment = labsSdkLabResultsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0, 1 and 2 match exactly, and every other kind falls through to the toast branch.
        switch (this.kind) {
            case 0:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment = this.fragment;
                Void event = (Void) obj;
                LabsSdkLabResultsFragment.Companion companion = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment, "this$0");
                LabResultsFilterViewModel labResultsViewModel = labsSdkLabResultsFragment.getLabResultsViewModel();
                SingleLiveEvent selectedFilterEvent = labResultsViewModel.selectedFilterEvent;
                List filterOptionsList = labResultsViewModel.filterOptionsList;
                if (filterOptionsList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterOptionsList");
                    throw null;
                }
                // The first element of the stored option is posted here, whereas the title and
                // header use the second. selectedFilterIndex must fall within the list, or get()
                // throws.
                selectedFilterEvent.setValue(((Pair) filterOptionsList.get(labResultsViewModel.selectedFilterIndex)).getFirst());
                return;
            case 1:
                BaseLabResultsFragment baseFragment = this.fragment;
                String str = (String) obj;
                LabsSdkLabResultsFragment.Companion companion1 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                LabResultsViewModel screenViewModel = baseFragment.getScreenViewModel();
                // A null header string throws here and never reaches the screen view model.
                Intrinsics.checkNotNullExpressionValue(str, "it");
                screenViewModel.headerTextEvent.setValue(str);
                return;
            case 2:
                BaseLabResultsFragment baseFragment2 = this.fragment;
                Boolean isLoading = (Boolean) obj;
                LabsSdkLabResultsFragment.Companion companion2 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                // The loading flag is passed on as received, with no null check.
                baseFragment2.getScreenViewModel().loadingEvent.setValue(isLoading);
                return;
            default:
                LabsSdkLabResultsFragment labsSdkLabResultsFragment2 = this.fragment;
                Void event2 = (Void) obj;
                LabsSdkLabResultsFragment.Companion companion3 = LabsSdkLabResultsFragment.Companion;
                Intrinsics.checkNotNullParameter(labsSdkLabResultsFragment2, "this$0");
                LabsSdkToastCustomView labsSdkToastCustomView = labsSdkLabResultsFragment2.vToast;
                if (labsSdkToastCustomView != null) {
                    // The fragment's refreshDelayMs is handed to the toast, and if vToast has not
                    // been set, the else branch throws.
                    labsSdkToastCustomView.showToast(labsSdkLabResultsFragment2.refreshDelayMs);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vToast");
                    throw null;
                }
        }
    }
}
