/*
 * Dialog-button callback for the request-from-doctor fragment whose behaviour depends on type.
 * Type 0 records a discard choice of false, the counterpart of RequestConfirmHandler's true. Any
 * other type, such as 1 from DoctorLinkSpan, only sends analytics for the current member and
 * leaves the screen as it is.
 */
package app.doctorrequest.handlers;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class RequestDialogHandler implements DialogButton.ButtonListener {
    public final int type;
    public final RequestFromDoctorFragment fragment;

    public RequestDialogHandler(RequestFromDoctorFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {

        // The type is fixed at construction; 0 is the only explicit case, and every other value
        // falls to default.
        switch (type) {
            case 0:
                RequestFromDoctorFragment fragment = this.fragment;
                int defaultValue = RequestFromDoctorFragment.DEFAULT_VALUE;
                fragment.trackDiscardChoice(false);
                break;
            default:
                fragment = this.fragment;
                // The event path differs from RequestConfirmHandler's only in its fourth segment,
                // so the two buttons can be told apart in analytics.
                fragment.viewModel.sendAnalytics("1972:2020:2390:2392:1611", String.valueOf(fragment.requestController.memberIdCode), fragment.requestController.memberId);
                break;
        }

    }
}
