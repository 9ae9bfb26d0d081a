/*
 * On each event, builds a new add-files fragment whose arguments are copied from the activity's
 * view model and adds it to the activity's fragment container.
 */
package addfiles;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view.AddFilesActivity;

import java.util.Objects;

public final class OpenFragmentObserver implements Observer<Void> {
    public final AddFilesActivity activity;

    public OpenFragmentObserver(AddFilesActivity addFilesActivity) {
        activity = addFilesActivity;
    }

    @Override
    public final void onChanged(Void unused) {
        AddFilesActivity addFilesActivity = activity;
        AddFilesActivity.Companion companion = AddFilesActivity.Companion;
        Objects.requireNonNull(addFilesActivity);
        AddFilesFragment.Companion fragmentCompanion = AddFilesFragment.Companion;
        // The view model's lastIndex, firstName, lastName, phoneNumber and emailAddress are stored
        // under the member id code, member id, request id, visit type code and appointment id
        // extras.
        int memberIdCode = addFilesActivity.getViewModel().lastIndex;
        String memberId = addFilesActivity.getViewModel().firstName;
        // Only the member id gets a fallback: null becomes an empty string, while the other string
        // extras are stored even when null.
        String memberIdOrEmpty = memberId == null ? "" : memberId;
        String requestId = addFilesActivity.getViewModel().lastName;
        String visitTypeCode = addFilesActivity.getViewModel().phoneNumber;
        String appointmentId = addFilesActivity.getViewModel().emailAddress;
        Objects.requireNonNull(fragmentCompanion);
        Fragment fragment = new AddFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_MEMBER_ID", memberIdOrEmpty);
        bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        bundle.putString("EXTRA_REQUEST_ID", requestId);
        bundle.putString("EXTRA_VISIT_TYPE_CODE", visitTypeCode);
        bundle.putString("EXTRA_APPOINTMENT_ID", appointmentId);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = addFilesActivity.getSupportFragmentManager().beginTransaction();
        // add keeps any fragment already in the container and no back-stack entry is recorded, so
        // each event places another instance under the same tag.
        transaction.add(R.id.fragment_container, fragment, "AddFilesActivity");
        transaction.commit();
    }
}
