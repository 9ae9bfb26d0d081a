/*
 * Observer whose kind, fixed at construction, selects one of four reactions on the visit summary
 * screen. VisitSummaryFragment registers kind 0 on drugSelectedEvent, 1 on loadingLiveData, 2 on
 * confirmationDialogEvent and 3 on dismissEvent. The reactions start the inventory check, mirror
 * the loading flag into the shared view model, show a confirmation dialog, or open the timeline.
 */
package visitsummary2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.landevex.FeatureModule;

import app.callbacks2.CallbackDispatcher;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDrugModel;
import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;

import app.common2.DialogUtils;

import java.util.Objects;

import app.navigation3.CallbackActivity;

import app.visitsummary2.VisitSummaryViewModel;

import app.timeline2.TimelineFilterType;

public final class DrugInventoryObserver implements Observer {
    public final int kind;
    public final VisitSummaryFragment owner;

    public DrugInventoryObserver(VisitSummaryFragment visitSummaryFragment, int kind) {
        this.kind = kind;
        this.owner = visitSummaryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 3, and any other value outside 0 to 2, falls to the default branch.
        switch (this.kind) {
            case 0: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                VisitSummaryDrugModel visitSummaryDrugModel = (VisitSummaryDrugModel) obj;
                int defaultCode = VisitSummaryFragment.DEFAULT_CODE;
                // When requireActivity() returns null nothing is started and the drug event is lost.
                if (visitSummaryFragment.requireActivity() != null) {
                    FragmentActivity activity = visitSummaryFragment.requireActivity();
                    VisitSummaryViewModel visitSummaryViewModel = visitSummaryFragment.viewModel;
                    // Sends the visit's event id and label, together with the selected drug's
                    // largo code and name, to CheckInventoryActivity under the APPOINTMENTS
                    // module.
                    visitSummaryFragment.startActivity(CheckInventoryActivity.createIntent(activity, visitSummaryViewModel.eventId, visitSummaryViewModel.eventLabel, visitSummaryDrugModel.getLargoCode(), visitSummaryDrugModel.getDrugName(), FeatureModule.APPOINTMENTS));
                }
                return;
            }
            case 1: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                // A null value throws NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The fragment view model's loading flag is copied unchanged into
                // sharedViewModel.isExpanded. Each true or false emitted by loadingLiveData
                // therefore appears there as well.
                visitSummaryFragment.sharedViewModel.isExpanded.setValue(Boolean.valueOf(booleanValue));
                return;
            }
            case 2: {
                Fragment fragment = this.owner;
                int defaultCode = VisitSummaryFragment.DEFAULT_CODE;
                Objects.requireNonNull(fragment);
                // A new CallbackDispatcher of kind 27 wraps the fragment on every event. It is
                // handed to showDialog along with the cancel label, the title and message strings,
                // and the red attention icon.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(fragment, 27);
                DialogUtils.showDialog(fragment.requireActivity(), R.string.all_cancel, -1, R.string.appointmentConfirmationDialogTitle, R.string.appointmentConfirmationDialogMessage, callbackDispatcher, null, R.drawable.ic_attention_red);
                return;
            }
            default: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                // Opens the timeline filtered to QUICK_VIEW. The cast throws unless the host
                // activity is a CallbackActivity.
                visitSummaryFragment.navigator.openTimeline((CallbackActivity) visitSummaryFragment.requireActivity(), TimelineFilterType.QUICK_VIEW, null);
                return;
            }
        }
    }
}
