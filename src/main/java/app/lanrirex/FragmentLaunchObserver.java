/*
 * Builds the appointment files fragment and adds it when its event fires. It copies the
 * appointment, date and staff extras from the activity's launch intent and adds the member id and
 * id code from the activity's view model. The activity's AppFragmentFactory creates the fragment,
 * which is then added to the fragment container. Without an appointment id, no fragment is made
 * and a technical error is shown instead.
 */
package app.lanrirex;

import androidx.fragment.app.FragmentTransaction;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.fragments.AppFragmentFactory;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;

import kotlin.jvm.internal.Intrinsics;

import model.memberfile.MemberUploadedFilesEntity;

public final class FragmentLaunchObserver
        implements Observer {
    public final AppointmentFilesActivity activity;

    public FragmentLaunchObserver(AppointmentFilesActivity paramAppointmentFilesActivity) {
        activity = paramAppointmentFilesActivity;
    }

    @Override
    public final void onChanged(Object paramT) {
        paramT = (Void) paramT;
        AppointmentFilesActivity localActivity = activity;
        AppointmentFilesActivity.Companion companion = AppointmentFilesActivity.Companion;
        // The extras are fetched again for each value, and each read falls back on its own default
        // when the intent has no extras bundle.
        BaseBundle extras = localActivity.getIntent().getExtras();
        String appointmentId;
        if (extras != null) {
            appointmentId = extras.getString("EXTRA_APPOINTMENT_ID");
        } else {
            appointmentId = null;
        }
        BaseBundle eventDateExtras = localActivity.getIntent().getExtras();
        String eventDate;
        // The date becomes an empty string both when there is no bundle and when the key is
        // missing.
        if ((eventDateExtras == null) || ((eventDate = eventDateExtras.getString("EXTRA_EVENT_DATE")) == null)) {
            eventDate = "";
        }
        BaseBundle localExtras = localActivity.getIntent().getExtras();
        int i;
        // -1 is used only when the whole bundle is missing. A bundle without this key yields 0
        // from getInt, and the same holds for the employee number and organization unit below.
        if (localExtras != null) {
            i = localExtras.getInt("EXTRA_POSITION_ID");
        } else {
            i = -1;
        }
        localExtras = localActivity.getIntent().getExtras();
        // Preset so that the practitioner id stays -1 when there is no bundle.
        int j = -1;
        int k;
        if (localExtras != null) {
            k = localExtras.getInt("EXTRA_EMPLOYEE_NUMBER");
        } else {
            k = -1;
        }
        localExtras = localActivity.getIntent().getExtras();
        int m;
        if (localExtras != null) {
            m = localExtras.getInt("EXTRA_ORGANIZATION_UNIT");
        } else {
            m = -1;
        }
        localExtras = localActivity.getIntent().getExtras();
        if (localExtras != null) {
            j = localExtras.getInt("EXTRA_PRACTITIONER_ID");
        }
        if (appointmentId != null) {
            Bundle filesExtras = localActivity.getIntent().getExtras();
            MemberUploadedFilesEntity filesEntity;
            if (filesExtras != null) {
                // This is null when the key is missing, and the null is still put into the
                // arguments.
                filesEntity = (MemberUploadedFilesEntity) filesExtras.getParcelable("EXTRA_FILES_ENTITY");
            } else {
                filesEntity = null;
            }
            AppointmentFilesFragment.Companion fragmentCompanion = AppointmentFilesFragment.Companion;
            int n = localActivity.getViewModel().memberIdCode;
            String memberId = localActivity.getViewModel().getMemberId();
            AppFragmentFactory localAppFragmentFactory = localActivity.appointmentFilesFragmentImpl;
            if (localAppFragmentFactory != null) {
                FragmentActivity fragmentActivity = localActivity;
                Bundle localBundle = new Bundle();
                localBundle.putInt("EXTRA_MEMBER_ID_CODE", n);
                localBundle.putString("EXTRA_MEMBER_ID", memberId);
                localBundle.putString("EXTRA_APPOINTMENT_ID", appointmentId);
                // Always false at launch, whatever the intent holds.
                localBundle.putBoolean("ARG_TERMS_OF_USE_IS_APPROVED", false);
                localBundle.putParcelable("EXTRA_FILES_ENTITY", filesEntity);
                localBundle.putString("EXTRA_EVENT_DATE", eventDate);
                localBundle.putInt("EXTRA_POSITION_ID", i);
                localBundle.putInt("EXTRA_EMPLOYEE_NUMBER", k);
                localBundle.putInt("EXTRA_ORGANIZATION_UNIT", m);
                localBundle.putInt("EXTRA_PRACTITIONER_ID", j);
                ClassLoader classLoader = AppointmentFilesFragment.class.getClassLoader();
                Intrinsics.checkNotNull(classLoader);
                // The arguments are set on the new instance before the transaction, so the
                // fragment finds them when it is created.
                Fragment fragment = localAppFragmentFactory.instantiate(classLoader, AppointmentFilesFragment.class.getName());
                fragment.setArguments(localBundle);
                FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // This uses add, not replace, so each event places another fragment in the
                // container, tagged "AppointmentFilesActivity". commit only schedules the
                // transaction, and committing after the activity's state is saved throws.
                transaction.add(R.id.fragment_container, fragment, "AppointmentFilesActivity");
                transaction.commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appointmentFilesFragmentImpl");
                throw null;
            }
        } else {
            localActivity.getViewModel().showTechnicalError("appointmentId = null");
        }
    }
}
