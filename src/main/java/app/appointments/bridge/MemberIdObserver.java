/*
 * Navigates onward on each observed change and ignores the observed value. It reads the current
 * selection from the view model instead. The bundle holds the selected member id, with null turned
 * into an empty string, and the selected index.
 */
package app.appointments.bridge;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;

public final class MemberIdObserver implements Observer {
    public final AppointmentBridgeActivity activity;

    public MemberIdObserver(AppointmentBridgeActivity appointmentBridgeActivity) {
        this.activity = appointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointmentBridgeActivity appointmentBridgeActivity = this.activity;
        AppointmentBridgeActivity.Companion companion = AppointmentBridgeActivity.Companion;
        Bundle bundle = new Bundle();
        String selectedMemberId = appointmentBridgeActivity.getViewModel().selectedMemberId;
        bundle.putString("EXTRA_MEMBER_ID", selectedMemberId != null ? selectedMemberId : "");
        // Unlike FacilityDetailsObserver, this stores the index as decimal text, so index 2
        // arrives as "2" and must be read with getString.
        bundle.putString("EXTRA_MEMBER_ID_CODE", String.valueOf(appointmentBridgeActivity.getViewModel().selectedIndex));
        appointmentBridgeActivity.navigateToNextScreen(bundle);
    }
}
