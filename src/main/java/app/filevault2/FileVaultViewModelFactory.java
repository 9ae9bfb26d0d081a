package app.filevault2;

import app.common2.TempFileCache;

import app.crypto.EncryptedFileCreator;

import app.errors.ErrorMapper;

import app.filerepository.FileRepository;

import app.mapping.FileListMapper;

import errordialog.ErrorManager;

import qf0.a_2;

/**
 * Builds a new FileVaultViewModel on every get by calling get on each of the six dependency
 * providers.
 */
public final class FileVaultViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;
    public final a_2<FileRepository> repositoryProvider;
    public final a_2<FileListMapper> fileListMapperProvider;
    public final a_2<TempFileCache> filesUtilProvider;
    public final a_2<EncryptedFileCreator> encryptedFileUtilProvider;

    public FileVaultViewModelFactory(a_2<ErrorManager> provider, a_2<ErrorMapper> provider2, a_2<FileRepository> provider3, a_2<FileListMapper> provider4, a_2<TempFileCache> provider5, a_2<EncryptedFileCreator> provider6) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.repositoryProvider = provider3;
        this.fileListMapperProvider = provider4;
        this.filesUtilProvider = provider5;
        this.encryptedFileUtilProvider = provider6;
    }

    @Override
    public final Object get() {
        // Argument order must match the constructor's parameters. Each call yields a separate view
        // model with its own disposables.
        return new FileVaultViewModel((ErrorManager) this.errorManagerProvider.get(), (ErrorMapper) this.errorMapperProvider.get(), (FileRepository) this.repositoryProvider.get(), (FileListMapper) this.fileListMapperProvider.get(), (TempFileCache) this.filesUtilProvider.get(), (EncryptedFileCreator) this.encryptedFileUtilProvider.get());
    }
}
