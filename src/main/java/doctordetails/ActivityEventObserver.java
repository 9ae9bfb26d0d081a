/*
 * Handles two activity events chosen by switching_field. Branch 0 receives an ErrorType, turns
 * loading off and has the activity's navigator show an error dialog for the activity and its view
 * model; any other value opens the timeline with the QUICK_VIEW filter and then finishes the
 * activity.
 */
package doctordetails;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;

import app.errordialog.ErrorType;

import app.timeline2.TimelineFilterType;

public final class ActivityEventObserver implements Observer {
    public final int switching_field;
    public final ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity = this.viewDoctorRequestDetailsActivity;
                ErrorType errorType = (ErrorType) obj;
                // Loading is cleared before the dialog opens, so the loading state is not left
                // showing behind it.
                viewDoctorRequestDetailsActivity.binding.setIsLoading(Boolean.FALSE);
                viewDoctorRequestDetailsActivity.navigator.showErrorDialog(errorType, viewDoctorRequestDetailsActivity, viewDoctorRequestDetailsActivity.viewModel);
                return;
            default:
                ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity2 = this.viewDoctorRequestDetailsActivity;
                Void voidR = (Void) obj;
                // The timeline is requested before finish(), so this screen closes only after the
                // next one has been asked for.
                viewDoctorRequestDetailsActivity2.navigationManager.openTimeline(viewDoctorRequestDetailsActivity2, TimelineFilterType.QUICK_VIEW, null);
                viewDoctorRequestDetailsActivity2.finish();
                return;
        }
    }

    public ActivityEventObserver(ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity, int switching_field) {
        this.switching_field = switching_field;
        this.viewDoctorRequestDetailsActivity = viewDoctorRequestDetailsActivity;
    }
}
