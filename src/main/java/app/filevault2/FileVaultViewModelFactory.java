/*
 * Supplies a new FileVaultViewModel on each get, pulling one instance from each of the six
 * dependency providers in the order the constructor takes them. No instance is cached, so each
 * call builds a separate view model with its own disposables and state.
 */
package app.filevault2;

import app.common2.TempFileCache;

import app.crypto.EncryptedFileCreator;

import errormapping.ErrorMapper;
import vault.FileVaultRepository;

import app.mapping.FileListMapper;

import errordialog.ErrorManager;

import javax.inject.Provider;

public final class FileVaultViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<FileVaultRepository> repositoryProvider;
    public final Provider<FileListMapper> fileListMapperProvider;
    public final Provider<TempFileCache> filesUtilProvider;
    public final Provider<EncryptedFileCreator> encryptedFileUtilProvider;

    public FileVaultViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<FileVaultRepository> provider3, Provider<FileListMapper> provider4, Provider<TempFileCache> provider5, Provider<EncryptedFileCreator> provider6) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.repositoryProvider = provider3;
        this.fileListMapperProvider = provider4;
        this.filesUtilProvider = provider5;
        this.encryptedFileUtilProvider = provider6;
    }

    @Override
    public final Object get() {
        // A provider that returns null makes the view model's constructor throw a
        // NullPointerException from its Kotlin null checks.
        return new FileVaultViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.repositoryProvider.get(), this.fileListMapperProvider.get(), this.filesUtilProvider.get(), this.encryptedFileUtilProvider.get());
    }
}
