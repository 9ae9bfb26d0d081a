package app.common;

import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import app.accessory.stage2.ValtaTroStage2Fragment;
import app.appointments3.AppointmentSetupViewModel;
import app.medication.BaseMedicationFragment;
import app.password.ChangePasswordFragment;
import app.resetpassword.ResetPasswordFragment;

/**
 * Merged runnable: each instance holds one target and a kind fixed at construction; the kind
 * picks the screen the target is and what runs on it.
 */
public final class ScreenRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                // Runs a second after the popup's choice was sent on; the body is lost, and the
                // least it does is close the setup screen, which the other app or the error
                // event has taken over.
                ((AppointmentSetupViewModel) this.target).closeScreenEvent.setValue(null);
                return;
            case 19:
                // Loading is shown before the password request; both callback paths hide it.
                ((ChangePasswordFragment) this.target).loaderController.showLoader();
                return;
            case 20:
                // Second step after the selected item came into view: the list is scrolled down.
                ((DrugsNotRenewedFragment) this.target).scrollView.fullScroll(130);
                return;
            case 21: {
                // With the keyboard up, the focused search field is scrolled into view.
                PrescriptionsRequestFragment fragment = (PrescriptionsRequestFragment) this.target;
                fragment.scrollView.smoothScrollTo(0, fragment.searchEditText.getTop());
                return;
            }
            case 22: {
                // An invalid date scrolls the calendar into view.
                RequestFromDoctorFragment fragment = (RequestFromDoctorFragment) this.target;
                fragment.scrollView.smoothScrollTo(0, fragment.calendarView.getTop());
                return;
            }
            case 24:
                ((RequestFromDoctorSummaryFragment) this.target).summaryScrollView.fullScroll(130);
                return;
            case 25:
                ((ResetPasswordFragment) this.target).loaderController.hideLoader();
                return;
            case 26:
                ((BaseMedicationFragment) this.target).listener.showLoader();
                return;
            case 27:
                ((ValtaTroStage2Fragment) this.target).getScrollView().fullScroll(130);
                return;
            default:
                return;
        }
    }
}
