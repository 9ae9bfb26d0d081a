package appointment.model;

import app.zenteria.SecondaryDetailsViewEntity;

import app.registration.ZenteRiaDetails;

import app.common2.ResourceHelper;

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
        return marathonClinic ? resourceHelper.getString(2132018156) : resourceHelper.getString(2132018157);
    }

    public final int getIconResId() {
        // Only the exact string "07" selects the alternate icon.
        if (zenteRiaDetails.getShabanSelectedId().equals("07")) {
            return 2131231448;
        }

        return 2131231446;
    }
}
