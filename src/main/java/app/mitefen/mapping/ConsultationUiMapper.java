/*
 * Turns a consultation request's details into a UI model with up to two bubbles: the member's
 * request and the doctor's reply. apply picks which bubbles to build from the request status and
 * records which ones exist. The doctor bubble gets a title, an icon, the update date, remarks, a
 * read-approval state and the attached forms, whose titles come from getStatusTitleRes. The member
 * bubble holds either structured sections (approvals, prescription, question) or a free-text
 * remark. Every string and drawable comes from the Resources passed in.
 */
package app.mitefen.mapping;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.customer.SignedInCustomer;

import app.R;

import app.common2.FormatUtils;

import app.family4.FamilyMember;

import familymembers2.GetAuthenticatedUser;

import app.garnotor.entity.ChildSickApprovalSectionEntity;
import app.garnotor.entity.DoctorBubbleEntity;
import app.garnotor.entity.DoctorRequestDetailsEntity;
import app.garnotor.entity.DocumentEntity;
import app.garnotor.entity.MedicalApprovalSectionEntity;
import app.garnotor.entity.MedicationPrescriptionSectionEntity;
import app.garnotor.entity.MemberBubbleEntity;
import app.garnotor.entity.PregnancyApprovalSectionEntity;
import app.garnotor.entity.QuestionForDoctorSectionEntity;
import app.garnotor.entity.ReadApproval;
import app.garnotor.entity.SickApprovalSectionEntity;
import app.garnotor.entity.StudentSickApprovalSectionEntity;

import app.requests.ApprovalRequest;
import app.requests.MedicalFormDetails;
import app.requests.Medication;
import app.requests.RequestDetails;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Function;

public final class ConsultationUiMapper implements Function<RequestDetails, DoctorRequestDetailsEntity> {
    /**
     * Every string and drawable lookup in the builders goes through this.
     */
    public Resources resources;

    public ConsultationUiMapper(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final DoctorRequestDetailsEntity apply(RequestDetails requestDetails) throws Resources.NotFoundException {
        MemberBubbleEntity memberBubbleEntity = null;
        DoctorBubbleEntity doctorBubbleEntity = null;

        // Any status not listed, for example 3, throws a NotFoundException that carries the
        // status, so callers get an error rather than an empty entity.
        switch (requestDetails.requestStatus) {
            case 2:
            case 4:
                //only the member's request :
                memberBubbleEntity = buildAppointmentDetails(requestDetails);
                break;
            case 8:
                //only the doctor's reply
                doctorBubbleEntity = buildConsultationDetails(requestDetails);
                break;
            case 1:
            case 6:
                //create both details :
                memberBubbleEntity = buildAppointmentDetails(requestDetails);
                doctorBubbleEntity = buildConsultationDetails(requestDetails);
                break;
            default:
                throw new Resources.NotFoundException("Bad request status: " + requestDetails.requestStatus);

        }

        // The two flags tell which bubbles are present; a bubble that was not built is passed as
        // null.
        return new DoctorRequestDetailsEntity(
                memberBubbleEntity, doctorBubbleEntity, memberBubbleEntity != null, doctorBubbleEntity != null
        );
    }


    /**
     * Builds a DoctorBubbleEntity out of a RequestDetails entity
     * @param requestDetails RequestDetails entity to build from
     * @return DoctorBubbleEntity
     */
    public final DoctorBubbleEntity buildConsultationDetails(RequestDetails requestDetails) {
        String title;
        String doctorName = requestDetails.doctorName;
        // Status 8, which has only a doctor bubble, uses the approval-and-appointment title. Any
        // other status, null included, uses the advice title. Both titles fill in the doctor's
        // name.
        if(requestDetails.requestStatus != null && requestDetails.requestStatus == 8) {
            title = resources.getString(R.string.tele_med_approval_from_dr_json_and_appointment_title, doctorName);
        }else {
            title = resources.getString(R.string.your_appointment_advice_from_dr_json_title, doctorName);
        }

        int drawableIcon = R.drawable.yellow_profile_icon;
        // A team request gets the team icon whatever the gender. Otherwise gender code 2 picks the
        // doctor icon, and any other value, null included, keeps the default profile icon.
        if(requestDetails.isTeam) {
            drawableIcon = R.drawable.team_icon_yellow;
        }
        else if(requestDetails.doctorGender != null && requestDetails.doctorGender == 2) {
            drawableIcon = R.drawable.doc_yellow_icon;
        }

        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableIcon, null);

        String creationDate = FormatUtils.formatDateHebrew(requestDetails.updateDate, "dd/MM/yy");

        String doctorAdvice = requestDetails.doctorRemark;
        String doctorAdditionalAdvice = requestDetails.personalDoctorRemark;

        // The same code 2 decides the gender wording for the read approval; a null gender counts
        // as male.
        boolean isMale = (requestDetails.doctorGender == null || requestDetails.doctorGender != 2);
        boolean isDone = false, isVisible = false;
        // A read date means the approval is shown and done. With no date, a required code of 1 or
        // 2 means shown and pending. Anything else hides it.
        if(requestDetails.readApprovalDate != null) {
            isVisible = true;
            isDone = true;
        } else if(requestDetails.readApprovalRequired != null && (requestDetails.readApprovalRequired == 1 || requestDetails.readApprovalRequired == 2)) {
            isVisible = true;
        }
        ReadApproval approval = new ReadApproval(isVisible, isDone, isMale);
        ArrayList<DocumentEntity> documents = new ArrayList<>();
        List<MedicalFormDetails> medicalFormsDetailsList = requestDetails.medicalFormsDetailsList;
        if(medicalFormsDetailsList!= null) {
            for (MedicalFormDetails medicalFormsDetails: medicalFormsDetailsList ) {
                // Forms with no PDF link or no form type are skipped, and so are types outside 1
                // to 6, because getStatusTitleRes returns 0 for them; for example, type 7 adds no
                // document.
                if(medicalFormsDetails != null && medicalFormsDetails.linkPdf != null) {
                    int name = 0;
                    if(medicalFormsDetails.formType != null) {
                        name = getStatusTitleRes(medicalFormsDetails.formType);
                    }
                    if(name != 0) {
                        String statusName = resources.getString(getStatusTitleRes(medicalFormsDetails.formType));
                        Date fromDate = medicalFormsDetails.validFrom, untilDate = medicalFormsDetails.validUntil;

                        Calendar calFrom = Calendar.getInstance();
                        calFrom.setTime(fromDate);
                        Calendar calUntil = Calendar.getInstance();
                        calUntil.setTime(untilDate);

                        Calendar calToday = Calendar.getInstance();

                        // A form counts as valid only while now lies strictly between its start
                        // and end. setTime above needs both validFrom and validUntil to be
                        // non-null.
                        boolean valid = calFrom.before(calToday) && calUntil.after(calToday);
                        documents.add(new DocumentEntity(statusName, valid, medicalFormsDetails.linkPdf, medicalFormsDetails.validFrom, medicalFormsDetails.validUntil, medicalFormsDetails.formType));
                    }
                }
            }
        }
        return new DoctorBubbleEntity(title, doctorName, drawable, creationDate, doctorAdvice, doctorAdditionalAdvice, approval, documents);
    }

    /**
     * Builds a MemberBubbleEntity out of a RequestDetails entity
     * @param requestDetails RequestDetails entity to build from
     * @return MemberBubbleEntity
     */
    public final MemberBubbleEntity buildAppointmentDetails(RequestDetails requestDetails) {
        // Structured requests get a list of typed sections built from the flags below, and other
        // requests get a single free-text remark. Both use the member id and the creation date
        // formatted as dd/MM/yy.
        if(requestDetails.isStructuredRequest) {
            String creationDate = FormatUtils.formatDateHebrew(requestDetails.creationDate, "dd/MM/yy");

            ArrayList sections = new ArrayList<>();
            if(requestDetails.containsApprovalRequest) {
                // dateApprovalRequestList is read only when containsApprovalRequest is set. Each
                // entry's bounds are ISO strings parsed by FormatUtils.
                for (ApprovalRequest approval : requestDetails.dateApprovalRequestList) {
                    String approvalDetails = approval.approvalAdditionalText;

                    Calendar calFrom = Calendar.getInstance();
                    calFrom.setTime(FormatUtils.parseIsoDate(approval.approvalRequiredFrom));
                    Calendar calTo = Calendar.getInstance();
                    calTo.setTime(FormatUtils.parseIsoDate(approval.approvalRequiredTo));

                    String date = null;
                    // Equal bounds give a single date. An ordered range prints the end date first,
                    // then the start, joined by a dash. If the start comes after the end, the date
                    // stays null.
                    if (calFrom.equals(calTo)) {
                        date = FormatUtils.formatDateHebrew(calFrom.getTime(), "dd/MM/yy");
                    } else if (calFrom.before(calTo)) {
                        String dateFrom = FormatUtils.formatDateHebrew(calFrom.getTime(), "dd/MM/yy");
                        String dateTo = FormatUtils.formatDateHebrew(calTo.getTime(), "dd/MM/yy");
                        date = String.format(Locale.getDefault(), "%s - %s", dateTo, dateFrom);
                    }
                    // Type ids 4, 10 and 11 share the medical approval section; any id not listed
                    // adds no section for that entry.
                    switch (approval.approvalTypeId) {
                        case 1:
                            sections.add(new SickApprovalSectionEntity(approvalDetails, date));
                            break;
                        case 2:
                            sections.add(new ChildSickApprovalSectionEntity(approvalDetails, date));
                            break;
                        case 3:
                            sections.add(new StudentSickApprovalSectionEntity(approvalDetails, date));
                            break;
                        case 4:
                        case 10:
                        case 11:
                            sections.add(new MedicalApprovalSectionEntity(approvalDetails, date));
                            break;
                        case 5:
                            sections.add(new PregnancyApprovalSectionEntity(approvalDetails, date));
                            break;
                    }
                }
            }
            if(requestDetails.containsPrescriptionRequest) {
                String prescriptionDetails = requestDetails.prescriptionRequestInputText;
                // Missing free text becomes an empty string, so the section always has text.
                if(prescriptionDetails == null) {
                    prescriptionDetails = "";
                }

                // Drug names keep the order of selectedMedications, which must be non-null
                // whenever containsPrescriptionRequest is set.
                ArrayList<String> medications = new ArrayList<>(requestDetails.selectedMedications.size());
                for (Medication medication: requestDetails.selectedMedications) {
                    medications.add(medication.getDrugName());
                }

                int validity = 0;
                if(requestDetails.requestedValidity != null) {
                    validity = requestDetails.requestedValidity;
                }
                String validityString = null;
                // Validity 1 to 3 maps to a month string. A null validity becomes 0 and, like any
                // other value, leaves the validity string null.
                switch (validity) {
                    case 1:
                        validityString = resources.getString(R.string.one_month);
                        break;
                    case 2:
                        validityString = resources.getString(R.string.two_months);
                        break;
                    case 3:
                        validityString = resources.getString(R.string.three_months);
                        break;
                }
                sections.add(new MedicationPrescriptionSectionEntity(prescriptionDetails, medications, validityString));
            }
            if(requestDetails.containsQuestionForDoctor) {
                sections.add(new QuestionForDoctorSectionEntity(requestDetails.generalQuestionSubject));
            }
            new GetAuthenticatedUser();
            // The sex code comes from the signed-in customer, not from the request, so it is the
            // same whichever member id the request carries.
            int sexcode = FamilyMember.toSexCode(SignedInCustomer.info.getSex());
            return new MemberBubbleEntity(requestDetails.memberId, sexcode, creationDate, sections);
        }else {
            new GetAuthenticatedUser();
            int sexcode = FamilyMember.toSexCode(SignedInCustomer.info.getSex());

            String creationDate = FormatUtils.formatDateHebrew(requestDetails.creationDate, "dd/MM/yy");

            // Unstructured requests carry only the member's remark, which is passed on as is.
            String memberAdvice = requestDetails.memberRemark;
            return new MemberBubbleEntity(requestDetails.memberId, sexcode, creationDate, memberAdvice);
        }
    }

    /**
     * Maps form types 1 to 6 to their title string resources and returns 0 for any other type;
     * buildConsultationDetails treats 0 as no title and drops the document.
     */
    public final int getStatusTitleRes(int formType) {
        switch (formType){
            case 1: return R.string.sick_days;
            case 2: return R.string.sick_child_days;
            case 3: return R.string.student_sick_days;
            case 4: return R.string.prescription_validity;
            case 5: return R.string.maternity_leave;
            case 6: return R.string.vacation_abroad;
            default: return 0;
        }
    }
}
