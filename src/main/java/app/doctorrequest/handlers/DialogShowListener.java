package app.doctorrequest.handlers;

import android.content.DialogInterface;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

import doctortracking.RequestTracker;

/**
 * Reports an analytics event each time the dialog is shown. Type 0 sends the discard-changes
 * loading action; any other type sends the fixed event code. Both pass the request id and the member id.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final RequestFromDoctorFragment fragment;

    public DialogShowListener(RequestFromDoctorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (type) {
            case 0:
                fragment.viewModel.trackEvent(RequestTracker.Event.DISCARD_CHANGES_POP_UP_LOADING, String.valueOf(fragment.requestController.requestId), fragment.requestController.memberId);
                return;
            default:
                fragment.viewModel.sendAnalytics("1972:2020:2390:2041", String.valueOf(fragment.requestController.requestId), fragment.requestController.memberId);
                return;
        }
    }
}
