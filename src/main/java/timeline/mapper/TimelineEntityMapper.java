/*
 * Converts timeline models into display entities, as an RxJava Function that can run inside a
 * stream's map step. apply walks the input in order and finds each item's family member by member
 * id. It then picks a branch by the model's runtime type and fills that type's builder with ids,
 * formatted dates, titles, status text, arrow, attachment and read flags, plus the member's bar
 * colour and name. The drug branches share getDateRangeText, getStatusText and
 * hasSubjectReference, and the test-result branch uses isAccessoryRequired. The mobility accessory
 * list is loaded from the items holder the first time a request needs it and is kept in a field
 * across calls.
 */
package timeline.mapper;

import android.text.TextUtils;

import app.common2.FormatUtils;
import app.common2.ResourceHelper;

import app.timeline2.TimelineAppointmentFuture;
import app.timeline2.TimelineAppointmentPreviousEntity;
import app.timeline2.TimelineDoctorRequestEntity;
import app.timeline2.TimelineDrugDispensedEntity;
import app.timeline2.TimelineDrugEntity2;
import app.timeline2.TimelineDrugExpiredEntity;
import app.timeline2.TimelineDrugFutureEntity;
import app.timeline2.TimelineEntity;
import app.timeline2.TimelineRequestsEntity;
import app.timeline2.TimelineTestResultEntity;

import app.family4.FamilyMember;

import com.renletix.obnetec.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import mobility.MobilityAccessory;

import app.timeline.TimelineAppointmentFutureModel;
import app.timeline.TimelineAppointmentPreviousModel;
import app.timeline.TimelineDoctorRequestModel;
import app.timeline.TimelineDrugDispensedModel;
import app.timeline.TimelineDrugExpiredModel;
import app.timeline.TimelineDrugFutureModel;
import app.timeline.TimelineDrugValidModel;
import app.timeline.TimelineItem;
import app.timeline.TimelineItem2;
import app.timeline.TimelineRequestsAndApprovalsModel;
import app.timeline.TimelineTestResultModel;

import drawer.deeplink.ItemsHolder;

import io.reactivex.functions.Function;

public final class TimelineEntityMapper implements Function<List<? extends TimelineItem>, List<? extends TimelineEntity>> {
    /**
     * Category ids for which a test-result row always shows an arrow, whatever isAccessoryRequired
     * returns; Arrays.asList gives a fixed-size list, so ids cannot be added to it at run time.
     */
    public static final List<Integer> mobilityTypeIds = Arrays.asList(1, 2, 3, 4, 6, 10, 13, 14, 16, 41, 42);
    /**
     * Accessories used to name the requested item in group-five request rows; null until the first
     * such request is mapped, then filled from valtaTroDataProvider.items and reused by later
     * apply calls while it stays non-empty.
     */
    public List<MobilityAccessory> mobilityAccessibilityList;
    public final ResourceHelper resourceProvider;
    /**
     * Members used to turn each item's member id into a bar colour and first name; the list's size
     * also decides whether most branches set a member name, since they do so only when more than
     * one member is present.
     */
    public final List<FamilyMember> familyMembers;
    /**
     * Source of the accessory list that is copied into mobilityAccessibilityList on demand.
     */
    public final ItemsHolder valtaTroDataProvider;

    /**
     * Only stores the given references; nothing is read from the items holder until apply meets a
     * request that needs accessory names.
     */
    public TimelineEntityMapper(ResourceHelper resourceProvider, List<FamilyMember> familyMembers, ItemsHolder valtaTroDataProvider) {
        this.resourceProvider = resourceProvider;
        this.familyMembers = familyMembers;
        this.valtaTroDataProvider = valtaTroDataProvider;
    }

    /**
     * Returns a new list with at most one entity per input item, in input order. Items whose type
     * matches none of the branches are dropped, and an empty input gives an empty list. The only
     * state carried from one item to the next is the cached accessory list.
     */
    @Override
    public final List<TimelineEntity> apply(List<? extends TimelineItem> timelineBaseModels) {
        ArrayList<TimelineEntity> timelineBaseEntities = new ArrayList<>();
        for (TimelineItem timelineBaseModel : timelineBaseModels) {
            String memberId = timelineBaseModel.getMemberId();
            FamilyMember familyMembersCurrent = null;
            // Linear search for the first member whose memberId equals the item's. Objects.equals
            // lets a null item id match a member with a null id. When nothing matches, every
            // member-derived field below (memberId, barColor and the names) is set to null, so the
            // entity's memberId comes from the matched member rather than from the item.
            for (FamilyMember member : familyMembers) {
                if (Objects.equals(member.memberId, memberId)) {
                    familyMembersCurrent = member;
                    break;
                }
            }
            if (timelineBaseModel instanceof TimelineRequestsAndApprovalsModel) {
                TimelineRequestsAndApprovalsModel requestsModel = (TimelineRequestsAndApprovalsModel) timelineBaseModel;
                // When the request has content, the read flag follows the model. A request without
                // content is always shown as read, and showArrow below uses the same hasContent
                // flag, so only rows that can be opened stay unread.
                boolean hasContent = requestsModel.hasContent ? timelineBaseModel.isRead() : true;
                TimelineRequestsEntity.RequestsEntityParams requestsEntityBuilder = new TimelineRequestsEntity.RequestsEntityParams();
                requestsEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                requestsEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                requestsEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                requestsEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                // Every branch shows the item date as day/month/two-digit year through
                // FormatUtils.formatDateHebrew; only future appointments use a longer pattern.
                requestsEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");
                String mainTitle;
                // The title comes from the first group flag that is set, checked in the order
                // five, two, one, three. With none of these set, a null or empty typeName gives a
                // default resource string and a non-empty typeName is used as the title itself.
                // Group four has no title of its own and falls through to the typeName rule.
                if (requestsModel.isTypeGroupFive) {
                    mainTitle = resourceProvider.getString(R.string.filter_item_provider_main_title);
                } else if (requestsModel.isTypeGroupTwo) {
                    mainTitle = resourceProvider.getString(R.string.filter_item_provider_main_title_2);
                } else if (requestsModel.isTypeGroupOne) {
                    mainTitle = resourceProvider.getString(R.string.timeline_entity_mapper_main_title_2);
                } else if (requestsModel.isTypeGroupThree) {
                    mainTitle = resourceProvider.getString(R.string.timeline_entity_mapper_main_title_3);
                } else if (TextUtils.isEmpty(requestsModel.typeName)) {
                    mainTitle = resourceProvider.getString(R.string.timeline_entity_mapper_main_title);
                } else {
                    mainTitle = requestsModel.typeName.length() != 0 ? requestsModel.typeName : resourceProvider.getString(R.string.timeline_entity_mapper_text_2);
                }
                requestsEntityBuilder.mainTitle = mainTitle;
                String subTitle;
                // The subtitle checks the groups in a different order from the title (two, one,
                // four, five), so a model flagged in several groups can take its title and
                // subtitle from different groups; with no flag set, the subtitle is null.
                if (requestsModel.isTypeGroupTwo) {
                    subTitle = requestsModel.obligationProviderName;
                } else if (requestsModel.isTypeGroupOne) {
                    subTitle = requestsModel.drugNameForApproval;
                } else if (requestsModel.isTypeGroupFour) {
                    subTitle = requestsModel.subject;
                } else if (requestsModel.isTypeGroupFive) {
                    // The list is refilled from the holder only while it is null or empty; once a
                    // non-empty list is cached, this mapper does not read the holder's items field
                    // again.
                    if (mobilityAccessibilityList == null || mobilityAccessibilityList.isEmpty()) {
                        mobilityAccessibilityList = valtaTroDataProvider.items;
                    }
                    Integer itemCode = requestsModel.itemCode;
                    if (itemCode != null) {
                        int code = itemCode.intValue();
                        MobilityAccessory valtaTro = null;
                        // Takes the first accessory whose code equals the request's item code. A
                        // code with no matching accessory and an accessory with a null name both
                        // end in the fallback below.
                        for (MobilityAccessory accessory : mobilityAccessibilityList) {
                            if (accessory.getCode() == code) {
                                valtaTro = accessory;
                                break;
                            }
                        }
                        Object accessoryName = valtaTro != null ? valtaTro.getName() : null;
                        if (accessoryName == null) {
                            // Logs the missing accessory and falls back to an empty name
                            accessoryName = EmptyMobilityListLogger.INSTANCE.invoke();
                        }
                        // The resource string is used as a format template with the accessory name
                        // as its only argument, so the name appears only where the template has a
                        // placeholder. A null itemCode skips the lookup and leaves the subtitle
                        // null.
                        subTitle = String.format(resourceProvider.getString(R.string.demanded_mobility_accessory), accessoryName);
                    } else {
                        subTitle = null;
                    }
                } else {
                    subTitle = null;
                }
                requestsEntityBuilder.subTitle = subTitle;
                requestsEntityBuilder.status = requestsModel.status;
                // barColor is boxed so that it can be null when no family member matched; the same
                // pattern repeats in every branch.
                requestsEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                requestsEntityBuilder.hasAttachment = requestsModel.isFundFileAttached;
                requestsEntityBuilder.showArrow = requestsModel.hasContent;
                requestsEntityBuilder.classification = requestsModel.classification;
                requestsEntityBuilder.typeName = requestsModel.typeName;
                requestsEntityBuilder.typeCode = requestsModel.typeCode;
                requestsEntityBuilder.isRead = hasContent;
                Integer totalCasesInRequest = requestsModel.totalCasesInRequest;
                // The request's position among its cases is shown only when both counts are
                // present and the total is above one. For indexInRequest 2 and totalCasesInRequest
                // 3 the stored text is " (2/3)", with a leading space; a single-case request gets
                // null.
                if (totalCasesInRequest != null && requestsModel.indexInRequest != null && totalCasesInRequest.intValue() > 1) {
                    String casesText = String.format(new Locale("iw"), "(%s/%s)", requestsModel.indexInRequest, requestsModel.totalCasesInRequest);
                    requestsEntityBuilder.totalCasesInRequest = new StringBuilder().append(" ").append(casesText).toString();
                } else {
                    requestsEntityBuilder.totalCasesInRequest = null;
                }
                requestsEntityBuilder.subject = requestsModel.subject;
                // The patient name is set only for families with more than one member; with a
                // single member, the builder's field is left as it was.
                if (familyMembers.size() > 1) {
                    requestsEntityBuilder.patientName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                timelineBaseEntities.add(new TimelineRequestsEntity(requestsEntityBuilder, null));
            } else if (timelineBaseModel instanceof TimelineDoctorRequestModel) {
                TimelineDoctorRequestModel doctorModel = (TimelineDoctorRequestModel) timelineBaseModel;
                String readApprovalDate = doctorModel.readApprovalDate;
                Integer readApprovalRequire = doctorModel.readApprovalRequire;
                String doctorStatus;
                // A doctor request whose read approval is required (code 1 or 2) but has no
                // approval date yet gets a fixed status string. Any other request, including one
                // with a null requirement code, shows its own requestStatus.
                if ((readApprovalDate == null || readApprovalDate.length() == 0)
                        && readApprovalRequire != null
                        && (readApprovalRequire.intValue() == 1 || readApprovalRequire.intValue() == 2)) {
                    doctorStatus = resourceProvider.getString(R.string.timeline_entity_mapper_doctor_status);
                } else {
                    doctorStatus = doctorModel.requestStatus;
                }
                TimelineDoctorRequestEntity.DoctorRequestEntityBuilder timelineDoctorRequestEntityBuilder = new TimelineDoctorRequestEntity.DoctorRequestEntityBuilder();
                timelineDoctorRequestEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                timelineDoctorRequestEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                timelineDoctorRequestEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                timelineDoctorRequestEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                timelineDoctorRequestEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");
                // Subject texts are copied in the map's iteration order. otherText receives the
                // value stored under key 4 through String.valueOf, so a null value there becomes
                // the text "null".
                List<String> requestSubjectsList = new ArrayList<>(doctorModel.requestSubjects.values());
                String otherText = "";
                for (Integer otherKey : doctorModel.requestSubjects.keySet()) {
                    if (otherKey == null || otherKey.intValue() != 4) {
                        continue;
                    }
                    otherText = String.valueOf(doctorModel.requestSubjects.get(otherKey));
                }
                String title = otherText;
                // When the map holds exactly one subject and it is key 4 with non-empty text, that
                // text is the title as it stands. Otherwise a non-empty list builds a joined
                // title, and an empty list picks a title from requestStatusCode.
                if (requestSubjectsList.isEmpty() || otherText.length() == 0 || requestSubjectsList.size() != 1) {
                    if (!requestSubjectsList.isEmpty()) {
                        StringBuilder titleBuilder = new StringBuilder(resourceProvider.getString(R.string.timeline_entity_mapper_text_2));
                        int size = requestSubjectsList.size();
                        int prefixLength = titleBuilder.length();
                        for (int index = 0; index < size; index++) {
                            // A subject is appended only if its text does not already occur
                            // anywhere in the builder, prefix included. With subjects "X", "Y",
                            // "X" and a prefix P that contains neither, the builder holds "PX, Y,
                            // " and the trailing ", " is cut to give "PX, Y". If every subject is
                            // skipped, nothing is cut and the title is the prefix alone.
                            if (!titleBuilder.toString().contains(requestSubjectsList.get(index))) {
                                titleBuilder.append(requestSubjectsList.get(index));
                                titleBuilder.append(", ");
                            }
                        }
                        title = titleBuilder.length() > prefixLength ? titleBuilder.substring(0, titleBuilder.length() - 2) : titleBuilder.toString();
                    } else {
                        // With no subjects, the title depends on the status code: 8 gives one
                        // fixed string, 1 gives another, and every other code gives the
                        // answer-from-doctor string.
                        int requestStatusCode = doctorModel.requestStatusCode;
                        if (requestStatusCode == 8) {
                            title = resourceProvider.getString(R.string.timeline_entity_mapper_text);
                        } else if (requestStatusCode != 1) {
                            title = resourceProvider.getString(R.string.answer_from_doctor);
                        } else {
                            title = resourceProvider.getString(R.string.timeline_entity_mapper_text_3);
                        }
                    }
                }
                timelineDoctorRequestEntityBuilder.title = title;
                timelineDoctorRequestEntityBuilder.subTitle = doctorModel.serviceProviderName;
                timelineDoctorRequestEntityBuilder.status = doctorStatus;
                // Doctor request rows always show an arrow and take their read flag straight from
                // the model, unlike requests and dispenses, where rows that cannot be opened are
                // forced to read.
                timelineDoctorRequestEntityBuilder.showArrow = true;
                timelineDoctorRequestEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                timelineDoctorRequestEntityBuilder.hasAttachment = doctorModel.isFundFileAttached;
                timelineDoctorRequestEntityBuilder.serviceName = doctorModel.serviceName;
                timelineDoctorRequestEntityBuilder.isRead = timelineBaseModel.isRead();
                timelineDoctorRequestEntityBuilder.readApprovalRequire = doctorModel.readApprovalRequire;
                timelineDoctorRequestEntityBuilder.readApprovalDate = doctorModel.readApprovalDate;
                timelineDoctorRequestEntityBuilder.referenceId = doctorModel.requestId;
                if (familyMembers.size() > 1) {
                    timelineDoctorRequestEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                timelineBaseEntities.add(new TimelineDoctorRequestEntity(timelineDoctorRequestEntityBuilder, null));
            } else if (timelineBaseModel instanceof TimelineDrugExpiredModel) {
                // Expired drugs get no status text; their title is the drug name, and the subtitle
                // and attachment flag come from the shared helper methods.
                TimelineDrugExpiredEntity.Builder expiredDrugEntityBuilder = new TimelineDrugExpiredEntity.Builder();
                TimelineDrugExpiredModel expiredModel = (TimelineDrugExpiredModel) timelineBaseModel;
                expiredDrugEntityBuilder.splitRecordUniqueId = expiredModel.getSplitRecordUniqueId();
                expiredDrugEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                expiredDrugEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                expiredDrugEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                expiredDrugEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                expiredDrugEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");
                expiredDrugEntityBuilder.title = expiredModel.getDrugName();
                // The drug model is also used as a TimelineItem2 for the helper methods; the cast
                // throws ClassCastException for a drug model that does not implement that type.
                TimelineItem2 drugModel = (TimelineItem2) timelineBaseModel;
                expiredDrugEntityBuilder.subTitle = getDateRangeText(drugModel);
                expiredDrugEntityBuilder.showArrow = true;
                expiredDrugEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                expiredDrugEntityBuilder.hasAttachment = hasSubjectReference(drugModel);
                expiredDrugEntityBuilder.showPermanentMedication = expiredModel.isPermanentDrug();
                expiredDrugEntityBuilder.isRead = timelineBaseModel.isRead();
                if (familyMembers.size() > 1) {
                    expiredDrugEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                if (expiredModel.isPermanentDrug()) {
                    expiredDrugEntityBuilder.showPermanentMedication = Boolean.TRUE;
                }
                timelineBaseEntities.add(new TimelineDrugExpiredEntity(expiredDrugEntityBuilder, null));
            } else if (timelineBaseModel instanceof TimelineDrugValidModel) {
                // Valid drugs are mapped like expired ones but also carry status text from
                // getStatusText.
                TimelineDrugEntity2.EntityParams drugEntityBuilder = new TimelineDrugEntity2.EntityParams();
                TimelineDrugValidModel validModel = (TimelineDrugValidModel) timelineBaseModel;
                drugEntityBuilder.splitRecordUniqueId = validModel.getSplitRecordUniqueId();
                drugEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                drugEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                drugEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                drugEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                drugEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");
                drugEntityBuilder.title = validModel.getDrugName();
                TimelineItem2 drugModel = (TimelineItem2) timelineBaseModel;
                drugEntityBuilder.subTitle = getDateRangeText(drugModel);
                drugEntityBuilder.status = getStatusText(drugModel);
                drugEntityBuilder.showArrow = true;
                drugEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                drugEntityBuilder.hasAttachment = hasSubjectReference(drugModel);
                drugEntityBuilder.showPermanentMedication = validModel.isPermanentDrug();
                drugEntityBuilder.isRead = timelineBaseModel.isRead();
                if (familyMembers.size() > 1) {
                    drugEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                if (validModel.isPermanentDrug()) {
                    drugEntityBuilder.showPermanentMedication = Boolean.TRUE;
                }
                timelineBaseEntities.add(new TimelineDrugEntity2(drugEntityBuilder, null));
            } else if (timelineBaseModel instanceof TimelineDrugFutureModel) {
                // Future drugs follow the same steps as valid drugs; only the builder and entity
                // types differ.
                TimelineDrugFutureEntity.Builder drugFutureEntityBuilder = new TimelineDrugFutureEntity.Builder();
                TimelineDrugFutureModel futureDrugModel = (TimelineDrugFutureModel) timelineBaseModel;
                drugFutureEntityBuilder.splitRecordUniqueId = futureDrugModel.getSplitRecordUniqueId();
                drugFutureEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                drugFutureEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                drugFutureEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                drugFutureEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                drugFutureEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");
                drugFutureEntityBuilder.title = futureDrugModel.getDrugName();
                TimelineItem2 drugModel = (TimelineItem2) timelineBaseModel;
                drugFutureEntityBuilder.subTitle = getDateRangeText(drugModel);
                drugFutureEntityBuilder.status = getStatusText(drugModel);
                drugFutureEntityBuilder.showArrow = true;
                drugFutureEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                drugFutureEntityBuilder.hasAttachment = hasSubjectReference(drugModel);
                drugFutureEntityBuilder.showPermanentMedication = futureDrugModel.isPermanentDrug();
                drugFutureEntityBuilder.isRead = timelineBaseModel.isRead();
                if (familyMembers.size() > 1) {
                    drugFutureEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                if (futureDrugModel.isPermanentDrug()) {
                    drugFutureEntityBuilder.showPermanentMedication = Boolean.TRUE;
                }
                timelineBaseEntities.add(new TimelineDrugFutureEntity(drugFutureEntityBuilder, null));
            } else if (timelineBaseModel instanceof TimelineDrugDispensedModel) {
                TimelineDrugDispensedModel dispensedModel = (TimelineDrugDispensedModel) timelineBaseModel;
                // Only a dispense that has both an id and a line can be opened. Rows that cannot
                // be opened are always shown as read.
                boolean isChevron = dispensedModel.getDispensedId() != null && dispensedModel.getDispensedLine() != null;
                boolean isRead = isChevron ? timelineBaseModel.isRead() : true;
                TimelineDrugDispensedEntity.Builder dispensedDrugEntityBuilder = new TimelineDrugDispensedEntity.Builder();
                dispensedDrugEntityBuilder.splitRecordUniqueId = dispensedModel.getSplitRecordUniqueId();
                dispensedDrugEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                dispensedDrugEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                dispensedDrugEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                dispensedDrugEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                dispensedDrugEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");
                dispensedDrugEntityBuilder.title = dispensedModel.getDrugName();
                TimelineItem2 drugModel = (TimelineItem2) timelineBaseModel;
                // Dispensed drugs get no status text, and their arrow uses the same check that
                // decides their read state.
                dispensedDrugEntityBuilder.subTitle = getDateRangeText(drugModel);
                dispensedDrugEntityBuilder.showArrow = isChevron;
                dispensedDrugEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                dispensedDrugEntityBuilder.hasAttachment = hasSubjectReference(drugModel);
                dispensedDrugEntityBuilder.showPermanentMedication = dispensedModel.isPermanentDrug();
                dispensedDrugEntityBuilder.isRead = isRead;
                if (familyMembers.size() > 1) {
                    dispensedDrugEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                timelineBaseEntities.add(new TimelineDrugDispensedEntity(dispensedDrugEntityBuilder, null));
            } else if (timelineBaseModel instanceof TimelineTestResultModel) {
                TimelineTestResultEntity.Builder testResultEntityBuilder = new TimelineTestResultEntity.Builder();
                testResultEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                testResultEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                testResultEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                testResultEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                testResultEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");
                TimelineTestResultModel testResultModel = (TimelineTestResultModel) timelineBaseModel;
                // The title joins the procedure names (the map keys) with ", " and then cuts from
                // the last comma to the end; keys "CBC" and "Lipids" give "CBC, Lipids". With no
                // procedures, the category name is the title.
                StringBuilder stringBuilder = new StringBuilder();
                for (Map.Entry<String, String> entry : testResultModel.proceduresList.entrySet()) {
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append(", ");
                }
                if (stringBuilder.toString().length() > 0) {
                    int lastIndexOfComma = stringBuilder.lastIndexOf(",");
                    testResultEntityBuilder.mainTitle = stringBuilder.replace(lastIndexOfComma, stringBuilder.length(), "").toString();
                } else {
                    testResultEntityBuilder.mainTitle = testResultModel.categoryName;
                }
                String referrerName = testResultModel.referrerName;
                // A referrer name that is null, empty or the literal "0" is replaced with a fixed
                // resource string.
                testResultEntityBuilder.subTitle = (referrerName == null || referrerName.length() == 0 || "0".equals(referrerName))
                        ? resourceProvider.getString(R.string.timeline_entity_mapper_text_6) : testResultModel.referrerName;
                // The arrow is forced on for category ids in mobilityTypeIds. For other categories
                // it follows isAccessoryRequired, the same value that sets hasAttachment, so
                // categoryId 5 shows an arrow only when it has files.
                testResultEntityBuilder.showArrow = mobilityTypeIds.contains(Integer.valueOf(testResultModel.categoryId)) ? true : isAccessoryRequired(testResultModel);
                testResultEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                // Partial results get a fixed status string; complete results get none.
                testResultEntityBuilder.status = testResultModel.isPartial ? resourceProvider.getString(R.string.timeline_entity_mapper_status) : null;
                testResultEntityBuilder.hasAttachment = isAccessoryRequired(testResultModel);
                testResultEntityBuilder.isRead = timelineBaseModel.isRead();
                testResultEntityBuilder.testResultCode = testResultModel.categoryId;
                testResultEntityBuilder.categoryName = testResultModel.categoryName;
                if (familyMembers.size() > 1) {
                    testResultEntityBuilder.patientName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                timelineBaseEntities.add(new TimelineTestResultEntity(testResultEntityBuilder));
            } else if (timelineBaseModel instanceof TimelineAppointmentPreviousModel) {
                TimelineAppointmentPreviousModel previousModel = (TimelineAppointmentPreviousModel) timelineBaseModel;
                // A previous appointment can be opened when it is advertised or has a summary
                // file; otherwise it is always shown as read and has no arrow.
                boolean isChevron = previousModel.isAdvertised || previousModel.hasSummaryFile;
                boolean isRead = isChevron ? timelineBaseModel.isRead() : true;
                TimelineAppointmentPreviousEntity.AppointmentPreviousEntityBuilder appointmentPreviousEntityBuilder = new TimelineAppointmentPreviousEntity.AppointmentPreviousEntityBuilder();
                appointmentPreviousEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                appointmentPreviousEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                appointmentPreviousEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                appointmentPreviousEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                appointmentPreviousEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy");

                String objectType = previousModel.objectType;
                // For object type "S" (any case), the title is the provider title, a space, then
                // the provider name, or the name alone when the provider title is null. For "O" it
                // is the provider name, and any other type, including null, leaves the title null.
                if ("S".equalsIgnoreCase(objectType)) {
                    String providerTitle = "";
                    if (previousModel.serviceProviderTitle != null) {
                        providerTitle = previousModel.serviceProviderTitle + " ";
                    }
                    appointmentPreviousEntityBuilder.title = new StringBuilder(providerTitle).append(previousModel.serviceProviderName).toString();
                } else {
                    appointmentPreviousEntityBuilder.title = "O".equalsIgnoreCase(objectType) ? previousModel.serviceProviderName : null;
                }
                appointmentPreviousEntityBuilder.subTitle = previousModel.serviceName;
                appointmentPreviousEntityBuilder.showArrow = isChevron;
                appointmentPreviousEntityBuilder.hasAttachment = previousModel.hasSummaryFile;
                // memberName and barColor are first set from the matched member regardless of
                // family size. The block below sets them again only when a member matched, so,
                // unlike most branches, a one-member family still gets the member's name here.
                appointmentPreviousEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                appointmentPreviousEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                appointmentPreviousEntityBuilder.isRead = isRead;

                Integer identificationMethod = previousModel.identificationMethod;
                // Identification methods 4 and 5 each map to a fixed status string; any other
                // value, or null, leaves no status, while the raw value is still passed on.
                if (identificationMethod != null && identificationMethod.intValue() == 4) {
                    appointmentPreviousEntityBuilder.status = resourceProvider.getString(R.string.timeline_entity_mapper_status_2);
                } else if (identificationMethod != null && identificationMethod.intValue() == 5) {
                    appointmentPreviousEntityBuilder.status = resourceProvider.getString(R.string.timeline_entity_mapper_status_3);
                } else {
                    appointmentPreviousEntityBuilder.status = null;
                }
                appointmentPreviousEntityBuilder.identificationMethod = previousModel.identificationMethod;

                if (familyMembersCurrent != null) {
                    appointmentPreviousEntityBuilder.barColor = familyMembersCurrent.barColor;
                    if (familyMembers.size() > 1) {
                        appointmentPreviousEntityBuilder.memberName = familyMembersCurrent.firstName;
                    }
                }
                timelineBaseEntities.add(new TimelineAppointmentPreviousEntity(appointmentPreviousEntityBuilder, null));
            } else if (timelineBaseModel instanceof TimelineAppointmentFutureModel) {
                TimelineAppointmentFutureModel futureModel = (TimelineAppointmentFutureModel) timelineBaseModel;
                String waitingListStatus = futureModel.waitingListStatus;
                if (waitingListStatus == null) {
                    waitingListStatus = "";
                }
                String permissions = futureModel.permissions;
                boolean isChevron;
                // A future appointment can be opened when it has permissions other than "8". With
                // permissions "8", it needs a facility code, provider id and provider role. With
                // no permissions, it needs a subsidiary name. Appointments that cannot be opened
                // are always shown as read, and the same flag sets hasAttachment below.
                if (permissions != null) {
                    if ("8".equals(permissions)) {
                        isChevron = futureModel.facilityCode != null
                                && futureModel.providerId != null
                                && futureModel.providerRole != null;
                    } else {
                        isChevron = true;
                    }
                } else {
                    isChevron = futureModel.subsidiaryName != null;
                }
                boolean isRead = isChevron ? timelineBaseModel.isRead() : true;
                String appointmentId = futureModel.appointmentId;
                // hasSubsidiary is true when the appointment has no id (null or empty) but does
                // name a subsidiary; it switches the title, subtitle and status to the subsidiary
                // variants.
                boolean hasSubsidiary = (appointmentId == null || appointmentId.length() == 0) && futureModel.subsidiaryName != null;
                String title;
                if (hasSubsidiary) {
                    String subsidiaryName = futureModel.subsidiaryName;
                    // Two specific subsidiary names take the description as title; any other
                    // subsidiary takes the service name, and a null value becomes the empty
                    // string.
                    if ("\u05d0\u05e1\u05d5\u05ea\u05d0 \u05de\u05e8\u05db\u05d6\u05d9\u05dd \u05e8\u05e4\u05d5\u05d0\u05d9\u05d9\u05dd".equals(subsidiaryName)
                            || "\u05d0\u05e1\u05d5\u05ea\u05d0 \u05d0\u05e9\u05d3\u05d5\u05d3 \u05e6\u05d9\u05d1\u05d5\u05e8\u05d9".equals(subsidiaryName)) {
                        title = futureModel.description;
                        if (title == null) {
                            title = "";
                        }
                    } else {
                        title = futureModel.serviceName;
                        if (title == null) {
                            title = "";
                        }
                    }
                } else {
                    // Without a subsidiary, the title is the service provider name, which may be
                    // null.
                    title = futureModel.serviceProviderName;
                }
                // The subtitle is the provider name for subsidiary appointments, otherwise the
                // service name, or the empty string when the service name is null.
                String subTitle = "";
                if (hasSubsidiary) {
                    subTitle = futureModel.serviceProviderName;
                } else if (futureModel.serviceName != null) {
                    subTitle = futureModel.serviceName;
                }

                Integer categoryVisitType = futureModel.categoryVisitType;
                // The status resource starts at a default and is swapped by visit type. For
                // subsidiary appointments, types 1 and 2 share one string and type 3 has another;
                // for the others, types 1 and 2 each have their own. Visit type 2 gives status_5
                // with a subsidiary and status_2 without, and type 3 without a subsidiary keeps
                // the default.
                int subsidiaryStatus = R.string.timeline_entity_mapper_subsidiary_status;
                if (hasSubsidiary) {
                    if (categoryVisitType != null) {
                        int visitType = categoryVisitType;
                        if (visitType == 1 || visitType == 2) {
                            subsidiaryStatus = R.string.timeline_entity_mapper_subsidiary_status_5;
                        } else if (visitType == 3) {
                            subsidiaryStatus = R.string.timeline_entity_mapper_subsidiary_status_4;
                        }
                    }
                } else if (categoryVisitType != null) {
                    int visitType = categoryVisitType;
                    if (visitType == 1) {
                        subsidiaryStatus = R.string.timeline_entity_mapper_subsidiary_status_3;
                    } else if (visitType == 2) {
                        subsidiaryStatus = R.string.timeline_entity_mapper_subsidiary_status_2;
                    }
                }

                TimelineAppointmentFuture.AppointmentFutureEntityBuilder appointPrevEntityBuilder = new TimelineAppointmentFuture.AppointmentFutureEntityBuilder();
                appointPrevEntityBuilder.docId = timelineBaseModel.getDocTypeId();
                appointPrevEntityBuilder.entityId = timelineBaseModel.getUniqueId();
                appointPrevEntityBuilder.memberId = familyMembersCurrent != null ? familyMembersCurrent.memberId : null;
                appointPrevEntityBuilder.itemDate = timelineBaseModel.getItemDate();
                // Future appointments show the weekday and the time along with the date.
                appointPrevEntityBuilder.dateToDisplay = FormatUtils.formatDateHebrew(timelineBaseModel.getItemDate(), "dd/MM/yy EEE בשעה HH:mm");
                appointPrevEntityBuilder.title = title;
                appointPrevEntityBuilder.subTitle = subTitle;
                appointPrevEntityBuilder.status = resourceProvider.getString(subsidiaryStatus);
                appointPrevEntityBuilder.hasAttachment = isChevron;
                // As with previous appointments, the member name is set even for a one-member
                // family; the size check below assigns the same value again.
                appointPrevEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                appointPrevEntityBuilder.barColor = familyMembersCurrent != null ? Integer.valueOf(familyMembersCurrent.barColor) : null;
                appointPrevEntityBuilder.isRead = isRead;
                // showPermanentMedication is true only for waiting-list status "3".
                appointPrevEntityBuilder.showPermanentMedication = "3".equals(waitingListStatus);
                appointPrevEntityBuilder.subsidiaryName = futureModel.subsidiaryName;
                appointPrevEntityBuilder.followUpAppointmentsCount = futureModel.followUpAppointmentsCount;
                if (familyMembers.size() > 1) {
                    appointPrevEntityBuilder.memberName = familyMembersCurrent != null ? familyMembersCurrent.firstName : null;
                }
                timelineBaseEntities.add(new TimelineAppointmentFuture(appointPrevEntityBuilder));
            }
        }
        return timelineBaseEntities;
    }

    /**
     * True when the result has at least one file, or when categoryId is 4 and a dataTypeCode is
     * present; a null file list counts as no files. For example, categoryId 4 with no files and a
     * non-null dataTypeCode gives true, while categoryId 5 with the same fields gives false.
     */
    public final boolean isAccessoryRequired(TimelineTestResultModel timelineBaseModel) {
        boolean hasFiles = timelineBaseModel.filesList != null && !timelineBaseModel.filesList.isEmpty();
        return hasFiles || (timelineBaseModel.categoryId == 4 && timelineBaseModel.dataTypeCode != null);
    }

    /**
     * Reports an attachment only for valid or future drugs that are digital and have a non-empty
     * file link. A non-digital drug returns false without reading the link, and any other model
     * type returns false.
     */
    public final boolean hasSubjectReference(TimelineItem2 timelineBaseModel) {
        if (timelineBaseModel instanceof TimelineDrugValidModel) {
            TimelineDrugValidModel validModel = (TimelineDrugValidModel) timelineBaseModel;
            if (!validModel.isDigital()) {
                return false;
            }
            String fileLink = validModel.getFileLink();
            return fileLink != null && fileLink.length() != 0;
        }
        if (timelineBaseModel instanceof TimelineDrugFutureModel) {
            TimelineDrugFutureModel futureModel = (TimelineDrugFutureModel) timelineBaseModel;
            if (!futureModel.isDigital()) {
                return false;
            }
            String fileLink = futureModel.getFileLink();
            return fileLink != null && fileLink.length() != 0;
        }
        return false;
    }

    /**
     * Valid and future drugs get the same status resource string, and every other model type gets
     * null; only the valid and future branches of apply call this.
     */
    public final String getStatusText(TimelineItem2 timelineBaseModel) {
        if (timelineBaseModel instanceof TimelineDrugValidModel) {
            return resourceProvider.getString(R.string.timeline_entity_mapper_text_7);
        }
        if (timelineBaseModel instanceof TimelineDrugFutureModel) {
            return resourceProvider.getString(R.string.timeline_entity_mapper_text_7);
        }
        return null;
    }

    /**
     * Future and valid drugs get their from and to dates, each formatted as dd/MM/yy, inserted
     * into a fixed Hebrew template with two %s slots. Expired and dispensed drugs get fixed
     * resource strings, and other types get null. The checks run in this order, so a model that
     * passes several instanceof tests takes the first.
     */
    public final String getDateRangeText(TimelineItem2 timelineBaseModel) {
        if (timelineBaseModel instanceof TimelineDrugFutureModel) {
            TimelineDrugFutureModel futureModel = (TimelineDrugFutureModel) timelineBaseModel;
            String fromDate = FormatUtils.formatDateHebrew(futureModel.getFromDate(), "dd/MM/yy");
            String toDate = FormatUtils.formatDateHebrew(futureModel.getToDate(), "dd/MM/yy");
            return String.format(new Locale("iw"), "לרכישה מ-%s עד-%s", fromDate, toDate);
        }
        if (timelineBaseModel instanceof TimelineDrugValidModel) {
            TimelineDrugValidModel validModel = (TimelineDrugValidModel) timelineBaseModel;
            String fromDate = FormatUtils.formatDateHebrew(validModel.getFromDate(), "dd/MM/yy");
            String toDate = FormatUtils.formatDateHebrew(validModel.getToDate(), "dd/MM/yy");
            return String.format(new Locale("iw"), "לרכישה מ-%s עד-%s", fromDate, toDate);
        }
        if (timelineBaseModel instanceof TimelineDrugExpiredModel) {
            return resourceProvider.getString(R.string.timeline_entity_mapper_text_5);
        }
        if (timelineBaseModel instanceof TimelineDrugDispensedModel) {
            return resourceProvider.getString(R.string.timeline_entity_mapper_text_4);
        }
        return null;
    }
}
