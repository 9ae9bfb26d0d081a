/*
 * Reacts to three summary-fragment events, with the branch chosen by the mode given at
 * construction. Mode 0 opens referrals for the provider held by the router. Mode 1 hides the
 * loading layout. Any other value shows the juvenile disclaimer dialog, whose confirm button is
 * handled by ConfirmDialogListener.
 */
package appointment.summary;

import android.view.View;
import androidx.lifecycle.Observer;

import app.common2.DialogUtils;

import com.renletix.obnetec.R;
import serviceprovider.model.ServiceProviderDetails;

public final class SummaryDialogObserver implements Observer {

    public final int mode;
    public final AppointmentSummaryFragment2 fragment;

    public SummaryDialogObserver(AppointmentSummaryFragment2 fragment, int kind) {
        this.mode = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                AppointmentSummaryFragment2 summaryFragment = this.fragment;
                Void event = (Void) obj;
                ServiceProviderDetails details = summaryFragment.viewModel.router.getData();
                // Without provider data the event is ignored.
                if (details != null) {
                    summaryFragment.calendarHelper.showReferrals(details.providerId, details.providerType,
                            details.specialtyCode, details.specialtyName, details.clinicCode);
                }
                return;
            }
            case 1: {
                AppointmentSummaryFragment2 summaryFragment = this.fragment;
                Void event = (Void) obj;
                // Hidden here; the file-indication branch of SummaryStateObserver makes it visible
                // again.
                summaryFragment.loadingLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                AppointmentSummaryFragment2 summaryFragment = this.fragment;
                Void event = (Void) obj;

                // A null doctor code is sent as "0". Both values are captured now, so later
                // changes to patientInfo do not reach the listener.
                String doctorCode = summaryFragment.args.patientInfo.getDoctorCode() == null ? "0" : summaryFragment.args.patientInfo.getDoctorCode();
                int clinicId = summaryFragment.args.patientInfo.getClinicId();

                ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(summaryFragment, clinicId, doctorCode);

                DialogUtils.showDialogWithShowListener(summaryFragment.getActivity(), R.string.add_docs_juvenile_disclaimer_action_button_text,

                        0, R.string.add_docs_juvenile_disclaimer_title,
                        R.string.add_docs_juvenile_disclaimer_subtitle, confirmDialogListener, null, R.drawable.ic_summary_options_number, null);

                break;
            }

        }

    }

}
