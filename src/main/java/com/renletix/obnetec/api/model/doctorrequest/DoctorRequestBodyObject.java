/*
 * Holds the body of a doctor request, written by Gson under the keys given in @SerializedName, and
 * built only through the nested Builder because the constructor is private. The Builder starts
 * with the creation date set to the current time in ISO form and with an empty approval list.
 * Callers then set member and doctor details and add any of three sections: prescription, approval
 * and general question. Each section raises its own contains flag. build() copies every builder
 * field into a new object, turning the clinic-staff boolean into 1 or 0 and fixing the two
 * structured-request flags.
 */
package com.renletix.obnetec.api.model.doctorrequest;

import com.google.gson.annotations.SerializedName;

import app.common2.FormatUtils;

import java.util.ArrayList;
import java.util.Date;

import app.requests.ApprovalRequest;
import app.requests.Doctor;
import app.requests.Medication;
import app.requests.MedicationWithIndication;

public class DoctorRequestBodyObject {

    /**
     * Defaults to the builder's construction time unless setCreationDate replaces it, and is kept
     * as a preformatted string. Its format is whatever the caller or FormatUtils.formatIsoDate
     * produced.
     */
    @SerializedName("creation_date")
    private String creationDate;

    @SerializedName("request_status")
    private int requestStatus;

    @SerializedName("member_full_name")
    private String memberFullName;

    @SerializedName("member_phone")
    private String memberPhone;

    @SerializedName("member_age")
    private int memberAge;

    @SerializedName("member_remark")
    private String memberRemark;

    @SerializedName("doctor_name")
    private String doctorName;

    @SerializedName("doctor_id")
    private int doctorId;

    @SerializedName("doctor_gender")
    private int doctorGender;

    @SerializedName("clinic_id")
    private String clinicId;

    /**
     * Sent as an int under the key is_team: 1 when the builder's isClinicStaff was true and 0
     * otherwise.
     */
    @SerializedName("is_team")
    private int isClinicStaff;

    @SerializedName("team_counter")
    private String teamCounter;

    @SerializedName("doc_profession")
    private String doctorProfessionCode;

    @SerializedName("service_code")
    private int doctorServiceCode;

    @SerializedName("specialization_code")
    private int doctorSpecializationCode;

    @SerializedName("main_job_id")
    private int mainJobId;

    @SerializedName("person_number")
    private int personNumber;

    @SerializedName("missing_status")
    private int missingStatus;

    /**
     * Copied as boxed Doubles from the Doctor getters, so they stay null when the doctor gave none
     * or when setDoctorAndClinicDetails was never called. Gson by default leaves null fields out
     * of the JSON.
     */
    @SerializedName("location_id")
    private final Double locationId;

    @SerializedName("location_description")
    private final String locationDescription;

    @SerializedName("position_id")
    private final Double positionId;

    private final boolean is_from_recommendation;
    private final boolean is_structured_request;

    /**
     * Prescription Request
     */
    @SerializedName("is_prescription_request")
    private boolean containsPrescriptionRequest;

    /**
     * Null unless setPrescriptionSection or setSelectedMedications supplied a list. The stored
     * object is the very list the caller passed in.
     */
    @SerializedName("prescription_largo_code_list")
    private ArrayList<Medication> selectedMedications;

    @SerializedName("requested_validity")
    private int permanentMedicationsPrescriptionDuration;

    @SerializedName("additional_text_for_drugs")
    private String prescriptionRequestInputText;

    @SerializedName("prescription_user_drugs_indication")
    private ArrayList<MedicationWithIndication> unselectedPermanentMedications;

    /**
     * Approval Request
     */
    @SerializedName("is_approval_request")
    private boolean containsApprovalRequest;

    /**
     * The same list instance the builder filled, so approval sections added to that builder after
     * build() also appear in this object.
     */
    @SerializedName("approval_request_details")
    private ArrayList<ApprovalRequest> approvalRequests;

    /**
     * General Question
     */
    @SerializedName("is_general_request")
    private boolean containsGeneralRequest;

    @SerializedName("general_question_subject")
    private String generalRequestInputText;

    private DoctorRequestBodyObject(Builder builder) {
        is_from_recommendation = false;
        is_structured_request = true;
        this.creationDate = builder.creationDate;
        this.requestStatus = builder.requestStatus;

        this.memberFullName = builder.memberFullName;
        this.memberPhone = builder.memberPhone;
        this.memberAge = builder.memberAge;
        this.memberRemark = builder.memberRemark;

        this.doctorName = builder.doctorName;
        this.doctorId = builder.doctorId;
        this.doctorGender = builder.doctorGender;
        this.clinicId = builder.clinicId;
        this.isClinicStaff = (builder.isClinicStaff ? 1 : 0);
        this.teamCounter = builder.teamCounter;
        this.doctorProfessionCode = builder.doctorProfessionCode;
        this.doctorServiceCode = builder.doctorServiceCode;
        this.doctorSpecializationCode = builder.doctorSpecializationCode;
        this.mainJobId = builder.mainJobId;
        this.personNumber = builder.personNumber;
        this.missingStatus = builder.missingStatus;

        this.locationId = builder.locationId;
        this.locationDescription = builder.locationDescription;
        this.positionId = builder.positionId;

        this.containsPrescriptionRequest = builder.containsPrescriptionRequest;
        this.selectedMedications = builder.selectedMedications;
        this.permanentMedicationsPrescriptionDuration = builder.permanentMedicationsPrescriptionDuration;
        this.prescriptionRequestInputText = builder.prescriptionRequestInputText;
        this.unselectedPermanentMedications = builder.unselectedPermanentMedications;

        this.containsApprovalRequest = builder.containsApprovalRequest;
        this.approvalRequests = builder.approvalRequests;

        this.containsGeneralRequest = builder.containsGeneralRequest;
        this.generalRequestInputText = builder.generalRequestInputText;
    }

    /**
     * Collects request fields through chained setters, and nothing is validated at build time. Any
     * section not set stays at its default of false, 0 or null, except creationDate and
     * approvalRequests, which the constructor fills.
     */
    public static class Builder {
        private String doctorProfessionCode;
        private int doctorServiceCode;
        private int doctorSpecializationCode;
        private int mainJobId;
        private int personNumber;
        private int missingStatus;

        private String creationDate;
        private int requestStatus;

        private String memberFullName;
        private String memberPhone;
        private int memberAge;
        private String memberRemark;

        private String doctorName;
        private int doctorId;
        private int doctorGender;

        private String clinicId;
        private boolean isClinicStaff;
        private String teamCounter;

        private boolean containsPrescriptionRequest;
        private ArrayList<Medication> selectedMedications;
        private int permanentMedicationsPrescriptionDuration;
        private String prescriptionRequestInputText;
        private ArrayList<MedicationWithIndication> unselectedPermanentMedications;

        private boolean containsApprovalRequest;
        private ArrayList<ApprovalRequest> approvalRequests;

        private boolean containsGeneralRequest;
        private String generalRequestInputText;

        private Double locationId;
        private String locationDescription;
        private Double positionId;

        /**
         * approvalRequests starts empty rather than null because addApprovalSection reads the list
         * and appends to it without a null check.
         */
        public Builder(){
            this.creationDate = FormatUtils.formatIsoDate(new Date());
            this.approvalRequests = new ArrayList<>();
        }

        public Builder setCreationDate(String creationDate){
            this.creationDate = creationDate;
            return this;
        }

        public Builder setRequestStatus(int requestStatus){
            this.requestStatus = requestStatus;
            return this;
        }

        /**
         * Reads each value from the Doctor getter used below, so doctor must not be null. Nullable
         * Integer getters fall back to 0, and a null getEmail() gives doctorGender 1. Otherwise
         * getEmail() must hold a decimal integer, e.g. "2" gives 2. Any other text makes
         * Integer.parseInt throw NumberFormatException after doctorName and doctorId are already
         * set, and the later fields keep their old values.
         */
        public Builder setDoctorAndClinicDetails(Doctor doctor, boolean isClinicStaff,
                                                 String teamCounter){
            this.doctorName = doctor.getAddress();
            this.doctorId = doctor.getExperienceYears();
            this.doctorGender = (doctor.getEmail() == null ? 1 : Integer.parseInt(doctor.getEmail()));
            this.clinicId = doctor.getPhone();
            this.isClinicStaff = isClinicStaff;
            this.teamCounter = teamCounter;
            this.doctorProfessionCode = doctor.getName();
            this.doctorServiceCode = doctor.getGender();
            this.doctorSpecializationCode = (doctor.getRegionId() == null ? 0 : doctor.getRegionId());
            this.mainJobId = (doctor.getId() == null ? 0 : doctor.getId());
            this.personNumber = (doctor.getSequence() == null ? 0 : doctor.getSequence());
            this.missingStatus = (doctor.getClinicId() == null ? 0 : doctor.getClinicId());

            this.locationId = doctor.getRating();
            this.locationDescription = doctor.getPhotoUrl();
            this.positionId = doctor.getDistance();
            return this;
        }

        public Builder setMemberDetails(String memberFullName, String memberPhone, int memberAge,
                                        String memberRemark){
            this.memberFullName = memberFullName;
            this.memberPhone = memberPhone;
            this.memberAge = memberAge;
            this.memberRemark = memberRemark;
            return this;
        }

        /**
         * Marks the request as containing a prescription section. All four values replace any
         * earlier ones, and the lists are stored as given, including null.
         */
        public Builder setPrescriptionSection(ArrayList<Medication> selectedMedications,
                                              int permanentMedicationsPrescriptionDuration,
                                              String prescriptionRequestInputText,
                                              ArrayList<MedicationWithIndication> unselectedPermanentMedications){
            this.containsPrescriptionRequest = true;
            this.selectedMedications = selectedMedications;
            this.permanentMedicationsPrescriptionDuration = permanentMedicationsPrescriptionDuration;
            this.prescriptionRequestInputText = prescriptionRequestInputText;
            this.unselectedPermanentMedications = unselectedPermanentMedications;
            return this;
        }

        // With replaceExisting, a request of the same type takes the place of the earlier one; otherwise it is appended
        private Builder addApprovalSection(ApprovalRequest request, boolean replaceExisting){
            this.containsApprovalRequest = true;
            if (replaceExisting){
                int index = -1;
                // Finds the first entry whose approvalTypeId matches. index stays -1 when none
                // does, and the request is then appended instead.
                for (int i = 0; i < this.approvalRequests.size(); i++){
                    if (this.approvalRequests.get(i).approvalTypeId == request.approvalTypeId) {
                        index = i;
                        break;
                    }
                }
                if (index == -1){
                    this.approvalRequests.add(request);
                } else {
                    this.approvalRequests.set(index, request);
                }
            } else {
                this.approvalRequests.add(request);
            }
            return this;
        }

        /**
         * Only approval types 4 and 5 go through here, and each is kept at most once: adding type
         * 4 twice leaves one entry holding the second call's dates and details. Any other id
         * changes nothing and returns null instead of the builder, so a chained call after it
         * throws NullPointerException.
         */
        public Builder addApprovalSection(int id, String startDate, String endDate, String details){
            if (id != 4 && id != 5)
                return null;
            return this.addApprovalSection(new ApprovalRequest(id, startDate, endDate, details), true);
        }

        /**
         * Accepts approval types 1, 2 and 3 and always appends, so two calls with id 1 leave two
         * entries. Any other id leaves the builder unchanged and returns null, which breaks a
         * chained call the same way addApprovalSection does.
         */
        public Builder addApprovalWithDateRangeSection(int id, String startDate, String endDate, String details){
            if (id != 1 && id != 2 && id != 3)
                return null;
            return this.addApprovalSection(new ApprovalRequest(id, startDate, endDate, details), false);
        }

        /**
         * Raises the general-question flag. A later call replaces the text rather than adding a
         * second question.
         */
        public Builder setGeneralRequestSection(String generalRequestInputText){
            this.containsGeneralRequest = true;
            this.generalRequestInputText = generalRequestInputText;
            return this;
        }

        /**
         * Can be called more than once. Each result shares the builder's lists, so later changes
         * through the builder reach objects already built.
         */
        public DoctorRequestBodyObject build(){
            return new DoctorRequestBodyObject(this);
        }

        /**
         * Unlike setPrescriptionSection, these two setters return nothing and leave
         * containsPrescriptionRequest untouched. A request whose medications are set only here
         * therefore keeps is_prescription_request false.
         */
        public void setSelectedMedications(ArrayList<Medication> selectedMedications){
            this.selectedMedications = selectedMedications;
        }
        public void setUnselectedPermanentMedications(ArrayList<MedicationWithIndication> unselectedPermanentMedications){
            this.unselectedPermanentMedications = unselectedPermanentMedications;
        }
    }
}
