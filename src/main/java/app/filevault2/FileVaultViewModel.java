package app.filevault2;


import com.renletix.obnetec.api.model.common.PreviewFile;

import app.common2.TempFileCache;

import app.crypto.EncryptedFileCreator;

import app.errordialog.ErrorDialogAction;

import errormapping.ErrorMapper;
import app.filelist.FileListItem;

import app.filemodel.ParsedFileInfo;

import app.filerepository.FileRepository;

import app.mapping.FileListMapper;

import app.ui.base.StatusViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import errordialog.ErrorManager;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import livedata.SingleLiveEvent2;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.CompositeDisposable;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Keeps the file vault screen state: files is the source list, and items are built from it.
 */
public final class FileVaultViewModel extends StatusViewModel {
    public static final int DEFAULT_ID = 0;
    public final FileRepository repository;
    public final FileListMapper fileListMapper;
    public final TempFileCache filesUtil;
    public final EncryptedFileCreator encryptedFileUtil;
    public final SingleLiveEvent2<Unit> actionEvents;
    public final SingleLiveEvent2<PreviewFile> previewFile;
    public final SingleLiveEvent2<Unit> completionEvents;
    public final MutableState loadingState;
    public final State items;
    public final MutableState busy;
    public final MutableState files;
    public final CompositeDisposable disposables;
    public boolean pending;

    public FileVaultViewModel(ErrorManager errorManager, ErrorMapper errorMapper, FileRepository fileRepository, FileListMapper fileListMapper2, TempFileCache tempFileCache, EncryptedFileCreator encryptedFileCreator) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(fileRepository, "repository");
        Intrinsics.checkNotNullParameter(fileListMapper2, "fileListMapper");
        Intrinsics.checkNotNullParameter(tempFileCache, "filesUtil");
        Intrinsics.checkNotNullParameter(encryptedFileCreator, "encryptedFileUtil");
        this.repository = fileRepository;
        this.fileListMapper = fileListMapper2;
        this.filesUtil = tempFileCache;
        this.encryptedFileUtil = encryptedFileCreator;
        this.actionEvents = new SingleLiveEvent2<>();
        this.previewFile = new SingleLiveEvent2<>();
        this.completionEvents = new SingleLiveEvent2<>();
        // loadingState and busy both start false.
        this.loadingState = (MutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // derives the list items shown on screen from the current files
        final class ItemsLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                Iterable iterable = FileVaultViewModel.this.getFiles();
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ParsedFileInfo file : (Iterable<ParsedFileInfo>) iterable) {
                    // fileListMapper must be non-null, even though items are built only from id
                    // and title.
                    Objects.requireNonNull(FileVaultViewModel.this.fileListMapper);
                    Intrinsics.checkNotNullParameter(file, "file");
                    list.add(new FileListItem(file.id, file.title));
                }
                return list;
            }

            ItemsLambda() {
                super(0);
            }
        }
        // Each ItemsLambda invoke maps the current files into FileListItem entries in the same
        // order.
        this.items = SnapshotStateKt.derivedStateOf(new ItemsLambda());
        this.busy = (MutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // files starts as EmptyList.INSTANCE; getFiles returns whatever List ViewStateConsumer last set.
        this.files = (MutableState) SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final boolean isStatusEnabled() {
        return true;
    }

    public final void reportError(Throwable th2) {
        Intrinsics.checkNotNullParameter(th2, "e");
        // Every error reported here closes the screen through EXIT_ACTIVITY.
        handleError(th2, ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final List<ParsedFileInfo> getFiles() {
        // Unchecked cast of the current value of files.
        return (List) this.files.getValue();
    }

    public final void setLoading(boolean loading) {
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    public static final class Marker {
        public Marker(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new Marker((kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
