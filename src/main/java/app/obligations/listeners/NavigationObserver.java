package app.obligations.listeners;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import app.navigation3.NavigationManager;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;

public final class NavigationObserver implements Observer<ObligationDateAndPlaceViewModel.DisplayMode> {
    public final ObligationRequestActivityV2 activity;

    public NavigationObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    @Override
    public final void onChanged(ObligationDateAndPlaceViewModel.DisplayMode displayMode) {
        ObligationRequestActivityV2 obligationRequestActivityV2 = this.activity;
        // The screen always closes; some modes first open another screen
        if (displayMode != null) {
            // BUBBLES opens the bubbles, TIMELINE the requests and approvals. Null and all other modes fall
            // straight through to finish().
            switch (displayMode) {
                case BUBBLES:
                    obligationRequestActivityV2.navigationManager.openBubbles(obligationRequestActivityV2);
                    break;
                case TIMELINE:
                    obligationRequestActivityV2.navigationManager.openRequestsAndApprovals(obligationRequestActivityV2);
                    break;
                default:
                    break;
            }
        }
        // finish() runs after the open call, so the new screen is launched while this activity is
        // still alive.
        obligationRequestActivityV2.finish();
    }
}
