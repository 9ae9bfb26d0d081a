/*
 * Opens the per-group vaccination list for each observed VaccinationPerGroupArgs. A
 * VaccinationsFragment gets the member id code, member id, group code and birth date as arguments
 * and replaces the content of the fragment container. The transaction goes on the back stack under
 * the name VaccinationsPerGroupFragment, the name GroupFragmentObserver pops to return to the
 * group screen.
 */
package app.accessibility;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;

import app.common.AlertDialogHelper;

import pergroup.VaccinationPerGroupArgs;

import vaccinations.ui.VaccinationsFragment;

import java.util.Date;

public final class PerGroupFragmentObserver implements Observer {
    public final VaccinationsActivity activity;

    public PerGroupFragmentObserver(VaccinationsActivity vaccinationsActivity) {
        this.activity = vaccinationsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VaccinationPerGroupArgs args = (VaccinationPerGroupArgs) obj;
        FragmentActivity activity = this.activity;
        int memberIdCode = args.memberIdCode;
        String memberId = args.memberId;
        int groupCode = args.groupCode;
        Date birthDate = args.birthDate;
        Fragment fragment = new VaccinationsFragment();
        Bundle bundle = AlertDialogHelper.createBundle("EXTRA_MEMBER_ID_CODE", memberIdCode, "EXTRA_MEMBER_ID", memberId);
        bundle.putInt("EXTRA_VACCINATION_GROUP_CODE", groupCode);
        // The Date is stored as Serializable, so it has to be read back under this same key and
        // cast.
        bundle.putSerializable("EXTRA_MEMBER_BIRTH_DATE", birthDate);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "VaccinationsPerGroupFragment");
        // Without this entry, the pop by name in GroupFragmentObserver would find nothing to
        // return to. Each change adds one more entry with this name.
        transaction.addToBackStack("VaccinationsPerGroupFragment");
        transaction.commit();
    }
}
