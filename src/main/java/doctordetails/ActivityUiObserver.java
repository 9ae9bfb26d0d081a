/*
 * Turns three LiveData streams into UI on the doctor request details activity, with
 * switching_field choosing the case. Case 0 shows an alert dialog for a MemberRequest, 1 runs the
 * activity's static back-press helper, and any other value passes a loading flag to the data
 * binding. The dialog's primary button runs an ActivityImpl built on the same activity.
 */
package doctordetails;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;

import activityactions.ActivityImpl;

import ui.components.ButtonConfig;

import androidx.core.content.ContextCompat;
import member.remarks.MemberRequest;

import app.common2.FormatUtils;

import java.util.Objects;

public final class ActivityUiObserver implements Observer {
    public final int switching_field;
    public final ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity = this.viewDoctorRequestDetailsActivity;
                MemberRequest memberRequest = (MemberRequest) obj;
                int i = ViewDoctorRequestDetailsActivity.DEFAULT_INT;
                Objects.requireNonNull(viewDoctorRequestDetailsActivity);
                ActivityImpl activityImpl = new ActivityImpl(viewDoctorRequestDetailsActivity, 14);
                // The date view is looked up in the activity's layout before the dialog exists.
                // When it is missing, the styling is skipped and the dialog is still shown.
                TextView textView = (TextView) viewDoctorRequestDetailsActivity.findViewById(R.id.alert_date_textview);
                if (textView != null) {
                    textView.setBackgroundResource(R.drawable.bg_circle_danger_red);
                    textView.setTextColor(ContextCompat.getColor(viewDoctorRequestDetailsActivity, R.color.white));
                    // 10 dp is converted for the screen density, e.g. 20 px at density 2.0, and
                    // applied as left and right padding only.
                    int dpToPx = FormatUtils.dpToPx(viewDoctorRequestDetailsActivity, 10);
                    textView.setPadding(dpToPx, 0, dpToPx, 0);
                }
                ButtonConfig ofPrimary = ButtonConfig.ofPrimary(activityImpl);
                // The closed title is used only when an intent exists and its
                // EXTRA_REQUEST_STATUS_CODE extra equals 8. An absent extra reads as 0 and so gets
                // the open title, as does a missing intent. Both titles insert the member's first
                // name.
                String string = viewDoctorRequestDetailsActivity.getIntent() == null || viewDoctorRequestDetailsActivity.getIntent().getIntExtra("EXTRA_REQUEST_STATUS_CODE", 0) != 8 ? viewDoctorRequestDetailsActivity.getString(R.string.doctor_request_details_alert_title_open, new Object[]{memberRequest.firstName}) : viewDoctorRequestDetailsActivity.getString(R.string.doctor_request_details_alert_title_closed, new Object[]{memberRequest.firstName});
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(viewDoctorRequestDetailsActivity, string);
                alertDialogBuilder.code = memberRequest.code;
                alertDialogBuilder.buttonConfig = ofPrimary;
                alertDialogBuilder.setColor(memberRequest.count);
                alertDialogBuilder.show();
                return;
            case 1:
                ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity2 = this.viewDoctorRequestDetailsActivity;
                Void voidR = (Void) obj;
                ViewDoctorRequestDetailsActivity.callSuperOnBackPressed(viewDoctorRequestDetailsActivity2);
                return;
            default:
                ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity3 = this.viewDoctorRequestDetailsActivity;
                Boolean isLoading = (Boolean) obj;
                // The Boolean is passed through unchanged, so a null value reaches setIsLoading
                // without being unboxed here.
                viewDoctorRequestDetailsActivity3.binding.setIsLoading(isLoading);
                return;
        }
    }

    public ActivityUiObserver(ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity, int switching_field) {
        this.switching_field = switching_field;
        this.viewDoctorRequestDetailsActivity = viewDoctorRequestDetailsActivity;
    }
}
