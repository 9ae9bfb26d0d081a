/*
 * Builds one type-2 medication entry from a future or a valid timeline drug item together with the
 * prescription response. Both public constructors read the same getters from their item and hand
 * them to one private constructor. That constructor passes the provider, member and file fields up
 * to Medication and keeps the drug's dates, name, code, status and instructions in this class.
 */
package medicationmodels;

import app.medication2.Medication;
import app.timeline.TimelineDrugFutureModel;
import app.timeline.TimelineDrugValidModel;
import com.renletix.obnetec.api.model.medications.ResponseMedication;

import java.util.Date;

/**
 * A prescribed medication (type 2) of a future or valid timeline item, with the renewal flag and
 * last valid date of the medication response. The item carries no dosage, quantity or
 * description of its own, so those stay null.
 */
public final class PrescribedMedication extends Medication {
    /**
     * Passed as the first superclass argument, ahead of the provider fields.
     */
    public static final int TYPE = 2;

    public final Date startDate;
    public final Date endDate;
    public final String drugName;
    public final String drugCode;
    public final String doctorName;
    public final String status;
    public final boolean permanent;
    public final String dosageText;
    /**
     * Unlike the fields above these three are not final, so they can be assigned after
     * construction.
     */
    public String drugDescription;
    public String quantityText;
    public String quantityUnit;

    /**
     * Reads the same getters in the same order as the valid-item constructor; keep the two in step
     * so future and valid items map alike.
     */
    public PrescribedMedication(TimelineDrugFutureModel item, ResponseMedication response) {
        this(item.getProviderSpecialization(), item.getProviderName(), item.getProviderTitle(), item.getMemberIdCode(),
                item.getMemberId(), item.getFileLink(), item.isPermanentDrug(), response, item.getFromDate(), item.getToDate(),
                item.getDrugName(), item.getLargoCode(), item.getDispensedStatus(), item.getPrescriptionInstructions());
    }

    public PrescribedMedication(TimelineDrugValidModel item, ResponseMedication response) {
        this(item.getProviderSpecialization(), item.getProviderName(), item.getProviderTitle(), item.getMemberIdCode(),
                item.getMemberId(), item.getFileLink(), item.isPermanentDrug(), response, item.getFromDate(), item.getToDate(),
                item.getDrugName(), item.getLargoCode(), item.getDispensedStatus(), item.getPrescriptionInstructions());
    }

    /**
     * response must not be null, since its renewal flag and last valid date are read while calling
     * super.
     */
    private PrescribedMedication(String specialization, String providerName, String providerTitle, int memberIdCode,
            String memberId, String fileLink, boolean permanent, ResponseMedication response, Date startDate, Date endDate,
            String drugName, String drugCode, int status, String instructions) {
        // The member id code becomes its decimal string (12 becomes "12"). The boolean after
        // fileLink is true exactly when a file link is present.
        super(TYPE, specialization, providerName, providerTitle, String.valueOf(memberIdCode), memberId, fileLink,
                fileLink != null, permanent, response.isPrescriptionRenewalNeeded(), response.getLastValidPrescriptionDate());
        this.startDate = startDate;
        this.endDate = endDate;
        this.drugName = drugName;
        this.drugCode = drugCode;
        // doctorName repeats providerName, which the superclass also receives.
        this.doctorName = providerName;
        // The dispensed status is kept as its decimal string, e.g. 3 becomes "3".
        this.status = String.valueOf(status);
        this.permanent = permanent;
        // dosageText holds the item's prescription instructions.
        this.dosageText = instructions;
    }
}
