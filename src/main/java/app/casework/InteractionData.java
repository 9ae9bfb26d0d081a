package app.casework;

import java.util.Date;

/**
 * Medication approval of a service request (category 71), held by InteractionWrapper: built by
 * FunctionDispatcher from ResponseMedicationApproval and shown by MelviRelModelImpl.createItem
 * (medication name, approval number, validity period, participation, validity alert flag, and the
 * printable approval document as uri and title).
 */
public final class InteractionData {
    public String uri;
    public String title;
    public Date startDate;
    public Date endDate;
    public String subtitle;
    public String description;
    public String detail;
    /** Whether the approval carries a validity alert. */
    public boolean reference;
    public int largoCode;
    public Date validityAlertDate;
    public String pharmacies;

    public InteractionData(String approvalNumber, String medicationName, int largoCode, Date validFrom, Date validTo,
                           Date validityAlertDate, boolean hasValidityAlert, String participation, String pharmacies,
                           String uri, String title) {
        this.description = approvalNumber;
        this.subtitle = medicationName;
        this.largoCode = largoCode;
        this.startDate = validFrom;
        this.endDate = validTo;
        this.validityAlertDate = validityAlertDate;
        this.reference = hasValidityAlert;
        this.detail = participation;
        this.pharmacies = pharmacies;
        this.uri = uri;
        this.title = title;
    }
}
