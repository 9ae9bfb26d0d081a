/*
 * Holds the state of a screen showing a family member's test results and documents. The
 * constructor creates the LiveData holders and then publishes each one under a second name, so
 * both names refer to one object. init records which member is shown. DocumentConsumer writes
 * loaded files and the loading flag into these holders. Subscriptions collected in disposables are
 * cancelled when the model is cleared.
 */
package profile;

import androidx.lifecycle.MutableLiveData;

import app.toolbar2.SearchResultsState;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import java.io.File;
import java.util.Date;
import java.util.List;

import livedata.SingleLiveEvent2;

import app.documents.DocumentRepository;

import members.FamilyMember;

import errormapping.ErrorMapper;

import io.reactivex.disposables.CompositeDisposable;

public final class DocumentViewModel extends BaseViewModel {

    static {
        new Constants(null);
    }

    public static final int DEFAULT_VALUE = 0;

    public final DocumentRepository repository;

    public final MutableLiveData<Boolean> loadingState;

    public final MutableLiveData<List<FamilyMember>> membersList;

    public final SingleLiveEvent2<FamilyMember> memberSelectEvent;

    public final MutableLiveData<SearchResultsState> infoState;

    public final SingleLiveEvent2<File> fileEvent;

    public final CompositeDisposable disposables;
    public int pageIndex;

    public Date dateValue;

    public String selectedId;
    public boolean isModified;
    /** Names the test results screen observes; each is the same holder as the field beside it. */
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<List<FamilyMember>> testResults;
    public final MutableLiveData<SearchResultsState> viewState;
    public final SingleLiveEvent2<File> openFile;
    /** The member's latest test result, shown above the list. */
    public final MutableLiveData<labresults.TestResult> lastTestResult = new MutableLiveData<>();

    public static final class Constants {
        public Constants(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public DocumentViewModel(DocumentRepository documentRepository, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // Each check fails fast on a null argument, before any field is assigned.
        Intrinsics.checkNotNullParameter(documentRepository, "repository");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.repository = documentRepository;
        this.loadingState = new MutableLiveData<>();
        this.membersList = new MutableLiveData<>();
        this.memberSelectEvent = new SingleLiveEvent2<>();
        this.infoState = new MutableLiveData<>();
        this.fileEvent = new SingleLiveEvent2<>();
        this.disposables = new CompositeDisposable();
        // These aliases must come after the holders above are created; placed earlier, they would
        // copy null.
        this.isLoading = this.loadingState;
        this.testResults = this.membersList;
        this.viewState = this.infoState;
        this.openFile = this.fileEvent;
    }

    /** The member whose results are shown: the id code goes to pageIndex, the id to selectedId. */
    public final void init(int memberIdCode, String memberId) {
        // memberId must be non-null. memberIdCode can be any int and is stored unchanged.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        this.pageIndex = memberIdCode;
        this.selectedId = memberId;
    }

    public final String getMemberId() {
        // Returns null until init has been called.
        return this.selectedId;
    }

    @Override
    public final void onCleared() {
        // clear disposes running subscriptions so that late results cannot write into a cleared
        // model. It also leaves the container usable, unlike dispose.
        this.disposables.clear();
        super.onCleared();
    }
}
