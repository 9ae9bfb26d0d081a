/*
 * Sends a chosen facility on to the next screen. For each observed DoctorDetails it packs a Bundle
 * with the view model's selected member index, its selected member id and the details as a
 * parcelable, then hands the bundle to the bridge activity's navigateToNextScreen.
 */
package app.appointments.bridge;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.lormeren.DoctorDetails;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;

public final class FacilityDetailsObserver implements Observer {
    public final AppointmentBridgeActivity activity;

    public FacilityDetailsObserver(AppointmentBridgeActivity appointmentBridgeActivity) {
        this.activity = appointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DoctorDetails doctorDetails = (DoctorDetails) obj;
        AppointmentBridgeActivity appointmentBridgeActivity = this.activity;
        AppointmentBridgeActivity.Companion companion = AppointmentBridgeActivity.Companion;
        Bundle bundle = new Bundle();
        // The index is stored as an int here, so the receiving screen must read this key with
        // getInt.
        bundle.putInt("EXTRA_MEMBER_ID_CODE", appointmentBridgeActivity.getViewModel().selectedIndex);
        String selectedMemberId = appointmentBridgeActivity.getViewModel().selectedMemberId;
        // A null member id is stored as an empty string, so this bundle never carries null under
        // this key.
        bundle.putString("EXTRA_MEMBER_ID", selectedMemberId != null ? selectedMemberId : "");
        bundle.putParcelable("b_facility_details", doctorDetails);
        appointmentBridgeActivity.navigateToNextScreen(bundle);
    }
}
