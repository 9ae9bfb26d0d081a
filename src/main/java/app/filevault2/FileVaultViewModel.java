/*
 * Drives a screen of locally stored, encrypted files. The screen first asks for device
 * credentials; once they are granted, loadFiles reads the storage directory on an IO thread and
 * publishes the parsed entries into fileEntities, from which the derived items state and the files
 * LiveData are built. A click maps a row back to its stored entry, and openFile decrypts that
 * entry into a preview, falling back to FileOpenErrorHandler on failure. Every background job sets
 * loadingState before it starts, clears it through HideLoaderTask in doFinally, and is held in
 * disposables so onCleared cancels it.
 */
package app.filevault2;


import com.renletix.obnetec.api.model.common.PreviewFile;

import app.common2.TempFileCache;

import app.crypto.EncryptedFileCreator;

import app.errordialog.ErrorDialogAction;

import errormapping.ErrorMapper;
import model.FileItem;

import app.filemodel.ParsedFileInfo;

import vault.FileVaultRepository;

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
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import androidx.lifecycle.MutableLiveData;
import app.logfile.LogFileHolder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.InputStream;
import org.apache.commons.io.IOUtils;
import viewmodel.CredentialsResult;

public final class FileVaultViewModel extends StatusViewModel {
    public static final int DEFAULT_ID = 0;
    public final FileVaultRepository repository;
    public final FileListMapper fileListMapper;
    public final TempFileCache filesUtil;
    public final EncryptedFileCreator encryptedFileUtil;
    public final SingleLiveEvent2<Unit> actionEvents;
    public final SingleLiveEvent2<PreviewFile> previewFile;
    public final SingleLiveEvent2<Unit> completionEvents;
    /**
     * Shared by every background job: each sets it true before subscribing, and HideLoaderTask
     * sets it false on success, error or disposal.
     */
    public final MutableState loadingState;
    /**
     * Compose derived state; it is recomputed when fileEntities changes, because ItemsLambda reads
     * fileEntities through getFileItems.
     */
    public final State items;
    public final MutableState busy;
    public final MutableState fileEntities;
    public final CompositeDisposable disposables;
    /**
     * True while the credentials screen is out, so onScreenShown does not request it a second
     * time.
     */
    public boolean pending;

    public FileVaultViewModel(ErrorManager errorManager, ErrorMapper errorMapper, FileVaultRepository fileRepository, FileListMapper fileListMapper2, TempFileCache tempFileCache, EncryptedFileCreator encryptedFileCreator) {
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
        this.loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // derives the list items shown on screen from the current files
        final class ItemsLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                Iterable iterable = FileVaultViewModel.this.getFileItems();
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ParsedFileInfo file : (Iterable<ParsedFileInfo>) iterable) {
                    // Only checks that the mapper exists; each row is built directly from the
                    // entry's id and title, in the same order as the entries.
                    Objects.requireNonNull(FileVaultViewModel.this.fileListMapper);
                    Intrinsics.checkNotNullParameter(file, "file");
                    list.add(new FileItem(file.id, file.title));
                }
                return list;
            }

            ItemsLambda() {
                super(0);
            }
        }
        this.items = SnapshotStateKt.derivedStateOf(new ItemsLambda());
        this.busy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // fileEntities starts as EmptyList.INSTANCE; getFileItems returns whatever List ViewStateConsumer last set.
        this.fileEntities = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final boolean isStatusEnabled() {
        return true;
    }

    @Override
    public void onCleared() {
        // Disposing the jobs stops their callbacks from touching this cleared view model;
        // doFinally still runs on disposal, so the loader is reset.
        disposables.clear();
        super.onCleared();
    }

    public final void reportError(Throwable th2) {
        Intrinsics.checkNotNullParameter(th2, "e");
        // Passes EXIT_ACTIVITY as the dialog action to the inherited handleError; loadFiles routes
        // its failures here.
        handleError(th2, ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final List<ParsedFileInfo> getFileItems() {
        return (List) this.fileEntities.getValue();
    }

    public final void setLoading(boolean loading) {
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    /** The FileProvider authority of this build, for the screen's file helper. */
    public final MutableLiveData<String> appEnvironment = new MutableLiveData<>();
    /** The device-credentials screen; its result comes back through onCredentialsValidated. */
    public final SingleLiveEvent2<Intent> setCredentialsIntent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> finishActivity = new SingleLiveEvent2<>();
    /** The files are shown only once the device credentials are confirmed. */
    public final MutableState<Boolean> isContentVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** The rows of the screen, from items. */
    public final MutableLiveData<List<FileItem>> files = new MutableLiveData<>();

    @Override
    public void start() {
        super.start();
        // Built from the application's package name, e.g. a package com.example.vault gives
        // com.example.vault.fileprovider.
        appEnvironment.setValue(encryptedFileUtil.application.getPackageName() + ".fileprovider");
    }

    /** Asks once for the device credentials; a device without any shows the files at once. */
    public final void onScreenShown() {
        // Returns early while a request is outstanding or after access was granted, so showing the
        // screen again does not ask again.
        if (pending || isContentVisible.getValue()) {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) encryptedFileUtil.application.getSystemService(Context.KEYGUARD_SERVICE);
        // createConfirmDeviceCredentialIntent returns null when the device has no secure lock, and
        // a missing KeyguardManager is treated the same way.
        Intent intent = keyguardManager == null ? null : keyguardManager.createConfirmDeviceCredentialIntent(null, null);
        if (intent == null) {
            onCredentialsValidated(CredentialsResult.GRANTED);
        } else {
            pending = true;
            setCredentialsIntent.setValue(intent);
        }
    }

    public final void onCredentialsValidated(CredentialsResult result) {
        // Any result clears pending; anything other than GRANTED ends the screen through
        // finishActivity.
        pending = false;
        if (result == CredentialsResult.GRANTED) {
            isContentVisible.setValue(Boolean.TRUE);
            loadFiles();
        } else {
            finishActivity.setValue(Unit.INSTANCE);
        }
    }

    /** Reads the stored files ("id:code:date" names) and publishes them and their rows. */
    private void loadFiles() {
        setLoading(true);
        LogFileHolder holder = repository.dataSource;
        disposables.add(Single.fromCallable(() -> {
            List<ParsedFileInfo> list = new ArrayList<>();
            // listFiles returns null when the directory is missing or cannot be read, which yields
            // an empty list rather than an error.
            File[] stored = holder.directory.listFiles();
            if (stored != null) {
                for (File file : stored) {
                    // Each file is turned into an entry by the data source's recordMapper; an
                    // exception from it fails the whole load and goes to reportError.
                    list.add((ParsedFileInfo) holder.recordMapper.apply(file));
                }
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoaderTask(this, 0)).subscribe(list -> {
            // fileEntities must be replaced before items is read, otherwise files would receive
            // the rows for the previous list.
            new ViewStateConsumer(this, 0).accept(list);
            files.setValue((List<FileItem>) items.getValue());
        }, this::reportError));
    }

    public final void onFileClicked(FileItem item) {
        List<ParsedFileInfo> stored = getFileItems();
        for (int position = 0; position < stored.size(); position++) {
            ParsedFileInfo entry = stored.get(position);
            // Matches id against getName and title against getDate, the two values ItemsLambda
            // passes to each FileItem; with no match nothing opens.
            if (entry.id.equals(item.getName()) && entry.title.equals(item.getDate())) {
                // The index is passed on so FileOpenErrorHandler can find the same entry if
                // opening fails.
                openFile(position);
                return;
            }
        }
    }

    /** Decrypts the stored copy into a preview file; a failure fetches the file again. */
    private void openFile(int position) {
        setLoading(true);
        File file = getFileItems().get(position).file;
        disposables.add(Single.fromCallable(() -> {
            // try-with-resources closes the decrypted stream once the whole file has been read
            // into memory.
            try (InputStream input = EncryptedFileCreator.createEncryptedFile(encryptedFileUtil, file).openFileInput()) {
                // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                return Base64.encodeToString(IOUtils.toByteArray(input), Base64.NO_WRAP);
            }
        }).flatMap(base64 -> filesUtil.loadPreviewByName("pdf", base64)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoaderTask(this, 0)).subscribe(new ViewStateConsumer(this, 1), new FileOpenErrorHandler(this, position)));
    }

    public static final class Marker {
        public Marker(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new Marker(null);
    }
}
