package profile;

import androidx.lifecycle.t_2;

import app.toolbar2.SearchResultsState;
import app.ui.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import java.io.File;
import java.util.Date;
import java.util.List;

import livedata.SingleLiveEvent2;

import documents.DocumentRepository;

import members.FamilyMember;

import errormapping.ErrorMapper;

import xe0.a_2;

/**
 * Document screen state. Subscriptions go into disposables and are released when the view model is
 * cleared.
 */
public final class DocumentViewModel extends BaseViewModel {

    static {
        new Constants(null);
    }

    public static final int DEFAULT_VALUE = 0;

    public final DocumentRepository repository;

    public final t_2<Boolean> loadingState;

    public final t_2<List<FamilyMember>> membersList;

    public final SingleLiveEvent2<FamilyMember> memberSelectEvent;

    public final t_2<SearchResultsState> infoState;

    public final SingleLiveEvent2<File> fileEvent;

    public final a_2 disposables;
    public int pageIndex;

    public Date dateValue;

    public String selectedId;
    public boolean isModified;

    public static final class Constants {
        public Constants(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public DocumentViewModel(DocumentRepository documentRepository, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.g(documentRepository, "repository");
        Intrinsics.g(errorManager, "errorManager");
        Intrinsics.g(errorMapper, "errorMapper");
        this.repository = documentRepository;
        // The observable holders are created once here and never replaced, so observers attached
        // at any time see the same instances.
        this.loadingState = new t_2<>();
        this.membersList = new t_2<>();
        this.memberSelectEvent = new SingleLiveEvent2<>();
        this.infoState = new t_2<>();
        this.fileEvent = new SingleLiveEvent2<>();
        this.disposables = new a_2();
    }

    @Override
    public final void onCleared() {
        // Releases all subscriptions before the base class clears its own state.
        this.disposables.e();
        super.onCleared();
    }
}
