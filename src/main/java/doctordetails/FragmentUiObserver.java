/*
 * Maps three fragment streams to UI, chosen by switching_field. Case 0 shows a confirmation dialog
 * after a summary is sent, 1 receives a Throwable and only requires the fragment reference to be
 * non-null, and any other value sets the fragment's progress visibility.
 */
package doctordetails;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import java.util.Objects;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import fragmentactions.FragmentActionListener;

import app.common.AlertDialogHelper;

public final class FragmentUiObserver implements Observer {
    public final int switching_field;
    public final DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                Fragment viewDoctorRequestDetailsFragment2 = this.viewDoctorRequestDetailsFragment;
                Void voidR = (Void) obj;
                int i = DoctorRequestDetailsFragment.TAG;
                // The dialog is built only while the fragment has an activity, which
                // CustomDialog.Builder takes as its context; when the fragment is detached, the
                // event is dropped.
                if (viewDoctorRequestDetailsFragment2.getActivity() != null) {
                    DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.general_okay_label);
                    // Clicks on the OK button go to a FragmentActionListener bound to this
                    // fragment, and the button is installed as the negative button.
                    buttonBuilder.listener = new FragmentActionListener(viewDoctorRequestDetailsFragment2, 27);
                    DialogButton dialogButton = new DialogButton(buttonBuilder);
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(viewDoctorRequestDetailsFragment2.getActivity());
                    dialogBuilder.iconResId = R.drawable.ic_checked_checklist;
                    dialogBuilder.setMessage(R.string.doctor_request_details_summary_sent_successfully);
                    // The subtitle resource is used as the title, and the main resource as the
                    // message.
                    dialogBuilder.setTitle(R.string.doctor_request_details_summary_sent_successfully_subtitle);
                    dialogBuilder.negativeButton = dialogButton;
                    AlertDialogHelper.showDialog(dialogBuilder);
                }
                return;
            case 1:
                DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment3 = this.viewDoctorRequestDetailsFragment;
                Throwable th = (Throwable) obj;
                int i2 = DoctorRequestDetailsFragment.TAG;
                Objects.requireNonNull(viewDoctorRequestDetailsFragment3);
                return;
            default:
                DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment4 = this.viewDoctorRequestDetailsFragment;
                Boolean progressVisible = (Boolean) obj;
                int i3 = DoctorRequestDetailsFragment.TAG;
                // booleanValue() unboxes, so a null value throws NullPointerException here.
                viewDoctorRequestDetailsFragment4.setProgressVisible(progressVisible.booleanValue());
                return;
        }
    }

    public FragmentUiObserver(DoctorRequestDetailsFragment viewDoctorRequestDetailsFragment, int switching_field) {
        this.switching_field = switching_field;
        this.viewDoctorRequestDetailsFragment = viewDoctorRequestDetailsFragment;
    }
}
