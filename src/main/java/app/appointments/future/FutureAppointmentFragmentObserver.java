/*
 * When a description string arrives, attaches the future-appointments fragment to the activity's
 * container. The fragment is given the appointment arguments from the launching intent, with the
 * description filled in. The tag lookup keeps repeated emissions, such as a value re-delivered
 * after the activity is recreated, from stacking duplicate fragments.
 */
package app.appointments.future;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.appointment4.AppointmentArgs;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFutureAppointmentsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FutureAppointmentFragmentObserver implements Observer {
    public final SubsidiaryFutureAppointmentsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        String description = (String) obj;
        SubsidiaryFutureAppointmentsActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(description, "it");
        // Only add the fragment once
        if (activity.getSupportFragmentManager().findFragmentByTag("SubsidiaryFutureAppointmentsFragment") == null) {
            // The intent must carry the arguments under this key. If they are absent,
            // setDescription is skipped and the not-null check below throws.
            AppointmentArgs appointmentArgs = (AppointmentArgs) activity.getIntent().getParcelableExtra("EXTRA_FUTURE_APPOINTMENT_DATA");
            if (appointmentArgs != null) {
                appointmentArgs.setDescription(description);
            }
            Intrinsics.checkNotNull(appointmentArgs);
            Fragment fragment = new SubsidiaryFutureAppointmentsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_FUTURE_APPOINTMENT_ARGS", appointmentArgs);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, "SubsidiaryFutureAppointmentsFragment");
            // Because the transaction is on the back stack, pressing back first pops this fragment
            // before leaving the activity.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public FutureAppointmentFragmentObserver(SubsidiaryFutureAppointmentsActivity activity) {
        this.activity = activity;
    }
}
