/*
 * Converts values passing through RxJava chains: each shared constant is one instance, and its
 * mapperId picks one branch of apply. Most branches check that the input is non-null, cast it to
 * the type that branch expects, and return it, one field of it, or a new model built from it. A
 * few branches return a Single or Observable for the caller to subscribe to. Others turn an error
 * into a plain value. If a constant is used on a stream of the wrong element type, the cast in its
 * branch fails inside apply.
 */
package app.authentication;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.doctorrequestchat.model.ChatAvailabilityRaw;
import com.renletix.obnetec.api.model.insurance.InsuranceGroupRaw;
import com.renletix.obnetec.api.model.insurance.InsuranceSeniorityRaw;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.PatientInfoBO;
import com.renletix.obnetec.api.testresults.model.PreviewFileUnified;
import com.renletix.obnetec.api.testresults.model.ResultUnified;
import com.renletix.obnetec.api.testresults.model.ResultUnifiedResponse;
import com.renletix.obnetec.api.vaccines.model.VaccinationCertificateRaw;
import com.renletix.obnetec.exceptions.authentication.AuthenticationException;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.common2.FormatUtils;
import app.galmelio.DoctorRequestChatAvailability;
import app.family3.FamilyMembersViewModel;
import app.labs.api.LabResultsViewModel;
import app.search.state.SearchDoctorViewModel;
import app.security.CardViewModel;
import app.testresults.TestResultsRepository;
import app.vaccines.VaccinationsRepository;
import appointments.englishreport.ContactDetailsViewModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.logfile.LogFileHolder;
import member.status.MemberStatus;
import membereligibility.InsuranceGroupSeniority;
import membereligibility.MembershipSeniority;
import welnevan.model.GetFilesResponse;
import obligations.treatment.TreatmentFieldsSearchResultData;
import obligations.treatment.TreatmentPlacesSearchResult;
import timber.log.Timber;
import vitality.membership.RenewalResponse;
import vitality.model.VitalityRegistrationRenewal;
import vitality.VitalityRepositoryImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ResultMapper implements Function {
    /**
     * Ids 0 to 19 each belong to exactly one constant. Id 19 (FAMILY_MEMBERS_LIST) has no case of
     * its own and is served by the default branch.
     */
    public static final ResultMapper AUTHENTICATION_ERROR = new ResultMapper(0);
    public static final ResultMapper MEDICAL_SUMMARIES = new ResultMapper(1);
    public static final ResultMapper FILES_LIST = new ResultMapper(2);
    public static final ResultMapper MEMBERSHIP_SENIORITY = new ResultMapper(3);
    public static final ResultMapper TREATMENT_PLACES_RESULT = new ResultMapper(4);
    public static final ResultMapper BASIC_CUSTOMER_INFO_LIST = new ResultMapper(5);
    public static final ResultMapper CHAT_AVAILABILITY = new ResultMapper(6);
    public static final ResultMapper PREVIEW_FILE = new ResultMapper(7);
    public static final ResultMapper RESULT_UNIFIED = new ResultMapper(8);
    public static final ResultMapper VACCINATION_CERTIFICATE_FILE = new ResultMapper(9);
    public static final ResultMapper VITALITY_RENEWAL = new ResultMapper(10);
    public static final ResultMapper DOCTOR_LIST_COPY = new ResultMapper(11);
    public static final ResultMapper DOCTOR_LIST = new ResultMapper(12);
    public static final ResultMapper PATIENT_INFO_LOADED = new ResultMapper(13);
    public static final ResultMapper FIRST_NAME = new ResultMapper(14);
    public static final ResultMapper LOGIN_ERROR_TO_FALSE = new ResultMapper(15);
    public static final ResultMapper MEMBER_STATUS_LOADED = new ResultMapper(16);
    public static final ResultMapper LIST_CAST = new ResultMapper(17);
    public static final ResultMapper FAMILY_LIST = new ResultMapper(18);
    public static final ResultMapper FAMILY_MEMBERS_LIST = new ResultMapper(19);
    /**
     * Fixed at construction and read only by the switch in apply. The constructor is public and
     * accepts any int. Any value outside 0 to 18 falls to the default branch, which expects a
     * List.
     */
    public final int mapperId;

    public ResultMapper(int mapperId) {
        this.mapperId = mapperId;
    }

    @Override
    public final Object apply(Object t) {
        // Empty fallback string, used by case 8 when the document is missing and by case 9 when
        // the Base64 file is missing. It is still empty at both uses because only one branch runs
        // per call.
        String str = "";
        switch (this.mapperId) {
            case 0:
                int authDefault = StrongAuthComponent.DEFAULT_VALUE;
                // Does not throw. It returns a failed Single wrapping the throwable in
                // AuthenticationException, so the chain receives a new source that carries the
                // error.
                Intrinsics.checkNotNullParameter((Throwable) t, "it");
                return Single.error(new AuthenticationException((Throwable) t));
            case 1:
                int logFileDefault = LogFileHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((GetFilesResponse) t, "it");
                return ((GetFilesResponse) t).medicalSummeries;
            case 2:
                int logFileListDefault = LogFileHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((List) t, "it");
                return (List) t;
            case 3:
                InsuranceSeniorityRaw insuranceSeniorityRaw = (InsuranceSeniorityRaw) t;
                ArrayList arrayList = new ArrayList();
                Date date = null;
                // A null or empty end date leaves date null and is never parsed.
                if (insuranceSeniorityRaw.getMembershipEndDate() != null && !insuranceSeniorityRaw.getMembershipEndDate().isEmpty()) {
                    date = FormatUtils.parseDate(insuranceSeniorityRaw.getMembershipEndDate(), "yyyy-MM-dd");
                }
                // A null group list gives an empty seniority list, not a null one.
                if (insuranceSeniorityRaw.getInsuranceGroups() != null) {
                    for (InsuranceGroupRaw insuranceGroupRaw : insuranceSeniorityRaw.getInsuranceGroups()) {
                        // Each group's date is parsed separately, and a group whose parse yields
                        // null is dropped. For example, two groups where one date fails to parse
                        // give a one-element list.
                        Date parseDate = FormatUtils.parseDate(insuranceGroupRaw.getInsSeniorityDate(), "yyyy-MM-dd");
                        if (parseDate != null) {
                            arrayList.add(new InsuranceGroupSeniority(insuranceGroupRaw.getInsTypeCode(), parseDate));
                        }
                    }
                }
                return new MembershipSeniority(insuranceSeniorityRaw.getMembershipStatus(), date, arrayList);
            case 4:
                TreatmentFieldsSearchResultData treatmentFieldsSearchResultData = (TreatmentFieldsSearchResultData) t;
                Intrinsics.checkNotNullParameter(treatmentFieldsSearchResultData, "it");
                return new TreatmentPlacesSearchResult(treatmentFieldsSearchResultData.resultCode, treatmentFieldsSearchResultData.fields, treatmentFieldsSearchResultData.resultsCount);
            case 5:
                Intrinsics.checkNotNullParameter((List) t, "basicCustomerInfo");
                return (List) t;
            case 6:
                ChatAvailabilityRaw chatAvailabilityRaw = (ChatAvailabilityRaw) t;
                Intrinsics.checkNotNullParameter(chatAvailabilityRaw, "it");
                // Both fields must be present. A missing one becomes
                // EssentialParamMissingException carrying the raw object. The check also guards
                // the unboxing of the boxed isActive value two lines below.
                if (chatAvailabilityRaw.isActive() == null || chatAvailabilityRaw.getNextActivityTime() == null) {
                    throw new EssentialParamMissingException("Essential params missing at doctor request chat availability web service", chatAvailabilityRaw);
                }
                Date parseIsoDate = FormatUtils.parseIsoDate(chatAvailabilityRaw.getNextActivityTime());
                boolean isActive = chatAvailabilityRaw.isActive();
                return new DoctorRequestChatAvailability(isActive, parseIsoDate);
            case 7:
                int testResultsMode = TestResultsRepository.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter((PreviewFileUnified) t, "it");
                // Result codes "1", "2" and "3" become a failed Single with TechnicalException.
                // Any other code, including null, since areEqual treats null as unequal, yields
                // the preview file. For example, code "0" returns Single.just(previewFile).
                return (Intrinsics.areEqual(((PreviewFileUnified) t).getResultCode(), "2") || Intrinsics.areEqual(((PreviewFileUnified) t).getResultCode(), "3") || Intrinsics.areEqual(((PreviewFileUnified) t).getResultCode(), "1")) ? Single.error(new TechnicalException("Load external result pdf failed")) : Single.just(((PreviewFileUnified) t).getPreviewFile());
            case 8:
                ResultUnifiedResponse resultUnifiedResponse = (ResultUnifiedResponse) t;
                Intrinsics.checkNotNullParameter(resultUnifiedResponse, "response");
                // A null unified document becomes the empty string. A null result code or message
                // makes the checks below throw instead of passing null into ResultUnified.
                if (resultUnifiedResponse.getUnifiedDoc() != null) {
                    str = resultUnifiedResponse.getUnifiedDoc();
                }
                Intrinsics.checkNotNullExpressionValue(str, "if (response.unifiedDoc …sponse.unifiedDoc else \"\"");
                String resultCode = resultUnifiedResponse.getResultCode();
                Intrinsics.checkNotNullExpressionValue(resultCode, "response.resultCode");
                String resultMessage = resultUnifiedResponse.getResultMessage();
                Intrinsics.checkNotNullExpressionValue(resultMessage, "response.resultMessage");
                return new ResultUnified(str, resultCode, resultMessage);
            case 9:
                int vaccinationsVersion = VaccinationsRepository.CURRENT_VERSION;
                Intrinsics.checkNotNullParameter((VaccinationCertificateRaw) t, "it");
                String fileBase64 = ((VaccinationCertificateRaw) t).getFileBase64();
                // A missing Base64 payload is returned as the empty string rather than null.
                return fileBase64 == null ? str : fileBase64;
            case 10:
                int vitalityInitial = VitalityRepositoryImpl.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter((RenewalResponse) t, "it");
                // The renewal keeps only two values: the party id and the membership id, each read
                // from its nested object.
                return new VitalityRegistrationRenewal(((RenewalResponse) t).party.partyId, ((RenewalResponse) t).membership.membershipId);
            case 11:
                KProperty<Object>[] searchProperties = SearchDoctorViewModel.$$delegatedProperties;
                // Copies the elements into a new ArrayList, so the returned list is a separate
                // object from the input. Unlike case 12 there is no explicit null check; a null
                // input throws from the ArrayList constructor.
                return new ArrayList((List) t);
            case 12:
                KProperty<Object>[] searchListProperties = SearchDoctorViewModel.$$delegatedProperties;
                Intrinsics.checkNotNullParameter((List) t, "it");
                return (List) t;
            case 13:
                int contactDefault = ContactDetailsViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((PatientInfoBO) t, "it");
                // The patient info is only null-checked and then discarded. This branch returns an
                // Observable of TRUE, while case 16 returns a Single, so each fits a different
                // chain.
                return Observable.just(Boolean.TRUE);
            case 14:
                int labResultsDefault = LabResultsViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((BasicCustomerInfo) t, "it");
                // Reduces the customer info to its first name alone.
                return ((BasicCustomerInfo) t).getFirstName();
            case 15:
                KProperty<Object>[] cardProperties = CardViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter((Throwable) t, "it");
                Timber.tag("LoginActivityViewModel").log(40, (Throwable) t);
                // Logs the login failure under its own tag and maps it to FALSE, so the error
                // continues down the chain as an ordinary value.
                return Boolean.FALSE;
            case 16:
                KProperty<Object>[] cardStatusProperties = CardViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter((MemberStatus) t, "it");
                return Single.just(Boolean.TRUE);
            case 17:
                // Passes the list through with only the cast, with no null check.
                return (List) t;
            case 18:
                int familyIndex = FamilyMembersViewModel.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter((List) t, "it");
                return (List) t;
            // Reached by FAMILY_MEMBERS_LIST (id 19) and by any id without its own case.
            default:
                int familyDefaultIndex = FamilyMembersViewModel.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter((List) t, "it");
                return (List) t;
        }
    }
}
