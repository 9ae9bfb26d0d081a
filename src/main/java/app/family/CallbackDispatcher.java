/*
 * Routes many small RxJava callbacks through one class: each instance holds a target object and an
 * int, and the int picks which body runs. As a Function, apply switches on the int to run one of
 * several jobs: repository fallbacks, raw-to-model mapping, token validation, encrypted file
 * writing, URL building and eligibility checks. Each case casts the target and argument to the
 * types it expects. As a DialogButton listener, the int is a list position, and the click removes
 * that section from the summary screen. As a Predicate, the target is an id number and the int an
 * id code, used to match a family member.
 */
package app.family;

import android.util.Log;
import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.appointments.model.TimelineFutureAppointmentsMapper;
import com.renletix.obnetec.api.model.common.FileDataRequest;
import com.renletix.obnetec.api.model.common.RequestType;
import com.renletix.obnetec.api.model.datos.DatosTokenResponseRaw;
import com.renletix.obnetec.api.model.doctorrequest.UnreadRequestsRaw;
import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDetailsModel;
import com.renletix.obnetec.api.testresults.model.ResultResponse;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.CallbackDispatcher2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.reflect.KProperty;

import kotlin.Triple;

import kotlin.text.StringsKt;

import app.work.core.TaskCallable;

import app.servicerequest2.ServiceRequestRepositoryImpl;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import app.member4.FamilyMemberInfo;

import config.ConfigStore;
import app.security.CardViewModel;
import config.ConfigRepository;
import app.connectivity.ConnectivityState;
import app.crypto.EncryptedFileCreator;
import remote.DatosRemoteDataSource;
import app.unread.requests.UnreadRequestsRepository;
import vaccination2.FluVaccineEligibility;
import familymembers.FamilyMembersProvider;
import app.main.MainActivityViewModel;
import app.logfile.LogFileHolder;
import app.member.ShallowMemberInfoMapper;
import obligation.ObligationInfo;
import app.pharmacy2.PharmacyRepositoryImpl;
import app.brabelix.SolviRioServiceHolder;
import pharmacy.model.PharmacyChain;
import retry.RetryAttempt;
import retry.RetryController;
import app.buttons.ButtonListState;
import welnevan.model.GetFilesResponse;
import app.testresults.TestResultsRepository;
import app.zaldaro.RedTokenRepository;
import app.vaccination.VaccinationCategory;
import app.visitsummary2.VisitSummaryViewModel;
import timber.log.Timber;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

/* Shared callback object; the index selects which callback body runs. */
public final class CallbackDispatcher implements Predicate, DialogButton.ButtonListener, Function {

    /**
     * Object each callback body works on. Its type depends on the index: for example a repository,
     * a mapper or a pair of states, or an id number string for test.
     */
    public final Object target;

    /**
     * Selects the body in apply. onDialogButtonClick reads it as a list position and test reads it
     * as a member id code, so its meaning depends on which interface the caller uses.
     */
    public final int index;

    public CallbackDispatcher(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * Each case casts target and obj to its own types, so an instance must only receive the
     * argument type its index expects. Indexes outside 0 to 15 fall to the visit-summary mapping
     * in default.
     */
    @Override
    public Object apply(Object obj) throws IOException {
        int index = this.index;
        boolean flag = false;
        String missingParam = "";
        switch (index) {
            case 0:
                ConfigStore bubblesRepositoryImpl = (ConfigStore) this.target;
                // The argument is the upstream error, which is ignored apart from the null check.
                // After a verbose log, the local source's load result replaces the failed remote
                // fetch.
                Throwable bubblesError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(bubblesRepositoryImpl, "this$0");
                Intrinsics.checkNotNullParameter(bubblesError, "it");
                Timber.tag("BubblesRepositoryImpl").log(Log.VERBOSE, "Error fetching remote data, fetching local data instead");
                return bubblesRepositoryImpl.localSource.load();
            // Same remote-to-local fallback as case 0, using the configuration repository's local
            // data source.
            case 1:
                ConfigRepository configurationRepositoryImpl = (ConfigRepository) this.target;
                Throwable configurationError = (Throwable) obj;
                int configurationStable = ConfigRepository.$stable;
                Intrinsics.checkNotNullParameter(configurationRepositoryImpl, "this$0");
                Intrinsics.checkNotNullParameter(configurationError, "it");
                Timber.tag("ConfigurationRepositoryImpl").log(Log.VERBOSE, "Error fetching remote data, fetching local data instead");
                return configurationRepositoryImpl.localDataSource.load();
            case 2:
                DatosRemoteDataSource tokenResponseMapper = (DatosRemoteDataSource) this.target;
                DatosTokenResponseRaw tokenResponseRaw = (DatosTokenResponseRaw) obj;
                Intrinsics.checkNotNullParameter(tokenResponseMapper, "this$0");
                Intrinsics.checkNotNullParameter(tokenResponseRaw, "it");
                // Converts the raw token response with the data source's mapper and returns that
                // mapper's result unchanged.
                return tokenResponseMapper.rawMapper.apply(tokenResponseRaw);
            case 3:
                LogFileHolder logFileHolder = (LogFileHolder) this.target;
                GetFilesResponse.MedicalSummary medicalSummary = (GetFilesResponse.MedicalSummary) obj;
                int logFileHolderStable = LogFileHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(logFileHolder, "this$0");
                Intrinsics.checkNotNullParameter(medicalSummary, "summery");
                // Starts from an already-complete Completable, so a summary with no file content,
                // or one not flagged as updated, produces a no-op result.
                Completable completable = CompletableEmpty.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(completable, "complete()");
                if (medicalSummary.medicalSummaryFile != null && medicalSummary.isUpdatedFile) {
                    // The name joins member id, id code and last update date with colons. For id
                    // 12, code 1 and date D it is 12:1:D, so a newer date gives a different file
                    // name.
                    String filename = medicalSummary.memberId + ":" + medicalSummary.memberIdCode + ":" + medicalSummary.lastUpdatedDate;
                    // An existing file under that same name is deleted first, chained ahead of the
                    // other steps.
                    if (new File(logFileHolder.directory, filename).exists()) {
                        completable = completable.andThen(logFileHolder.deleteFile(filename));
                    }
                    String medicalSummaryFile = medicalSummary.medicalSummaryFile;
                    Completable clearCompletable = logFileHolder.clearDirectory();
                    File file = new File(logFileHolder.directory, filename);
                    androidx.security.crypto.EncryptedFile encryptedFile = EncryptedFileCreator.createEncryptedFile(logFileHolder.encryptedFileCreator, file);
                    EncryptedFileCreator encryptedFileCreator = logFileHolder.encryptedFileCreator;
                    Objects.requireNonNull(encryptedFileCreator);
                    Intrinsics.checkNotNullParameter(medicalSummaryFile, "base64");
                    TaskCallable writeTask = new TaskCallable(encryptedFile, encryptedFileCreator, medicalSummaryFile, 3);
                    // Steps run in this order: the optional delete, then clearing the whole
                    // directory, then the deferred encrypted write of the base64 content, then
                    // emitting the File. CompletableDefer keeps the write from being created until
                    // subscription reaches that step.
                    Single writeSingle = completable.andThen(clearCompletable.andThen(new CompletableDefer(writeTask).andThen(Single.just(file))));
                    CallbackDispatcher2 onWritten = new CallbackDispatcher2(medicalSummary, 2);
                    // Runs the secondary dispatcher's body on the summary once the file is
                    // emitted. The Single is then reduced back to a Completable, so callers only
                    // see completion or error.
                    SingleDoOnSuccess writtenSingle = new SingleDoOnSuccess<>(writeSingle, onWritten);
                    completable = new CompletableFromSingle<>(writtenSingle);
                }
                return completable;
            case 4:
                RetryController retryController = (RetryController) this.target;
                Integer attempt = (Integer) obj;
                int retryControllerStable = RetryController.$stable;
                Intrinsics.checkNotNullParameter(retryController, "this$0");
                Intrinsics.checkNotNullParameter(attempt, "it");
                // The callback gets the attempt just finished and hands the next number to
                // RetryAttempt. After attempt 2, RetryAttempt receives 3, and
                // CompletableFromCallable runs it only when subscribed.
                int nextAttempt = attempt.intValue() + 1;
                RetryAttempt retryAttempt = new RetryAttempt(retryController, nextAttempt);
                return new CompletableFromCallable(retryAttempt);
            case 5:
                RedTokenRepository tokenRepository = (RedTokenRepository) this.target;
                String token = (String) obj;
                Intrinsics.checkNotNullParameter(tokenRepository, "this$0");
                Intrinsics.checkNotNullParameter(token, "it");
                // A blank token (empty or whitespace only) sets the missing name. flag stays false
                // here, so the check below throws EssentialParamMissingException exactly when the
                // token is blank; otherwise the token passes through unchanged.
                if (StringsKt.isBlank(token)) {
                    missingParam = "token";
                }
                if (missingParam.length() == 0 ? false : !flag) {
                    throw new EssentialParamMissingException(missingParam, token);
                }
                return token;
            case 6:
                UnreadRequestsRepository unreadRequestsRepository = (UnreadRequestsRepository) this.target;
                UnreadRequestsRaw unreadRequestsRaw = (UnreadRequestsRaw) obj;
                int unreadRequestsStable = UnreadRequestsRepository.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(unreadRequestsRepository, "this$0");
                Intrinsics.checkNotNullParameter(unreadRequestsRaw, "raw");
                return unreadRequestsRepository.unreadRequestsMapper.apply(unreadRequestsRaw);
            case 7:
                ServiceRequestRepositoryImpl navigationManager = (ServiceRequestRepositoryImpl) this.target;
                DocumentApiResponse documentApiResponse = (DocumentApiResponse) obj;
                Objects.requireNonNull(navigationManager);
                // Wraps the document's base64 content in a request-details file request and tags
                // it with the file extension before asking the file manager for a preview.
                FileDataRequest fileDataRequest = new FileDataRequest(RequestType.REQUESTDETAILS, documentApiResponse.getBase64File());
                fileDataRequest.setFileType(documentApiResponse.getFileExtension());
                return navigationManager.fileManager.loadPreviewFromRequest(fileDataRequest);
            case 8:
                SolviRioServiceHolder solviRioServiceHolder = (SolviRioServiceHolder) this.target;
                String serviceToken = (String) obj;
                Intrinsics.checkNotNullParameter(solviRioServiceHolder, "this$0");
                Intrinsics.checkNotNullParameter(serviceToken, "it");
                // Same blank-token check as case 5, applied to the service token.
                if (StringsKt.isBlank(serviceToken)) {
                    missingParam = "token";
                }
                if (missingParam.length() == 0 ? false : !flag) {
                    throw new EssentialParamMissingException(missingParam, serviceToken);
                }
                return serviceToken;
            case 9:
                TestResultsRepository testResultsRepository = (TestResultsRepository) this.target;
                ResultResponse resultResponse = (ResultResponse) obj;
                int testResultsStable = TestResultsRepository.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(testResultsRepository, "this$0");
                Intrinsics.checkNotNullParameter(resultResponse, "resultResponse");
                // Builds a preview from the result's type and base64 content through the
                // repository's file utilities.
                return testResultsRepository.fileUtils.loadPreviewByName(resultResponse.getType(), resultResponse.getBase64());
            case 10:
                PharmacyChain pharmacyChain = (PharmacyChain) this.target;
                String loginToken = (String) obj;
                int pharmacyVersion = PharmacyRepositoryImpl.VERSION;
                Intrinsics.checkNotNullParameter(pharmacyChain, "$pharmType");
                Intrinsics.checkNotNullParameter(loginToken, "token");
                // Lowercasing with Locale.ROOT keeps the path segment independent of the device
                // locale's case rules. The result is a fixed portal base, then that lowercased
                // chain value, then the token as a login query parameter.
                String lowerCase = pharmacyChain.value.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                return "https://portal.healthfund.example/" + lowerCase + "/login?token=" + loginToken;
            case 11:
                FamilyMembersProvider familyMembersProvider = (FamilyMembersProvider) this.target;
                kotlin.Pair pair = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(familyMembersProvider, "this$0");
                Intrinsics.checkNotNullParameter(pair, "pair");
                Iterable familyMemberList = (List) pair.getFirst();
                Map colorMap = (Map) pair.getSecond();
                Intrinsics.checkNotNullExpressionValue(familyMemberList, "familyMemberList");
                // Initial capacity is the list size when the iterable is a Collection, otherwise
                // 10.
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(familyMemberList, 10));
                for (BasicCustomerInfo basicCustomerInfo : (Iterable<BasicCustomerInfo>) familyMemberList) {
                    ShallowMemberInfoMapper shallowMemberInfoMapper = familyMembersProvider.shallowMemberInfoMapper;
                    Intrinsics.checkNotNullExpressionValue(colorMap, "colorMap");
                    // Each member is mapped to shallow info with a colour looked up in the colour
                    // map by its id number; output keeps the input order.
                    arrayList.add(shallowMemberInfoMapper.map(basicCustomerInfo, familyMembersProvider.getColor(colorMap, basicCustomerInfo.getIdNumber())));
                }
                return arrayList;
            case 12:
                CardViewModel cardViewModel = (CardViewModel) this.target;
                Boolean isEnabled = (Boolean) obj;
                KProperty<Object>[] delegatedProperties = CardViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(cardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(isEnabled, "it");
                // When disabled, no card status request is made and the result is a Single of
                // false.
                return isEnabled.booleanValue() ? cardViewModel.cardRepository.checkCardStatus() : Single.just(Boolean.FALSE);
            case 13:
                kotlin.Pair statePair = (kotlin.Pair) this.target;
                Integer count = (Integer) obj;
                Long defaultDelay = MainActivityViewModel.DEFAULT_DELAY;
                // Combines the pair held as target with the incoming count into a Triple of
                // connectivity state, flag and count, in that order.
                return new Triple<>((ConnectivityState) statePair.getFirst(), (Boolean) statePair.getSecond(), count);
            case 14:
                VaccinationCategory vaccineType = (VaccinationCategory) this.target;
                List eligibilityList = (List) obj;
                Intrinsics.checkNotNullParameter(vaccineType, "$vaccineType");
                Intrinsics.checkNotNullParameter(eligibilityList, "it");
                // Only the first eligibility entry counts, and an empty list leaves flag false.
                // For the targeted flu category, isVaccineEligible and targetPopulationInd must
                // both be true, so eligible but outside the target population gives false. Any
                // other category needs only isVaccineEligible.
                if (!eligibilityList.isEmpty()) {
                    if (vaccineType == VaccinationCategory.FLU_WITH_TARGETED_ELIGIBILITY) {
                        if (((FluVaccineEligibility) eligibilityList.get(0)).isVaccineEligible && ((FluVaccineEligibility) eligibilityList.get(0)).targetPopulationInd) {
                            flag = true;
                        }
                    } else {
                        flag = ((FluVaccineEligibility) eligibilityList.get(0)).isVaccineEligible;
                    }
                }
                // The second element of the returned pair is always null.
                return new kotlin.Pair<>(flag, null);
            case 15:
                // Passes the list straight to the future-appointments mapper.
                return ((TimelineFutureAppointmentsMapper) this.target).apply((List) obj);
            default:
                VisitSummaryViewModel visitSummaryViewModel = (VisitSummaryViewModel) this.target;
                androidx.core.util.Pair summaryPair = (androidx.core.util.Pair) obj;
                // Default covers index 16 and any other value. The pair's first is the visit
                // details and its second an Integer, and the language provider's current value is
                // added as the mapper's third argument.
                return visitSummaryViewModel.visitSummaryMapper.apply((VisitSummaryDetailsModel) summaryPair.first, (Integer) summaryPair.second, visitSummaryViewModel.languageProvider.now());
        }
    }

    /**
     * Pressing the button removes the section at the held position from the doctor-request summary
     * and marks the parent as having user changes. A non-required section is then offered again as
     * an addable option.
     */
    @Override
    public void onDialogButtonClick(CustomDialog customDialog) {
        RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = (RequestFromDoctorSummaryFragment) this.target;
        int position = this.index;
        int back = RequestFromDoctorSummaryFragment.NO_TYPE;
        requestFromDoctorSummaryFragment.trackExpandAnalytics(true);
        requestFromDoctorSummaryFragment.parentViewModel.hasUserChanges = true;
        // The section id is read before any list removal, since the later removals shift
        // positions.
        String sectionId = requestFromDoctorSummaryFragment.viewModel.getSectionId(position);
        app.requests.Section section = requestFromDoctorSummaryFragment.parentViewModel.findSectionById(sectionId);
        int type = section != null ? section.getSectionType() : back;
        ObligationInfo obligationInfo = requestFromDoctorSummaryFragment.parentViewModel;
        // Linear search for the parent's section with that id. -1 marks not found, in which case
        // the parent list is left as it is.
        int i = 0;
        while (true) {
            if (i >= obligationInfo.sections.size()) {
                i = -1;
                break;
            }
            if (obligationInfo.sections.get(i).getId().equals(sectionId)) {
                break;
            }
            i++;
        }
        if (i != -1) {
            obligationInfo.sections.remove(i);
        }
        // A section missing from the parent counts as required, so it is not returned to the
        // addable lists. Otherwise the repository's definition for its type decides.
        boolean isRequired = section == null || requestFromDoctorSummaryFragment.sectionRepository.getSection(type).isRequired;
        SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
        summaryViewModel.sectionIds.remove(position);
        // The description must be captured before the names list drops the entry at the same
        // position, because it is reused as a title below.
        String description = summaryViewModel.sectionDescriptions.names.getValue().get(position);
        ButtonListState descriptionsValue = summaryViewModel.sectionDescriptions;
        List<String> descriptions = descriptionsValue.names.getValue();
        if (descriptions != null) {
            descriptions.remove(position);
            descriptionsValue.setNames(descriptions);
        }
        // Non-required sections go back into the types and titles lists so they can be chosen
        // again.
        if (!isRequired) {
            summaryViewModel.sectionTypes.add(Integer.valueOf(type));
            ButtonListState titlesValue = summaryViewModel.sectionTitles;
            List<String> titles = titlesValue.names.getValue();
            if (titles == null) {
                titles = new ArrayList<>();
            }
            titles.add(description);
            titlesValue.setNames(titles);
            // isBusy is only set when this addition makes the types list hold exactly one entry.
            if (summaryViewModel.sectionTypes.size() == 1) {
                summaryViewModel.isBusy.setValue(Boolean.TRUE);
            }
        }
        // The count shown is the number of section ids left after the removal.
        requestFromDoctorSummaryFragment.setSectionCount(requestFromDoctorSummaryFragment.viewModel.sectionIds.size());
    }

    /**
     * Matches a family member whose member id, as a string, equals the held id number and whose id
     * code equals the index. Both must match.
     */
    @Override
    public boolean test(Object obj) {
        String idNumber = (String) this.target;
        int idCode = this.index;
        FamilyMemberInfo familyMemberInfo = (FamilyMemberInfo) obj;
        Intrinsics.checkNotNullParameter(idNumber, "$idNumber");
        Intrinsics.checkNotNullParameter(familyMemberInfo, "it");
        return Intrinsics.areEqual(familyMemberInfo.memberId.toString(), idNumber) && familyMemberInfo.memberIdCode == idCode;
    }
}
