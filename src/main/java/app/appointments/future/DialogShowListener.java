/*
 * One show-listener class serves several screens. When a dialog appears, the type code picks a
 * branch that logs an analytics event or asks a listener or view model to show a screen. The
 * target is cast to the owner type that branch expects, so a mismatched pair fails with
 * ClassCastException at show time. Types 0 to 7 have their own branches, and any other value is
 * handled as the disclaimer dialog.
 */
package app.appointments.future;

import android.content.DialogInterface;

import app.appointment.ui.AppointmentFragment;
import app.appointments.tracking.CalendarLogPaths;
import app.landevex.BiLogger;
import app.lannerex.LanneRexAvailabilityFragment;
import app.melvirel.MelviRelPresenter;
import app.ui.dialogs.DisclaimerDialogFragment;
import app.ui.dialogs.TextInputDialogFragment;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.cardiology.CardiologyActivity;
import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;
import vitalitydialog.DisclaimerViewModel;
import vitalitydialog.FragmentListener;
import kotlin.jvm.internal.Intrinsics;

// Shared show listener; type selects which owner handles the event
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final Object target;

    public DialogShowListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                SubsidiaryFutureAppointmentsFragment fragment = (SubsidiaryFutureAppointmentsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Type 0 asks the fragment's view model to add the appointment to the calendar as
                // soon as the dialog shows, passing a fixed identifier string.
                fragment.getViewModel().addToCalendar("1671:8044:8040:2041");
                return;
            }
            case 1: {
                final ObnetecAppointmentActivityMvvm activity = (ObnetecAppointmentActivityMvvm) this.target;
                activity.viewModel.sendCommonEvent(CalendarLogPaths.CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP);
                return;
            }
            case 2: {
                final AppointmentFragment fragment = (AppointmentFragment) this.target;
                fragment.logMemberEvent("1671:2410:4299:2041");
                return;
            }
            case 3: {
                CardiologyActivity activity = (CardiologyActivity) this.target;
                // A null member id is replaced by the string 0, so the logger always receives
                // non-null ids.
                String memberId = activity.memberId;
                if (memberId == null) {
                    memberId = "0";
                }
                BiLogger.logEventWithIds("2588:2589:2821:2041", String.valueOf(activity.memberIdCode), memberId);
                return;
            }
            case 4: {
                PrescriptionsRequestFragment fragment = (PrescriptionsRequestFragment) this.target;
                fragment.logEvent("1972:1992:2389:2041");
                return;
            }
            case 5: {
                LanneRexAvailabilityFragment fragment = (LanneRexAvailabilityFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The selected index is converted to a string, and the view model is fetched
                // separately for each of the two values.
                BiLogger.logEventWithIds("2997:2998:3075:2041", String.valueOf(fragment.getAvailabilityViewModel().selectedIndex), fragment.getAvailabilityViewModel().getChosenMemberIdNumber());
                return;
            }
            case 6: {
                MelviRelPresenter presenter = (MelviRelPresenter) this.target;
                // Kind 22 logs its own event and then the shared event. Kind 54 logs only its own
                // event. Kind 75 logs only the shared event. Every other kind logs nothing. So
                // kind 22 produces two log calls, while kinds 54 and 75 produce one each.
                int interactionKind = presenter.getInteractionKind();
                if (interactionKind != 22) {
                    if (interactionKind == 54) {
                        BiLogger.logEventWithIds("1399:3016:2306:2041", presenter.getCaseNumber(), presenter.getInteractionId());
                        return;
                    }
                    if (interactionKind != 75) {
                        return;
                    }
                } else {
                    BiLogger.logEventWithIds("1399:2979:2306:2041", presenter.getCaseNumber(), presenter.getInteractionId());
                }
                BiLogger.logEventWithIds("1399:3061:2306:2041", presenter.getCaseNumber(), presenter.getInteractionId());
                return;
            }
            case 7: {
                TextInputDialogFragment fragment = (TextInputDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentListener listener = fragment.listener;
                // With no listener attached, showing the dialog does nothing further.
                if (listener != null) {
                    listener.showScreen();
                }
                return;
            }
            default: {
                // Any type outside 0 to 7 lands here and is treated as a disclaimer dialog. A null
                // view model skips the call.
                DisclaimerDialogFragment fragment = (DisclaimerDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DisclaimerViewModel listener = fragment.viewModel;
                if (listener != null) {
                    listener.showTermsScreen();
                }
                return;
            }
        }
    }
}
