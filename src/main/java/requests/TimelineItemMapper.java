/*
 * Converts Couchbase Lite query results into timeline items. apply reads each result's document
 * dictionary under tableName and picks a TimelineCategory by doc_type_id. It then drops records
 * with no member id, records concealed for the family member, and doc type 2 records with category
 * 24, and passes the rest to one map method chosen by the category's ordinal. Each map method
 * collects the names of required fields that are absent, reports an omission through
 * ErrorCodeReporter when the list is not empty, and otherwise appends a model to the output list
 * that apply shares with it. Drug records also go through validateDispenseFields and date
 * predicates measured against currentDate, which choose between a dispensed, expired, in-range and
 * future model. The caller must assign tableName, currentDate and familyMembers before calling
 * apply.
 */
package requests;


import android.util.Log;
import com.couchbase.lite.Array;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.timeline.TimelineItem;
import app.timeline.TimelineDoctorRequestModel;
import app.timeline.TimelineDrugExpiredModel;
import app.timeline.TimelineDrugValidModel;
import app.timeline.TimelineTestResultModel;
import app.timeline.TimelineAppointmentPreviousModel;
import app.timeline.TimelineDrugDispensedModel;
import app.timeline.TimelineDrugFutureModel;
import app.timeline.TimelineRequestsAndApprovalsModel;

import app.common2.DateUtils;
import app.common2.FormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.juniper.JuniperSessionStore;

import app.timeline2.TimelineCategory;
import app.timeline2.ToggleState;

import org.json.JSONException;
import org.json.JSONObject;

import app.casework.InteractionType;

import kotlin.text.StringsKt;

import io.reactivex.functions.Function;

import app.concealment.ConcealmentValidator;

import app.telemetry.ErrorCodeReporter;

import app.parcel.ViewUtils;

import timber.log.Timber;
/**
 * As an RxJava Function, this can be handed to a map operator on a stream of result-set lists.
 * Each call builds a new output list. The public fields are read during the call, and the flag on
 * the shared ToggleState is written during it.
 */
public final class TimelineItemMapper implements Function<List<? extends ResultSet>, List<? extends TimelineItem>> {
    /**
     * Key under which each query Result holds the document dictionary. If it is left null, the
     * exception is raised inside apply's per-record try. Every record is then logged and skipped,
     * so apply returns an empty list.
     */
    public String tableName;
    /**
     * The "now" that the expired, in-range and future drug checks compare against, read through
     * getCurrentDate. If it is unset, every drug record that reaches those checks throws and is
     * skipped by apply's catch.
     */
    public Date currentDate;
    /**
     * Family members searched by isConcealedForFamily. It is only read for records that carry both
     * a member_id and a concealment value. If it is unset, those records throw and are skipped.
     */
    public List<BasicCustomerInfo> familyMembers;
    /**
     * Supplies the session whose isOtp flag is passed to the concealment check on each call.
     */
    public final JuniperSessionStore juniperSessionHolder;
    /**
     * Makes the concealment decision from the concealment value, the member's age and the OTP
     * flag.
     */
    public final ConcealmentValidator concealmentHelper;
    /**
     * Receives hasPsyConcealedItems = true whenever apply sees a "PSY" concealment value. This
     * class only ever sets it and never clears it.
     */
    public final ToggleState oTPConcealedItemsPopUpDataProvider;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Only these three collaborators are injected and null-checked. tableName, currentDate and
     * familyMembers are public fields that the caller must set separately before apply runs.
     */
    public TimelineItemMapper(JuniperSessionStore juniperSessionHolder, ConcealmentValidator concealmentHelper, ToggleState oTPConcealedItemsPopUpDataProvider) {
        Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        Intrinsics.checkNotNullParameter(concealmentHelper, "concealmentHelper");
        Intrinsics.checkNotNullParameter(oTPConcealedItemsPopUpDataProvider, "oTPConcealedItemsPopUpDataProvider");
        this.juniperSessionHolder = juniperSessionHolder;
        this.concealmentHelper = concealmentHelper;
        this.oTPConcealedItemsPopUpDataProvider = oTPConcealedItemsPopUpDataProvider;
    }

    @Override
    public final List<TimelineItem> apply(List<? extends ResultSet> list) {
        // This check runs outside any try. A null list therefore propagates to the caller, while
        // failures inside single records are caught and logged.
        Intrinsics.checkNotNullParameter(list, "resultSetList");
        // One list is shared by every map method called below. Items are appended in result order,
        // and a record can add zero, one or, for a drug with status 5, two items.
        ArrayList<TimelineItem> arrayList = new ArrayList<>();
        for (ResultSet next : list) {
            // allResults collects every remaining row of this result set into a list before the
            // inner loop starts.
            List<Result> results = next.allResults();
            Intrinsics.checkNotNullExpressionValue(results, "resultSet.allResults()");
            for (Result next2 : results) {
                // The try wraps a single record. Any Exception from the lookup, number parsing,
                // null assertions or a rethrown JSONException is caught below, so a bad document
                // drops only itself.
                try {
                    String str = tableName;
                    TimelineCategory category = null;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tableName");
                        throw null;
                    }
                    Dictionary dictionary2 = next2.getDictionary(str);
                    if (dictionary2 == null) {
                        // This break leaves the inner loop. The remaining results of this result
                        // set are not processed, and the outer loop continues with the next result
                        // set.
                        break;
                    }
                    // doc_type_id selects the category. category_id is read only for the
                    // unsupported-record check further down.
                    int docTypeId = (int) dictionary2.getLong("doc_type_id");
                    Number number = dictionary2.getNumber("category_id");
                    Integer valueOf2 = number != null ? Integer.valueOf(number.intValue()) : null;
                    // Linear search over every enum constant. The first constant whose categoryId
                    // equals docTypeId wins.
                    for (TimelineCategory uiCategory : TimelineCategory.values()) {
                        if (uiCategory.categoryId == docTypeId) {
                            category = uiCategory;
                            break;
                        }
                    }
                    // A doc_type_id that matches no category leaves category null. The record is
                    // then skipped without any log or report.
                    if (category != null) {
                        // The document id comes from the row's own "id" column, not from the
                        // nested dictionary. It is used in every omission message and as the model
                        // id.
                        String docId = next2.getString("id");
                        String string = dictionary2.getString("member_id");
                        String string2 = dictionary2.getString("concealment");
                        // The flag is raised before any filtering. A record that is later dropped
                        // as concealed, or for any other reason, still raises it.
                        if (Intrinsics.areEqual(string2, "PSY")) {
                            oTPConcealedItemsPopUpDataProvider.hasPsyConcealedItems = true;
                        }
                        // The filters are checked in order: missing member id, then concealment,
                        // then unsupported type. Only the first one that applies is reported, and
                        // none of them adds an item.
                        if (string == null) {
                            logMissingMemberId(dictionary2, docId, docTypeId);
                        } else if (string2 != null ? isConcealedForFamily(string2, string) : false) {
                            logConcealedRecord(dictionary2, docId, docTypeId);
                        } else if (docTypeId == 2 && valueOf2 != null && valueOf2.intValue() == 24) {
                            logUnsupportedRecord(dictionary2, docId, docTypeId);
                        } else {
                            // Routing depends on the declaration order of TimelineCategory
                            // constants, so reordering them changes which mapper runs. Ordinal 2,
                            // and any ordinal above 5, adds nothing. mapDrug gets no member id
                            // because it reads member_id itself.
                            int ordinal = category.ordinal();
                            if (ordinal == 0) {
                                mapDrug(dictionary2, arrayList, docId, docTypeId);
                            } else if (ordinal == 1) {
                                mapPreviousAppointment(dictionary2, arrayList, docId, docTypeId, string);
                            } else if (ordinal == 3) {
                                mapTestResult(dictionary2, arrayList, docId, docTypeId, string);
                            } else if (ordinal == 4) {
                                mapDoctorRequest(dictionary2, arrayList, docId, docTypeId, string);
                            } else if (ordinal == 5) {
                                mapRequestAndApproval(dictionary2, arrayList, docId, docTypeId, string);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Logs the throwable at WARN, then logs the formatted message at priority 40
                    // under the same tag.
                    Timber.tag("TimelineItemMapper").log(Log.WARN, e);
                    String recordOmittedMsg = String.format("Timeline record omitted due to error:\n%s", new Object[]{e.getMessage()});
                    Timber.tag("TimelineItemMapper").log(40, recordOmittedMsg);
                }
            }
        }
        return arrayList;
    }

    /**
     * Shared check for the expired, in-range and future drug builders. Callers pass the record's
     * status as i, then doc type, member code, member id, largo code, drug name, prescriber name,
     * clicks visit number, prescription number, and the document id as str7. It returns true only
     * when nothing was listed. Otherwise it reports under the doc type and returns false.
     */
    public final boolean validateDrugFields(int i, Dictionary dictionary, Integer num, Integer num2, String str, String str2, String str3, String str4, String str5, String str6, String str7) throws JSONException {
        StringBuilder missingParamsBuilder = new StringBuilder();
        if (num == null) {
            missingParamsBuilder.append("doc_type_id");
            missingParamsBuilder.append(", ");
        }
        if (num2 == null) {
            missingParamsBuilder.append("member_id_code");
            missingParamsBuilder.append(", ");
        }
        if (str == null) {
            missingParamsBuilder.append("member_id");
            missingParamsBuilder.append(", ");
        }
        if (str2 == null) {
            missingParamsBuilder.append("drug_largo_code");
            missingParamsBuilder.append(", ");
        }
        // drug_name is required only when the status is 0. Example: status 5 with a null drug name
        // passes this check.
        if (str3 == null && i == 0) {
            missingParamsBuilder.append("drug_name");
            missingParamsBuilder.append(", ");
        }
        if (str4 == null) {
            missingParamsBuilder.append("prescriber_name");
            missingParamsBuilder.append(", ");
        }
        if (str5 == null) {
            missingParamsBuilder.append("clicks_visit_number");
            missingParamsBuilder.append(", ");
        }
        // prescription_number is optional when the status is 7 and required for every other
        // status.
        if (str6 == null && i != 7) {
            missingParamsBuilder.append("prescription_number");
            missingParamsBuilder.append(", ");
        }
        // is_read must exist and hold a Boolean. A stored string such as "true" is listed as
        // "is_read - Wrong Type".
        if (!dictionary.contains("is_read")) {
            missingParamsBuilder.append("is_read");
            missingParamsBuilder.append(", ");
        } else if (!(dictionary.getValue("is_read") instanceof Boolean)) {
            missingParamsBuilder.append("is_read - Wrong Type");
            missingParamsBuilder.append(", ");
        }
        String sb = missingParamsBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "missingParamsBuilder.toString()");
        if (sb.length() > 0) {
            // Strips the trailing separator. Example: "member_id, drug_name, " becomes "member_id,
            // drug_name".
            missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
            String documentStr = new JSONObject(dictionary.toMap()).toString(4);
            Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
            String drugItemOmittedMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelineDrug", str7, missingParamsBuilder.toString(), documentStr});
            // The report is keyed by the doc type argument, which is itself null when doc_type_id
            // is one of the missing fields.
            ErrorCodeReporter.Companion.reportError(num, drugItemOmittedMsg);
            return false;
        }
        return true;
    }

    /**
     * Checks how the dispense date, status and cancellation fields fit together. number is
     * cancellation_status, number2 is status, date is the dispensed date, date2 and date3 are the
     * from and to dates, and str is the document id. It can send several reports for one record,
     * and returns true only when nothing was listed and the cancellation status is not 2.
     */
    public final boolean validateDispenseFields(Dictionary dictionary, Number number, Number number2, Date date, Date date2, Date date3, String str) throws JSONException {
        StringBuilder missingParamsBuilder = new StringBuilder();
        // The report code is read from the dictionary here, not passed in.
        Number number3 = dictionary.getNumber("doc_type_id");
        Integer valueOf = number3 != null ? Integer.valueOf(number3.intValue()) : null;
        // The document JSON is built once up front because any of the reports below may embed it.
        // toString(4) can throw JSONException, which is why the method declares it.
        String documentStr = new JSONObject(dictionary.toMap()).toString(4);
        Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
        boolean z = false;
        // Without a dispensed date, the record must be an undispensed prescription. It then needs
        // a cancellation status and both window dates, and status 5 or 7 is treated as a conflict.
        if (date == null) {
            if (number == null) {
                missingParamsBuilder.append("cancellation_status");
                missingParamsBuilder.append(", ");
            }
            if (number2 == null) {
                // A null status yields a conflict report that prints status=null, and status is
                // also listed as missing. Both reports go out for the same record.
                String conflictMsg = String.format("Conflict: %s=%s and %s=%s:\n\nDoc id: %s\nDocument:\n%s", new Object[]{"dispensed_date", date, "status", number2, str, documentStr});
                ErrorCodeReporter.Companion.reportError(valueOf, conflictMsg);
                missingParamsBuilder.append("status");
                missingParamsBuilder.append(", ");
            } else if (Intrinsics.areEqual(number2, 7) || Intrinsics.areEqual(number2, 5)) {
                String conflictMsg2 = String.format("Conflict: %s=%s and %s=%s:\n\nDoc id: %s\nDocument:\n%s", new Object[]{"dispensed_date", date, "status", number2, str, documentStr});
                ErrorCodeReporter.Companion.reportError(valueOf, conflictMsg2);
                missingParamsBuilder.append("dispensed_date");
                missingParamsBuilder.append(", ");
            }
            // The from and to dates are required only on this undispensed branch. A dispensed
            // record may lack them.
            if (date2 == null) {
                missingParamsBuilder.append("from_date");
                missingParamsBuilder.append(", ");
            }
            if (date3 == null) {
                missingParamsBuilder.append("to_date");
                missingParamsBuilder.append(", ");
            }
        } else if (number2 != null && Intrinsics.areEqual(number2, 0)) {
            String conflictMsg3 = String.format("Conflict: %s=%s and %s=%s:\n\nDoc id: %s\nDocument:\n%s", new Object[]{"dispensed_date", date, "status", number2, str, documentStr});
            ErrorCodeReporter.Companion.reportError(valueOf, conflictMsg3);
            missingParamsBuilder.append("dispensed_date");
            missingParamsBuilder.append(", ");
        }
        String sb = missingParamsBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "missingParamsBuilder.toString()");
        boolean isComplete;
        if (sb.length() > 0) {
            missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
            String drugItemOmittedMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelineDrug", str, missingParamsBuilder.toString(), documentStr});
            ErrorCodeReporter.Companion.reportError(valueOf, drugItemOmittedMsg);
            isComplete = false;
        } else {
            isComplete = true;
        }
        // A cancellation status of 2 drops the record regardless of the other fields.
        if (number != null && Intrinsics.areEqual(number, 2)) {
            // Example: a complete record with cancellation_status 2 sends only this drop report.
            // An incomplete one with 2 sends the omission report and then this one. Both return
            // false.
            String dropRecordMsg = String.format("Drop record due to incorrect value: %s=%s\n\nDoc id: %s\nDocument:\n%s", new Object[]{"cancellation_status", number, str, documentStr});
            ErrorCodeReporter.Companion.reportError(valueOf, dropRecordMsg);
        } else {
            z = isComplete;
        }
        return z;
    }

    /**
     * Builds a TimelineAppointmentPreviousModel. str is the document id, num the doc type, and
     * str2 the member id passed from apply. The item is dated at appointment_date, and optional
     * fields such as specialty, service name, pernr and identification method may be null.
     */
    public final void mapPreviousAppointment(Dictionary dictionary, List<TimelineItem> list, String str, Integer num, String str2) {
        try {
            Number number = dictionary.getNumber("member_id_code");
            Integer valueOf = number != null ? Integer.valueOf(number.intValue()) : null;
            String appointmentId = dictionary.getString("appointment_id");
            String clinicName = dictionary.getString("service_provider_name");
            String serviceProviderType = dictionary.getString("object_type");
            Number number2 = dictionary.getNumber("object_id");
            // object_id and pernr are stored as numbers but carried as strings, so a null number
            // stays null and is caught by the checks below.
            String objectId = number2 != null ? number2.toString() : null;
            Number number3 = dictionary.getNumber("pernr");
            String pernr = number3 != null ? number3.toString() : null;
            boolean hasSummary = dictionary.getBoolean("has_summery_file");
            // Without a summary file the item always counts as read, whatever is_read holds.
            // is_read must still be present and Boolean to pass validation.
            boolean isRead = !hasSummary ? true : dictionary.getBoolean("is_read");
            Date date = FormatUtils.parseIsoDate(dictionary.getString("appointment_date"));
            String specialtyName = dictionary.getString("service_provider_title");
            String treatmentTypeName = dictionary.getString("service_name");
            Number number4 = dictionary.getNumber("identification_method");
            Integer num2 = number4 != null ? Integer.valueOf(number4.intValue()) : null;
            boolean isAdvertised;
            // is_advertised is optional. When absent it is logged through logMissingField and
            // defaults to false instead of blocking the item.
            if (dictionary.contains("is_advertised")) {
                isAdvertised = dictionary.getBoolean("is_advertised");
            } else {
                logMissingField("is_advertised", dictionary);
                isAdvertised = false;
            }
            StringBuilder missingParamsBuilder = new StringBuilder();
            if (num == null) {
                missingParamsBuilder.append("doc_type_id");
                missingParamsBuilder.append(", ");
            }
            if (valueOf == null) {
                missingParamsBuilder.append("member_id_code");
                missingParamsBuilder.append(", ");
            }
            if (appointmentId == null) {
                missingParamsBuilder.append("appointment_id");
                missingParamsBuilder.append(", ");
            }
            if (clinicName == null) {
                missingParamsBuilder.append("service_provider_name");
                missingParamsBuilder.append(", ");
            }
            if (serviceProviderType == null) {
                missingParamsBuilder.append("object_type");
                missingParamsBuilder.append(", ");
            }
            if (objectId == null) {
                missingParamsBuilder.append("object_id");
                missingParamsBuilder.append(", ");
            }
            // pernr is required only when object_type is "S". For any other object type a null
            // pernr is accepted.
            if (pernr == null && serviceProviderType != null && serviceProviderType.equals("S")) {
                missingParamsBuilder.append("pernr");
                missingParamsBuilder.append(", ");
            }
            if (!dictionary.contains("is_read")) {
                missingParamsBuilder.append("is_read");
                missingParamsBuilder.append(", ");
            } else if (!(dictionary.getValue("is_read") instanceof Boolean)) {
                missingParamsBuilder.append("is_read - Wrong Type");
                missingParamsBuilder.append(", ");
            }
            // has_summery_file is validated here after getBoolean has already been used above. A
            // missing or non-Boolean value still drops the record.
            if (!dictionary.contains("has_summery_file")) {
                missingParamsBuilder.append("has_summery_file");
                missingParamsBuilder.append(", ");
            } else if (!(dictionary.getValue("has_summery_file") instanceof Boolean)) {
                missingParamsBuilder.append("has_summery_file - Wrong Type");
                missingParamsBuilder.append(", ");
            }
            if (date == null) {
                missingParamsBuilder.append("appointment_date");
                missingParamsBuilder.append(", ");
            }
            String sb = missingParamsBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "missingParamsBuilder.toString()");
            boolean isValid = false;
            // Any listed field means the record is reported and nothing is added. isValid stays
            // false on that path.
            if (sb.length() > 0) {
                missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
                String documentStr = new JSONObject(dictionary.toMap()).toString(4);
                Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
                String appointmentOmittedMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelinePreviousAppointment", str, missingParamsBuilder.toString(), documentStr});
                ErrorCodeReporter.Companion.reportError(num, appointmentOmittedMsg);
            } else {
                isValid = true;
            }
            if (isValid) {
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(num);
                // The unboxing into ints relies on the null checks above, which put doc_type_id
                // and member_id_code on the missing list when null.
                int intValue = num;
                Intrinsics.checkNotNull(valueOf);
                int intValue2 = valueOf;
                Intrinsics.checkNotNullExpressionValue(date, "appointmentDate");
                Intrinsics.checkNotNull(clinicName);
                Intrinsics.checkNotNull(appointmentId);
                Intrinsics.checkNotNull(serviceProviderType);
                Intrinsics.checkNotNull(objectId);
                list.add(new TimelineAppointmentPreviousModel(str, intValue, intValue2, str2, date, isRead, specialtyName, clinicName, treatmentTypeName, appointmentId, hasSummary, serviceProviderType, objectId, pernr, isAdvertised, num2));
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as JSONException leave unchanged through rethrow and reach
            // apply's catch, which logs them and skips the record.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a TimelineDoctorRequestModel dated at status_update_date. str is the document id, num
     * the doc type and str2 the member id. The read-approval fields, service name and subjects are
     * optional.
     */
    public final void mapDoctorRequest(Dictionary dictionary, List<TimelineItem> list, String str, Integer num, String str2) {
        try {
            Number number = dictionary.getNumber("member_id_code");
            Integer valueOf = number != null ? Integer.valueOf(number.intValue()) : null;
            String requestId = dictionary.getString("request_id");
            String status = dictionary.getString("request_status_code");
            // request_status_code is stored as text and parsed here. A non-numeric value throws
            // NumberFormatException, which reaches apply's catch, so the record is skipped without
            // an omission report.
            Integer valueOf2 = status != null ? Integer.valueOf(Integer.parseInt(status)) : null;
            String requestStatusText = dictionary.getString("request_status");
            String clinicName = dictionary.getString("service_provider_name");
            boolean isAttached = dictionary.getBoolean("is_attached");
            boolean isRead = dictionary.getBoolean("is_read");
            Date date = FormatUtils.parseIsoDate(dictionary.getString("status_update_date"));
            Number number2 = dictionary.getNumber("read_approval_require");
            Integer valueOf3 = number2 != null ? Integer.valueOf(number2.intValue()) : null;
            String lastStatusUpdateDate = dictionary.getString("read_approval_date");
            String treatmentType = dictionary.getString("service_name");
            Array array = dictionary.getArray("request_subjects");
            // LinkedHashMap keeps the subjects in array order. A repeated id replaces the name but
            // keeps its first position.
            LinkedHashMap<Integer, String> linkedHashMap = new LinkedHashMap<>();
            if (array != null) {
                int i = array.count();
                for (int i2 = 0; i2 < i; i2++) {
                    Dictionary dictionary2 = array.getDictionary(i2);
                    if (dictionary2 == null) {
                        // The loop stops at the first entry that is not a dictionary. Later
                        // subjects in the array are ignored.
                        break;
                    }
                    int parameterId = dictionary2.getInt("id");
                    String name = dictionary2.getString("name");
                    // Subjects without a name are skipped rather than stored with a null value.
                    if (name != null) {
                        linkedHashMap.put(parameterId, name);
                    }
                }
            }
            StringBuilder missingParamsBuilder = new StringBuilder();
            if (num == null) {
                missingParamsBuilder.append("doc_type_id");
                missingParamsBuilder.append(", ");
            }
            if (valueOf == null) {
                missingParamsBuilder.append("member_id_code");
                missingParamsBuilder.append(", ");
            }
            if (requestId == null) {
                missingParamsBuilder.append("request_id");
                missingParamsBuilder.append(", ");
            }
            if (valueOf2 == null) {
                missingParamsBuilder.append("request_status_code");
                missingParamsBuilder.append(", ");
            }
            if (requestStatusText == null) {
                missingParamsBuilder.append("request_status");
                missingParamsBuilder.append(", ");
            }
            if (date == null) {
                missingParamsBuilder.append("status_update_date");
                missingParamsBuilder.append(", ");
            }
            if (clinicName == null) {
                missingParamsBuilder.append("service_provider_name");
                missingParamsBuilder.append(", ");
            }
            if (!dictionary.contains("is_read")) {
                missingParamsBuilder.append("is_read");
                missingParamsBuilder.append(", ");
            } else if (!(dictionary.getValue("is_read") instanceof Boolean)) {
                missingParamsBuilder.append("is_read - Wrong Type");
                missingParamsBuilder.append(", ");
            }
            if (!dictionary.contains("is_attached")) {
                missingParamsBuilder.append("is_attached");
                missingParamsBuilder.append(", ");
            } else if (!(dictionary.getValue("is_attached") instanceof Boolean)) {
                missingParamsBuilder.append("is_attached - Wrong Type");
                missingParamsBuilder.append(", ");
            }
            String sb = missingParamsBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "missingParamsBuilder.toString()");
            boolean isValid = false;
            // On any missing field the record is reported under the doc type and dropped.
            // Otherwise the model is built from the asserted values.
            if (sb.length() > 0) {
                missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
                String documentStr = new JSONObject(dictionary.toMap()).toString(4);
                Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
                String requestOmittedMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelineDoctorRequest", str, missingParamsBuilder.toString(), documentStr});
                ErrorCodeReporter.Companion.reportError(num, requestOmittedMsg);
            } else {
                isValid = true;
            }
            if (isValid) {
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(num);
                int intValue = num;
                Intrinsics.checkNotNull(valueOf);
                int intValue2 = valueOf;
                Intrinsics.checkNotNullExpressionValue(date, "statusUpdateDate");
                Intrinsics.checkNotNull(valueOf2);
                int intValue3 = valueOf2;
                Intrinsics.checkNotNull(requestStatusText);
                Intrinsics.checkNotNull(requestId);
                Intrinsics.checkNotNull(clinicName);
                TimelineDoctorRequestModel timelineDoctorRequestModel = new TimelineDoctorRequestModel(str, intValue, intValue2, str2, date, isRead, linkedHashMap, isAttached, intValue3, requestStatusText, requestId, clinicName, treatmentType, valueOf3, lastStatusUpdateDate);
                list.add(timelineDoctorRequestModel);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Maps a drug document to zero, one or two items. str is the document id and num the doc type.
     * A record with a dispensed date becomes a dispensed item. Otherwise its from/to window
     * against currentDate picks an expired, in-range or future item, and status 5 yields both
     * kinds.
     */
    public final void mapDrug(Dictionary dictionary, List<TimelineItem> list, String str, Integer num) {
        try {
            String dispensedDate = dictionary.getString("dispensed_date");
            Number status = dictionary.getNumber("status");
            String cancelledDispenseId = dictionary.getString("cancelled_dispense_id");
            Integer num3 = 0;
            // A dispensed record with status 0 must point to the cancelled dispense, otherwise it is dropped.
            if (dispensedDate != null && !StringsKt.isBlank(dispensedDate) && Intrinsics.areEqual(status, num3)
                    && (cancelledDispenseId == null || Intrinsics.areEqual(cancelledDispenseId, "") || Intrinsics.areEqual(cancelledDispenseId, "0"))) {
                // The dropped record is logged at INFO and reported under the doc type. No item is
                // added.
                Timber.tag("TimelineItemMapper").log(Log.INFO, ViewUtils.concat("Omitted drug item. Document id = ", str));
                String documentStr = new JSONObject(dictionary.toMap()).toString(4);
                Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
                String omittedDrugMsg = String.format("Dropped record due to cancelled_dispense_id being empty/null/0 while dispense id exists but status was 0.\nDoc id: %s\nDocument:\n%s", new Object[]{str, documentStr});
                ErrorCodeReporter.Companion.reportError(num, omittedDrugMsg);
            } else {
                Number cancellationStatus = dictionary.getNumber("cancellation_status");
                Integer valueOf = cancellationStatus != null ? Integer.valueOf(cancellationStatus.intValue()) : null;
                Number number = dictionary.getNumber("status");
                Integer valueOf2 = number != null ? Integer.valueOf(number.intValue()) : null;
                // The dates are parsed as Date values here. The earlier blank check used the raw
                // string only.
                Date dispensedDateObj = FormatUtils.parseIsoDate(dictionary.getString("dispensed_date"));
                Date fromDate = FormatUtils.parseIsoDate(dictionary.getString("from_date"));
                Date toDate = FormatUtils.parseIsoDate(dictionary.getString("to_date"));
                // A false result has already been reported inside validateDispenseFields, so this
                // method then adds nothing.
                boolean isValid = validateDispenseFields(dictionary, valueOf, valueOf2, dispensedDateObj, fromDate, toDate, str);
                String cancelledDispenseId2 = dictionary.getString("cancelled_dispense_id");
                // A cancelled dispense id counts as present only when it is non-null, non-empty
                // and not "0".
                boolean hasCancelledDispense = cancelledDispenseId2 != null && !Intrinsics.areEqual(cancelledDispenseId2, "") && !Intrinsics.areEqual(cancelledDispenseId2, "0");
                if (isValid) {
                    // Dispensed path. Example: a dispensed date, cancelled_dispense_id "0" and
                    // status 7 gives a dispensed item. The same record with cancelled_dispense_id
                    // "15" falls through to the date-window checks below.
                    if (dispensedDateObj != null && !hasCancelledDispense && !Intrinsics.areEqual(valueOf2, num3)) {
                        Intrinsics.checkNotNullExpressionValue(dispensedDateObj, "dispensedDate");
                        // The doc type is read from the dictionary again, and this value is the
                        // report code for this path.
                        Number docTypeIdNum = dictionary.getNumber("doc_type_id");
                        Integer docTypeId = docTypeIdNum != null ? Integer.valueOf(docTypeIdNum.intValue()) : null;
                        Number memberCodeNum = dictionary.getNumber("member_id_code");
                        Integer memberCode = memberCodeNum != null ? Integer.valueOf(memberCodeNum.intValue()) : null;
                        String memberId = dictionary.getString("member_id");
                        String dispenseId = dictionary.getString("dispense_id");
                        String dispenseLine = dictionary.getString("dispense_line");
                        String drugName = dictionary.getString("dispensed_drug_name");
                        String dispensedDrugLargoCode = dictionary.getString("dispensed_drug_largo_code");
                        boolean isRead = dictionary.getBoolean("is_read");
                        String prescriptionNumber = dictionary.getString("prescription_number");
                        String clicksPrescriptionNumber = dictionary.getString("clicks_visit_number");
                        String fileLink = dictionary.getString("file_link");
                        String pharmacyName = dictionary.getString("dispensed_pharmacy");
                        double amountDrugsInPackage = dictionary.getDouble("dispensed_quantity");
                        String drProfession = dictionary.getString("prescriber_title");
                        String prescriberName = dictionary.getString("prescriber_name");
                        String doctorSpecializationName = dictionary.getString("specialization");
                        String instructionsToUser = dictionary.getString("drug_instructions");
                        boolean isConstantDrug = readBooleanField(dictionary, "is_permanent_drug");
                        boolean isDigitalPrescription = readBooleanField(dictionary, "is_digital_prescription");
                        StringBuilder missingParamsBuilder = new StringBuilder();
                        if (docTypeId == null) {
                            missingParamsBuilder.append("doc_type_id");
                            missingParamsBuilder.append(", ");
                        }
                        if (memberCode == null) {
                            missingParamsBuilder.append("member_id_code");
                            missingParamsBuilder.append(", ");
                        }
                        if (memberId == null) {
                            missingParamsBuilder.append("member_id");
                            missingParamsBuilder.append(", ");
                        }
                        // dispense_id is required only for status 7 or 5.
                        if (dispenseId == null && ((valueOf2 != null && valueOf2.intValue() == 7) || (valueOf2 != null && valueOf2.intValue() == 5))) {
                            missingParamsBuilder.append("dispense_id");
                            missingParamsBuilder.append(", ");
                        }
                        if (dispenseLine == null) {
                            missingParamsBuilder.append("dispense_line");
                            missingParamsBuilder.append(", ");
                        }
                        if (drugName == null) {
                            missingParamsBuilder.append("dispensed_drug_name");
                            missingParamsBuilder.append(", ");
                        }
                        if (dispensedDrugLargoCode == null) {
                            missingParamsBuilder.append("dispensed_drug_largo_code");
                            missingParamsBuilder.append(", ");
                        }
                        // prescription_number may be absent only for status 7, matching the rule
                        // in validateDrugFields.
                        if (prescriptionNumber == null && (valueOf2 == null || valueOf2.intValue() != 7)) {
                            missingParamsBuilder.append("prescription_number");
                            missingParamsBuilder.append(", ");
                        }
                        if (!dictionary.contains("is_read")) {
                            missingParamsBuilder.append("is_read");
                            missingParamsBuilder.append(", ");
                        } else if (!(dictionary.getValue("is_read") instanceof Boolean)) {
                            missingParamsBuilder.append("is_read - Wrong Type");
                            missingParamsBuilder.append(", ");
                        }
                        String sb = missingParamsBuilder.toString();
                        Intrinsics.checkNotNullExpressionValue(sb, "missingParamsBuilder.toString()");
                        boolean isMissingParam = sb.length() > 0;
                        // The omission report goes out here. The dispensed item below is built
                        // only when nothing was listed.
                        if (isMissingParam) {
                            missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
                            String documentStr = new JSONObject(dictionary.toMap()).toString(4);
                            Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
                            String errorCodeMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelineDrug", str, missingParamsBuilder.toString(), documentStr});
                            ErrorCodeReporter.Companion.reportError(docTypeId, errorCodeMsg);
                        }
                        if (!isMissingParam) {
                            boolean isStatus5 = valueOf2 != null && valueOf2.intValue() == 5;
                            // Status 5 also adds the prescription item and the dispense is shown with status 7.
                            if (isStatus5) {
                                // A fresh random id for the extra prescription item. It differs
                                // from the id given to the dispensed item below.
                                String uuid3 = UUID.randomUUID().toString();
                                Intrinsics.checkNotNullExpressionValue(uuid3, "randomUUID().toString()");
                                Number number2 = dictionary.getNumber("cancellation_status");
                                Integer valueOf3 = number2 != null ? Integer.valueOf(number2.intValue()) : null;
                                Date fromDate2 = FormatUtils.parseIsoDate(dictionary.getString("from_date"));
                                Date toDate2 = FormatUtils.parseIsoDate(dictionary.getString("to_date"));
                                // The record is checked a second time, as an undispensed
                                // prescription with status 0 and no dispensed date. A failure here
                                // sends its own reports and drops only the extra item; the
                                // dispensed item is still added.
                                boolean isValidForCancelled = validateDispenseFields(dictionary, valueOf3, num3, null, fromDate2, toDate2, str);
                                String cancelledDispenseId3 = dictionary.getString("cancelled_dispense_id");
                                boolean hasCancelledDispense2 = cancelledDispenseId3 != null && !Intrinsics.areEqual(cancelledDispenseId3, "") && !Intrinsics.areEqual(cancelledDispenseId3, "0");
                                if (isValidForCancelled) {
                                    // With a null dispensed date the predicates use plain date
                                    // comparisons. Example: to date 1 March and now 10 March gives
                                    // an expired item. Status 0 is passed on, so drug_name becomes
                                    // required in validateDrugFields.
                                    if (isExpiredDrug(getCurrentDate(), toDate2, num3, valueOf3, null, hasCancelledDispense2)) {
                                        Intrinsics.checkNotNullExpressionValue(toDate2, "toDate");
                                        Intrinsics.checkNotNull(valueOf3);
                                        addDrugToDateItem(dictionary, uuid3, list, toDate2, valueOf3, 0, str);
                                    } else if (isValidDrugInRange(getCurrentDate(), fromDate2, toDate2, valueOf3, num3, null, hasCancelledDispense2)) {
                                        Intrinsics.checkNotNullExpressionValue(fromDate2, "fromDate");
                                        Intrinsics.checkNotNullExpressionValue(toDate2, "toDate");
                                        Intrinsics.checkNotNull(valueOf3);
                                        addDrugRangeItem(dictionary, uuid3, list, fromDate2, toDate2, valueOf3, 0, str);
                                    } else if (isFutureDrug(getCurrentDate(), fromDate2, valueOf3, num3, null, hasCancelledDispense2)) {
                                        Intrinsics.checkNotNullExpressionValue(fromDate2, "fromDate");
                                        Intrinsics.checkNotNullExpressionValue(toDate2, "toDate");
                                        Intrinsics.checkNotNull(valueOf3);
                                        addDrugFromDateItem(dictionary, uuid3, list, fromDate2, toDate2, valueOf3, 0, str);
                                    }
                                }
                                // This is set after the extra item is built, so only the dispensed
                                // model carries the rewritten status.
                                valueOf2 = 7;
                            }
                            // Dispensed items for any status other than 5 get a null unique id.
                            String timelineItemUniqueID = isStatus5 ? UUID.randomUUID().toString() : null;
                            Intrinsics.checkNotNull(str);
                            Intrinsics.checkNotNull(docTypeId);
                            int intValue = docTypeId;
                            Intrinsics.checkNotNull(memberCode);
                            int intValue2 = memberCode;
                            Intrinsics.checkNotNull(memberId);
                            Intrinsics.checkNotNull(dispensedDrugLargoCode);
                            Intrinsics.checkNotNull(dispenseId);
                            Intrinsics.checkNotNull(dispenseLine);
                            // The dispensed item is dated at the dispense date. Prescription
                            // number, clicks visit number, file link, prescriber and pharmacy
                            // fields, instructions and cancellation status may be null.
                            list.add(new TimelineDrugDispensedModel(str, intValue, intValue2, memberId, dispensedDateObj, isRead, dispensedDrugLargoCode, prescriptionNumber, clicksPrescriptionNumber, timelineItemUniqueID, drugName, dispenseId, dispenseLine, valueOf, valueOf2, fileLink, drProfession, prescriberName, doctorSpecializationName, pharmacyName, amountDrugsInPackage, instructionsToUser, isDigitalPrescription, isConstantDrug));
                        }
                    } else if (isExpiredDrug(getCurrentDate(), toDate, valueOf, valueOf2, dispensedDateObj, hasCancelledDispense)) {
                        Intrinsics.checkNotNullExpressionValue(toDate, "toDate");
                        Intrinsics.checkNotNull(valueOf);
                        int intValue = valueOf;
                        Intrinsics.checkNotNull(valueOf2);
                        addDrugToDateItem(dictionary, null, list, toDate, intValue, valueOf2, str);
                    } else if (isValidDrugInRange(getCurrentDate(), fromDate, toDate, valueOf, valueOf2, dispensedDateObj, hasCancelledDispense)) {
                        Intrinsics.checkNotNullExpressionValue(fromDate, "fromDate");
                        Intrinsics.checkNotNullExpressionValue(toDate, "toDate");
                        Intrinsics.checkNotNull(valueOf);
                        int intValue = valueOf;
                        Intrinsics.checkNotNull(valueOf2);
                        addDrugRangeItem(dictionary, null, list, fromDate, toDate, intValue, valueOf2, str);
                    } else if (isFutureDrug(getCurrentDate(), fromDate, valueOf, valueOf2, dispensedDateObj, hasCancelledDispense)) {
                        Intrinsics.checkNotNullExpressionValue(fromDate, "fromDate");
                        Intrinsics.checkNotNullExpressionValue(toDate, "toDate");
                        Intrinsics.checkNotNull(valueOf);
                        int intValue = valueOf;
                        Intrinsics.checkNotNull(valueOf2);
                        addDrugFromDateItem(dictionary, null, list, fromDate, toDate, intValue, valueOf2, str);
                    } else {
                        // When no predicate holds, the whole document is reported under the doc
                        // type passed in, and nothing is added.
                        Map<String, Object> map = dictionary.toMap();
                        String errorCodeMsg2 = String.format("Error creating TimelineItemDrug type (none of valid,expired,future, dispensed) -> Item omitted from the Timeline.\nId: %s\nDocument: %s", new Object[]{str, new JSONObject(map).toString(4)});
                        ErrorCodeReporter.Companion.reportError(num, errorCodeMsg2);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a TimelineDrugExpiredModel dated at the to date. str is the timeline unique id, which
     * is null or a random UUID. i is the cancellation status, i2 the status and str2 the document
     * id. It reads the prescription fields drug_largo_code and drug_name, not the dispensed_*
     * ones.
     */
    public final void addDrugToDateItem(Dictionary dictionary, String str, List<TimelineItem> list, Date date, int i, int i2, String str2) throws JSONException {
        Number docTypeIdNum = dictionary.getNumber("doc_type_id");
        Integer docTypeId2 = docTypeIdNum != null ? Integer.valueOf(docTypeIdNum.intValue()) : null;
        Number memberCodeNum = dictionary.getNumber("member_id_code");
        Integer memberCode = memberCodeNum != null ? Integer.valueOf(memberCodeNum.intValue()) : null;
        String memberId = dictionary.getString("member_id");
        String largoCode = dictionary.getString("drug_largo_code");
        String drugName = dictionary.getString("drug_name");
        String doctorName = dictionary.getString("prescriber_name");
        String prescriptionNumberFromClicks = dictionary.getString("clicks_visit_number");
        String prescriptionNumberFromBackend = dictionary.getString("prescription_number");
        boolean isRead = dictionary.getBoolean("is_read");
        String dispenseId = dictionary.getString("dispense_id");
        String instructionsToUser = dictionary.getString("drug_instructions");
        String drProfession = dictionary.getString("prescriber_title");
        String doctorSpecializationName = dictionary.getString("specialization");
        boolean isConstantDrug = readBooleanField(dictionary, "is_permanent_drug");
        boolean isDigitalPrescription = readBooleanField(dictionary, "is_digital_prescription");
        String fileLink = dictionary.getString("file_link");
        // Failures in validateDrugFields are reported there. The extra rule below runs only when
        // that passed.
        boolean isValid = validateDrugFields(i2, dictionary, docTypeId2, memberCode, memberId, largoCode, drugName, doctorName, prescriptionNumberFromClicks, prescriptionNumberFromBackend, str2);
        if (isValid) {
            StringBuilder missingParamsBuilder = new StringBuilder();
            // For status 7 or 5, dispense_id is also required. The builder holds a single entry,
            // so trimming leaves just "dispense_id".
            if (dispenseId == null && (i2 == 7 || i2 == 5)) {
                missingParamsBuilder.append("dispense_id");
                missingParamsBuilder.append(", ");
                missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
                String documentStr = new JSONObject(dictionary.toMap()).toString(4);
                Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
                String errorCodeMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelineDrug", str2, missingParamsBuilder.toString(), documentStr});
                ErrorCodeReporter.Companion.reportError(docTypeId2, errorCodeMsg);
                isValid = false;
            }
        }
        if (isValid) {
            Intrinsics.checkNotNull(str2);
            Intrinsics.checkNotNull(docTypeId2);
            int intValue = docTypeId2;
            Intrinsics.checkNotNull(memberCode);
            int intValue2 = memberCode;
            Intrinsics.checkNotNull(memberId);
            Intrinsics.checkNotNull(largoCode);
            Intrinsics.checkNotNull(prescriptionNumberFromClicks);
            Intrinsics.checkNotNull(doctorName);
            // prescription_number and dispense_id are passed as read and may be null here, because
            // neither is asserted.
            list.add(new TimelineDrugExpiredModel(str2, intValue, intValue2, memberId, date, isRead, largoCode, prescriptionNumberFromBackend, prescriptionNumberFromClicks, str, drugName, doctorName, i, i2, fileLink, doctorSpecializationName, drProfession, instructionsToUser, isDigitalPrescription, isConstantDrug, dispenseId));
        }
    }

    /**
     * Reached from the within-range branch of mapDrug. It builds a TimelineDrugValidModel whose item
     * date is the to date, and it keeps both the from and to dates.
     */
    public final void addDrugRangeItem(Dictionary dictionary, String str, List<TimelineItem> list, Date date, Date date2, int i, int i2, String str2) throws JSONException {
        Number docTypeIdNum = dictionary.getNumber("doc_type_id");
        Integer docTypeId2 = docTypeIdNum != null ? Integer.valueOf(docTypeIdNum.intValue()) : null;
        Number memberCodeNum = dictionary.getNumber("member_id_code");
        Integer memberCode = memberCodeNum != null ? Integer.valueOf(memberCodeNum.intValue()) : null;
        String memberId = dictionary.getString("member_id");
        String largoCode = dictionary.getString("drug_largo_code");
        String drugName = dictionary.getString("drug_name");
        String doctorName = dictionary.getString("prescriber_name");
        String prescriptionNumberFromClicks = dictionary.getString("clicks_visit_number");
        boolean isRead = dictionary.getBoolean("is_read");
        String prescriptionNumberFromBackend = dictionary.getString("prescription_number");
        String instructionsToUser = dictionary.getString("drug_instructions");
        String drProfession = dictionary.getString("prescriber_title");
        String doctorSpecializationName = dictionary.getString("specialization");
        boolean isConstantDrug = readBooleanField(dictionary, "is_permanent_drug");
        boolean isDigitalPrescription = readBooleanField(dictionary, "is_digital_prescription");
        String fileLink = dictionary.getString("file_link");
        // Applies the same field checks as the expired builder, but without the dispense_id rule.
        // prescription_number is asserted non-null below.
        if (validateDrugFields(i2, dictionary, docTypeId2, memberCode, memberId, largoCode, drugName, doctorName, prescriptionNumberFromClicks, prescriptionNumberFromBackend, str2)) {
            Intrinsics.checkNotNull(str2);
            Intrinsics.checkNotNull(docTypeId2);
            int intValue = docTypeId2;
            Intrinsics.checkNotNull(memberCode);
            int intValue2 = memberCode;
            Intrinsics.checkNotNull(memberId);
            Intrinsics.checkNotNull(largoCode);
            Intrinsics.checkNotNull(prescriptionNumberFromBackend);
            Intrinsics.checkNotNull(prescriptionNumberFromClicks);
            Intrinsics.checkNotNull(doctorName);
            TimelineDrugValidModel timelineDrugValidModel = new TimelineDrugValidModel(str2, intValue, intValue2, memberId, date2, isRead, largoCode, prescriptionNumberFromBackend, prescriptionNumberFromClicks, str, date, date2, drugName, doctorName, i, i2, fileLink, doctorSpecializationName, drProfession, instructionsToUser, isDigitalPrescription, isConstantDrug);
            list.add(timelineDrugValidModel);
        }
    }

    /**
     * Reached from the future branch of mapDrug. It builds a TimelineDrugFutureModel, also
     * dated at the to date, and keeps both dates.
     */
    public final void addDrugFromDateItem(Dictionary dictionary, String str, List<TimelineItem> list, Date date, Date date2, int i, int i2, String str2) throws JSONException {
        Number docTypeIdNum = dictionary.getNumber("doc_type_id");
        Integer docTypeId2 = docTypeIdNum != null ? Integer.valueOf(docTypeIdNum.intValue()) : null;
        Number memberCodeNum = dictionary.getNumber("member_id_code");
        Integer memberCode = memberCodeNum != null ? Integer.valueOf(memberCodeNum.intValue()) : null;
        String memberId = dictionary.getString("member_id");
        String largoCode = dictionary.getString("drug_largo_code");
        String drugName = dictionary.getString("drug_name");
        String doctorName = dictionary.getString("prescriber_name");
        String prescriptionNumberFromClicks = dictionary.getString("clicks_visit_number");
        boolean isRead = dictionary.getBoolean("is_read");
        String prescriptionNumberFromBackend = dictionary.getString("prescription_number");
        String instructionsToUser = dictionary.getString("drug_instructions");
        String drProfession = dictionary.getString("prescriber_title");
        String doctorSpecializationName = dictionary.getString("specialization");
        boolean isConstantDrug = readBooleanField(dictionary, "is_permanent_drug");
        boolean isDigitalPrescription = readBooleanField(dictionary, "is_digital_prescription");
        String fileLink = dictionary.getString("file_link");
        // Validation matches addDrugRangeItem. Only the resulting model type differs.
        if (validateDrugFields(i2, dictionary, docTypeId2, memberCode, memberId, largoCode, drugName, doctorName, prescriptionNumberFromClicks, prescriptionNumberFromBackend, str2)) {
            Intrinsics.checkNotNull(str2);
            Intrinsics.checkNotNull(docTypeId2);
            int intValue = docTypeId2;
            Intrinsics.checkNotNull(memberCode);
            int intValue2 = memberCode;
            Intrinsics.checkNotNull(memberId);
            Intrinsics.checkNotNull(largoCode);
            Intrinsics.checkNotNull(prescriptionNumberFromBackend);
            Intrinsics.checkNotNull(prescriptionNumberFromClicks);
            Intrinsics.checkNotNull(doctorName);
            TimelineDrugFutureModel timelineDrugFutureModel = new TimelineDrugFutureModel(str2, intValue, intValue2, memberId, date2, isRead, largoCode, prescriptionNumberFromBackend, prescriptionNumberFromClicks, str, date, date2, drugName, doctorName, i, i2, fileLink, doctorSpecializationName, drProfession, instructionsToUser, isDigitalPrescription, isConstantDrug);
            list.add(timelineDrugFutureModel);
        }
    }

    /**
     * Builds a TimelineRequestsAndApprovalsModel dated at status_update_date. str is the document
     * id, num the doc type and str2 the member id. Type name and code, provider, drug names, case
     * counters, subject and item code are optional.
     */
    public final void mapRequestAndApproval(Dictionary dictionary, List<TimelineItem> list, String str, Integer num, String str2) {
        try {
            Number number = dictionary.getNumber("member_id_code");
            Integer valueOf = number != null ? Integer.valueOf(number.intValue()) : null;
            String classificationFromBackend = dictionary.getString("classification");
            String typeName = dictionary.getString("type_name");
            String interactionId = dictionary.getString("interaction_id");
            String status = dictionary.getString("status");
            boolean isRead = dictionary.getBoolean("is_read");
            Date date = FormatUtils.parseIsoDate(dictionary.getString("status_update_date"));
            Number number2 = dictionary.getNumber("type_code");
            Integer valueOf2 = number2 != null ? Integer.valueOf(number2.intValue()) : null;
            String providerName = dictionary.getString("obligation_provider_name");
            String drugNames = dictionary.getString("drug_names_for_approval");
            Number number3 = dictionary.getNumber("total_cases_in_request");
            Integer valueOf3 = number3 != null ? Integer.valueOf(number3.intValue()) : null;
            Number number4 = dictionary.getNumber("index_in_request");
            Integer valueOf4 = number4 != null ? Integer.valueOf(number4.intValue()) : null;
            Number number5 = dictionary.getNumber("item_code");
            Integer valueOf5 = number5 != null ? Integer.valueOf(number5.intValue()) : null;
            boolean isAttached;
            // The attachment flag defaults to false when absent. The missing field is logged only
            // when classification equals "Case", compared ignoring case.
            if (dictionary.contains("is_obnetec_file_attached")) {
                isAttached = dictionary.getBoolean("is_obnetec_file_attached");
            } else {
                if (StringsKt.equals(dictionary.getString("classification"), "Case", true)) {
                    logMissingField("is_obnetec_file_attached", dictionary);
                }
                isAttached = false;
            }
            boolean hasContent = dictionary.getBoolean("has_content");
            String topic = dictionary.getString("subject");
            StringBuilder missingParamsBuilder = new StringBuilder();
            if (num == null) {
                missingParamsBuilder.append("doc_type_id");
                missingParamsBuilder.append(", ");
            }
            if (valueOf == null) {
                missingParamsBuilder.append("member_id_code");
                missingParamsBuilder.append(", ");
            }
            if (classificationFromBackend == null) {
                missingParamsBuilder.append("classification");
                missingParamsBuilder.append(", ");
            }
            if (interactionId == null) {
                missingParamsBuilder.append("interaction_id");
                missingParamsBuilder.append(", ");
            }
            if (status == null) {
                missingParamsBuilder.append("status");
                missingParamsBuilder.append(", ");
            }
            if (date == null) {
                missingParamsBuilder.append("status_update_date");
                missingParamsBuilder.append(", ");
            }
            if (!dictionary.contains("is_read")) {
                missingParamsBuilder.append("is_read");
                missingParamsBuilder.append(", ");
            } else if (!(dictionary.getValue("is_read") instanceof Boolean)) {
                missingParamsBuilder.append("is_read - Wrong Type");
                missingParamsBuilder.append(", ");
            }
            String sb = missingParamsBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "missingParamsBuilder.toString()");
            boolean isMissingParam = sb.length() > 0;
            // Any listed field reports the record under the doc type and skips it. Otherwise the
            // model is built from the asserted values.
            if (isMissingParam) {
                missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
                String documentStr = new JSONObject(dictionary.toMap()).toString(4);
                Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
                String errorCodeMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelineRequestAndApproval", str, missingParamsBuilder.toString(), documentStr});
                ErrorCodeReporter.Companion.reportError(num, errorCodeMsg);
            }
            if (!isMissingParam) {
                // The interaction type is derived from the same classification text that is also
                // passed to the model unchanged.
                InteractionType interactionType = InteractionType.fromLabel(classificationFromBackend);
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(num);
                int intValue = num;
                Intrinsics.checkNotNull(valueOf);
                int intValue2 = valueOf;
                Intrinsics.checkNotNullExpressionValue(date, "statusUpdateDateRaw");
                Intrinsics.checkNotNull(status);
                Intrinsics.checkNotNull(interactionId);
                Intrinsics.checkNotNull(classificationFromBackend);
                list.add(new TimelineRequestsAndApprovalsModel(str, intValue, intValue2, str2, date, isRead, typeName, valueOf2, status, isAttached, hasContent, interactionType, interactionId, drugNames, providerName, classificationFromBackend, valueOf3, valueOf4, topic, valueOf5));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a TimelineTestResultModel for the given memberId. str is the document id and num the
     * doc type. The item date is result_date when it parses, and otherwise execute_date. Both
     * dates are also stored separately.
     */
    public final void mapTestResult(Dictionary dictionary, List<TimelineItem> list, String str, Integer num, String memberId) {
        try {
            Number number = dictionary.getNumber("member_id_code");
            Integer valueOf = number != null ? Integer.valueOf(number.intValue()) : null;
            Number number2 = dictionary.getNumber("category_id");
            Integer valueOf2 = number2 != null ? Integer.valueOf(number2.intValue()) : null;
            String dataTypeCode = dictionary.getString("data_type_code");
            // data_type_code is optional but must be numeric when present. Otherwise parseInt
            // throws, and apply's catch skips the record.
            Integer valueOf3 = dataTypeCode != null ? Integer.valueOf(Integer.parseInt(dataTypeCode)) : null;
            String categoryName = dictionary.getString("category_name");
            String requestId = dictionary.getString("request_id");
            boolean isRead = dictionary.getBoolean("is_read");
            Date date = FormatUtils.parseIsoDate(dictionary.getString("execute_date"));
            String referrerName = dictionary.getString("referrer_name");
            String labName = dictionary.getString("executing_institute");
            boolean isPartial;
            if (dictionary.contains("is_partial")) {
                isPartial = dictionary.getBoolean("is_partial");
            } else {
                Number number3 = dictionary.getNumber("category_id");
                // is_partial defaults to false when absent. The missing field is logged only when
                // category_id is 1.
                if (number3 != null && number3.intValue() == 1) {
                    logMissingField("is_partial", dictionary);
                }
                isPartial = false;
            }
            Array array = dictionary.getArray("procedures");
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            if (array != null) {
                int resultSetSize = array.count();
                for (int i = 0; i < resultSetSize; i++) {
                    Dictionary dictionary2 = array.getDictionary(i);
                    if (dictionary2 == null) {
                        break;
                    }
                    // Procedures map test name to test id in array order. A repeated name replaces
                    // the earlier id, and the loop stops at the first entry that is not a
                    // dictionary.
                    linkedHashMap.put(dictionary2.getString("test_name"), dictionary2.getString("test_id"));
                }
            }
            Array array2 = dictionary.getArray("result_files");
            ArrayList<String> arrayList = new ArrayList<>();
            if (array2 != null) {
                int i2 = array2.count();
                for (int i3 = 0; i3 < i2; i3++) {
                    Dictionary dictionary3 = array2.getDictionary(i3);
                    if (dictionary3 == null) {
                        break;
                    }
                    // File entries without a result_file link are skipped.
                    String link = dictionary3.getString("result_file");
                    if (link != null) {
                        arrayList.add(link);
                    }
                }
            }
            Date consultationDate = FormatUtils.parseIsoDate(dictionary.getString("result_date"));
            // Example: execute_date 2 May with result_date 5 May gives an item dated 5 May. With
            // no result_date, the item is dated 2 May.
            Date itemDate = consultationDate == null ? date : consultationDate;
            StringBuilder missingParamsBuilder = new StringBuilder();
            if (num == null) {
                missingParamsBuilder.append("doc_type_id");
                missingParamsBuilder.append(", ");
            }
            if (valueOf == null) {
                missingParamsBuilder.append("member_id_code");
                missingParamsBuilder.append(", ");
            }
            if (valueOf2 == null) {
                missingParamsBuilder.append("category_id");
                missingParamsBuilder.append(", ");
            }
            if (categoryName == null) {
                missingParamsBuilder.append("category_name");
                missingParamsBuilder.append(", ");
            }
            if (requestId == null) {
                missingParamsBuilder.append("request_id");
                missingParamsBuilder.append(", ");
            }
            // execute_date is required even when result_date supplies the item date.
            if (date == null) {
                missingParamsBuilder.append("execute_date");
                missingParamsBuilder.append(", ");
            }
            if (!dictionary.contains("is_read")) {
                missingParamsBuilder.append("is_read");
                missingParamsBuilder.append(", ");
            } else if (!(dictionary.getValue("is_read") instanceof Boolean)) {
                missingParamsBuilder.append("is_read - Wrong Type");
                missingParamsBuilder.append(", ");
            }
            String sb = missingParamsBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "missingParamsBuilder.toString()");
            boolean isValid;
            if (sb.length() > 0) {
                missingParamsBuilder.replace(missingParamsBuilder.lastIndexOf(", "), missingParamsBuilder.length(), "");
                String documentStr = new JSONObject(dictionary.toMap()).toString(4);
                Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(resultDictionary.toMap()).toString(4)");
                String errorCodeMsg = String.format("%s omitted from the Timeline.\nId: %s\nMissing Params: %s\nDocument: %s", new Object[]{"TimelineTestResult", str, missingParamsBuilder.toString(), documentStr});
                ErrorCodeReporter.Companion.reportError(num, errorCodeMsg);
                isValid = false;
            } else {
                isValid = true;
            }
            if (isValid) {
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(num);
                int intValue = num;
                Intrinsics.checkNotNull(valueOf);
                int intValue2 = valueOf;
                Intrinsics.checkNotNullExpressionValue(itemDate, "itemDate");
                Intrinsics.checkNotNull(valueOf2);
                int intValue3 = valueOf2;
                Intrinsics.checkNotNull(categoryName);
                Intrinsics.checkNotNull(requestId);
                Intrinsics.checkNotNullExpressionValue(date, "executeDate");
                TimelineTestResultModel timelineTestResultModel = new TimelineTestResultModel(str, intValue, intValue2, memberId, itemDate, isRead, intValue3, categoryName, referrerName, requestId, labName, date, consultationDate, isPartial, arrayList, linkedHashMap, valueOf3);
                list.add(timelineTestResultModel);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads an optional Boolean flag and defaults it to false when absent. The absence is logged
     * unless the record's status is 7.
     */
    public final boolean readBooleanField(Dictionary dictionary, String str) throws JSONException {
        boolean fieldBooleanValue;
        if (dictionary.contains(str)) {
            fieldBooleanValue = dictionary.getBoolean(str);
        } else {
            Number number = dictionary.getNumber("status");
            Integer valueOf = number != null ? Integer.valueOf(number.intValue()) : null;
            if (valueOf == null || valueOf.intValue() != 7) {
                logMissingField(str, dictionary);
            }
            fieldBooleanValue = false;
        }
        return fieldBooleanValue;
    }

    /**
     * Logs at priority 30 that the named field was absent and is filled with false, together with
     * the whole document. Nothing goes to ErrorCodeReporter.
     */
    public final void logMissingField(String str, Dictionary dictionary) throws JSONException {
        Boolean f = Boolean.FALSE;
        String fStr = new JSONObject(dictionary.toMap()).toString(4);
        Intrinsics.checkNotNullExpressionValue(fStr, "JSONObject(resultDictionary.toMap()).toString(4)");
        Timber.Tree logger = Timber.tag("TimelineItemMapper");
        String missingFieldMsg = String.format(new Locale("iw"), "Field '%s' was not received. filling it with value: %s\n Document:\n%s", Arrays.copyOf(new Object[]{str, f, fStr}, 3));
        Intrinsics.checkNotNullExpressionValue(missingFieldMsg, "format(locale, format, *args)");
        logger.log(30, missingFieldMsg);
    }

    /**
     * date is now, date2 the to date, number the cancellation status, number2 the status, date3
     * the dispensed date, and z whether a cancelled dispense id exists. With no to date the result
     * is always false.
     */
    public final boolean isExpiredDrug(Date date, Date date2, Number number, Number number2, Date date3, boolean z) {
        if (date2 == null) {
            return false;
        }
        boolean z2 = true;
        // Undispensed or cancelled-dispense records are expired once now is after the to date.
        // Example: to 1 March and now 10 March gives true, while now 1 March gives false because
        // after is strict.
        if (date3 == null || z) {
            Intrinsics.checkNotNull(date2);
            return date.after(date2);
        }
        // A record with a dispensed date and no cancelled dispense also needs cancellation status
        // 0 and status 5 or 0 to count.
        if (!date.after(date2) || !Intrinsics.areEqual(number, 0) || (!Intrinsics.areEqual(number2, 5) && !Intrinsics.areEqual(number2, 0))) {
            z2 = false;
        }
        return z2;
    }

    /**
     * date2 is the from date. The other parameters match isExpiredDrug. With no from date the
     * result is always false.
     */
    public final boolean isFutureDrug(Date date, Date date2, Number number, Number number2, Date date3, boolean z) {
        if (date2 == null) {
            return false;
        }
        boolean z2 = true;
        if (date3 == null || z) {
            // Undispensed or cancelled-dispense records are future while now is strictly before
            // the from date. Example: from 20 March and now 10 March gives true.
            return date.before(date2);
        }
        // For dispensed, non-cancelled records the result needs now after the from date,
        // cancellation status 0, and status 5 or 0.
        if (!date.after(date2) || !Intrinsics.areEqual(number, 0) || (!Intrinsics.areEqual(number2, 5) && !Intrinsics.areEqual(number2, 0))) {
            z2 = false;
        }
        return z2;
    }

    /**
     * date2 and date3 are the from and to dates. A null to date always gives false. Both bounds
     * are exclusive. Example: from 1 March, to 31 March and now 10 March gives true. A dispensed,
     * non-cancelled record also needs cancellation status 0 and status 5 or 0.
     */
    public final boolean isValidDrugInRange(Date date, Date date2, Date date3, Number number, Number number2, Date date4, boolean z) {
        Integer zero = 0;
        return date3 != null && (date4 != null && !z
                ? date.after(date2) && date.before(date3) && Intrinsics.areEqual(number, zero)
                && (Intrinsics.areEqual(number2, 5) || Intrinsics.areEqual(number2, zero))
                : date.after(date2) && date.before(date3));
    }

    /**
     * Reports the record under its doc type and logs the same message at INFO.
     */
    public final void logUnsupportedRecord(Dictionary dictionary, String str, Integer num) {
        try {
            String documentStr = new JSONObject(dictionary.toMap()).toString(4);
            Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(dictionary.toMap()).toString(4)");
            String msgToLog = String.format("Timeline record omitted due to being unsupported.\nDoc id: %s\nDocument: %s", new Object[]{str, documentStr});
            ErrorCodeReporter.Companion.reportError(num, msgToLog);
            Timber.tag("TimelineItemMapper").log(Log.INFO, msgToLog);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reports the record under its doc type and logs the same message at INFO.
     */
    public final void logConcealedRecord(Dictionary dictionary, String str, Integer num) {
        try {
            String documentStr = new JSONObject(dictionary.toMap()).toString(4);
            Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(dictionary.toMap()).toString(4)");
            String concealedDataMsg = String.format("Timeline record omitted due to concealment requirements.\nDoc id: %s\nDocument: %s", new Object[]{str, documentStr});
            ErrorCodeReporter.Companion.reportError(num, concealedDataMsg);
            Timber.tag("TimelineItemMapper").log(Log.INFO, concealedDataMsg);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reports the record under its doc type and logs the same message at WARN.
     */
    public final void logMissingMemberId(Dictionary dictionary, String str, Integer num) {
        try {
            String documentStr = new JSONObject(dictionary.toMap()).toString(4);
            Intrinsics.checkNotNullExpressionValue(documentStr, "JSONObject(dictionary.toMap()).toString(4)");
            String missingMemberIdMsg = String.format("Timeline record omitted due to missing member id.\nDoc id: %s\nDocument: %s", new Object[]{str, documentStr});
            ErrorCodeReporter.Companion.reportError(num, missingMemberIdMsg);
            Timber.tag("TimelineItemMapper").log(Log.WARN, missingMemberIdMsg);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * str is the concealment value and str2 the document's member id, both parsed as ints for
     * comparison. It returns the concealment helper's verdict for the matching family member, and
     * false when no member matches.
     */
    public final boolean isConcealedForFamily(String str, String str2) {
        int memberIdFromDocument = Integer.parseInt(str2);
        List<BasicCustomerInfo> familyMembers = this.familyMembers;
        Integer age = null;
        if (familyMembers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("familyMembers");
            throw null;
        }
        for (BasicCustomerInfo basicCustomerInfo : familyMembers) {
            // Each family member's id number is parsed. The first one equal to the document's
            // member id supplies the age, and a non-numeric id number throws.
            if (Integer.parseInt(basicCustomerInfo.getIdNumber()) == memberIdFromDocument) {
                age = basicCustomerInfo.getAge();
                break;
            }
        }
        // The OTP flag is read from the current session on every call, so session changes take
        // effect from the next record onward.
        boolean isHiddenValuesAllowed = this.juniperSessionHolder.getSession().isOtp;
        return age != null ? this.concealmentHelper.validate(new String[]{str}, age.intValue(), isHiddenValuesAllowed) : false;
    }

    /**
     * Throws when currentDate was never assigned. Callers are inside apply's per-record try, so
     * the affected record is skipped.
     */
    public final Date getCurrentDate() {
        Date date = this.currentDate;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentDate");
            throw null;
        }
        return date;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred from the call site, and the cast is unchecked under erasure, so the
        // original throwable propagates unchanged. Callers write "throw rethrow(x)" so the
        // compiler treats the branch as ending, because this method never returns normally.
        throw (T) thrown;
    }
}
