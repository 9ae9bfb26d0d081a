/*
 * Observer for the visit summary screen whose kind, fixed at construction, selects one of four
 * reactions to a LiveData value. VisitSummaryFragment registers kind 0 on linkLiveData, 1 on
 * doctorNameEvent, 2 on updateAppointmentEvent and 3 on retryEvent. Each reaction works through
 * the owning fragment: its context, its two view models or its navigator.
 */
package visitsummary2;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.appointments3.AppointmentParams;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;

import app.common2.AppUtils;

import app.navigation3.CallbackActivity;
import app.navigation3.Destination;

import app.visitsummary2.VisitSummaryBaseViewModel;
import app.visitsummary2.VisitSummaryViewModel;

public final class AppointmentsResultObserver implements Observer {
    public final int kind;
    public final VisitSummaryFragment owner;

    public AppointmentsResultObserver(VisitSummaryFragment visitSummaryFragment, int kind) {
        this.kind = kind;
        this.owner = visitSummaryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 3, and any other value outside 0 to 2, falls to the default branch.
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.owner;
                String url = (String) obj;
                int defaultCode = VisitSummaryFragment.DEFAULT_CODE;
                // getContext() is null while the fragment is not attached, and in that case the
                // link is dropped without opening anything.
                if (fragment.getContext() != null) {
                    AppUtils.openUrl(fragment.getContext(), url);
                }
                return;
            }
            case 1: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                String doctorName = (String) obj;
                VisitSummaryBaseViewModel visitSummaryBaseViewModel = visitSummaryFragment.sharedViewModel;
                visitSummaryBaseViewModel.doctorName = doctorName;
                // The name is stored before isLoading changes, so it is already in place when
                // isLoading observers run.
                visitSummaryBaseViewModel.isLoading.setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                VisitSummaryViewModel visitSummaryViewModel = visitSummaryFragment.viewModel;
                // The event id, label, title, subtitle and description are the values the fragment
                // copied from its arguments on the first load.
                AppointmentParams params = AppointmentParams.of(visitSummaryViewModel.eventId, visitSummaryViewModel.eventLabel, visitSummaryViewModel.title, visitSummaryViewModel.subtitle, visitSummaryViewModel.description, -1);
                Intent createIntent = AppointmentsActivity.createIntent(visitSummaryFragment.getContext(), params);
                createIntent.putExtra("IS_SAME_FIELD_APPOINTMENT_UPDATE", true);
                // Request code 1 is the value VisitSummaryFragment.onActivityResult checks before
                // reading BUNDLE_APPOINTMENTS_RESULT.
                visitSummaryFragment.startActivityForResult(createIntent, 1);
                return;
            }
            default: {
                VisitSummaryFragment visitSummaryFragment = this.owner;
                // The cast throws ClassCastException unless the host activity is a
                // CallbackActivity.
                visitSummaryFragment.navigator.navigateWithRequest((CallbackActivity) visitSummaryFragment.requireActivity(), Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER, R.id.inventoryCodeFragment, null);
                return;
            }
        }
    }
}
