/*
 * Implements RxJava's Function and BiFunction in one object whose behavior is fixed at
 * construction by a delegate and an id. When a stream calls apply, the id picks a body that casts
 * the delegate and the input to the types that body expects. The body then maps the input or
 * starts the next Single, Completable or repository call for that delegate. The one-argument apply
 * serves many unrelated repositories, use cases, view models and a presenter; the two-argument
 * apply joins customer data with a color map. Besides its two final fields the object keeps no
 * state, but several bodies write into their delegate.
 */
package app.elsavik;

import android.util.Log;
import app.obligation.ui3.AppointmentEditViewModel;
import app.appointment.observers.FutureAppointmentBridgeViewModel;
import app.security.CardViewModel;
import app.casework.InteractionData;
import app.casework.InteractionWrapper;
import app.casework.Obligation;
import app.casework.ObligationWrapper;
import app.casework.PreAuthorization;
import app.casework.PreAuthorizationWrapper;
import app.casework.PrintOption;
import app.casework.Ombudsman;
import app.casework.OmbudsmanWrapper;
import app.casework.NamedValue;
import app.casework.ServiceRequestWrapper;
import app.casework.ServiceRequestDetails;
import app.casework.ServiceRequestDocument;
import app.casework.Summary;
import app.changedoctor.ChangeDoctorViewModel;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.FileDataRequest;
import com.renletix.obnetec.api.model.common.RequestType;
import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;
import com.renletix.obnetec.api.model.melvirel.ResponseCase;
import com.renletix.obnetec.api.model.melvirel.ResponseDocument;
import com.renletix.obnetec.api.model.melvirel.ResponseMedicationApproval;
import com.renletix.obnetec.api.model.melvirel.ResponseMessage;
import com.renletix.obnetec.api.model.melvirel.ResponseObligation;
import com.renletix.obnetec.api.model.melvirel.ResponsePreAuthorization;
import com.renletix.obnetec.api.model.melvirel.ResponsePublicCases;
import com.renletix.obnetec.api.model.melvirel.ResponseRefund;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.api.model.user.PatientInfoBO;
import com.renletix.obnetec.exceptions.DataNotFoundException;
import app.common2.FormatUtils;
import cpi.CpiCustomerRepository;
import customerlist.CustomerListRepository;
import doctormodel.DoctorPosition;
import doctorusecase.ChangeDoctorUseCase;
import app.customer.CustomerRepositoryImpl;
import data.remote.AppointmentApi;
import model.Gender;
import familymembers2.FamilyMemberFullInfoUseCase;
import familymembers2.GetAuthenticatedUserFamilyMemberFullInfo;
import app.member2.FullMemberInfo;
import app.family3.PharmacyViewModel;
import app.family3.TytoEmailConfirmationViewModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import app.labs.api.LabResultsViewModel;
import lambdas.ArgumentFunctionDispatcher;
import app.main.MainActivityViewModel;
import doctors.ResultMapper;
import member.status.MemberStatus;
import payment.PaymentResultFunction;
import paymentmodel.PaymentResponse;
import pharmacy.model.PharmacyChain;
import retrofit2.Response;
import app.preview2.PreviewFileRepository;
import app.screens.ProfileViewModel;
import app.settings.model.InfoAndColor;
import app.push.PushSettingsPresenter;
import kotlin.Pair;
import app.servicerequest2.ServiceRepository;
import app.subsidiary.SubsidiaryMapper;
import app.subsidiary.SubsidiaryViewModel;
import timber.log.Timber;
import obligations.treatment.PreferredEditProvidersEntity;
import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.operators.completable.CompletableEmpty;

/**
 * Shared function object; {@code classId} selects which body runs against {@code delegate}.
 */
public final class FunctionDispatcher implements Function, BiFunction {
    /**
     * Selects the body in both apply and a. In apply, ids 0 to 17 have their own bodies and any
     * other id falls through to the payment function. In a, 0 is the family body and any other id
     * is the profile body.
     */
    public final int classId;
    /**
     * Target of the chosen body. Its required type depends on both the id and which apply runs: id
     * 0 needs an ElsaVikRepository for one argument but a FamilyMemberFullInfoUseCase for two. A
     * wrong type fails with ClassCastException when the body casts it.
     */
    public final Object delegate;

    @Override
    public Object apply(Object o) throws IOException {
        // Every body casts o to its own expected input before using it, so the stream feeding a
        // dispatcher must emit that type; a different type throws ClassCastException inside the
        // stream.
        switch (this.classId) {
            // Error step for ElsaVikRepository: hasError is set before logging and throwing, so it
            // is already true when DataNotFoundException propagates. The original Throwable
            // reaches only the log at warning level, not the thrown exception.
            case 0: {
                ElsaVikRepository elsaVikRepository = (ElsaVikRepository) this.delegate;
                Throwable th = (Throwable) o;
                elsaVikRepository.hasError = true;
                Timber.tag("ElsaVikRepository").log(Log.WARN, th);
                throw new DataNotFoundException();
            }
            // Passes the Retrofit Response to the repository's responseMapper without inspecting
            // it here, so success and error responses both reach the mapper.
            case 1: {
                CpiCustomerRepository repository = (CpiCustomerRepository) this.delegate;
                Response body = (Response) o;
                return repository.responseMapper.apply(body);
            }
            // Maps the emitted list through the repository's customersMapper with no checks here,
            // so an empty list is passed on too.
            case 2: {
                CustomerListRepository repository = (CustomerListRepository) this.delegate;
                List list = (List) o;
                return repository.customersMapper.apply(list);
            }
            // Turns a ResponseCase into ServiceRequestDetails in two stages: messages become
            // Summary objects first, then caseTypeCode picks a type-specific extension, and both
            // go to toServiceRequestDetails together.
            case 3: {
                ServiceRepository repository = (ServiceRepository) this.delegate;
                ResponseCase responseCase = (ResponseCase) o;
                List<ResponseMessage> responseMessages = responseCase.getMessages();
                ArrayList<Summary> messages;
                // An absent or empty message list leaves messages null rather than empty, so null
                // reaches toServiceRequestDetails; the obligation case below checks for it before
                // looping.
                if (responseMessages != null && !responseMessages.isEmpty()) {
                    messages = new ArrayList<>();
                    for (ResponseMessage message : responseCase.getMessages()) {
                        // Each message gets a fresh document list that stays empty, not null, when
                        // the message has no documents, so every Summary receives a list.
                        ArrayList<ServiceRequestDocument> documents = new ArrayList<>();
                        List<ResponseDocument> responseDocuments = message.getDocuments();
                        if (responseDocuments != null && !responseDocuments.isEmpty()) {
                            for (ResponseDocument document : message.getDocuments()) {
                                documents.add(new ServiceRequestDocument(document.getURI(), document.getCreationDate(),
                                        document.getFileExtension()));
                            }
                        }
                        Date createdOn = FormatUtils.parseIsoDate(message.getCreatedOn());
                        // getFromObnetec is unboxed with booleanValue, so each message must carry
                        // a non-null value there or mapping the case throws NullPointerException.
                        messages.add(new Summary(createdOn, message.getFromObnetec().booleanValue(),
                                message.getBody(), documents));
                    }
                } else {
                    messages = null;
                }
                ServiceRequestDetails details;
                // Codes 22, 71, 75, 53 and 54 each attach their own extension, and any other code
                // passes null. In each of the five, missing extendedProperties leaves the wrapper
                // itself null. Present properties without the matching sub-object give a wrapper
                // holding null, so the two situations produce different values.
                switch (responseCase.getCaseTypeCode()) {
                    case 22: {
                        ServiceRequestWrapper refundExtension = null;
                        if (responseCase.getExtendedProperties() != null) {
                            ResponseRefund refund = responseCase.getExtendedProperties().getRefund();
                            NamedValue refundDocument = refund != null
                                    ? new NamedValue(refund.getPrintDocumentURI(), refund.getPrintDocumentTitle()) : null;
                            refundExtension = new ServiceRequestWrapper(refundDocument);
                        }
                        details = repository.toServiceRequestDetails(responseCase, refundExtension, messages);
                        break;
                    }
                    case 71: {
                        InteractionWrapper approvalExtension = null;
                        if (responseCase.getExtendedProperties() != null) {
                            ResponseMedicationApproval medicationApproval = responseCase.getExtendedProperties()
                                    .getMedicationApproval();
                            InteractionData approval = null;
                            // Approval data is built only when an approval number exists; without
                            // one the wrapper holds null even if the other approval fields were
                            // sent.
                            if (medicationApproval != null && medicationApproval.getApprovalNumber() != null) {
                                Date validFrom = FormatUtils.parseIsoDate(medicationApproval.getValidFromDate());
                                Date validTo = FormatUtils.parseIsoDate(medicationApproval.getValidToDate());
                                Date validityAlert = FormatUtils.parseIsoDate(medicationApproval.getValidityAlertDate());
                                approval = new InteractionData(medicationApproval.getApprovalNumber(),
                                        medicationApproval.getMedicationName(), medicationApproval.getLargoCode(),
                                        validFrom, validTo, validityAlert, medicationApproval.isHasValidityAlert(),
                                        medicationApproval.getParticipation(), medicationApproval.getPharmacies(),
                                        medicationApproval.getPrintDocumentURI(),
                                        medicationApproval.getPrintDocumentTitle());
                            }
                            approvalExtension = new InteractionWrapper(approval);
                        }
                        details = repository.toServiceRequestDetails(responseCase, approvalExtension, messages);
                        break;
                    }
                    case 75: {
                        PreAuthorizationWrapper preAuthorizationExtension = null;
                        if (responseCase.getExtendedProperties() != null) {
                            ResponsePreAuthorization preAuthorization = responseCase.getExtendedProperties()
                                    .getPreAuthorization();
                            PreAuthorization preAuthorizationDocument = preAuthorization != null
                                    ? new PreAuthorization(preAuthorization.getPrintDocumentURI(),
                                    preAuthorization.getPrintDocumentTitle()) : null;
                            preAuthorizationExtension = new PreAuthorizationWrapper(preAuthorizationDocument);
                        }
                        details = repository.toServiceRequestDetails(responseCase, preAuthorizationExtension, messages);
                        break;
                    }
                    case 53: {
                        ObligationWrapper obligationExtension = null;
                        if (responseCase.getExtendedProperties() != null) {
                            ResponseObligation obligation = responseCase.getExtendedProperties().getObligation();
                            // A missing obligation leaves printDecisionType null, and
                            // equalsIgnoreCase returns false for null, so the search below then
                            // finds nothing and decisionType stays null.
                            String printDecisionType = obligation != null ? obligation.getPrintDecisionType() : null;
                            PrintOption decisionType = null;
                            // Matches labels ignoring case and takes the first PrintOption in
                            // declaration order. A sent value that differs from a label only in
                            // letter case still selects that option, while an unknown value leaves
                            // decisionType null.
                            for (PrintOption type : PrintOption.values()) {
                                if (type.label.equalsIgnoreCase(printDecisionType)) {
                                    decisionType = type;
                                    break;
                                }
                            }
                            // Obligation data is kept only when an obligation number exists;
                            // otherwise the wrapper holds null and the decision type found above
                            // is dropped.
                            Obligation obligationDetails = obligation != null && obligation.getObligationNumber() != null
                                    ? new Obligation(obligation.getObligationNumber(),
                                    obligation.getFacilityNumber(), obligation.getServiceProvider(),
                                    obligation.getReferringDoctorName(), decisionType,
                                    obligation.getPrintDecisionMessage(), obligation.getPrintDocumentURI(),
                                    obligation.getPrintDocumentTitle(), obligation.getPatientPayment(),
                                    obligation.getExpiresOn(), obligation.getTreatmentDate()) : null;
                            obligationExtension = new ObligationWrapper(obligationDetails);
                            // When both messages and obligation data exist, every message's
                            // summary field is overwritten with the obligation's doctorCode,
                            // replacing the value it held after construction.
                            if (messages != null && obligationExtension.obligation != null) {
                                for (Summary message : messages) {
                                    message.summary = obligationExtension.obligation.doctorCode;
                                }
                            }
                        }
                        details = repository.toServiceRequestDetails(responseCase, obligationExtension, messages);
                        break;
                    }
                    case 54: {
                        OmbudsmanWrapper publicCaseExtension = null;
                        if (responseCase.getExtendedProperties() != null) {
                            ResponsePublicCases responsePublicCases = responseCase.getExtendedProperties()
                                    .getResponsePublicCases();
                            Ombudsman publicCaseDocument = responsePublicCases != null
                                    ? new Ombudsman(responsePublicCases.getPrintDocumentURI(),
                                    responsePublicCases.getPrintDocumentTitle()) : null;
                            publicCaseExtension = new OmbudsmanWrapper(publicCaseDocument);
                        }
                        details = repository.toServiceRequestDetails(responseCase, publicCaseExtension, messages);
                        break;
                    }
                    default:
                        details = repository.toServiceRequestDetails(responseCase, null, messages);
                        break;
                }
                return details;
            }
            // Cleans both Hebrew name fields, then books through the repository's AppointmentApi
            // with the cleaned names, the mapped gender and the remaining customer fields as
            // given.
            case 4: {
                CustomerRepositoryImpl repository = (CustomerRepositoryImpl) this.delegate;
                CustomerInfo info = (CustomerInfo) o;
                AppointmentApi service = repository.dataSource;
                // keep only Latin letters, Hebrew letters and spaces
                String firstNameHebrew = info.getFirstNameHebrew();
                StringBuilder firstName = new StringBuilder();
                // getFirstNameHebrew must return non-null, since length is called on it.
                // Characters outside the allowed set are dropped, not replaced: "Ann-Marie 2"
                // becomes "AnnMarie " with its space kept.
                for (int index = 0; index < firstNameHebrew.length(); index++) {
                    char ch = firstNameHebrew.charAt(index);
                    if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ\u05d0\u05d1\u05d2\u05d3\u05d4\u05d5\u05d6\u05d7\u05d8\u05d9\u05db\u05da\u05dc\u05de\u05dd\u05e0\u05df\u05e1\u05e2\u05e4\u05e3\u05e6\u05e5\u05e7\u05e8\u05e9\u05ea "
                            .indexOf(ch) >= 0) {
                        firstName.append(ch);
                    }
                }
                // The last name uses the same allowed set as the first name; both literal strings
                // must be changed together to keep the two names filtered alike.
                String lastNameHebrew = info.getLastNameHebrew();
                StringBuilder lastName = new StringBuilder();
                for (int index = 0; index < lastNameHebrew.length(); index++) {
                    char ch = lastNameHebrew.charAt(index);
                    if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ\u05d0\u05d1\u05d2\u05d3\u05d4\u05d5\u05d6\u05d7\u05d8\u05d9\u05db\u05da\u05dc\u05de\u05dd\u05e0\u05df\u05e1\u05e2\u05e4\u05e3\u05e6\u05e5\u05e7\u05e8\u05e9\u05ea "
                            .indexOf(ch) >= 0) {
                        lastName.append(ch);
                    }
                }
                // Sex equal to the single character compared here gives Female; any other value,
                // null included, gives Male, because Objects.equals accepts null.
                return service.bookAppointment(firstName.toString(), lastName.toString(), info.getBirthDate(),
                        Objects.equals(info.getSex(), "\u05e0") ? Gender.Female : Gender.Male, info.getEmail(),
                        info.getTechnicalId(), info.getIdNumber(), info.getIdCode());
            }
            case 5: {
                PreviewFileRepository repository = (PreviewFileRepository) this.delegate;
                DocumentApiResponse response = (DocumentApiResponse) o;
                // The two-argument constructor takes no file type, so setFileType has to run
                // before loadPreviewFromRequest reads the request.
                FileDataRequest request = new FileDataRequest(RequestType.REQUESTDETAILS, response.getBase64());
                request.setFileType(response.getFileExtension());
                return repository.fileUtils.loadPreviewFromRequest(request);
            }
            case 6: {
                GetAuthenticatedUserFamilyMemberFullInfo useCase =
                        (GetAuthenticatedUserFamilyMemberFullInfo) this.delegate;
                BasicCustomerInfo basicMember = (BasicCustomerInfo) o;
                // Family members are requested by the member's id code and id number, in that
                // order.
                return useCase.familyRepository.getFamilyMembers(basicMember.getIdCode(), basicMember.getIdNumber());
            }
            case 7: {
                FutureAppointmentBridgeViewModel viewModel = (FutureAppointmentBridgeViewModel) this.delegate;
                List idPairList = (List) o;
                // The emitted id pair list goes straight to the customers repository reached
                // through the view model's use case.
                return viewModel.customersUseCase.repository.getCustomers(idPairList);
            }
            case 8: {
                ChangeDoctorViewModel viewModel = (ChangeDoctorViewModel) this.delegate;
                DoctorPosition position = (DoctorPosition) o;
                // selectedPosition is stored before changeDoctor is called, so it holds the new
                // position even when the returned request later fails.
                viewModel.selectedPosition = position;
                ChangeDoctorUseCase useCase = viewModel.changeDoctorUseCase;
                String positionId = position.positionId;
                String employeeId = position.employeeId;
                return useCase.repository.changeDoctor(positionId, employeeId);
            }
            case 9: {
                LabResultsViewModel viewModel = (LabResultsViewModel) this.delegate;
                Map map = (Map) o;
                // Reads the current member's entry by id number. A member missing from the map
                // yields null, and a value that is not an Integer throws ClassCastException.
                return (Integer) map.get(viewModel.getMemberIdNumber());
            }
            case 10: {
                CardViewModel viewModel = (CardViewModel) this.delegate;
                Boolean shouldShow = (Boolean) o;
                Completable completable;
                // Only the true path shows the loading indicator and counts the security dialog. The false
                // path returns a fixed completable without touching the loading state.
                if (shouldShow) {
                    viewModel.visitNoCardLive.postValue(Boolean.TRUE);
                    // postValue runs as soon as this body runs, before anyone subscribes to the
                    // returned completable, whose count work is then moved to the view model's
                    // scheduler.
                    completable = viewModel.loginRepository.securityDialogCountDataSource.execute().subscribeOn(viewModel.scheduler);
                } else {
                    completable = CompletableEmpty.INSTANCE;
                }
                return completable;
            }
            case 11: {
                MainActivityViewModel viewModel = (MainActivityViewModel) this.delegate;
                Pair pair = (Pair) o;
                // The fetch does not depend on the pair; two map steps follow, and the incoming
                // pair is carried only into the ArgumentFunctionDispatcher with id 13.
                return viewModel.appLinkUseCase.repository.remoteSource.fetchAppLinks().map(ResultMapper.IdentityListZero)
                        .map(new ArgumentFunctionDispatcher(pair, 13));
            }
            case 12: {
                AppointmentEditViewModel viewModel = (AppointmentEditViewModel) this.delegate;
                PreferredEditProvidersEntity entity = (PreferredEditProvidersEntity) o;
                // Maps the preferred providers entity through the view model's providersMapper
                // with no other work.
                return viewModel.providersMapper.apply(entity);
            }
            case 13: {
                PushSettingsPresenter presenter = (PushSettingsPresenter) this.delegate;
                MemberStatus memberStatus = (MemberStatus) o;
                // The member status is ignored; the pending permission result is returned for any status.
                return presenter.permissionResult;
            }
            case 14: {
                // Single.zip emits only after both requests succeed and fails as soon as either
                // fails, so no partial subsidiary data is produced.
                SubsidiaryViewModel viewModel = (SubsidiaryViewModel) this.delegate;
                CustomerInfo customerInfo = (CustomerInfo) o;
                // Both subsidiary lists are requested for the same member and merged by
                // SubsidiaryMapper.
                return Single.zip(viewModel.subsidiaryRepository.getCoronaEligibility(customerInfo.getIdCode(), customerInfo.getIdNumber()),
                        viewModel.subsidiaryRepository.getVaccinationDetails(customerInfo.getIdCode(), customerInfo.getIdNumber()),
                        new SubsidiaryMapper(viewModel, 0));
            }
            case 15: {
                TytoEmailConfirmationViewModel viewModel = (TytoEmailConfirmationViewModel) this.delegate;
                PatientInfoBO patientInfo = (PatientInfoBO) o;
                return viewModel.tytoRepository.processAuthenticatedCustomer();
            }
            case 16: {
                PharmacyViewModel viewModel = (PharmacyViewModel) this.delegate;
                CustomerInfo user = (CustomerInfo) o;
                // The pharmacy chain is always ObnetecPharm, whoever the user is.
                return viewModel.pharmUrlProvider.fetchPharmacyCode(user.getIdCode(), user.getIdNumber(),
                        PharmacyChain.ObnetecPharm);
            }
            case 17:
                // FragmentDialogHandler's seniority request: the error mapper rides along and the
                // seniority reaches the screen as the server gave it.
                return (membereligibility.MembershipSeniority) o;
            default:
                // Payment responses reach the delegate's own apply, so a dispatcher built for
                // payments needs an id outside 0 to 17 and a PaymentResultFunction delegate.
                return ((PaymentResultFunction) this.delegate).apply((PaymentResponse) o);
        }
    }

    @Override
    public Object apply(Object o, Object o1) {
        switch (this.classId) {
            // Builds one FullMemberInfo per family member in input order, taking each color from
            // the map by id number. For members A and B where only A's id is in the map, A gets
            // its mapped color and B gets the yale_blue resource color.
            case 0: {
                FamilyMemberFullInfoUseCase useCase = (FamilyMemberFullInfoUseCase) this.delegate;
                Iterable<CustomerInfo> familyCustomerInfoList = (List) o;
                Map colorMap = (Map) o1;
                ArrayList<FullMemberInfo> list = new ArrayList<>();
                for (CustomerInfo info : familyCustomerInfoList) {
                    // Keys must equal the id number values exactly, as Map.get compares with
                    // equals; a map keyed by another type makes every member fall back to the
                    // default color.
                    Integer color = (Integer) colorMap.get(info.getIdNumber());
                    list.add(new FullMemberInfo(info,
                            color != null ? color.intValue() : useCase.resourceProvider.getColor(R.color.yale_blue)));
                }
                return list;
            }
            // Unlike the family body there is no default color here: a memberId missing from the
            // map passes null to InfoAndColor. Any id other than 0 lands in this body.
            default: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.delegate;
                BasicCustomerInfo info = (BasicCustomerInfo) o;
                Map map = (Map) o1;
                return new InfoAndColor(info, (Integer) map.get(profileViewModel.memberId));
            }
        }
    }

    /**
     * Arguments come delegate first, then id, the reverse of the field order. The id is not
     * range-checked, so any int is accepted and unmatched ids reach the default bodies.
     */
    public FunctionDispatcher(Object delegate, int classId) {
        this.classId = classId;
        this.delegate = delegate;
    }
}
