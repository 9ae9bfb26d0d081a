/*
 * Turns a visit-summary network model, an integer drug type and a reference date into one display
 * entity for the visit summary screen. apply first reads the flat provider, online-request,
 * recommendation and follow-up fields. It then builds up to four sections in a fixed order:
 * referrals, drugs, approvals and tutorials. Each section is a Pair of a group header and its
 * child entities, and a section is left out when its source list is empty. Date ranges are labeled
 * by classifyPeriod, which compares them with the referenceDate field that apply stores before
 * building any section. Labels come from the ResourceHelper, and the drug section also reads the
 * current time from the ServerTimeHolder.
 */
package app.visitsummary;

import android.text.TextUtils;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryApprovalModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDetailsModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDrugModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryReferralModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryTutorialsModel;

import app.common2.DateUtils;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import servertime.ServerTimeHolder;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import visitsummary.VisitSummaryDetailsEntity;
import visitsummary.VisitSummaryListChildApprovalEntity;
import visitsummary.VisitSummaryListChildDrugEntity;
import visitsummary.VisitSummaryListChildIconEntity;
import visitsummary.VisitSummaryListChildReferralEntity;
import visitsummary.VisitSummaryListGroupEntity;

import io.reactivex.functions.Function3;

/**
 * Acts as an RxJava three-argument function whose inputs are the model, the drug type and the
 * reference date; per-call state is kept in the referenceDate field rather than passed along.
 */
public final class VisitSummaryMapper implements
        Function3<VisitSummaryDetailsModel, Integer, Date, VisitSummaryDetailsEntity> {

    /**
     * Source of every localized label, fallback title and format string placed in the output.
     */
    public final ResourceHelper strings;

    /**
     * Read only when building the description of a drug in effect, to count its remaining days.
     */
    public final ServerTimeHolder clock;

    /**
     * Comparison point for classifyPeriod; apply overwrites it at the start of each call.
     */
    public Date referenceDate;

    //region Constructor
    public VisitSummaryMapper(final ResourceHelper r,
                              final ServerTimeHolder s) {
        strings = r;
        clock = s;
    }
    //endregion Constructor

    @Override
    public final VisitSummaryDetailsEntity apply(final VisitSummaryDetailsModel remoteModel,
                                               final Integer drugType,
                                               final Date referenceDate) {
        // for internal use
        this.referenceDate = referenceDate;

        // deconstruct first
        final String serviceProviderName = remoteModel.getServiceProviderName();
        final String serviceProviderSpecialization = remoteModel.getServiceProviderSpecialization();
        // Gender maps to one of three drawables; any value other than 1 or 2 gets the default
        // picture.
        final int serviceProviderProfileImageDrawableId = getServiceProviderProfileImageDrawableId(remoteModel.getServiceProviderGender());

        // The null check comes before the == so a missing identification method yields false
        // instead of unboxing null; the flag needs method 4 and non-empty request text.
        final boolean onlineRequestFound = remoteModel.getIdentificationMethod() != null
                && remoteModel.getIdentificationMethod() == 4
                && (remoteModel.getOnlineRequests() != null && !remoteModel.getOnlineRequests().isEmpty());
        // Falls back to an empty string, so the entity gets non-null text even when
        // onlineRequestFound is false.
        final String onlineRequestText = remoteModel.getOnlineRequests() != null ? remoteModel.getOnlineRequests() : "";

        final String extraRecommendations = remoteModel.getVisitRecommendations();
        // The flag is false for null or empty recommendations, but the raw value, possibly null,
        // is still passed through.
        final boolean extraRecommendationsAvailable = remoteModel.getVisitRecommendations() != null && !remoteModel.getVisitRecommendations().isEmpty();

        final boolean visitSummaryPdfLinkAvailable = remoteModel.getVisitSummaryPdfLink() != null && !remoteModel.getVisitSummaryPdfLink().isEmpty();

        // True only for drug type 2, 3 or 8; a null drugType gives false rather than an unboxing
        // failure.
        final boolean legalLinkAvailable = drugType != null && (drugType == 2 || drugType == 3 || drugType == 8);

        // follow-up visit data
        final String followUpVisitInvited = remoteModel.getFollowUpVisitInvitation();
        // Constant-first equals makes a null invitation code yield false; only codes "1", "2" and
        // "3" produce summary text, and any other code leaves it null.
        final boolean followUpVisitSummaryAvailable = "1".equals(followUpVisitInvited) || "2".equals(followUpVisitInvited) || "3".equals(followUpVisitInvited);
        final String followUpVisitSummaryText = followUpVisitSummaryAvailable ? followUpVisitSummaryText(remoteModel) : null;
        // Code "1" alone also requests the details text, so followUpRequested implies
        // followUpVisitSummaryAvailable.
        final boolean followUpRequested = "1".equals(remoteModel.getFollowUpVisitInvitation());
        final String followUpDetailsText = followUpRequested
                ? followUpDetailsText(remoteModel)
                : null;

        // now for the entity-specific parts of data
        final List sections = new ArrayList<>();
        if (!remoteModel.getReferrals().isEmpty()) {
            // A fresh random id per call, so mapping the same visit twice gives the groups
            // different ids.
            final VisitSummaryListGroupEntity group = new VisitSummaryListGroupEntity(
                    UUID.randomUUID().toString(),
                    strings.getString(R.string.visit_summary_group_referral_title),
                    R.drawable.img_appointments_active
            );

            final List<VisitSummaryListChildReferralEntity> entities = new ArrayList<>(remoteModel.getReferrals().size());
            for (final VisitSummaryReferralModel model : remoteModel.getReferrals()) {
                // Title chain: a non-empty display name wins, then a non-empty title name, then
                // the fallback string.
                final String title =
                        model.getReferralDisplayingName() != null && !model.getReferralDisplayingName().isEmpty()
                                ? model.getReferralDisplayingName()
                                : model.getReferralTitleName() != null && !model.getReferralTitleName().isEmpty()
                                ? model.getReferralTitleName()
                                : strings.getString(R.string.route_item_name_fallback);

                final Date from = model.getReferralDateFrom();
                final Date to = model.getReferralDateTo();

                // we have the dates. choose semantic representation
                final int semantic = classifyPeriod(from, to);

                String periodText = null;
                // Future (1) and current (2) periods both show "from - to" in dd/MM/yy; past (3)
                // shows the expired text; unknown (0), including a missing date, leaves periodText
                // null, which also hides the details.
                if (semantic == 1 || semantic == 2) {
                    final String d1 = FormatUtils.formatDate(from, "dd/MM/yy");
                    final String d2 = FormatUtils.formatDate(to, "dd/MM/yy");
                    periodText = String.format(new Locale("iw"), "%s - %s", d1, d2);
                } else if (semantic == 3) {
                    periodText = strings.getString(R.string.visit_summary_list_child_date_description_expired);
                }

                final boolean detailsAvailable = periodText != null;
                // The open button needs a non-empty PDF link; its title is set either way.
                final boolean buttonAvailable = model.getReferralPdfLink() != null && !model.getReferralPdfLink().isEmpty();
                final String buttonTitle = strings.getString(R.string.action_open);
                entities.add(new VisitSummaryListChildReferralEntity(
                        model.getId(),
                        title, buttonAvailable, buttonTitle,
                        detailsAvailable, periodText
                ));
            }


            // Children are copied into an untyped list and paired with the group; every section
            // closes with this same step.
            final List children = new ArrayList<>(entities.size());
            children.addAll(entities);
            sections.add(new Pair(group, children));
        }
        if (!remoteModel.getDrugs().isEmpty()) {
            final VisitSummaryListGroupEntity group = new VisitSummaryListGroupEntity(
                    UUID.randomUUID().toString(),
                    strings.getString(R.string.visit_summary_group_drugs_title),
                    R.drawable.img_drugs_active
            );

            final List<VisitSummaryListChildDrugEntity> entities = new ArrayList<>(remoteModel.getDrugs().size());
            for (final VisitSummaryDrugModel model : remoteModel.getDrugs()) {
                final String title = model.getDrugName();

                // find out status of the drug

                // first get relations to the current date
                final int issuedStatus = model.getIssuedStatus();
                final Date from = model.getPrescriptionDateFrom();
                final Date to = model.getPrescriptionDateTo();
                final int semantic = classifyPeriod(from, to);

                // then construct status based on combination of both
                final int statusInCurrentPeriod; // 0 - unknown, 1 - canceled, 2 - in effect, 3 - expired
                // Issued status 7 overrides the dates; otherwise future and in-range both map to 2
                // and past to 3. Example: status 7 with the reference date inside the range gives
                // 1, not 2.
                switch (issuedStatus) {
                    case 7: // canceled
                        statusInCurrentPeriod = 1;
                        break;
                    default:
                        switch (semantic) {
                            case 1: // in future
                            case 2: // in range
                                statusInCurrentPeriod = 2;
                                break;
                            case 3: // in past
                                statusInCurrentPeriod = 3;
                                break;
                            default: // fall-back
                                statusInCurrentPeriod = 0;
                                break;
                        }
                        break;
                }

                String periodDescriptionText = null;
                // Only status 2 gets a description; canceled, expired and unknown drugs keep null,
                // so their details are hidden.
                switch (statusInCurrentPeriod) {
                    case 2: // display text for description
                        // calculate number of remaining days between current date and the end
                        final long currentDate = clock.getServerTime().getTime();
                        final Date endDate = model.getPrescriptionDateTo();
                        // The day count is turned into text so the switch below can match exactly
                        // "0".
                        final String numberOfRemainingDaysText = String.valueOf(DateUtils.daysBetween(currentDate, endDate));

                        final String numberOfRemainingDaysFormat = strings.getString(R.string.visit_summary_list_child_drug_description_format_date_range);
                        final String d1 = FormatUtils.formatDate(model.getPrescriptionDateFrom(), "dd/MM/yy");
                        final String d2 = FormatUtils.formatDate(model.getPrescriptionDateTo(), "dd/MM/yy");
                        // The range format is filled with the from date first and the to date
                        // second.
                        final String numberOfRemainingDaysString = String.format(new Locale("iw"), numberOfRemainingDaysFormat, d1, d2);

                        String numberOfRemainingDaysDescription = null;
                        // Future prescriptions (classification 1) get no remaining-days line; only
                        // in-range ones reach the switch.
                        if (classifyPeriod(from, to) != 1 /*exclude in-future status*/) {
                            // A count of "0" selects the last-day text; any other count is put
                            // into the remaining-days format.
                            switch (numberOfRemainingDaysText) {
                                case "0":
                                    numberOfRemainingDaysDescription = strings.getString(R.string.visit_summary_list_child_drug_quantity_time_last);
                                    break;
                                default:
                                    final String numberOfRemainingDaysFormat2 = strings.getString(R.string.visit_summary_list_child_drug_quantity_number_time_remaining_format);
                                    // Unlike the range formats above, this one uses the default
                                    // locale.
                                    numberOfRemainingDaysDescription = String.format(numberOfRemainingDaysFormat2, numberOfRemainingDaysText);
                                    break;
                            }
                        }

                        // Lines are joined with newlines: an optional not-issued-to-pharmacy
                        // notice for non-digital prescriptions, the range line, then the optional
                        // remaining-days line. Example: a digital in-range prescription with 5
                        // days left gets two lines, the range and the remaining-days text.
                        final StringBuilder sb = new StringBuilder();
                        if (!model.isDigitalPrescription()) {
                            sb.append(strings.getString(R.string.visit_summary_list_item_drug_message_not_issued_to_pharmacy))
                                    .append("\n");
                        }
                        sb.append(numberOfRemainingDaysString);
                        if (numberOfRemainingDaysDescription != null) {
                            sb.append("\n")
                                    .append(numberOfRemainingDaysDescription);
                        }

                        periodDescriptionText = sb.toString();
                        break;
                    default:
                        break;
                }

                final boolean detailsAvailable = periodDescriptionText != null;
                // No status label for unknown (0) or any value outside 1 to 3; otherwise canceled,
                // in-effect or expired.
                final String statusText = 0 == statusInCurrentPeriod ? null :
                        1 == statusInCurrentPeriod ? strings.getString(R.string.visit_summary_list_child_drug_status_canceled)
                                : 2 == statusInCurrentPeriod ? strings.getString(R.string.visit_summary_list_child_drug_status_in_effect)
                                : 3 == statusInCurrentPeriod ? strings.getString(R.string.visit_summary_list_child_drug_status_expired)
                                : null;

                // check if this model has pdf as-well
                final boolean pdfAvailable = model.isDigitalPrescription() && (statusInCurrentPeriod == 2 || statusInCurrentPeriod == 3 || statusInCurrentPeriod == 1 /*canceled*/);
                final String pdfButtonTitle = strings.getString(R.string.action_open);

                // The status header stays visible even when statusText is null.
                final boolean headerStatusViewVisible = true;
                final boolean permanentIconVisible = model.isPermanentDrug();
                // Uses the raw date classification, not the derived status, so a canceled digital
                // prescription whose range contains the reference date still gets the legal-claim
                // check.
                final boolean checkLegalClaimAvailable = semantic == 2 && model.isDigitalPrescription();
                entities.add(new VisitSummaryListChildDrugEntity(
                        model.getId(),
                        title,
                        pdfAvailable, pdfButtonTitle,
                        detailsAvailable, periodDescriptionText,
                        headerStatusViewVisible, statusText, permanentIconVisible, checkLegalClaimAvailable
                ));
            }

            final List children = new ArrayList<>(entities.size());
            children.addAll(entities);
            sections.add(new Pair(group, children));
        }
        if (!remoteModel.getApprovals().isEmpty()) {
            final VisitSummaryListGroupEntity group = new VisitSummaryListGroupEntity(
                    UUID.randomUUID().toString(),
                    strings.getString(R.string.visit_summary_group_approvalList_title),
                    R.drawable.img_discounts_active
            );

            final List<VisitSummaryListChildApprovalEntity> entities = new ArrayList<>(remoteModel.getApprovals().size());
            for (final VisitSummaryApprovalModel model : remoteModel.getApprovals()) {
                // A null or empty title falls back to the discounts fallback string.
                final String title = model.getTitle() != null && !model.getTitle().isEmpty() ? model.getTitle() : strings.getString(R.string.discounts_title_fallback);

                // build date text first
                final String dateText;
                final Date fromDate = model.getApprovalDateFrom();
                final Date toDate = model.getApprovalDateTo();
                // Both dates are required; if either is missing there is no date text and no
                // details. Approvals are never compared with referenceDate, so past ranges still
                // show.
                if (fromDate != null && toDate != null) {
                    final String d1 = FormatUtils.formatDate(fromDate, "dd/MM/yy");
                    final String d2 = FormatUtils.formatDate(toDate, "dd/MM/yy");
                    dateText = String.format(new Locale("iw"), "%s - %s", d1, d2);
                } else {
                    dateText = null;
                }

                final boolean detailsAvailable = dateText != null;
                final boolean buttonAvailable = model.getPdfLink() != null && !model.getPdfLink().isEmpty();
                final String buttonTitle = strings.getString(R.string.action_open);
                entities.add(new VisitSummaryListChildApprovalEntity(
                        model.getId(), title, buttonAvailable, buttonTitle, detailsAvailable, dateText
                ));
            }

            final List children = new ArrayList<>(entities.size());
            children.addAll(entities);
            sections.add(new Pair(group, children));
        }
        if (!remoteModel.getTutorials().isEmpty()) {
            final VisitSummaryListGroupEntity group = new VisitSummaryListGroupEntity(
                    UUID.randomUUID().toString(),
                    strings.getString(R.string.visit_summary_group_tutorial_title),
                    R.drawable.img_health_active);

            final List<VisitSummaryListChildIconEntity> entities = new ArrayList<>(remoteModel.getTutorials().size());
            for (final VisitSummaryTutorialsModel model : remoteModel.getTutorials()) {
                final int typeId = model.getTypeId() != null ? model.getTypeId() : -1; // default is "unknown"
                final String itemDisplayText = model.getItemDisplayText() != null ? model.getItemDisplayText() : "";
                // type 3 and unknown types share one title; only type 3 appends the item text
                final String title = 1 == typeId ? strings.getString(R.string.visit_summary_list_child_title_format_site_recovery_type_1) + " " + itemDisplayText
                        : 2 == typeId ? strings.getString(R.string.visit_summary_list_child_title_format_site_cure_type_2) + " " + itemDisplayText
                        : 3 == typeId ? strings.getString(R.string.visit_summary_list_child_title_format_site_unknown_type_3) + " " + itemDisplayText
                        : strings.getString(R.string.visit_summary_list_child_title_format_site_unknown_type_3);

                // Requires a non-empty URL (TextUtils.isEmpty treats null as empty) and a non-null
                // raw type id, so the -1 default never enables the button.
                final boolean preConditionMet = !TextUtils.isEmpty(model.getItemUrl()) && model.getTypeId() != null;

                final boolean buttonAvailable = preConditionMet;
                final String buttonText = strings.getString(R.string.action_open);
                // Tutorial children never carry details; their description is passed as null.
                final boolean detailsAvailable = false;
                entities.add(new VisitSummaryListChildIconEntity(
                        model.getId(),
                        title,
                        buttonAvailable, buttonText,
                        detailsAvailable, null,
                        model.getButtonIconResourceId()));
            }

            final List children = new ArrayList<>(entities.size());
            children.addAll(entities);
            sections.add(new Pair(group, children));
        }

        // The identification method goes through unchanged and may be null.
        return new VisitSummaryDetailsEntity(
                serviceProviderName,
                serviceProviderSpecialization,
                serviceProviderProfileImageDrawableId,
                onlineRequestFound,
                onlineRequestText,
                extraRecommendationsAvailable,
                extraRecommendations,
                followUpVisitSummaryAvailable,
                followUpVisitSummaryText,
                followUpRequested,
                followUpDetailsText,
                visitSummaryPdfLinkAvailable,
                legalLinkAvailable,
                sections,
                remoteModel.getIdentificationMethod()
        );
    }

    private int getServiceProviderProfileImageDrawableId(final int genderId) {
        final int profileId;
        switch (genderId) {
            case 1: // male
                profileId = R.drawable.ic_img_doctor_hama4;
                break;
            case 2: // female
                profileId = R.drawable.ic_img_doctor_hama6;
                break;
            default: // fall-back: default
                profileId = R.drawable.ic_img_general_practitioner_24px;
                break;
        }
        return profileId;
    }

    /**
     * Returns the stored details unchanged; apply calls it only for invitation code "1".
     */
    private String followUpDetailsText(final VisitSummaryDetailsModel model) {
        return model.getFollowUpDetails();
    }

    /**
     * Maps codes "1", "2" and "3" to indexes 0 to 2; any other code keeps -1, and a null code
     * skips the switch, so the result stays null.
     */
    private String followUpVisitSummaryText(final VisitSummaryDetailsModel model) {
        final String invited = model.getFollowUpVisitInvitation();
        String visitText = null;
        if (invited != null) {
            int index = -1;
            switch (invited) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
            }

            switch (index) {
                case 0:
                    // Code "1" formats an amount and a unit word; time types "1", "2" and "3"
                    // choose the days, weeks or months string, and another type leaves the unit
                    // null.
                    final String format = strings.getString(R.string.visit_summary_detail_follow_up_certain_visit_title);
                    String periodText = null;
                    if (model.getFollowUpTimeType() != null) {
                        switch (model.getFollowUpTimeType()) {
                            case "1":
                                periodText = strings.getString(R.string.visit_summary_detail_follow_up_certain_visit_days);
                                break;
                            case "2":
                                periodText = strings.getString(R.string.visit_summary_detail_follow_up_certain_visit_weeks);
                                break;
                            case "3":
                                periodText = strings.getString(R.string.visit_summary_detail_follow_up_certain_visit_months);
                                break;
                        }
                    }

                    final int amount = model.getFollowUpInTime();
                    // The int amount fills the first argument and the unit text the second, using
                    // the "iw" locale.
                    visitText = String.format(new Locale("iw"), format, amount, periodText);
                    break;
                case 1:
                    // Codes "2" and "3" use fixed titles with no amount or unit.
                    visitText = strings.getString(R.string.visit_summary_detail_follow_up_medical_personnel_title);
                    break;
                case 2:
                    visitText = strings.getString(R.string.visit_summary_detail_follow_up_visit_care_title);
                    break;
            }
        }
        return visitText;
    }

    /**
     * {0 = unknown, 1 = in FUTURE, 2 = now IN RANGE, 3 = expired in PAST }
     *
     * @param from from date
     * @param to   to date
     * @return semantic of the dates, relative to {@link #referenceDate}
     */
    public final int classifyPeriod(final Date from, final Date to) {
        // A missing date on either end classifies as unknown before referenceDate is read.
        if (from == null || to == null) {
            return 0;
        }
        // Checks run in order: before from gives 1, then strictly between from and to gives 2,
        // then after to gives 3. Example: a reference date after from and before to returns 2.
        if (referenceDate.before(from)) {
            return 1;
        }
        if (referenceDate.after(from) && referenceDate.before(to)) {
            return 2;
        }
        if (referenceDate.after(to)) {
            return 3;
        }

        return 0;
    }

}
