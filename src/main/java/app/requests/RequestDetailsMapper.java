/*
 * Turns one RequestDetails into a RequestDetailsTopicsAndSections for display. It builds a Doctor
 * from the doctor fields, loads the topics for the request's service code, and builds sections in
 * a fixed order: first the prescription request, then the question for the doctor, then one
 * section per supported approval entry. Each part is added only when its contains flag is set. The
 * result also carries the member phone, team counter, formatted creation date and status.
 */
package app.requests;

import app.common2.FormatUtils;
import menu.VaccinationMenuBuilder;
import sections.SectionFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;

/**
 * Implements RxJava's raw Function, so apply receives Object and casts it; any input other than
 * RequestDetails throws ClassCastException.
 */
public final class RequestDetailsMapper implements Function {
    public final VaccinationMenuBuilder topicProvider;
    public final boolean includeInactive;
    public final SectionFactory sectionFactory;
    /**
     * May be null as long as no mapped request contains a prescription request; apply throws
     * otherwise.
     */
    public final PrescriptionLists prescriptionLists;

    public RequestDetailsMapper(
            VaccinationMenuBuilder topicProvider,
            boolean includeInactive,
            SectionFactory sectionFactory,
            PrescriptionLists prescriptionLists
    ) {
        this.topicProvider = topicProvider;
        this.includeInactive = includeInactive;
        this.sectionFactory = sectionFactory;
        this.prescriptionLists = prescriptionLists;
    }

    @Override
    public Object apply(Object o) throws Exception {
        RequestDetails requestDetails = (RequestDetails) o;
        int isTeam = requestDetails.isTeam ? 1: 0;

        // The Integer doctorProfession and doctorGender go through String.valueOf(Object), so null
        // becomes the text "null" rather than null.
        Doctor doctor = new Doctor(
                null,
                null,
                null,
                null,
                null,
                isTeam,
                String.valueOf(requestDetails.doctorProfession),
                null,
                requestDetails.specializationCode,
                requestDetails.doctorName,
                requestDetails.serviceCode,
                requestDetails.doctorId,
                null,
                null,
                String.valueOf(requestDetails.doctorGender),
                null,
                null,
                null,
                null,
                null
                );

        Integer serviceCode = requestDetails.serviceCode;
        // Topics depend only on the service code and includeInactive, not on which sections the
        // request has.
        List<Topic2> topics = this.topicProvider.buildMenuItems(serviceCode, this.includeInactive);

        ArrayList<Section> sections = new ArrayList<Section>();

        if (requestDetails.containsPrescriptionRequest) {
            // Section type 9 must be a PrescriptionRequest or the cast throws.
            PrescriptionRequest section = (PrescriptionRequest)this.sectionFactory.createSection(9);
            sections.add(section);
            if (this.prescriptionLists == null) {
                throw new RuntimeException("prescriptionLists is null");
            }
            section.setText(requestDetails.prescriptionRequestInputText);
            section.setPermanentPrescriptions(this.prescriptionLists.permanentPrescriptionsList);
            section.setRecentPrescriptions(this.prescriptionLists.recentPrescriptionsList);

            ArrayList<Medication> selectedMedications = requestDetails.selectedMedications;
            // A null list skips the call, leaving whatever the section holds by default.
            if (selectedMedications != null) {
                section.selectMedications(selectedMedications);
            }
            ArrayList<MedicationWithIndication> formItems = requestDetails.unSelectedPermanentMedications;
            if (formItems != null) {
                section.setFormItems(formItems);
            }
        }

        if (requestDetails.containsQuestionForDoctor) {
            // Section type 7 holds the question; its text is generalQuestionSubject.
            Section section = this.sectionFactory.createSection(7);
            sections.add(section);
            section.setText(requestDetails.generalQuestionSubject);
        }

        if (requestDetails.containsApprovalRequest) {
            List<ApprovalRequest> approvalRequestList = requestDetails.dateApprovalRequestList;
            // A set flag with a null list adds no approval sections.
            if (approvalRequestList != null) {
                Iterator<ApprovalRequest> i = approvalRequestList.iterator();
                while( i.hasNext()) {
                    ApprovalRequest approvalRequest = i.next();
                    int approvalTypeId = approvalRequest.approvalTypeId;
                    // Types 1-3 carry a date range, 4, 5, 10 and 11 only text; others are skipped.
                    if (approvalTypeId == 1 || approvalTypeId == 2 || approvalTypeId == 3) {
                        Section section = this.sectionFactory.createSection(approvalTypeId);
                        // Types 1 to 3 are cast to CalendarSection, so the factory must return
                        // that type for them; both dates are parsed from ISO strings through
                        // FormatUtils before being set.
                        CalendarSection calendarSection = (CalendarSection) section;
                        calendarSection.setText(approvalRequest.approvalAdditionalText);
                        Date startDate = FormatUtils.parseIsoDate(approvalRequest.approvalRequiredFrom);
                        Date endDate = FormatUtils.parseIsoDate(approvalRequest.approvalRequiredTo);
                        calendarSection.setStartDate(startDate);
                        calendarSection.setEndDate(endDate);
                        sections.add(calendarSection);
                    } else {
                        // For example type 6 hits the continue and adds nothing, while type 10
                        // falls through to build a text-only section of type 10.
                        if (approvalTypeId != 4) {
                            if (approvalTypeId != 5) {
                                if (approvalTypeId != 10) {
                                    if (approvalTypeId != 11) {
                                        continue;
                                    }
                                }
                            }
                        }
                        Section section = this.sectionFactory.createSection(approvalTypeId);
                        section.setText(approvalRequest.approvalAdditionalText);
                        sections.add(section);
                    }
                }
            }
        }

        String memberPhone = requestDetails.memberPhone;
        String teamCounter = requestDetails.teamCounter;
        // memberPhone is never null after the RequestDetails checks, but teamCounter and the
        // formatted date must also be non-null or the result constructor throws.
        String creationDate = FormatUtils.formatIsoDate(requestDetails.creationDate);

        return new RequestDetailsTopicsAndSections(
                doctor,
                topics,
                sections,
                memberPhone,
                teamCounter,
                creationDate,
                requestDetails.requestStatus
        );
    }
}
