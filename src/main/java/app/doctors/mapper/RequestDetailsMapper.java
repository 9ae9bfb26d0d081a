/*
 * apply first converts the selected, unselected and approval lists, each of which stays null when
 * the raw list is missing. It then builds the forms list, which is always created and so is empty
 * rather than null when missing. Finally it passes everything, together with the top-level fields,
 * into one RequestDetails constructor. The top-level dates and the form dates go through
 * FormatUtils.parseIsoDate, while the approval dates are passed on as they come.
 */
package app.doctors.mapper;

import app.common2.FormatUtils;
import app.requests.ApprovalRequest;
import app.requests.MedicalFormDetails;
import app.requests.Medication;
import app.requests.MedicationWithIndication;
import app.requests.RequestDetails;

import com.renletix.obnetec.api.model.doctorrequestl.ApprovalRequestDetailsRaw;
import com.renletix.obnetec.api.model.doctorrequestl.MedicalFormsDetailsRaw;
import com.renletix.obnetec.api.model.doctorrequestl.RequestDetailsRaw;
import com.renletix.obnetec.api.model.doctorrequestl.SelectedMedicationRaw;
import com.renletix.obnetec.api.model.doctorrequestl.UnSelectedPermanentMedicationRaw;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * Turns the request details answer into the app's request: dates parsed, largo codes as text, and
 * missing lists left null.
 */
public final class RequestDetailsMapper implements Function<RequestDetailsRaw, RequestDetails> {
    @Override
    public RequestDetails apply(RequestDetailsRaw raw) {
        // Null here means the answer had no list, while an empty list means the answer had one
        // with no entries, so callers can tell the two cases apart.
        ArrayList<Medication> selected = null;
        if (raw.getSelectedMedicationList() != null) {
            selected = new ArrayList<>();
            for (SelectedMedicationRaw m : raw.getSelectedMedicationList()) {
                // The largo code is turned into text, so a code of 12345 becomes "12345".
                selected.add(new Medication(m.getDrugName(), String.valueOf(m.getLargoCode())));
            }
        }
        ArrayList<MedicationWithIndication> unselected = null;
        if (raw.getUnSelectedPermanentMedicationList() != null) {
            unselected = new ArrayList<>();
            for (UnSelectedPermanentMedicationRaw m : raw.getUnSelectedPermanentMedicationList()) {
                // A missing indication type becomes 0, while the indication text is passed on as
                // it is, even when it is null.
                unselected.add(new MedicationWithIndication(m.getDrugName(), String.valueOf(m.getLargoCode()),
                        m.getIndicationType() == null ? 0 : m.getIndicationType(), m.getIndicationText()));
            }
        }
        ArrayList<ApprovalRequest> approvals = null;
        if (raw.getApprovalRequestDetailsList() != null) {
            approvals = new ArrayList<>();
            for (ApprovalRequestDetailsRaw a : raw.getApprovalRequestDetailsList()) {
                // The required-from and required-to values are passed on unparsed, unlike the form
                // and request dates.
                approvals.add(new ApprovalRequest(a.getApprovalType(), a.getApprovalAdditionalText(), a.getApprovalRequiredFrom(), a.getApprovalRequiredTo()));
            }
        }
        // Unlike the three lists above, this list is created even when the raw list is missing, so
        // RequestDetails always gets a forms list.
        ArrayList<MedicalFormDetails> forms = new ArrayList<>();
        if (raw.getMedicalFormsDetailsList() != null) {
            for (MedicalFormsDetailsRaw f : raw.getMedicalFormsDetailsList()) {
                // Five of a form's values are dates parsed in place: creation, update, delivery,
                // valid-until and valid-from, in the order the constructor takes them.
                forms.add(new MedicalFormDetails(FormatUtils.parseIsoDate(f.getCreationDate()), FormatUtils.parseIsoDate(f.getUpdateDate()),
                        f.isExpired(), f.getDocumentStatusId(), f.getDocumentId(), f.isDelivered(), FormatUtils.parseIsoDate(f.getDeliveryDate()),
                        f.getDocFormId(), f.getLinkPdf(), FormatUtils.parseIsoDate(f.getValidUntil()), FormatUtils.parseIsoDate(f.getValidFrom()),
                        f.getPrescriptionId(), f.getFormType()));
            }
        }
        // The arguments follow RequestDetails's parameter order, so any change to the model must
        // keep this call in step; the creation, update and read-approval dates are the only
        // top-level values that are parsed.
        return new RequestDetails(raw.getRequestId(), raw.getRequestStatus(), raw.getSource(), FormatUtils.parseIsoDate(raw.getCreationDate()),
                FormatUtils.parseIsoDate(raw.getUpdateDate()), raw.getMemberId(), raw.getMemberIdCode(), raw.getMemberPhone(), raw.getMemberRemark(),
                raw.getDoctorId(), raw.getDoctorName(), raw.getDoctorGender(), raw.getClinicId(), raw.getDoctorProfession(), raw.getDoctorRemark(),
                raw.getServiceCode(), raw.getSpecializationCode(), raw.isTeam(), raw.getTeamCounter(), raw.isStructuredRequest(),
                raw.getContainsPrescriptionRequest(), selected, raw.getRequestedValidity(), raw.getPrescriptionRequestInputText(), unselected,
                raw.getContainsApprovalRequest(), approvals, raw.getContainsQuestionForDoctor(), raw.getQuestionForDoctorInputText(), forms,
                raw.getPersonalDoctorRemark(), FormatUtils.parseIsoDate(raw.getReadApprovalDate()), raw.getReadApprovalRequired(),
                raw.getOpenMedicalRecordNumber());
    }
}
