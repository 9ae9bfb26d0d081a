/*
 * Touch listener that swallows every touch. onTouch returns true for each of its twelve shared
 * instances, so a view using one has its own onTouchEvent handling skipped. The index only selects
 * a switch case, and every case ends in return true, whatever the view or MotionEvent.
 */
package app.appointments3;

import android.view.MotionEvent;
import android.view.View;

import app.appointment.ui.AppointmentFragment;
import app.visit.MelbeRenFragment;
import app.solvazo.SolvaZoFragment;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.details.change_password.ChangePasswordActivity;
import com.renletix.obnetec.ui.english_report.view.EnglishReportActivity;
import com.renletix.obnetec.ui.login.forgotpassword.ForgotPasswordActivity;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoActivity;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity;

public final class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * Shared instances with no state besides the index, one per screen named in the field. Indexes
     * 0 to 11 are each used once, and index 11 reaches the default case.
     */
    public static final ConsumeTouchListener appointmentsTouchBlocker = new ConsumeTouchListener(0);
    public static final ConsumeTouchListener appointmentsListTouchBlocker = new ConsumeTouchListener(3);
    public static final ConsumeTouchListener changePasswordTouchBlocker = new ConsumeTouchListener(4);
    public static final ConsumeTouchListener defaultTouchBlocker = new ConsumeTouchListener(11);
    public static final ConsumeTouchListener englishReportTouchBlocker = new ConsumeTouchListener(5);
    public static final ConsumeTouchListener forgotPasswordTouchBlocker = new ConsumeTouchListener(6);
    public static final ConsumeTouchListener zaldaRoTouchBlocker = new ConsumeTouchListener(7);
    public static final ConsumeTouchListener belnoDorTouchBlocker = new ConsumeTouchListener(8);
    public static final ConsumeTouchListener obligationRequestTouchBlocker = new ConsumeTouchListener(9);
    public static final ConsumeTouchListener qaTouchBlocker = new ConsumeTouchListener(10);
    public static final ConsumeTouchListener timeSelectionSecondTouchBlocker = new ConsumeTouchListener(2);
    public static final ConsumeTouchListener timeSelectionTouchBlocker = new ConsumeTouchListener(1);
    /**
     * Chooses the switch case in onTouch; because every case returns true, the value never changes
     * the result.
     */
    public final int index;

    public ConsumeTouchListener(int index) {
        this.index = index;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.index) {
            case 0:
                int i = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                return true;
            case 1:
                int i2 = AppointmentFragment.ZERO_VALUE;
                return true;
            case 2:
                int i3 = AppointmentFragment.ZERO_VALUE;
                return true;
            case 3:
                int i4 = AppointmentsActivity.DEFAULT_FLAGS;
                return true;
            case 4:
                int i5 = ChangePasswordActivity.DEFAULT_VALUE;
                return true;
            case 5:
                int i6 = EnglishReportActivity.DEFAULT_VALUE;
                return true;
            case 6:
                int i7 = ForgotPasswordActivity.INITIAL_STATE;
                return true;
            case 7:
                int i8 = ZaldaRoActivity.ZERO_VALUE;
                return true;
            case 8:
                int i9 = BelnoDorActivity.INITIAL_STATE;
                return true;
            case 9:
                int i10 = ObligationRequestActivity.DEFAULT_INT;
                return true;
            case 10:
                int i11 = MelbeRenFragment.DEFAULT_INT;
                return true;
            // Index 11, and any value not listed, lands here and also consumes the touch.
            default:
                SolvaZoFragment.Companion companion = SolvaZoFragment.Companion;
                return true;
        }
    }
}
