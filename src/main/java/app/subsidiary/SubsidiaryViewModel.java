/*
 * Drives the subsidiary register and unregister dialogs for the signed-in member and logs their
 * analytics events. requestConditionsConfirmation and requestStatusConfirmation each create a
 * fresh SingleSubject and set loadingVisibleState or errorState to true. onEvent later reacts to
 * the user: a cancel answers the matching subject with false, and a confirm loads the member's
 * CustomerInfo and calls register or unregister through SubsidiaryCustomerMapper. Every
 * subscription goes into one CompositeDisposable, which clearDisposables empties. Event codes join
 * contractEventCode, a dialog code chosen from memberType when a dialog is shown, and a fixed
 * action code, and nothing is logged until contractEventCode is set.
 */
package app.subsidiary;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.actions.ViewModelAction;
import app.landevex.BiLogger;
import app.callbacks2.CompletionActions;
import app.callbacks2.ErrorConsumers;
import app.consumers.ViewModelErrorConsumer;
import app.elsavik.FunctionDispatcher;
import app.member3.MemberRepository;
import doctors.ResultMapper;
import app.startup.CallbackDispatcher;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import io.reactivex.internal.operators.completable.CompletableObserveOn;

import kotlin.jvm.internal.Intrinsics;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.subjects.SingleSubject;

import kotlin.Pair;

import subsidiary.DateChecker;
import subsidiary.SubsidiaryController;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;
import app.customer.SignedInCustomer;

public final class SubsidiaryViewModel implements SubsidiaryContract {
    public static final int DEFAULT_STATE;
    public SubsidiaryMemberType memberType;
    public String contractEventCode;
    /**
     * Chosen when a dialog is shown and used as the prefix of the confirm and cancel codes; while
     * it is null, the concatenation gives "null:1827:1611".
     */
    public String dialogEventCode;
    public GetAuthenticatedUserFamilyMembersInfo familyMembersInfo;
    public final MemberRepository subsidiaryRepository;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final DateChecker subsidiaryConditionsHelper;
    public final CompositeDisposable disposables;
    /**
     * Replaced on every requestConditionsConfirmation; CancelRegister answers whichever subject is
     * current.
     */
    public SingleSubject<Boolean> conditionsSubject;
    /**
     * Replaced on every requestStatusConfirmation; answered true by SubsidiaryRunnable type 0
     * after an unregister, or false on CancelUnregister.
     */
    public SingleSubject<Boolean> statusSubject;
    /**
     * Set to true while a register or unregister request runs; SubsidiaryRunnable sets it back to
     * false when the request completes.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> loadingVisibleState;
    public final MutableLiveData<Boolean> errorState;
    public final livedata.SingleLiveEvent2<Boolean> closeEvent = new livedata.SingleLiveEvent2<>();
    /** Told of a failed request (ResultHandler kind 4); set by the screen. */
    public ErrorListener errorListener;

    static {
        DEFAULT_STATE = 0;
        new Companion(null);
    }

    public SubsidiaryViewModel(MemberRepository subsidiaryRepository, GetAuthenticatedUser getAuthenticatedUser, DateChecker subsidiaryConditionsHelper) {
        Intrinsics.checkNotNullParameter(subsidiaryRepository, "subsidiaryRepository");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(subsidiaryConditionsHelper, "subsidiaryConditionsHelper");
        this.subsidiaryRepository = subsidiaryRepository;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.subsidiaryConditionsHelper = subsidiaryConditionsHelper;
        this.disposables = new CompositeDisposable();
        // Both subjects exist from construction, so an event that arrives before any request
        // answers these first instances.
        this.conditionsSubject = SingleSubject.create();
        this.statusSubject = SingleSubject.create();
        this.loadingState = new MutableLiveData<>();
        this.loadingVisibleState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
    }

    /**
     * Confirm actions hide their view, log, set loadingState and run the repository call off the
     * main thread. Cancel actions hide their view and answer their subject with false. ShowDialog
     * marks the dialog as shown for the signed-in member and picks the dialog code from
     * memberType. Actions of any other class are ignored.
     */
    @Override
    public final void onEvent(SubsidiaryController.DialogAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof SubsidiaryController.DialogAction.ConfirmRegister) {
            setLoadingVisible(false);
            // With contract code "77" and dialog code 8028, this logs "77:8028:1827:1611".
            logEvent(this.dialogEventCode + ":1827:1611");
            CompositeDisposable compositeDisposable = this.disposables;
            this.loadingState.setValue(Boolean.TRUE);
            Single<CustomerInfo> singleLoadCustomerInfo = loadCustomerInfo();
            // The member info is loaded first and mapped to register by SubsidiaryCustomerMapper
            // type 1; the chain runs on the IO scheduler and reports on the main thread.
            Completable completable = new SingleFlatMapCompletable<>(singleLoadCustomerInfo, new SubsidiaryCustomerMapper(this, 1)).subscribeOn(Schedulers.io());
            Completable observed = new CompletableObserveOn(completable, AndroidSchedulers.mainThread()).doOnComplete(new SubsidiaryRunnable(this, 2));
            ViewModelAction onComplete = new ViewModelAction(this, 10);
            ViewModelErrorConsumer onError = new ViewModelErrorConsumer(this, 4);
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            observed.subscribe(observer);
            // Added right after subscribing, so clearDisposables also cancels a request still in
            // flight.
            compositeDisposable.add(observer);
        } else if (event instanceof SubsidiaryController.DialogAction.CancelRegister) {
            setLoadingVisible(false);
            logEvent(this.dialogEventCode + ":1828:1611");
            // Answers the pending conditions request with false; no repository call is made.
            this.conditionsSubject.onSuccess(Boolean.FALSE);
        } else if (event instanceof SubsidiaryController.DialogAction.ConfirmUnregister) {
            // The unregister path uses errorState as its view flag, the same flag
            // requestStatusConfirmation turns on.
            setErrorVisible(false);
            logEvent(this.dialogEventCode + ":8029:1611");
            CompositeDisposable compositeDisposable = this.disposables;
            this.loadingState.setValue(Boolean.TRUE);
            Single<CustomerInfo> singleLoadCustomerInfo = loadCustomerInfo();
            Completable completable = new SingleFlatMapCompletable<>(singleLoadCustomerInfo, new SubsidiaryCustomerMapper(this, 0)).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // On completion, SubsidiaryRunnable type 1 clears loadingState first, then type 0
            // answers statusSubject with true.
            Completable observed = new CompletableObserveOn(completable, mainThread).doOnComplete(new SubsidiaryRunnable(this, 1));
            SubsidiaryRunnable onComplete = new SubsidiaryRunnable(this, 0);
            CallbackDispatcher onError = new CallbackDispatcher(this, 2);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            observed.subscribe(observer);
            compositeDisposable.add(observer);
        } else if (event instanceof SubsidiaryController.DialogAction.CancelUnregister) {
            setErrorVisible(false);
            // Answers the pending status request with false; nothing is unregistered.
            this.statusSubject.onSuccess(Boolean.FALSE);
        } else if (event instanceof SubsidiaryController.DialogAction.ShowDialog) {
            SubsidiaryController.DialogType dialogType = ((SubsidiaryController.DialogAction.ShowDialog) event).dialog;
            CustomerInfo customerInfo = SignedInCustomer.info;
            // With no CustomerInfo in SignedInCustomer.info the mark is skipped, but the event
            // code is still logged.
            if (customerInfo != null) {
                // Runs on the computation scheduler and reports only to the default callbacks, so
                // a failed mark does not stop the event logging below.
                Completable completable = this.subsidiaryRepository.markDialogShown(customerInfo.getIdCode(), customerInfo.getIdNumber()).subscribeOn(Schedulers.computation());
                Completable observed = new CompletableObserveOn(completable, AndroidSchedulers.mainThread());
                CompositeDisposable compositeDisposable = this.disposables;
                CompletionActions onComplete = CompletionActions.DEFAULT;
                CallbackCompletableObserver observer = new CallbackCompletableObserver(ErrorConsumers.DEFAULT, onComplete);
                observed.subscribe(observer);
                compositeDisposable.add(observer);
            }
            // Dialog ordinals 0 and 1 pick from separate code sets; any other ordinal logs nothing
            // and leaves dialogEventCode unchanged.
            int ordinal = dialogType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // Ordinal 1 codes: MEMBER_WITH_CHILDREN gives 8031, NOT_MEMBER_WITH_CHILDREN
                    // gives 8033 and MEMBER_WITHOUT_CHILDREN gives 8030. For example, the first
                    // stores "8031" and logs "8031:2041".
                    StringBuilder sb2 = new StringBuilder();
                    SubsidiaryMemberType memberType = this.memberType;
                    // setMemberType must have been called before a dialog is shown, or
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(memberType);
                    int ordinal2 = memberType.ordinal();
                    String eventCode;
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                // Unreachable for the three SubsidiaryMemberType values; it only
                                // closes the exhaustive switch.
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
                // Ordinal 0 codes: MEMBER_WITH_CHILDREN gives 8028, NOT_MEMBER_WITH_CHILDREN gives
                // 8032 and MEMBER_WITHOUT_CHILDREN gives 8027.
                StringBuilder sb3 = new StringBuilder();
                SubsidiaryMemberType memberType2 = this.memberType;
                Intrinsics.checkNotNull(memberType2);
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

    /**
     * Loads the member info and flat-maps it through FunctionDispatcher type 14 on the IO
     * scheduler, delivering the result on the main thread. An error is passed to
     * ResultMapper.DEFAULT, and the value it returns is emitted instead.
     */
    @Override
    public final Single<Pair<Boolean, Boolean>> getSubsidiaryStatus() {
        Single<CustomerInfo> singleLoadCustomerInfo = loadCustomerInfo();
        FunctionDispatcher mapper = new FunctionDispatcher(this, 14);
        Single status = new SingleFlatMap<>(singleLoadCustomerInfo, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new SingleOnErrorReturn<>(status, ResultMapper.DEFAULT, null);
    }

    /**
     * The settings switch asks for a register (enabled) or unregister answer next; as when a
     * subsidiary dialog is shown, the member's dialog is marked shown first.
     */
    @Override
    public final Completable updateSetting(boolean enabled) {
        // No scheduler is set, so both the info load and the mark start on whatever thread
        // subscribes.
        return new SingleFlatMapCompletable<>(loadCustomerInfo(),
                customerInfo -> subsidiaryRepository.markDialogShown(customerInfo.getIdCode(), customerInfo.getIdNumber()));
    }

    /**
     * Blocks the calling thread until the family list loads, so it must run off the main thread,
     * as shouldShowWarning does. A list of 2 or more gives MEMBER_WITH_CHILDREN, and 1 or 0 gives
     * MEMBER_WITHOUT_CHILDREN; NOT_MEMBER_WITH_CHILDREN is never returned here.
     */
    @Override
    public final SubsidiaryMemberType resolveMemberType() {
        GetAuthenticatedUserFamilyMembersInfo familyMembersInfo = this.familyMembersInfo;
        if (familyMembersInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticatedUserFamilyMembersInfo");
            throw null;
        }
        return familyMembersInfo.getFamilyMembersInfo(false).blockingGet().size() > 1 ? SubsidiaryMemberType.MEMBER_WITH_CHILDREN : SubsidiaryMemberType.MEMBER_WITHOUT_CHILDREN;
    }

    /**
     * The new subject is created before the view flag changes, so an observer that answers as soon
     * as the flag changes reaches this subject and not the old one; a caller still holding an
     * older Single gets no answer.
     */
    @Override
    public final Single<Boolean> requestConditionsConfirmation() {
        this.conditionsSubject = SingleSubject.create();
        setLoadingVisible(true);
        return this.conditionsSubject;
    }

    /**
     * As with the conditions request, the subject is replaced before errorState changes.
     */
    @Override
    public final Single<Boolean> requestStatusConfirmation() {
        this.statusSubject = SingleSubject.create();
        setErrorVisible(true);
        return this.statusSubject;
    }

    /** The warning shows unless the family is known to hold no children to register. */
    @Override
    public final Single<Boolean> shouldShowWarning() {
        // Built lazily and run on the IO scheduler because resolveMemberType blocks; the result is
        // delivered on the main thread.
        return Single.fromCallable(() -> this.familyMembersInfo == null || resolveMemberType() == SubsidiaryMemberType.MEMBER_WITH_CHILDREN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does nothing until setContractEventCode gives a non-null code. With contract code "77",
     * logEvent("8028:2041") logs "77:8028:2041".
     */
    public final void logEvent(String eventCode) {
        if (this.contractEventCode != null) {
            BiLogger.logEvent(this.contractEventCode + ":" + eventCode);
        }
    }

    @Override
    public final void clearDisposables() {
        this.disposables.clear();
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
        // A null argument throws, so resolveMemberType's uninitialized check fires only when this
        // setter was never called.
        Intrinsics.checkNotNullParameter(familyMembersInfo, "<set-?>");
        this.familyMembersInfo = familyMembersInfo;
    }

    /**
     * Single.create runs CallbackDispatcher type 19 again on each subscription, so every request
     * fetches the info afresh.
     */
    public final Single<CustomerInfo> loadCustomerInfo() {
        return Single.create(new CallbackDispatcher(this, 19));
    }

    public final void setLoadingVisible(boolean visible) {
        // LiveData.setValue must run on the main thread; the same holds for setErrorVisible.
        this.loadingVisibleState.setValue(visible);
    }

    public final void setErrorVisible(boolean visible) {
        this.errorState.setValue(visible);
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
