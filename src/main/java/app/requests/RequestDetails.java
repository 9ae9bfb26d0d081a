/*
 * Holds one request's full details as final fields: its status and dates, the member's ID and
 * phone, the doctor and service codes, and the optional parts a request may contain. Those parts
 * are a prescription request with medication lists, approval requests, a question for the doctor
 * and medical forms. Each containsX flag marks whether the matching fields are meaningful, and
 * RequestDetailsMapper reads the flags to decide which sections to build. Only memberId,
 * memberIdCode and memberPhone are rejected when null; every other reference field may be null.
 * equals, hashCode and toString cover every field in declaration order, null-safely.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RequestDetails {
    /**
     * The only primitive numeric field, so it can never be null; equals compares it with != and
     * hashCode starts from it.
     */
    public final int requestId;
    /**
     * Boxed numbers and dates from here on may be null; equals and hashCode treat two nulls as
     * equal and hash null as 0.
     */
    public final Integer requestStatus;
    public final Integer source;
    public final Date creationDate;
    public final Date updateDate;

    /**
     * The constructor throws if memberId, memberIdCode or memberPhone is null, so code reading
     * these three can rely on a value being present.
     */
    public final String memberId;
    public final String memberIdCode;
    public final String memberPhone;
    public final String memberRemark;

    public final Integer doctorId;
    public final String doctorName;
    /**
     * Like doctorProfession, the mapper passes this through String.valueOf, so a null value
     * reaches Doctor as the text "null".
     */
    public final Integer doctorGender;
    public final Integer clinicId;

    public final Integer doctorProfession;
    public final String doctorRemark;

    /**
     * serviceCode selects the topics the mapper loads and is also passed to Doctor.
     */
    public final Integer serviceCode;
    public final Integer specializationCode;
    /**
     * The mapper turns this flag into 1 or 0 when it builds the Doctor.
     */
    public final boolean isTeam;
    /**
     * May be null here, but RequestDetailsTopicsAndSections rejects a null teamCounter, so mapping
     * a request without one fails.
     */
    public final String teamCounter;

    public final boolean isStructuredRequest;
    /**
     * When true, the mapper builds a prescription section from the four fields below; when false
     * those fields are ignored.
     */
    public final boolean containsPrescriptionRequest;

    /**
     * Stored as the caller's list, not a copy, so later changes to that list show through here and
     * change equals and hashCode.
     */
    public final ArrayList<Medication> selectedMedications;
    public final Integer requestedValidity;
    /**
     * Becomes the text of the prescription section.
     */
    public final String prescriptionRequestInputText;
    /**
     * Each element keeps an indication type and text beside name and code; the mapper hands the
     * list to the prescription section as form items.
     */
    public final ArrayList<MedicationWithIndication> unSelectedPermanentMedications;

    /**
     * Gates dateApprovalRequestList in the mapper; the list is read only when this is true.
     */
    public final boolean containsApprovalRequest;
    /**
     * Each entry's approval type picks the section the mapper builds for it; entries of other
     * types are dropped.
     */
    public final List<ApprovalRequest> dateApprovalRequestList;

    /**
     * Gates generalQuestionSubject, which becomes the text of the question section.
     */
    public final boolean containsQuestionForDoctor;
    public final String generalQuestionSubject;

    public final List<MedicalFormDetails> medicalFormsDetailsList;

    public final String personalDoctorRemark;


    public final Date readApprovalDate;
    public final Integer readApprovalRequired;
    public final Long openMedicalRecordNumber;

    /**
     * Takes one argument per field in field order; many neighbours share a type, such as the runs
     * of Integer codes, so swapped arguments still compile and must be checked by position.
     */
    public RequestDetails(
            int requestId,
            Integer requestStatus,
            Integer source,
            Date creationDate,
            Date updateDate,

            String memberId,
            String memberIdCode,
            String memberPhone,
            String memberRemark,

            Integer doctorId,
            String doctorName,
            Integer doctorGender,
            Integer clinicId,

            Integer doctorProfession,
            String doctorRemark,

            Integer serviceCode,
            Integer specializationCode,
            boolean isTeam,
            String teamCounter,

            boolean isStructuredRequest,
            boolean containsPrescriptionRequest,

            ArrayList<Medication> selectedMedications,
            Integer requestedValidity,
            String prescriptionRequestInputText,
            ArrayList<MedicationWithIndication> unSelectedPermanentMedications,

            boolean containsApprovalRequest,
            List<? extends ApprovalRequest> dateApprovalRequestList,

            boolean containsQuestionForDoctor,
            String generalQuestionSubject,

            List<MedicalFormDetails> medicalFormsDetailsList,

            String personalDoctorRemark,

            Date readApprovalDate,
            Integer readApprovalRequired,
            Long openMedicalRecordNumber
    ) {
        // Non-null checks for the member parameters.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(memberIdCode, "memberIdCode");
        Intrinsics.checkNotNullParameter(memberPhone, "memberPhone");
        // Assignment starts only after the three checks pass, so a null member argument aborts
        // construction before any field is set.
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.source = source;
        this.creationDate = creationDate;
        this.updateDate = updateDate;

        this.memberId = memberId;
        this.memberIdCode = memberIdCode;
        this.memberPhone = memberPhone;
        this.memberRemark = memberRemark;

        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.doctorGender = doctorGender;
        this.clinicId = clinicId;

        this.doctorProfession = doctorProfession;
        this.doctorRemark = doctorRemark;

        this.serviceCode = serviceCode;
        this.specializationCode = specializationCode;
        this.isTeam = isTeam;
        this.teamCounter = teamCounter;

        this.isStructuredRequest = isStructuredRequest;
        this.containsPrescriptionRequest = containsPrescriptionRequest;

        this.selectedMedications = selectedMedications;
        this.requestedValidity = requestedValidity;
        this.prescriptionRequestInputText = prescriptionRequestInputText;
        this.unSelectedPermanentMedications = unSelectedPermanentMedications;

        this.containsApprovalRequest = containsApprovalRequest;
        // The unchecked cast lets the field use the plain element type without copying the list;
        // reading elements gives ApprovalRequest values either way.
        this.dateApprovalRequestList = (List<ApprovalRequest>) dateApprovalRequestList;

        this.containsQuestionForDoctor = containsQuestionForDoctor;
        this.generalQuestionSubject = generalQuestionSubject;

        this.medicalFormsDetailsList = medicalFormsDetailsList;

        this.personalDoctorRemark = personalDoctorRemark;

        this.readApprovalDate = readApprovalDate;
        this.readApprovalRequired = readApprovalRequired;
        this.openMedicalRecordNumber = openMedicalRecordNumber;
    }

    /**
     * Prints every field in declaration order as name=value pairs inside "RequestDetails(...)";
     * null fields print as "null" and lists use their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RequestDetails");
        sb.append("(requestId=");
        sb.append(this.requestId);
        sb.append(", requestStatus=");
        sb.append(this.requestStatus);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", creationDate=");
        sb.append(this.creationDate);
        sb.append(", updateDate=");
        sb.append(this.updateDate);

        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", memberIdCode=");
        sb.append(this.memberIdCode);
        sb.append(", memberPhone=");
        sb.append(this.memberPhone);
        sb.append(", memberRemark=");
        sb.append(this.memberRemark);

        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", doctorName=");
        sb.append(this.doctorName);
        sb.append(", doctorGender=");
        sb.append(this.doctorGender);
        sb.append(", clinicId=");
        sb.append(this.clinicId);

        sb.append(", doctorProfession=");
        sb.append(this.doctorProfession);
        sb.append(", doctorRemark=");
        sb.append(this.doctorRemark);

        sb.append(", serviceCode=");
        sb.append(this.serviceCode);
        sb.append(", specializationCode=");
        sb.append(this.specializationCode);
        sb.append(", isTeam=");
        sb.append(this.isTeam);
        sb.append(", teamCounter=");
        sb.append(this.teamCounter);

        sb.append(", isStructuredRequest=");
        sb.append(this.isStructuredRequest);
        sb.append(", containsPrescriptionRequest=");
        sb.append(this.containsPrescriptionRequest);

        sb.append(", selectedMedications=");
        sb.append(this.selectedMedications);
        sb.append(", requestedValidity=");
        sb.append(this.requestedValidity);
        sb.append(", prescriptionRequestInputText=");
        sb.append(this.prescriptionRequestInputText);
        sb.append(", unSelectedPermanentMedications=");
        sb.append(this.unSelectedPermanentMedications);

        sb.append(", containsApprovalRequest=");
        sb.append(this.containsApprovalRequest);
        sb.append(", dateApprovalRequestList=");
        sb.append(this.dateApprovalRequestList);

        sb.append(", containsQuestionForDoctor=");
        sb.append(this.containsQuestionForDoctor);
        sb.append(", generalQuestionSubject=");
        sb.append(this.generalQuestionSubject);

        sb.append(", medicalFormsDetailsList=");
        sb.append(this.medicalFormsDetailsList);

        sb.append(", personalDoctorRemark=");
        sb.append(this.personalDoctorRemark);

        sb.append(", readApprovalDate=");
        sb.append(this.readApprovalDate);
        sb.append(", readApprovalRequired=");
        sb.append(this.readApprovalRequired);
        sb.append(", openMedicalRecordNumber=");
        sb.append(this.openMedicalRecordNumber);
        sb.append(')');

        return  sb.toString();
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; booleans and
     * requestId use !=, and every other field goes through Intrinsics.areEqual, which accepts null
     * on either side.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof RequestDetails)) {
            return false;
        }

        RequestDetails other = (RequestDetails) obj;

        if (this.requestId != other.requestId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestStatus, other.requestStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        // Dates compare by their millisecond instant, so two Date objects for the same moment are
        // equal.
        if (!Intrinsics.areEqual(this.creationDate, other.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateDate, other.updateDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, other.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberIdCode, other.memberIdCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberPhone, other.memberPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberRemark, other.memberRemark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorId, other.doctorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, other.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorGender, other.doctorGender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clinicId, other.clinicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorProfession, other.doctorProfession)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorRemark, other.doctorRemark)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.serviceCode, other.serviceCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specializationCode, other.specializationCode)) {
            return false;
        }
        if (this.isTeam != other.isTeam) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamCounter, other.teamCounter)) {
            return false;
        }

        if (this.isStructuredRequest != other.isStructuredRequest) {
            return false;
        }

        if (this.containsPrescriptionRequest != other.containsPrescriptionRequest) {
            return false;
        }

        // List equality is ordered and element-wise, so the same medications in another order make
        // the objects unequal; elements compare with Medication.equals, where null and "" match.
        if (!Intrinsics.areEqual(this.selectedMedications, other.selectedMedications)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedValidity, other.requestedValidity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prescriptionRequestInputText, other.prescriptionRequestInputText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unSelectedPermanentMedications, other.unSelectedPermanentMedications)) {
            return false;
        }

        if (this.containsApprovalRequest != other.containsApprovalRequest) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dateApprovalRequestList, other.dateApprovalRequestList)) {
            return false;
        }
        if (this.containsQuestionForDoctor != other.containsQuestionForDoctor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.generalQuestionSubject, other.generalQuestionSubject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medicalFormsDetailsList, other.medicalFormsDetailsList)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.personalDoctorRemark, other.personalDoctorRemark)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.readApprovalDate, other.readApprovalDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readApprovalRequired, other.readApprovalRequired)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openMedicalRecordNumber, other.openMedicalRecordNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field equals checks into result as result = 31 * result + fieldHash, starting
     * from requestId, so equal objects get equal hashes; int overflow simply wraps. For example
     * requestId 5 and requestStatus 2 give 31 * 5 + 2 = 157 after the first step.
     */
    @Override
    public int hashCode() {
        int result = requestId;
        final int prime = 31;

        // A null field adds 0, so two objects with the same field null still hash alike.
        result = prime * result + (requestStatus == null ? 0 : requestStatus.hashCode());
        result = prime * result + (source == null ? 0 : source.hashCode());
        result = prime * result + (creationDate == null ? 0 : creationDate.hashCode());
        result = prime * result + (updateDate == null ? 0 : updateDate.hashCode());

        result = prime * result + (memberId == null ? 0 : memberId.hashCode());
        result = prime * result + (memberIdCode == null ? 0 : memberIdCode.hashCode());
        result = prime * result + (memberPhone == null ? 0 : memberPhone.hashCode());
        result = prime * result + (memberRemark == null ? 0 : memberRemark.hashCode());

        result = prime * result + (doctorId == null ? 0 : doctorId.hashCode());
        result = prime * result + (doctorName == null ? 0 : doctorName.hashCode());
        result = prime * result + (doctorGender == null ? 0 : doctorGender.hashCode());
        result = prime * result + (clinicId == null ? 0 : clinicId.hashCode());
        result = prime * result + (doctorProfession == null ? 0 : doctorProfession.hashCode());
        result = prime * result + (doctorRemark == null ? 0 : doctorRemark.hashCode());

        result = prime * result + (serviceCode == null ? 0 : serviceCode.hashCode());
        result = prime * result + (specializationCode == null ? 0 : specializationCode.hashCode());
        // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237; either works as long as
        // equal values give equal numbers.
        result = prime * result + (isTeam ? 1 : 0);
        result = prime * result + (teamCounter == null ? 0 : teamCounter.hashCode());

        result = prime * result + (isStructuredRequest ? 1 : 0);
        result = prime * result + (containsPrescriptionRequest ? 1 : 0);

        // Uses the list's hashCode, built from Medication.hashCode, which hashes null and "" alike
        // to stay in line with Medication.equals.
        result = prime * result + (selectedMedications == null ? 0 : selectedMedications.hashCode());
        result = prime * result + (requestedValidity == null ? 0 : requestedValidity.hashCode());
        result = prime * result + (prescriptionRequestInputText == null ? 0 : prescriptionRequestInputText.hashCode());
        result = prime * result + (unSelectedPermanentMedications == null ? 0 : unSelectedPermanentMedications.hashCode());

        result = prime * result + (containsApprovalRequest ? 1 : 0);
        result = prime * result + (dateApprovalRequestList == null ? 0 : dateApprovalRequestList.hashCode());

        result = prime * result + (containsQuestionForDoctor ? 1 : 0);
        result = prime * result + (generalQuestionSubject == null ? 0 : generalQuestionSubject.hashCode());

        result = prime * result + (medicalFormsDetailsList == null ? 0 : medicalFormsDetailsList.hashCode());

        result = prime * result + (personalDoctorRemark == null ? 0 : personalDoctorRemark.hashCode());

        result = prime * result + (readApprovalDate == null ? 0 : readApprovalDate.hashCode());
        result = prime * result + (readApprovalRequired == null ? 0 : readApprovalRequired.hashCode());
        // Long.hashCode folds the high and low halves of the value, so large record numbers still
        // spread.
        result = prime * result + (openMedicalRecordNumber == null ? 0 : openMedicalRecordNumber.hashCode());

        return result;
    }

}
