/*
 * Holds the data for one visit summary view in fifteen final fields, all set only by the
 * constructor. The fields are a provider header (title, subtitle, int icon value), a doctor
 * response, and treatment recommendation and instruction texts, each paired with a show flag. Two
 * further show flags, an expandable list of groups with their child rows, and an optional
 * identificationMethod complete the set. equals, hashCode and toString each cover all fifteen
 * fields in declaration order.
 */
package visitsummary;

import app.common.StringBuilders;


import app.parcel.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.List;

public final class VisitSummaryDetailsEntity {
    public final String serviceProviderTitle;
    public final String serviceProviderSubtitle;
    public final int serviceProviderIc;
    public final boolean showDoctorResponse;
    /**
     * Must be non-null even when showDoctorResponse is false, because the constructor rejects null
     * here without looking at the flag.
     */
    public final String doctorResponseText;
    public final boolean shouldShowTreatmentRecommendations;
    /**
     * May be null, unlike doctorResponseText. hashCode counts null as 0 and equals treats two
     * nulls as equal, so each show flag and its text are compared independently; the two
     * instruction fields below behave the same way.
     */
    public final String treatmentRecommendationsBody;
    public final boolean shouldShowTreatmentInstructionsTitle;
    public final String treatmentInstructionsTitle;
    public final boolean shouldShowTreatmentInstructionsBody;
    public final String treatmentInstructionsBody;
    public final boolean shouldShowOpenPdfSummary;
    public final boolean shouldShowSummonAppointmentBtn;
    /**
     * Each Pair joins one group header with its child rows. The list object is kept as passed in,
     * so later changes made to it by its owner show up here. Group entities also carry a mutable
     * isExpanded flag that takes part in their equality.
     */
    public final List<Pair<VisitSummaryListGroupEntity, List<VisitSummaryListChildEntity>>> expandableItemsList;
    /**
     * Nullable; hashCode adds 0 for null and toString prints "null".
     */
    public final Integer identificationMethod;

    public VisitSummaryDetailsEntity(
        String serviceProviderTitle,
        String serviceProviderSubtitle,
        int serviceProviderIc,
        boolean showDoctorResponse,
        String doctorResponseText,
        boolean shouldShowTreatmentRecommendations,
        String treatmentRecommendationsBody,
        boolean shouldShowTreatmentInstructionsTitle,
        String treatmentInstructionsTitle,
        boolean shouldShowTreatmentInstructionsBody,
        String treatmentInstructionsBody,
        boolean shouldShowOpenPdfSummary,
        boolean shouldShowSummonAppointmentBtn,
        List<? extends Pair<VisitSummaryListGroupEntity, List<VisitSummaryListChildEntity>>> expandableItemsList,
        Integer identificationMethod
    ) {
        super();

        // Only these four arguments are passed to Intrinsics.checkNotNullParameter. Every other reference argument is stored
        // exactly as given.
        Intrinsics.checkNotNullParameter(serviceProviderTitle, "serviceProviderTitle");
        Intrinsics.checkNotNullParameter(serviceProviderSubtitle, "serviceProviderSubtitle");
        Intrinsics.checkNotNullParameter(doctorResponseText, "doctorResponseText");
        Intrinsics.checkNotNullParameter(expandableItemsList, "expandableItemsList");

        this.serviceProviderTitle = serviceProviderTitle;
        this.serviceProviderSubtitle = serviceProviderSubtitle;
        this.serviceProviderIc = serviceProviderIc;
        this.showDoctorResponse = showDoctorResponse;
        this.doctorResponseText = doctorResponseText;
        this.shouldShowTreatmentRecommendations = shouldShowTreatmentRecommendations;
        this.treatmentRecommendationsBody = treatmentRecommendationsBody;
        this.shouldShowTreatmentInstructionsTitle = shouldShowTreatmentInstructionsTitle;
        this.treatmentInstructionsTitle = treatmentInstructionsTitle;
        this.shouldShowTreatmentInstructionsBody = shouldShowTreatmentInstructionsBody;
        this.treatmentInstructionsBody = treatmentInstructionsBody;
        this.shouldShowOpenPdfSummary = shouldShowOpenPdfSummary;
        this.shouldShowSummonAppointmentBtn = shouldShowSummonAppointmentBtn;
        // The cast only drops the wildcard from the parameter type so the field can use the exact
        // Pair type. It is unchecked at runtime and stores the same list object the caller passed.
        this.expandableItemsList = (List<Pair<VisitSummaryListGroupEntity, List<VisitSummaryListChildEntity>>>) expandableItemsList;
        this.identificationMethod = identificationMethod;
    }

    /**
     * Folds the fields in declaration order with multiplier 31: each step adds the field's
     * contribution and multiplies by 31. Booleans add 1 or 0 and null strings add 0. For example,
     * if result is 10 before the showDoctorResponse step and the flag is true, the step yields (10
     * + 1) * 31 = 341. Keep the field order in step with equals when a field is added.
     */
    public int hashCode() {
        int result = this.serviceProviderTitle.hashCode() * 31;
        // serviceProviderIc is added as its raw int value rather than through a hash call.
        result = (StringBuilders.addHash(this.serviceProviderSubtitle, result, 31) + this.serviceProviderIc) * 31;
        result = (result + (this.showDoctorResponse ? 1 : 0)) * 31;
        result = StringBuilders.addHash(this.doctorResponseText, result, 31);
        result = (result + (this.shouldShowTreatmentRecommendations ? 1 : 0)) * 31;
        String treatmentRecommendationsBody = this.treatmentRecommendationsBody;
        result = (result + (treatmentRecommendationsBody == null ? 0 : treatmentRecommendationsBody.hashCode())) * 31;
        result = (result + (this.shouldShowTreatmentInstructionsTitle ? 1 : 0)) * 31;
        String treatmentInstructionsTitle = this.treatmentInstructionsTitle;
        result = (result + (treatmentInstructionsTitle == null ? 0 : treatmentInstructionsTitle.hashCode())) * 31;
        result = (result + (this.shouldShowTreatmentInstructionsBody ? 1 : 0)) * 31;
        String treatmentInstructionsBody = this.treatmentInstructionsBody;
        result = (result + (treatmentInstructionsBody == null ? 0 : treatmentInstructionsBody.hashCode())) * 31;
        result = (result + (this.shouldShowOpenPdfSummary ? 1 : 0)) * 31;
        result = (result + (this.shouldShowSummonAppointmentBtn ? 1 : 0)) * 31;
        result = ViewUtils.combineHash(this.expandableItemsList, result, 31);
        Integer identificationMethod = this.identificationMethod;
        // The last field is added without a trailing multiply. The result is the running total
        // plus 0 or the Integer's hash, and int overflow simply wraps.
        return result + (identificationMethod != null ? identificationMethod.hashCode() : 0);
    }

    /**
     * Produces "VisitSummaryDetailsEntity(name=value, ...)" with every field in declaration order.
     * Null references print as "null" through StringBuilder.append, and the list prints through
     * its own toString, so the output grows with the number of groups and children.
     */
    public String toString() {
        final StringBuilder sb2 = StringBuilders.of("VisitSummaryDetailsEntity(serviceProviderTitle=");
        sb2.append(this.serviceProviderTitle);
        sb2.append(", serviceProviderSubtitle=");
        sb2.append(this.serviceProviderSubtitle);
        sb2.append(", serviceProviderIc=");
        sb2.append(this.serviceProviderIc);
        sb2.append(", showDoctorResponse=");
        sb2.append(this.showDoctorResponse);
        sb2.append(", doctorResponseText=");
        sb2.append(this.doctorResponseText);
        sb2.append(", shouldShowTreatmentRecommendations=");
        sb2.append(this.shouldShowTreatmentRecommendations);
        sb2.append(", treatmentRecommendationsBody=");
        sb2.append(this.treatmentRecommendationsBody);
        sb2.append(", shouldShowTreatmentInstructionsTitle=");
        sb2.append(this.shouldShowTreatmentInstructionsTitle);
        sb2.append(", treatmentInstructionsTitle=");
        sb2.append(this.treatmentInstructionsTitle);
        sb2.append(", shouldShowTreatmentInstructionsBody=");
        sb2.append(this.shouldShowTreatmentInstructionsBody);
        sb2.append(", treatmentInstructionsBody=");
        sb2.append(this.treatmentInstructionsBody);
        sb2.append(", shouldShowOpenPdfSummary=");
        sb2.append(this.shouldShowOpenPdfSummary);
        sb2.append(", shouldShowSummonAppointmentBtn=");
        sb2.append(this.shouldShowSummonAppointmentBtn);
        sb2.append(", expandableItemsList=");
        sb2.append(this.expandableItemsList);
        sb2.append(", identificationMethod=");
        return sb2.append(this.identificationMethod).append(')').toString();
    }

    /**
     * Checks identity first, then the type, which also rejects null, then each field in
     * declaration order, returning false at the first mismatch. Primitive fields use !=, while
     * reference fields use Intrinsics.areEqual, which treats two nulls as equal and otherwise
     * calls equals.
     */
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }

        if(!(object0 instanceof VisitSummaryDetailsEntity)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.serviceProviderTitle, ((VisitSummaryDetailsEntity)object0).serviceProviderTitle)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.serviceProviderSubtitle, ((VisitSummaryDetailsEntity)object0).serviceProviderSubtitle)) {
            return false;
        }

        if(this.serviceProviderIc != ((VisitSummaryDetailsEntity)object0).serviceProviderIc) {
            return false;
        }

        if(this.showDoctorResponse != ((VisitSummaryDetailsEntity)object0).showDoctorResponse) {
            return false;
        }

        if(!Intrinsics.areEqual(this.doctorResponseText, ((VisitSummaryDetailsEntity)object0).doctorResponseText)) {
            return false;
        }

        if(this.shouldShowTreatmentRecommendations != ((VisitSummaryDetailsEntity)object0).shouldShowTreatmentRecommendations) {
            return false;
        }

        if(!Intrinsics.areEqual(this.treatmentRecommendationsBody, ((VisitSummaryDetailsEntity)object0).treatmentRecommendationsBody)) {
            return false;
        }

        if(this.shouldShowTreatmentInstructionsTitle != ((VisitSummaryDetailsEntity)object0).shouldShowTreatmentInstructionsTitle) {
            return false;
        }

        if(!Intrinsics.areEqual(this.treatmentInstructionsTitle, ((VisitSummaryDetailsEntity)object0).treatmentInstructionsTitle)) {
            return false;
        }

        if(this.shouldShowTreatmentInstructionsBody != ((VisitSummaryDetailsEntity)object0).shouldShowTreatmentInstructionsBody) {
            return false;
        }

        if(!Intrinsics.areEqual(this.treatmentInstructionsBody, ((VisitSummaryDetailsEntity)object0).treatmentInstructionsBody)) {
            return false;
        }

        if(this.shouldShowOpenPdfSummary != ((VisitSummaryDetailsEntity)object0).shouldShowOpenPdfSummary) {
            return false;
        }

        if(this.shouldShowSummonAppointmentBtn != ((VisitSummaryDetailsEntity)object0).shouldShowSummonAppointmentBtn) {
            return false;
        }

        // List equality is element by element and Pair equality compares both halves. So a group
        // whose isExpanded has been toggled makes two otherwise equal summaries unequal.
        if(!Intrinsics.areEqual(this.expandableItemsList, ((VisitSummaryDetailsEntity)object0).expandableItemsList)) {
            return false;
        }

        return Intrinsics.areEqual(this.identificationMethod, ((VisitSummaryDetailsEntity)object0).identificationMethod);
    }
}
