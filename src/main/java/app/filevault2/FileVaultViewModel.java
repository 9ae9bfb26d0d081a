package app.filevault2;

import androidx.appcompat.widget.n_2;

import com.renletix.obnetec.api.model.common.PreviewFile;

import app.common2.TempFileCache;

import app.crypto.EncryptedFileCreator;

import app.errordialog.ErrorDialogAction;

import app.errors.ErrorMapper;

import app.filelist.FileListItem;

import app.filemodel.ParsedFileInfo;

import app.filerepository.FileRepository;

import app.mapping.FileListMapper;

import app.ui.base.StatusViewModel;

import eg0.j_2;
import eg0.k_2;

import errordialog.ErrorManager;

import f0.a0_2;
import f0.b1_2;

import livedata.SingleLiveEvent2;

import rf0.o_2;

import sf0.c0_2;
import sf0.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the file vault screen state: files is the source list, and items are built from it.
 */
public final class FileVaultViewModel extends StatusViewModel {
    public static final int DEFAULT_ID = 0;
    public final FileRepository repository;
    public final FileListMapper fileListMapper;
    public final TempFileCache filesUtil;
    public final EncryptedFileCreator encryptedFileUtil;
    public final SingleLiveEvent2<o_2> actionEvents;
    public final SingleLiveEvent2<PreviewFile> previewFile;
    public final SingleLiveEvent2<o_2> completionEvents;
    public final b1_2 loadingState;
    public final a0_2 items;
    public final b1_2 busy;
    public final b1_2 files;
    public final xe0.a_2 disposables;
    public boolean pending;

    public FileVaultViewModel(ErrorManager errorManager, ErrorMapper errorMapper, FileRepository fileRepository, FileListMapper fileListMapper2, TempFileCache tempFileCache, EncryptedFileCreator encryptedFileCreator) {
        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");
        j_2.g(fileRepository, "repository");
        j_2.g(fileListMapper2, "fileListMapper");
        j_2.g(tempFileCache, "filesUtil");
        j_2.g(encryptedFileCreator, "encryptedFileUtil");
        super(errorManager, errorMapper);
        this.repository = fileRepository;
        this.fileListMapper = fileListMapper2;
        this.filesUtil = tempFileCache;
        this.encryptedFileUtil = encryptedFileCreator;
        this.actionEvents = new SingleLiveEvent2<>();
        this.previewFile = new SingleLiveEvent2<>();
        this.completionEvents = new SingleLiveEvent2<>();
        // loadingState and busy both start false.
        this.loadingState = (b1_2) n_2.h0(Boolean.FALSE);
        // derives the list items shown on screen from the current files
        final class ItemsLambda extends k_2 implements dg0.a_2 {
            @Override
            public final Object invoke() {
                Iterable iterable = FileVaultViewModel.this.getFiles();
                ArrayList list = new ArrayList<>(t_2.l(iterable, 10));
                for (ParsedFileInfo file : (Iterable<ParsedFileInfo>) iterable) {
                    // fileListMapper must be non-null, even though items are built only from id
                    // and title.
                    Objects.requireNonNull(FileVaultViewModel.this.fileListMapper);
                    j_2.g(file, "file");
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
        this.items = (a0_2) n_2.I(new ItemsLambda());
        this.busy = (b1_2) n_2.h0(Boolean.FALSE);
        // files starts as c0_2.x; getFiles returns whatever List ViewStateConsumer last set.
        this.files = (b1_2) n_2.h0(c0_2.x);
        this.disposables = new xe0.a_2();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public final void reportError(Throwable th2) {
        j_2.g(th2, "e");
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
        public Marker(eg0.e_2 defaultConstructorMarker) {
        }
    }

    static {
        new Marker((eg0.e_2) null);
    }
}
