/*
 * Opens the appointment screen whenever a Unit event arrives, using the member and doctor held by
 * the activity's view model. It reads the member code and member id, then the id and name of
 * brireRa. It passes all four values, with the activity, to
 * AppointmentBridgeActivity.Companion.createIntent and starts the intent that comes back.
 */
package app.brirera;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import java.util.Objects;

import kotlin.Unit;

import doctormodel.AssociatedDoctor;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentNavigationObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        // The Unit value carries no data; only the arrival of the event matters.
        Unit unit = (Unit) o;
        BrireRaActivity activity = this.activity;
        int i = BrireRaActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        AppointmentBridgeActivity.Companion companion = AppointmentBridgeActivity.Companion;
        int memberCode = activity.getViewModel().getMemberIdCode();
        String memberId = activity.getViewModel().getMemberId();
        // brireRa is read twice, once for the id and once for the name. Both reads must
        // find it set, or the navigation throws before starting.
        AssociatedDoctor brireRa = activity.getViewModel().brireRa;
        // An unset brireRa raises UninitializedPropertyAccessException naming brireRa, and the
        // throw null after it is never reached.
        if (brireRa == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brireRa");
            throw null;
        }
        String doctorId = brireRa.id;
        AssociatedDoctor doctor = activity.getViewModel().brireRa;
        if (doctor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("brireRa");
            throw null;
        }
        activity.startActivity(companion.createIntent(activity, memberCode, memberId, doctorId, doctor.name));
    }

    public AppointmentNavigationObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
