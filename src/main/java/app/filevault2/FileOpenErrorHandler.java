/*
 * Handles a failed attempt to open a stored file. It logs the error, marks the screen as loading,
 * and then fetches the same file again by name through the repository's api. The fetch runs on an
 * IO thread and delivers on the main thread. The loader is cleared in doFinally whatever the
 * outcome, and the subscription joins the view model's disposables, so onCleared cancels it.
 */
package app.filevault2;

import app.filemodel.ParsedFileInfo;

import vault.FileVaultRepository;

import app.sharedpref.ActionRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class FileOpenErrorHandler implements Consumer {
    public final FileVaultViewModel viewModel;
    public final int position;

    public FileOpenErrorHandler(FileVaultViewModel fileVaultViewModel, int position) {
        this.viewModel = fileVaultViewModel;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        FileVaultViewModel fileVaultViewModel = this.viewModel;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fileVaultViewModel, "this$0");
        Timber.tag("FileVaultViewModel").log(40, (Throwable) obj, "Failed to open file.");
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        // position indexes the list as it stands now, so it must still match the list openFile
        // read from; a shorter list throws here.
        ParsedFileInfo parsedFileInfo = fileVaultViewModel.getFileItems().get(position);
        fileVaultViewModel.setLoading(true);
        CompositeDisposable disposables = fileVaultViewModel.disposables;
        FileVaultRepository fileRepository = fileVaultViewModel.repository;
        String name = parsedFileInfo.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "fileEntity.file.name");
        Objects.requireNonNull(fileRepository);
        // onErrorComplete turns a fetch error into completion, so no error handler is reached from
        // this chain.
        disposables.add(fileRepository.api.fetchFile(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoaderTask(fileVaultViewModel, 1)).onErrorComplete().subscribe(new ActionRunnable(fileVaultViewModel, (Throwable) obj, 3)));
    }
}
