package app.subsidiary;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.actions.ViewModelAction;
import app.landevex.BiLogger;
import app.callbacks2.CompletionActions;
import app.callbacks2.ErrorConsumers;
import app.consumers.ViewModelErrorConsumer;
import app.functions.ViewModelFunction;
import app.member3.MemberRepository;
import doctors.ResultMapper;
import app.startup.CallbackDispatcher;
import app.status.StatusMapper;

import cf0.h_2;

import df0.k_2;

import eg0.j_2;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import hf0.l_2;
import hf0.r_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import pf0.d_2;

import rf0.i_2;

import subsidiary.DateChecker;
import subsidiary.SubsidiaryController;

import app.rx2.p_2;
import app.rx2.q_2;

/**
 * Confirmations are answered through subjects that each request replaces. onEvent emits into
 * whichever subject is current when it runs.
 */
public final class SubsidiaryViewModel implements SubsidiaryContract {
    public static final int DEFAULT_STATE;
    public SubsidiaryMemberType memberType;
    public String contractEventCode;
    public String dialogEventCode;
    public GetAuthenticatedUserFamilyMembersInfo familyMembersInfo;
    public final MemberRepository subsidiaryRepository;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final DateChecker subsidiaryConditionsHelper;
    public final xe0.a_2 disposables;
    public d_2<Boolean> conditionsSubject;
    public d_2<Boolean> statusSubject;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> loadingVisibleState;
    public final MutableLiveData<Boolean> errorState;

    static {
        DEFAULT_STATE = 0;
        new Companion(null);
    }

    public SubsidiaryViewModel(MemberRepository subsidiaryRepository, GetAuthenticatedUser getAuthenticatedUser, DateChecker subsidiaryConditionsHelper) {
        j_2.g(subsidiaryRepository, "subsidiaryRepository");
        j_2.g(getAuthenticatedUser, "getAuthenticatedUser");
        j_2.g(subsidiaryConditionsHelper, "subsidiaryConditionsHelper");
        this.subsidiaryRepository = subsidiaryRepository;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.subsidiaryConditionsHelper = subsidiaryConditionsHelper;
        this.disposables = new xe0.a_2();
        this.conditionsSubject = new d_2<>();
        this.statusSubject = new d_2<>();
        this.loadingState = new MutableLiveData<>();
        this.loadingVisibleState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
    }

    /**
     * Must run on the main thread, since its branches call setValue on LiveData.
     */
    @Override
    public final void onEvent(SubsidiaryController.DialogAction event) {
        j_2.g(event, "event");
        if (event instanceof SubsidiaryController.DialogAction.ConfirmRegister) {
            setLoadingVisible(false);
            // dialogEventCode comes from the last ShowDialog, and if none ran the logged text
            // contains "null". For example, code "8030" with contractEventCode "C" logs
            // "C:8030:1827:1611".
            logEvent(this.dialogEventCode + ":1827:1611");
            xe0.a_2 compositeDisposable = this.disposables;
            // Set before subscribing. SubsidiaryRunnable type 2 clears it afterwards.
            this.loadingState.setValue(Boolean.TRUE);
            q_2<CustomerInfo> singleLoadCustomerInfo = loadCustomerInfo();
            SubsidiaryCustomerMapper subsidiaryCustomerMapper = new SubsidiaryCustomerMapper(this, 1);
            ue0.a_2 completable = new l_2<>(singleLoadCustomerInfo, subsidiaryCustomerMapper).v(of0.a_2.c);
            p_2 mainThread = we0.a_2.a();
            ue0.a_2 observed = new k_2(completable, mainThread).k(new SubsidiaryRunnable(this, 2));
            ViewModelAction onComplete = new ViewModelAction(this, 10);
            ViewModelErrorConsumer onError = new ViewModelErrorConsumer(this, 4);
            h_2 observer = new h_2(onError, onComplete);
            observed.b(observer);
            compositeDisposable.b(observer);
        } else if (event instanceof SubsidiaryController.DialogAction.Dismiss) {
            setLoadingVisible(false);
            logEvent(this.dialogEventCode + ":1828:1611");
            // Answers the pending conditions confirmation with FALSE.
            this.conditionsSubject.b(Boolean.FALSE);
        } else if (event instanceof SubsidiaryController.DialogAction.ConfirmUnregister) {
            // Unregister hides the errorState dialog, which requestStatusConfirmation showed.
            setErrorVisible(false);
            logEvent(this.dialogEventCode + ":8029:1611");
            xe0.a_2 compositeDisposable = this.disposables;
            this.loadingState.setValue(Boolean.TRUE);
            q_2<CustomerInfo> singleLoadCustomerInfo = loadCustomerInfo();
            SubsidiaryCustomerMapper subsidiaryCustomerMapper = new SubsidiaryCustomerMapper(this, 0);
            ue0.a_2 completable = new l_2<>(singleLoadCustomerInfo, subsidiaryCustomerMapper).v(of0.a_2.c);
            p_2 mainThread = we0.a_2.a();
            // Type 1 clears loadingState. Type 0 answers the status confirmation with TRUE on
            // completion.
            ue0.a_2 observed = new k_2(completable, mainThread).k(new SubsidiaryRunnable(this, 1));
            SubsidiaryRunnable onComplete = new SubsidiaryRunnable(this, 0);
            CallbackDispatcher onError = new CallbackDispatcher(this, 2);
            h_2 observer = new h_2(onError, onComplete);
            observed.b(observer);
            compositeDisposable.b(observer);
        } else if (event instanceof SubsidiaryController.DialogAction.Cancel) {
            setErrorVisible(false);
            // Answers the pending status confirmation with FALSE.
            this.statusSubject.b(Boolean.FALSE);
        } else if (event instanceof SubsidiaryController.DialogAction.ShowDialog) {
            SubsidiaryController.DialogType dialogType = ((SubsidiaryController.DialogAction.ShowDialog) event).dialogType;
            CustomerInfo customerInfo = androidx.activity.q_2.E;
            // With no CustomerInfo in androidx.activity.q_2.E the mark is skipped, but the event
            // code is still logged.
            if (customerInfo != null) {
                ue0.a_2 completable = this.subsidiaryRepository.markDialogShown(customerInfo.getIdCode(), customerInfo.getIdNumber()).v(of0.a_2.b);
                p_2 mainThread = we0.a_2.a();
                ue0.a_2 observed = new k_2(completable, mainThread);
                xe0.a_2 compositeDisposable = this.disposables;
                CompletionActions onComplete = CompletionActions.DEFAULT;
                ErrorConsumers onError = ErrorConsumers.DEFAULT;
                h_2 observer = new h_2(onError, onComplete);
                observed.b(observer);
                compositeDisposable.b(observer);
            }
            int ordinal = dialogType.ordinal();
            // Only dialog ordinals 0 and 1 log anything. Any other ordinal leaves dialogEventCode
            // unchanged.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    StringBuilder sb2 = new StringBuilder();
                    SubsidiaryMemberType memberType = this.memberType;
                    j_2.d(memberType);
                    // Codes follow SubsidiaryMemberType ordinals, and a null memberType fails
                    // here. For this dialog, ordinal 0 gives "8031", 1 gives "8033" and 2 gives
                    // "8030".
                    int ordinal2 = memberType.ordinal();
                    String eventCode;
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            eventCode = "8030";
                        } else {
                            eventCode = "8033";
                        }
                    } else {
                        eventCode = "8031";
                    }
                    this.dialogEventCode = eventCode;
                    logEvent(sb2.append(eventCode).append(":2041").toString());
                }
            } else {
                StringBuilder sb3 = new StringBuilder();
                SubsidiaryMemberType memberType2 = this.memberType;
                j_2.d(memberType2);
                // For dialog ordinal 0, member ordinal 0 gives "8028", 1 gives "8032" and 2 gives
                // "8027". With contractEventCode "C" the log reads "C:8028:2041".
                int ordinal3 = memberType2.ordinal();
                String eventCode;
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        eventCode = "8027";
                    } else {
                        eventCode = "8032";
                    }
                } else {
                    eventCode = "8028";
                }
                this.dialogEventCode = eventCode;
                logEvent(sb3.append(eventCode).append(":2041").toString());
            }
        }
    }

    @Override
    public final q_2<i_2<Boolean, Boolean>> getSubsidiaryStatus() {
        q_2<CustomerInfo> singleLoadCustomerInfo = loadCustomerInfo();
        ViewModelFunction mapper = new ViewModelFunction(this, 14);
        q_2 status = new hf0.k_2<>(singleLoadCustomerInfo, mapper).w(of0.a_2.c).q(we0.a_2.a()).p(StatusMapper.DEFAULT);
        ResultMapper fallback = ResultMapper.DEFAULT;
        return new r_2<>(status, fallback, null);
    }

    @Override
    public final SubsidiaryMemberType resolveMemberType() {
        GetAuthenticatedUserFamilyMembersInfo familyMembersInfo = this.familyMembersInfo;
        // Fails if setFamilyMembersInfo was never called.
        if (familyMembersInfo == null) {
            j_2.o("authenticatedUserFamilyMembersInfo");
            throw null;
        }
        // A size over 1 gives MEMBER_WITH_CHILDREN, and a size of 0 or 1 gives
        // MEMBER_WITHOUT_CHILDREN. NOT_MEMBER_WITH_CHILDREN is never returned.
        return ((List) familyMembersInfo.getFamilyMembers(false).f()).size() > 1 ? SubsidiaryMemberType.MEMBER_WITH_CHILDREN : SubsidiaryMemberType.MEMBER_WITHOUT_CHILDREN;
    }

    @Override
    public final q_2<Boolean> requestConditionsConfirmation() {
        // Each request gets a new subject. Earlier subscribers keep the old one, which onEvent no
        // longer emits to.
        this.conditionsSubject = new d_2<>();
        setLoadingVisible(true);
        return this.conditionsSubject;
    }

    @Override
    public final q_2<Boolean> requestStatusConfirmation() {
        // Same replacement rule. errorState also serves as the status dialog's visibility.
        this.statusSubject = new d_2<>();
        setErrorVisible(true);
        return this.statusSubject;
    }

    public final void logEvent(String eventCode) {
        // Nothing is logged until setContractEventCode supplies a prefix.
        if (this.contractEventCode != null) {
            BiLogger.logEvent(this.contractEventCode + ":" + eventCode);
        }
    }

    @Override
    public final void clearDisposables() {
        // This class has no onCleared, so the owner calls this to run e() on its disposables.
        this.disposables.e();
    }

    @Override
    public final void setContractEventCode(String contractEventCode) {
        this.contractEventCode = contractEventCode;
    }

    @Override
    public final MutableLiveData<Boolean> getLoadingVisibleState() {
        return this.loadingVisibleState;
    }

    @Override
    public final void setMemberType(SubsidiaryMemberType memberType) {
        this.memberType = memberType;
    }

    @Override
    public final SubsidiaryMemberType getMemberType() {
        return this.memberType;
    }

    @Override
    public final MutableLiveData<Boolean> getErrorState() {
        return this.errorState;
    }

    @Override
    public final void setFamilyMembersInfo(GetAuthenticatedUserFamilyMembersInfo familyMembersInfo) {
        j_2.g(familyMembersInfo, "<set-?>");
        this.familyMembersInfo = familyMembersInfo;
    }

    public final q_2<CustomerInfo> loadCustomerInfo() {
        return q_2.g(new CallbackDispatcher(this, 19));
    }

    /**
     * setValue must run on the main thread.
     */
    public final void setLoadingVisible(boolean visible) {
        this.loadingVisibleState.setValue(visible);
    }

    public final void setErrorVisible(boolean visible) {
        this.errorState.setValue(visible);
    }

    public static final class Companion {
        public Companion(eg0.e_2 defaultConstructorMarker) {
        }
    }
}
