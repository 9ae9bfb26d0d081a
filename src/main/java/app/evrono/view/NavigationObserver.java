/*
 * Turns each EvroNoNavigationData event into a navigation request on the fragment's view model.
 * The doctor is resolved by id, and an unknown id ends handling silently. Triaj cases post
 * TriajIntentArgs to showEvent, or report a TechnicalException with a dismiss-only dialog if the
 * args cannot be built. Other cases build AppointmentParams by appointment type and post them to
 * navigateEvent.
 */
package app.evrono.view;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import appointment.navigation.EvroNoNavigationData;

import app.appointments3.AppointmentParams;

import app.clinic.model.RecentDoctor;

import app.errordialog.ErrorDialogAction;

import app.params.TriajIntentArgs;

import app.galdebex.EvroNoViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;

public final class NavigationObserver implements Observer {
    public final EvroNoFragment fragment;

    @Override
    public final void onChanged(Object it) {
        EvroNoNavigationData navigationData = (EvroNoNavigationData) it;
        EvroNoViewModel viewModel = fragment.getDoctorsViewModel();
        RecentDoctor doctor = viewModel.findDoctorById(navigationData.doctorUniqueIdentifier);
        if (doctor != null) {
            if (navigationData.needsTriaj) {
                // The doctor is looked up again by the same id; if this second lookup returns
                // null, triajArgs stays null and the error branch below runs.
                RecentDoctor triajDoctor = viewModel.findDoctorById(navigationData.doctorUniqueIdentifier);
                // handled stays null unless showEvent was posted, and a null value afterwards
                // triggers the error report.
                Unit handled = null;
                TriajIntentArgs triajArgs;
                if (triajDoctor != null) {
                    int memberIdCode = viewModel.selectedIndex;
                    String memberId = viewModel.selectedMemberId;
                    // selectedMemberId must be set before a navigation event arrives; checkNotNull
                    // throws if it is still null. The appointment branches below repeat this
                    // check.
                    Intrinsics.checkNotNull(memberId);
                    String doctorId = triajDoctor.getDoctorId();
                    String doctorName = triajDoctor.getDoctorName();
                    triajArgs = new TriajIntentArgs(memberIdCode, memberId, doctorId, doctorName, triajDoctor.getSpecialityCode());
                } else {
                    triajArgs = null;
                }
                if (triajArgs != null) {
                    viewModel.showEvent.setValue(triajArgs);
                    handled = Unit.INSTANCE;
                }
                if (handled == null) {
                    viewModel.handleError(new TechnicalException("needs triaj but triaj arguments failed to be retrieved"),
                            ErrorDialogAction.DISMISS_ONLY);
                }
            } else {
                // the appointment flow depends on the navigation type
                int ordinal = navigationData.appointmentType.ordinal();
                AppointmentParams params;
                // Ordinal 0 uses AppointmentParams.of and then sets the clinic code as the clinic
                // name. Ordinal 1 uses ofDetailed with three empty strings and a null. Any other
                // ordinal throws NoWhenBranchMatchedException, so a new appointment type needs its
                // own branch here.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String doctorId = doctor.getDoctorId();
                    String doctorName = doctor.getDoctorName();
                    String specialityCode = doctor.getSpecialityCode();
                    int memberIdCode = viewModel.selectedIndex;
                    String memberId = viewModel.selectedMemberId;
                    Intrinsics.checkNotNull(memberId);
                    params = AppointmentParams.ofDetailed(memberIdCode, memberId, doctorName, doctorId,
                            specialityCode, "", "", "", null, R.id.my_doctor_and_therapists);
                    Intrinsics.checkNotNullExpressionValue(params, "getParamsForGalsalinAppoint\u2026my_doctor_and_therapists)");
                } else {
                    int memberIdCode = viewModel.selectedIndex;
                    String memberId = viewModel.selectedMemberId;
                    Intrinsics.checkNotNull(memberId);
                    params = AppointmentParams.of(memberIdCode, memberId, doctor.getDoctorName(),
                            doctor.getDoctorId(), doctor.getSpecialityCode(), R.id.my_doctor_and_therapists);
                    // In this branch, the clinic code is the value stored through setClinicName.
                    params.setClinicName(doctor.getClinicCode());
                }
                // Both appointment branches end here; the triaj branch never posts to
                // navigateEvent.
                viewModel.navigateEvent.setValue(params);
            }
        }
    }

    public NavigationObserver(EvroNoFragment fragment) {
        this.fragment = fragment;
    }
}
