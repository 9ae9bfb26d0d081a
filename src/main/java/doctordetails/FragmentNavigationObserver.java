/*
 * Carries out four fragment events of the doctor request details screen, with switching_field
 * choosing the case. Case 0 opens VisitSummaryActivity for a Long medical record value, 1 reveals
 * the prescription-request-sent banner, 2 shows the send-error dialog, and any other value expands
 * the request message and fades in its child layout. Case 0 reads member data from the fragment's
 * view model; the other cases work on views under the binding root or on the host activity.
 */
package doctordetails;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.visitsummary.views.VisitSummaryActivity;

import app.obligation.ui2.FunctionalCallback;

import app.doctorrequest.ViewDoctorRequestDetailsViewModel;

import app.common2.DialogUtils;

public final class FragmentNavigationObserver implements Observer {
    public final int switching_field;
    public final DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment2 = this.viewDoctorRequestDetailsFragment;
                Long l = (Long) obj;
                int i = DoctorRequestDetailsFragment.TAG;
                FragmentActivity activity = viewDoctorRequestDetailsFragment2.getActivity();
                // Request id, member id, first name and colour are read from the view model when
                // the event arrives, not when the observer was created.
                ViewDoctorRequestDetailsViewModel viewDoctorRequestDetailsViewModel = viewDoctorRequestDetailsFragment2.viewModel;
                int i2 = viewDoctorRequestDetailsViewModel.requestId;
                String memberId = viewDoctorRequestDetailsViewModel.memberId;
                String firstName = viewDoctorRequestDetailsViewModel.customerInfo.getFirstName();
                int memberColor = viewDoctorRequestDetailsFragment2.viewModel.memberColor;
                Integer num = -1;
                int i4 = VisitSummaryActivity.DEFAULT_INT;
                Intent intent = new Intent(activity, VisitSummaryActivity.class);
                intent.putExtra("ARG_MEMBER_ID_CODE", i2);
                intent.putExtra("ARG_MEMBER_ID", memberId);
                intent.putExtra("ARG_MEMBER_NAME", firstName);
                intent.putExtra("ARG_MEMBER_BAR_COLOR", memberColor);
                // The visit id goes in as an explicit null. The String cast picks one putExtra
                // overload, since a bare null matches several overloads and does not compile.
                intent.putExtra("ARG_VISIT_ID", (String) null);
                // The observed Long goes in unchanged and may be null.
                intent.putExtra("ARG_OPEN_MEDICAL_RECORD", l);
                intent.putExtra("EXTRA_FILTER_ID", num);
                intent.putExtra("ARG_IS_ADVERTISE", false);
                viewDoctorRequestDetailsFragment2.startActivity(intent);
                return;
            case 1:
                DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment3 = this.viewDoctorRequestDetailsFragment;
                Void voidR = (Void) obj;
                View rootView = viewDoctorRequestDetailsFragment3.binding.getRoot();
                // The info layout is shown first; then both texts are set and made visible.
                rootView.findViewById(R.id.info_layout).setVisibility(View.VISIBLE);
                TextView textView = (TextView) rootView.findViewById(R.id.prescription_request_sent_to_doctor_title);
                TextView textView2 = (TextView) rootView.findViewById(R.id.prescription_request_sent_to_doctor_subtitle);
                textView.setText(R.string.prescriptions_request_sent_to_doctor_title);
                textView2.setText(R.string.prescriptions_request_sent_to_doctor_subtitle);
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                return;
            case 2:
                Fragment viewDoctorRequestDetailsFragment4 = this.viewDoctorRequestDetailsFragment;
                Throwable th = (Throwable) obj;
                int i5 = DoctorRequestDetailsFragment.TAG;
                // AnalyticsShowListener.INSTANCE logs its analytics event when this dialog
                // appears. The Throwable is not shown to the user, only the fixed error strings.
                DialogUtils.showDialogWithShowListener(viewDoctorRequestDetailsFragment4.getActivity(), R.string.dialog_error_title, -1, R.string.dialog_error_send_request_summary_could_not_be_sent_class_to_use, R.string.dialog_error_okay, FunctionalCallback.DISMISS_ONLY, null, R.drawable.ic_checked_checklist, AnalyticsShowListener.INSTANCE);
                return;
            default:
                DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment5 = this.viewDoctorRequestDetailsFragment;
                Void voidR2 = (Void) obj;
                View findViewById = viewDoctorRequestDetailsFragment5.binding.getRoot().findViewById(R.id.child_layout);
                // Alpha is set to 0 before the layout becomes visible, so it never appears at full
                // opacity before the fade starts.
                findViewById.setAlpha(0.0F);
                findViewById.setVisibility(View.VISIBLE);
                View expandedLayout = viewDoctorRequestDetailsFragment5.binding.getRoot().findViewById(R.id.request_message_expandedLayout);
                View findViewById2 = viewDoctorRequestDetailsFragment5.binding.getRoot().findViewById(R.id.request_message_layout_content);
                // getMeasuredHeight gives the result of the last measure pass, which is 0 if the
                // expanded layout has not been measured yet.
                int measuredHeight = expandedLayout.getMeasuredHeight();
                float[] fArr = {1.0F};
                Animation expandAnimation = new ExpandAnimation(expandedLayout, fArr, measuredHeight, findViewById2);
                // The expansion lasts 400 ms and the fade 1100 ms, so the child layout keeps
                // fading in after the expansion ends.
                expandAnimation.setDuration(400);
                expandedLayout.startAnimation(expandAnimation);
                findViewById.animate().alpha(1.0F).setDuration(1100L);
                return;
        }
    }

    public FragmentNavigationObserver(DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment, int switching_field) {
        this.switching_field = switching_field;
        this.viewDoctorRequestDetailsFragment = viewDoctorRequestDetailsFragment;
    }
}
