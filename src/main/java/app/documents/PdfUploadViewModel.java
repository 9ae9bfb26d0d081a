/*
 * Holds the state of the PDF upload screen: LiveData fields and one-shot events for the view, the
 * member's id and basic info, and the RxJava work behind them. requestCustomerFirstName stores the
 * member id and starts the info load. Its CustomerInfoHandler then stores basicCustomerInfo and
 * loads family member colors. uploadPdf publishes a fresh file id and cleanses the bytes off the
 * main thread. Every subscription goes into one CompositeDisposable, and onCleared clears it so no
 * late result reaches a cleared view model.
 */
package app.documents;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import app.callbacks.DispatchingCallback;
import app.callbacks.SwitchCallback;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.common2.ResourceHelper;
import app.common2.TempFileCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import livedata.SingleLiveEvent2;

import errormapping.ErrorMapper;
import app.pdf2.PdfCleanser;

import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;

import kotlin.Pair;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class PdfUploadViewModel
extends StatusViewModel {
    public static final int INITIAL_VALUE;
    public final MutableLiveData<String> titleLiveData;
    public final MutableLiveData<ToolbarEntity> optionsLiveData;
    public final SingleLiveEvent2<Void> refreshSignal;
    public final SingleLiveEvent2<Integer> positionEvent;
    public final SingleLiveEvent2<Void> closeSignal;
    public final MutableLiveData<Boolean> progressVisible;
    public final SingleLiveEvent2<Void> dismissEvent;
    public final SingleLiveEvent2<String> errorMessageEvent;
    /**
     * Holds -1 from construction until some caller assigns a position.
     */
    public int selectedIndex;
    public Integer pendingIndex;
    public final SingleLiveEvent2<String> fileIdEvent;
    public final SingleLiveEvent2<Pair<String, String>> resultEvent;
    public final TempFileCache filesUtil;
    public final PdfCleanser pdfCleanser;
    public final ResourceHelper resourceProvider;
    /**
     * Null until CustomerInfoHandler kind 0 stores the loaded info.
     */
    public BasicCustomerInfo basicCustomerInfo;
    public final FamilyMembersRepository userRepository;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    /**
     * Null until requestCustomerFirstName runs; getMemberId maps null to an empty string.
     */
    public String memberId;
    public int memberIdCode;
    /**
     * Collects the subscriptions started here and in CustomerInfoHandler, and is cleared in
     * onCleared.
     */
    public final CompositeDisposable disposables;

    static {
        INITIAL_VALUE = 0;
        new Companion(null);
    }

    /**
     * The two error collaborators go to StatusViewModel. The other five are null-checked, each
     * check throwing with the parameter name in its string, and then kept.
     */
    public PdfUploadViewModel(ErrorManager errorManager, ErrorMapper errorMapper, TempFileCache tempFileCache, PdfCleanser pdfCleanser, ResourceHelper resourceHelper, FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(tempFileCache, "filesUtil");
        Intrinsics.checkNotNullParameter(pdfCleanser, "pdfCleanser");
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        this.filesUtil = tempFileCache;
        this.pdfCleanser = pdfCleanser;
        this.resourceProvider = resourceHelper;
        this.userRepository = familyMembersRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.refreshSignal = new SingleLiveEvent2();
        this.optionsLiveData = new MutableLiveData();
        this.progressVisible = new MutableLiveData();
        this.closeSignal = new SingleLiveEvent2();
        this.positionEvent = new SingleLiveEvent2();
        this.titleLiveData = new MutableLiveData();
        this.fileIdEvent = new SingleLiveEvent2();
        this.resultEvent = new SingleLiveEvent2();
        this.errorMessageEvent = new SingleLiveEvent2();
        this.dismissEvent = new SingleLiveEvent2();
        this.selectedIndex = -1;
        new ToolbarEntity("", ToolbarAction.BACK, null);
        this.disposables = new CompositeDisposable();
    }

    /**
     * Emits the position as a one-shot event and leaves selectedIndex unchanged.
     */
    public final void selectPosition(int n) {
        this.positionEvent.setValue(n);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing here stops any pending cleansing, customer info or color request, so none of
        // their callbacks run against the cleared view model.
        this.disposables.clear();
    }

    /**
     * Each call makes a new random id and publishes it on fileIdEvent before any work starts. The
     * same id goes to both the success and the error callback, so a result can be matched to its
     * upload. Two calls run two independent cleansings with different ids.
     */
    public final void uploadPdf(byte[] pdfBytes) {
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
        this.fileIdEvent.setValue(string);
        CompositeDisposable compositeDisposable = this.disposables;
        // Cleansing runs on the computation scheduler, and its outcome is observed on the main
        // thread, where LiveData setValue is allowed.
        Single single = this.pdfCleanser.cleanse(pdfBytes).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        SwitchCallback switchCallback = new SwitchCallback(this, string, 3);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(switchCallback, new DispatchingCallback(this, string, 3));
        single.subscribe(observer);
        compositeDisposable.add(observer);
    }

    /** Result of the terms of use screen (request 1121): accepted terms approve the upload. */
    public final void onResultFromNative(boolean accepted) {
        approval.ApprovalManager.setApproved(accepted);
    }

    /**
     * Wraps the text in a TechnicalException and routes it through handleError, which closes the
     * activity.
     */
    public final void showTechnicalError(String string) {
        ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
        this.handleError(new TechnicalException(string), errorDialogAction);
    }

    /**
     * Returns the stored id, or an empty string when no id has been stored yet, so callers never
     * receive null.
     */
    public final String getMemberId() {
        String string = this.memberId;
        if (string != null) {
            string = this.memberId;
            if (string == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
        } else {
            string = "";
        }
        return string;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * Only valid after CustomerInfoHandler kind 0 has stored the customer info. Before that the
     * call ends in Intrinsics.throwUninitializedPropertyAccessException and then throw null, which raises a NullPointerException.
     */
    public final String getCustomerFirstName() {
        BasicCustomerInfo basicCustomerInfo = this.basicCustomerInfo;
        if (basicCustomerInfo != null) return basicCustomerInfo.getFirstName();
        Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
        throw null;
    }

    /**
     * Empty holder created once in the static initializer; it carries no state.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Keeps the member's id code and id, then loads the member's basic info; CustomerInfoHandler
     * kind 0 stores it (the first name the files screen shows), kind 1 closes the screen on error.
     */
    public final void requestCustomerFirstName(int memberIdCode, String memberId) {
        // Both values are stored before subscribing, so getMemberId already returns the new id
        // while the request is still running.
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        // Loads on the io scheduler, delivers to both handlers on the main thread, and adds the
        // returned Disposable to disposables.
        this.disposables.add(this.userRepository.getBasicCustomerInfo(memberIdCode, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomerInfoHandler(this, 0), new CustomerInfoHandler(this, 1)));
    }
}
