package app.filevault2;

import app.filemodel.ParsedFileInfo;

import app.filerepository.FileRepository;

import app.sharedpref.ActionRunnable;

import eg0.j_2;

import java.util.Objects;

/**
 * On a failed file open, logs the error at level 40 and refetches the file at position by name.
 */
public final class FileOpenErrorHandler implements ye0.e_2 {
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
        j_2.g(fileVaultViewModel, "this$0");
        uj0.a_2.b("FileVaultViewModel").f(40, (Throwable) obj, "Failed to open file.");
        j_2.f(obj, "it");
        // position must still be a valid index in the current files, or get throws.
        ParsedFileInfo parsedFileInfo = fileVaultViewModel.getFiles().get(position);
        // Set before the fetch; HideLoaderTask variant 1 resets it.
        fileVaultViewModel.setLoading(true);
        xe0.a_2 disposables = fileVaultViewModel.disposables;
        FileRepository fileRepository = fileVaultViewModel.repository;
        String name = parsedFileInfo.file.getName();
        j_2.f(name, "fileEntity.file.name");
        Objects.requireNonNull(fileRepository);
        // The fetch's subscription is added to disposables; ActionRunnable receives the original
        // error with variant 3.
        disposables.b(fileRepository.api.fetchFile(name).v(of0.a_2.c).p(we0.a_2.a()).j(new HideLoaderTask(fileVaultViewModel, 1)).q().s(new ActionRunnable(fileVaultViewModel, (Throwable) obj, 3)));
    }
}
