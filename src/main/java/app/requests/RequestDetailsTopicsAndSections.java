/*
 * Packs the mapper's output for one request: the doctor, the topic list, the ordered sections, and
 * the phone, team counter, creation date text and status. All fields but requestStatus are checked
 * non-null on construction, which lets hashCode call their hashCode directly. equals, hashCode and
 * toString cover all seven fields in the same order.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RequestDetailsTopicsAndSections {

    public final Doctor doctor;
    public final List<Topic2> topics;
    /**
     * Order follows the mapper: prescription, question, then approvals; list equality depends on
     * this order.
     */
    public final ArrayList<Section> sections;
    public final String phoneNumber;
    /**
     * Required here even though RequestDetails.teamCounter may be null.
     */
    public final String teamCounter;
    public final String creationDate;
    /**
     * The only field that may be null; equals and hashCode handle it with null checks.
     */
    public final Integer requestStatus;

    public RequestDetailsTopicsAndSections(
            Doctor doctor,
            List<Topic2> topics,
            ArrayList<Section> sections,
            String phoneNumber,
            String teamCounter,
            String creationDate,
            Integer requestStatus
    ) {
        // Throws on the first null argument before any field is set.
        Intrinsics.checkNotNullParameter( doctor, "doctor");
        Intrinsics.checkNotNullParameter(topics, "topics");
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(teamCounter, "teamCounter");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        this.doctor = doctor;
        this.topics = topics;
        this.sections = sections;
        this.phoneNumber = phoneNumber;
        this.teamCounter = teamCounter;
        this.creationDate = creationDate;
        this.requestStatus = requestStatus;
    }

    @Override
    public String toString() {
        // Prints as RequestDetailsTopicsAndSections(doctor=..., topics=..., ...) with fields in
        // declaration order.
        StringBuilder sb = new StringBuilder("RequestDetailsTopicsAndSections");
        sb.append("(doctor=");
        sb.append(this.doctor);
        sb.append(", topics=");
        sb.append(this.topics);
        sb.append(", sections=");
        sb.append(this.sections);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", teamCounter=");
        sb.append(this.teamCounter);
        sb.append(", creationDate=");
        sb.append(this.creationDate);
        sb.append(", requestStatus=");
        sb.append(this.requestStatus);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Compares each field with Intrinsics.areEqual and returns false on the first difference;
     * topics and sections compare as ordered lists.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof RequestDetailsTopicsAndSections)) {
            return false;
        }

        RequestDetailsTopicsAndSections other = (RequestDetailsTopicsAndSections) obj;

        if (!Intrinsics.areEqual(this.doctor, other.doctor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topics, other.topics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sections, other.sections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamCounter, other.teamCounter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationDate, other.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestStatus, other.requestStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the doctor's hash and folds each later field as fieldHash + 31 * result, in
        // the same order equals checks them.
        int result = this.doctor.hashCode();
        result = this.topics.hashCode() + result * 31;
        result = this.sections.hashCode() + result * 31;
        result = this.phoneNumber.hashCode() + result * 31;
        result = this.teamCounter.hashCode() + result * 31;
        result = this.creationDate.hashCode() + result * 31;
        // A null status adds 0.
        int i = this.requestStatus == null ? 0 : this.requestStatus.hashCode();
        result = i + result * 31;
        return  result;
    }
}
