/*
 * Collects the fields shown for one appointment summary and derives two values on demand.
 * getSubtitle picks one of two string resources by the marathonClinic flag, and getIconResId picks
 * one of two drawables from zenteRiaDetails.
 */
package appointment.model;

import app.zenteria.SecondaryDetailsViewEntity;

import app.registration.ZenteRiaDetails;

import app.common2.ResourceHelper;
import com.renletix.obnetec.R;

/**
 * Mutable holder filled field by field. Set resourceHelper and zenteRiaDetails before
 * calling the getters.
 */
public final class AppointmentViewData {
    public int position;
    public String title;
    public String name;
    public String description;
    public String address;
    public String phone;
    public String note;
    public ZenteRiaDetails zenteRiaDetails;
    public ResourceHelper resourceHelper;
    public SecondaryDetailsViewEntity primaryDetails;
    public SecondaryDetailsViewEntity secondaryDetails;
    public String patientName;
    // Registration statuses as their codes; "01" means approved.
    public String regStatus;
    public String shabanStatus;
    public String kerenStatus;
    public String mcardStatus;
    // The summary card's icon.
    public int iconResId;

    public final String getSubtitle(boolean marathonClinic) {
        return marathonClinic ? resourceHelper.getString(R.string.appointment_view_data_text) : resourceHelper.getString(R.string.appointment_view_data_text_2);
    }

    public final int getIconResId() {
        // Only the exact code "07" gives the alternate drawable. equals is called on the returned
        // id, so a null id throws. The iconResId field is not read here.
        if (zenteRiaDetails.getShabanSelectedId().equals("07")) {
            return R.drawable.ic_appointment_view_data_2;
        }

        return R.drawable.ic_appointment_view_data;
    }
}
