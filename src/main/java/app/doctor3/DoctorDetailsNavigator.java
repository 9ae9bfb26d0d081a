/*
 * Reacts to each doctor-details navigation event by packing the member id, member id code,
 * employee id and position id into fragment arguments and asking the activity to swap in a
 * BrireRaFragment.
 */
package app.doctor3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.doctorsearch2.DoctorSearchViewModel;

import com.renletix.obnetec.ui.change_associated_doctor.view.ChangeBrireRaActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.brirera.BrireRaFragment;

public final class DoctorDetailsNavigator
implements Observer<DoctorSearchViewModel.NavigateToDoctorDetailsEntity> {
    public final ChangeBrireRaActivity activity;

    public DoctorDetailsNavigator(ChangeBrireRaActivity changeBrireRaActivity) {
        this.activity = changeBrireRaActivity;
    }

    @Override
    public final void onChanged(DoctorSearchViewModel.NavigateToDoctorDetailsEntity navigateToDoctorDetailsEntity) {
        ChangeBrireRaActivity changeBrireRaActivity = this.activity;
        // Kotlin's null checks throw if the observed value or its memberId is null, before any
        // fragment is built.
        Intrinsics.checkNotNullExpressionValue(navigateToDoctorDetailsEntity, "it");
        String memberId = navigateToDoctorDetailsEntity.memberId;
        int memberIdCode = navigateToDoctorDetailsEntity.memberIdCode;
        int employeeNumber = navigateToDoctorDetailsEntity.employeeId;
        int positionId = navigateToDoctorDetailsEntity.positionId;
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Fragment fragment = new BrireRaFragment();
        Bundle bundle = new Bundle();
        // The employeeId field travels under the EXTRA_EMPLOYEE_NUMBER key; the fragment can find
        // these values only under these exact key strings.
        bundle.putString("EXTRA_MEMBER_ID", memberId);
        bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
        bundle.putInt("EXTRA_EMPLOYEE_NUMBER", employeeNumber);
        bundle.putInt("EXTRA_POSITION_ID", positionId);
        fragment.setArguments(bundle);
        // The name passed is DoctorDetailsFragment, not the class name BrireRaFragment.
        // The other two navigators use their class names.
        changeBrireRaActivity.replaceFragment(fragment, "DoctorDetailsFragment", true);
    }
}
