/*
 * Handles the buttons of the event info dialog. The top button and the close control both ask the
 * fragment's activity view model to close, and the bottom button opens a fixed web page through
 * Analytics. Cancel and link clicks do nothing.
 */
package app.pelritix.observers;

import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;

import app.common2.Analytics;
import app.ui.infodialog.InfoDialogFragment;

public final class PelriTixDialogListener implements InfoDialogFragment.BottomButtonListener {
    public final PelriTixFragment fragment;

    public PelriTixDialogListener(PelriTixFragment pelriTixFragment) {
        this.fragment = pelriTixFragment;
    }

    @Override // app.ui.infodialog.InfoDialogFragment.BottomButtonListener
    public final void onTopButtonClick() {
        this.fragment.activityViewModel.requestClose();
    }

    @Override // app.ui.infodialog.InfoDialogFragment.BottomButtonListener
    public final void onBottomButtonClick() {
        // The host activity is read when the click happens, not when the listener is built.
        Analytics.openUrl("https://www.health-portal.example/new/eligibilites/5462/", this.fragment.getActivity());
    }

    @Override // app.ui.infodialog.InfoDialogFragment.BottomButtonListener
    public final void onCancelClick() {
    }

    @Override // app.ui.infodialog.InfoDialogFragment.BottomButtonListener
    public final void onCloseClick() {
        this.fragment.activityViewModel.requestClose();
    }

    @Override // app.ui.infodialog.InfoDialogFragment.BottomButtonListener
    public final void onLinkClick() {
    }
}
