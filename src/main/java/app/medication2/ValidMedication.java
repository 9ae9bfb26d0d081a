/*
 * Holds one still-valid prescription: the base Medication data plus drug instructions, name and
 * largo code, validity dates and days for issue. It also holds a digital flag and prescription and
 * visit numbers. It is built either field by field or from a timeline drug model, valid or future,
 * paired with a ResponseMedication. Unlike the other two subclasses, it passes a real last valid
 * prescription date to the base. equals, hashCode and toString cover the base data and every field
 * declared here.
 */
package app.medication2;

import app.common.QuotedAppends;
import app.common.StringBuilders;
import app.timeline.TimelineDrugFutureModel;
import app.timeline.TimelineDrugValidModel;

import com.renletix.obnetec.api.model.medications.ResponseMedication;

import java.util.Date;
import java.util.Objects;

public final class ValidMedication extends Medication {
    /**
     * Boxed, so it may be null; equals and hashCode treat null as an ordinary value.
     */
    public final Integer daysForIssue;
    /**
     * The dates are stored as given; nothing checks that fromDate comes before toDate.
     */
    public final Date fromDate;
    /**
     * The timeline constructors set this and the base fileAttached from the same isDigital call,
     * so both carry the same value there. The field-by-field constructor takes them separately.
     */
    public final boolean isDigitalPrescription;
    public final String prescriptionDrugInstructions;
    public final String prescriptionDrugLargoCode;
    public final String prescriptionDrugName;
    public final String prescriptionNumber;
    public final Date toDate;
    public final String visitNumber;

    /**
     * The three drug strings come in the order instructions, name, largo code, the same as in
     * ExpiredMedication. All three are Strings, so a swap still compiles.
     */
    public ValidMedication(int medicationType, String serviceProviderSpecialization, String serviceProviderName, String serviceProviderTitle, String memberIdCode, String memberId, String link2pdf, boolean fileAttached, boolean permanentDrug, boolean prescriptionRenewalNeeded, String prescriptionDrugInstructions, String prescriptionDrugName, String prescriptionDrugLargoCode, Date fromDate, Date toDate, Integer daysForIssue, boolean isDigitalPrescription, String prescriptionNumber, String visitNumber, String lastValidPrescriptionDate) {
        super(medicationType, serviceProviderSpecialization, serviceProviderName, serviceProviderTitle, memberIdCode, memberId, link2pdf, fileAttached, permanentDrug, prescriptionRenewalNeeded, lastValidPrescriptionDate);
        this.prescriptionDrugInstructions = prescriptionDrugInstructions;
        this.prescriptionDrugName = prescriptionDrugName;
        this.prescriptionDrugLargoCode = prescriptionDrugLargoCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.daysForIssue = daysForIssue;
        this.isDigitalPrescription = isDigitalPrescription;
        this.prescriptionNumber = prescriptionNumber;
        this.visitNumber = visitNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check, together with the base check, means a ValidMedication equals only
        // another ValidMedication with the same base fields and the same nine fields declared
        // here.
        if (obj == null || ValidMedication.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        ValidMedication validMedication = (ValidMedication) obj;
        if (this.isDigitalPrescription != validMedication.isDigitalPrescription || !Objects.equals(this.prescriptionDrugInstructions, validMedication.prescriptionDrugInstructions) || !Objects.equals(this.prescriptionDrugName, validMedication.prescriptionDrugName) || !Objects.equals(this.prescriptionDrugLargoCode, validMedication.prescriptionDrugLargoCode) || !Objects.equals(this.prescriptionNumber, validMedication.prescriptionNumber) || !Objects.equals(this.visitNumber, validMedication.visitNumber) || !Objects.equals(this.toDate, validMedication.toDate) || !Objects.equals(this.fromDate, validMedication.fromDate) || !Objects.equals(this.daysForIssue, validMedication.daysForIssue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, plus the base hash, so equal objects
        // hash alike.
        return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.prescriptionDrugInstructions, this.prescriptionDrugName, this.prescriptionDrugLargoCode, this.prescriptionNumber, this.visitNumber, this.toDate, this.fromDate, this.daysForIssue, Boolean.valueOf(this.isDigitalPrescription)});
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("ValidMedication{prescriptionDrugInstructions='");
        QuotedAppends.appendQuoted(builder, this.prescriptionDrugInstructions, '\'', ", prescriptionDrugName='");
        QuotedAppends.appendQuoted(builder, this.prescriptionDrugName, '\'', ", prescriptionDrugLargoCode='");
        QuotedAppends.appendQuoted(builder, this.prescriptionDrugLargoCode, '\'', ", prescriptionNumber='");
        QuotedAppends.appendQuoted(builder, this.prescriptionNumber, '\'', ", clicksVisitNumber='");
        QuotedAppends.appendQuoted(builder, this.visitNumber, '\'', ", toDate=");
        builder.append(this.toDate);
        builder.append(", fromDate=");
        builder.append(this.fromDate);
        builder.append(", daysForIssue=");
        builder.append(this.daysForIssue);
        builder.append(", digitalPrescription=");
        return builder.append(this.isDigitalPrescription).append('}').toString();
    }

    /**
     * Medication type is fixed at 2. Provider, member, file link, drug and date fields come from
     * the timeline model, and the member id code is turned into text with String.valueOf. The
     * renewal flag, last valid date and days for issue come from the response. Both arguments are
     * dereferenced, so neither may be null.
     */
    public ValidMedication(TimelineDrugValidModel timelineDrugValidModel, ResponseMedication responseMedication) {
        super(2, timelineDrugValidModel.getProviderSpecialization(), timelineDrugValidModel.getProviderName(), timelineDrugValidModel.getProviderTitle(), String.valueOf(timelineDrugValidModel.getMemberIdCode()), timelineDrugValidModel.getMemberId(), timelineDrugValidModel.getFileLink(), timelineDrugValidModel.isDigital(), timelineDrugValidModel.isPermanentDrug(), responseMedication.isPrescriptionRenewalNeeded(), responseMedication.getLastValidPrescriptionDate());
        this.prescriptionDrugInstructions = timelineDrugValidModel.getPrescriptionInstructions();
        this.prescriptionDrugName = timelineDrugValidModel.getDrugName();
        this.prescriptionDrugLargoCode = timelineDrugValidModel.getLargoCode();
        this.fromDate = timelineDrugValidModel.getFromDate();
        this.toDate = timelineDrugValidModel.getToDate();
        this.daysForIssue = responseMedication.getDaysForIssue();
        this.isDigitalPrescription = timelineDrugValidModel.isDigital();
        this.prescriptionNumber = timelineDrugValidModel.getPrescriptionNumber();
        this.visitNumber = timelineDrugValidModel.getClicksVisitNumber();
    }

    /**
     * Same mapping as the valid-model constructor, field for field, but reading from a future
     * timeline model; keep the two in step when changing either.
     */
    public ValidMedication(TimelineDrugFutureModel timelineDrugFutureModel, ResponseMedication responseMedication) {
        super(2, timelineDrugFutureModel.getProviderSpecialization(), timelineDrugFutureModel.getProviderName(), timelineDrugFutureModel.getProviderTitle(), String.valueOf(timelineDrugFutureModel.getMemberIdCode()), timelineDrugFutureModel.getMemberId(), timelineDrugFutureModel.getFileLink(), timelineDrugFutureModel.isDigital(), timelineDrugFutureModel.isPermanentDrug(), responseMedication.isPrescriptionRenewalNeeded(), responseMedication.getLastValidPrescriptionDate());
        this.prescriptionDrugInstructions = timelineDrugFutureModel.getPrescriptionInstructions();
        this.prescriptionDrugName = timelineDrugFutureModel.getDrugName();
        this.prescriptionDrugLargoCode = timelineDrugFutureModel.getLargoCode();
        this.fromDate = timelineDrugFutureModel.getFromDate();
        this.toDate = timelineDrugFutureModel.getToDate();
        this.daysForIssue = responseMedication.getDaysForIssue();
        this.isDigitalPrescription = timelineDrugFutureModel.isDigital();
        this.prescriptionNumber = timelineDrugFutureModel.getPrescriptionNumber();
        this.visitNumber = timelineDrugFutureModel.getClicksVisitNumber();
    }
}
