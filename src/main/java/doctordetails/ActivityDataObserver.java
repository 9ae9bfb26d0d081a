/*
 * Applies LiveData values from the doctor request details screen to its activity, with
 * switching_field choosing the branch. Branch 0 takes a loaded RequestDetails, copies its request
 * id, member id and status into the activity's ViewDoctorRequestDetailsViewModel and calls
 * start(). Any other value is a Void signal. If that same view model reports saving or submitted,
 * the signal puts the details fragment into content_main, building the fragment from the view
 * model's fields only when none exists under its tag. Loading is switched off at the end of that
 * branch either way.
 */
package doctordetails;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.viewdoctorrequestdetails.view.ViewDoctorRequestDetailsActivity;

import app.doctorrequest.ViewDoctorRequestDetailsViewModel;

import app.common.AlertDialogHelper;

import app.requests.RequestDetails;

import java.util.Objects;

public final class ActivityDataObserver implements Observer {
    /**
     * Picks the onChanged branch, fixed by the constructor: 0 expects a RequestDetails, and any
     * other value expects a Void.
     */
    public final int switching_field;
    public final ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0:
                ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity = this.viewDoctorRequestDetailsActivity;
                RequestDetails requestDetails = (RequestDetails) obj;
                int i = ViewDoctorRequestDetailsActivity.DEFAULT_INT;
                Objects.requireNonNull(viewDoctorRequestDetailsActivity);
                // memberIdCode must be a decimal integer string: "42" becomes 42, while a
                // non-numeric or null value throws NumberFormatException before the view model
                // changes.
                int parseInt = Integer.parseInt(requestDetails.memberIdCode);
                String memberId = requestDetails.memberId;
                Integer num = requestDetails.requestStatus;
                ViewDoctorRequestDetailsViewModel viewDoctorRequestDetailsViewModel = viewDoctorRequestDetailsActivity.viewModel;
                // A null status is stored as -1, so a status of 3 stays 3.
                int requestStatus = num != null ? num.intValue() : -1;
                // All three fields are written before start(), so anything start() reads from them
                // already belongs to this request.
                viewDoctorRequestDetailsViewModel.requestId = parseInt;
                viewDoctorRequestDetailsViewModel.memberId = memberId;
                viewDoctorRequestDetailsViewModel.requestStatus = requestStatus;
                viewDoctorRequestDetailsActivity.viewModel.start();
                return;
            default:
                ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity2 = this.viewDoctorRequestDetailsActivity;
                Void voidR = (Void) obj;
                ViewDoctorRequestDetailsViewModel viewDoctorRequestDetailsViewModel2 = viewDoctorRequestDetailsActivity2.viewModel;
                int i2 = viewDoctorRequestDetailsViewModel2.requestId;
                String str2 = viewDoctorRequestDetailsViewModel2.memberId;
                int i3 = viewDoctorRequestDetailsViewModel2.requestType;
                boolean z = viewDoctorRequestDetailsViewModel2.isRead;
                int i4 = viewDoctorRequestDetailsViewModel2.requestStatus;
                boolean isSaving = viewDoctorRequestDetailsViewModel2.isSaving;
                // Only a saving or submitted view model gets the fragment; otherwise this branch
                // just clears the loading flag.
                if (isSaving || viewDoctorRequestDetailsViewModel2.isSubmitted) {
                    // An existing fragment under this tag is reused as is, so its arguments are
                    // not rebuilt. replace below uses the same tag, which lets the next signal
                    // find it.
                    Fragment fragment = viewDoctorRequestDetailsActivity2.getSupportFragmentManager().findFragmentByTag("ViewDoctorRequestDetailsFragment");
                    if (fragment == null) {
                        int i5 = DoctorRequestDetailsFragment.TAG;
                        // The arguments are the view-model values read above, so request id,
                        // member id and status are whatever was last stored there, for example by
                        // branch 0.
                        Bundle createBundle = AlertDialogHelper.createBundle("ARG_MEMBER_ID_CODE", i2, "ARG_MEMBER_ID", str2);
                        createBundle.putInt("ARG_REQUEST_ID", i3);
                        createBundle.putBoolean("EXTRA_IS_READ_STATE", z);
                        createBundle.putInt("EXTRA_REQUEST_STATUS_CODE", i4);
                        createBundle.putBoolean("ARG_FROM_DEEP_LINK", isSaving);
                        fragment = new DoctorRequestDetailsFragment();
                        fragment.setArguments(createBundle);
                    }
                    FragmentTransaction backStackRecord = viewDoctorRequestDetailsActivity2.getSupportFragmentManager().beginTransaction();
                    backStackRecord.replace(R.id.content_main, fragment, "ViewDoctorRequestDetailsFragment");
                    // commit() only schedules the transaction, so the fragment is not attached
                    // when onChanged returns. Committing after the activity has saved its state
                    // throws IllegalStateException.
                    backStackRecord.commit();
                }
                // Loading is cleared on every pass through this branch, whether or not a fragment
                // was shown.
                viewDoctorRequestDetailsActivity2.binding.setIsLoading(Boolean.FALSE);
                return;
        }
    }

    public ActivityDataObserver(ViewDoctorRequestDetailsActivity viewDoctorRequestDetailsActivity, int switching_field) {
        this.switching_field = switching_field;
        this.viewDoctorRequestDetailsActivity = viewDoctorRequestDetailsActivity;
    }
}
