/*
 * Shows the group screen for a selected member. If no fragment tagged VaccinationsGroupFragment
 * exists yet, it builds a VaccinationGroupFragment with the member id and code and puts it in the
 * fragment container. Otherwise it pops the back stack to the entry that PerGroupFragmentObserver
 * adds under the name VaccinationsPerGroupFragment. The tag lookup decides which path runs, so the
 * tag string must match the one used in replace.
 */
package app.accessibility;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.vaccinations.VaccinationGroupFragment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;

import memberselection.MemberSelectedEvent;

public final class GroupFragmentObserver implements Observer {
    public final VaccinationsActivity activity;

    public GroupFragmentObserver(VaccinationsActivity vaccinationsActivity) {
        this.activity = vaccinationsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MemberSelectedEvent event = (MemberSelectedEvent) obj;
        FragmentActivity activity = this.activity;
        if (activity.getSupportFragmentManager().findFragmentByTag("VaccinationsGroupFragment") == null) {
            String memberId = event.memberId;
            int memberIdCode = event.memberIdCode;
            Fragment fragment = new VaccinationGroupFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_MEMBER_ID", memberId);
            bundle.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // This transaction is not added to the back stack, so it is never popped by name. The
            // tag is what the lookup above finds on later changes.
            transaction.replace(R.id.fragment_container, fragment, "VaccinationsGroupFragment");
            transaction.commit();
        } else {
            // The group screen is already shown, so return to it from the per-group screen
            activity.getSupportFragmentManager().popBackStack("VaccinationsPerGroupFragment", 1);
        }
    }
}
