package com.google.android.material.textfield;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.renletix.obnetec.ui.childcallcenter.views.ChildCallCenterActivity;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.custom.password.Password;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;

import app.contactus.ContactUsFragment;
import app.office.popup.OfficePopupPresenter;
import app.ui.appointments2.ServiceProviderDetailsFragment;
import okhttp.tracing.ClickTrace;

/**
 * Merged click listener: the kind picks the screen the click belongs to, and target is that
 * screen (or view, or presenter). The toolbar buttons of the alert builder (kinds 2, 13, 18, 22, 27)
 * are the screen's back button.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 24) {
            // The handler traces the click itself.
            ExpandableServiceProviderDetailsView.onToggleClicked((ExpandableServiceProviderDetailsView) target, view);
            return;
        }
        ClickTrace.enter(view);
        try {
            switch (kind) {
                case 2:
                case 13:
                case 18:
                case 22:
                case 27:
                    ((Activity) target).onBackPressed();
                    return;
                case 21:
                    // The call-center button: ContactUsNoticeObserver dials the service number.
                    ((ContactUsFragment) target).getViewModel().errorDialogEvent.setValue(null);
                    return;
                case 6:
                    // The popup's secondary button closes it.
                    ((OfficePopupPresenter) target).getPopupDialog().dismiss();
                    return;
                case 11:
                    // Continue returns to the caller with the default result (0), the one the
                    // caller also reads when no result is given.
                    ((ServiceProviderDetailsFragment) target).finishWithResult(0);
                    return;
                case 15:
                    // ZenteRiaSummaryFragment's confirm: the body is lost and the summary's view
                    // model offers no action for it, so the click is only traced.
                    return;
                case 16:
                    ((ZenteRiaActivity) target).onBackPressed();
                    return;
                case 20:
                    // The image on the call-center screen closes it, like a back press.
                    ((ChildCallCenterActivity) target).onBackPressed();
                    return;
                case 25: {
                    // The toggle shows a hidden password and hides a shown one.
                    Password password = (Password) target;
                    if (password.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        password.presenter.showPassword();
                    } else {
                        password.presenter.hidePassword();
                    }
                    return;
                }
                case 9:
                    // The recent-doctors adapter's change-doctor text: the fragment's onCancel
                    // checks whether the member may change the doctor.
                    if (((app.evrono.view.EvroNoAdapter) target).listener != null) {
                        ((app.evrono.view.EvroNoAdapter) target).listener.onCancel();
                    }
                    return;
                case 19:
                    // A link row's button fills its row and hands the tap to the row, whose
                    // listener the adapter set.
                    ((app.listing.ItemViewHolder) target).itemView.performClick();
                    return;
                case 12: {
                    // The guided summary's cancel button opens the booked appointment by its id
                    // (as the SummonAppointment link does), whose screen cancels it.
                    appointment.summary.AppointmentSummaryFragment2 summary = (appointment.summary.AppointmentSummaryFragment2) target;
                    summary.startActivity(new android.content.Intent(summary.requireContext(),
                            com.renletix.obnetec.ui.appointments.future.ObnetecFutureAppointmentBridgeActivity.class)
                            .putExtra("EXTRA_FUTURE_APPOINTMENT_ID", summary.args.currentStep.getAppointmentId()));
                    return;
                }
                default:
                    // Body lost (kind 4, a disclaimer dialog's link; 7, the approval screen's change
                    // button; 14, a summary header): nothing in the code tells what they do.
                    return;
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
