/*
 * Builds a new FileVaultHolder on every get(), asking the injected provider for the repository
 * each time. Whether that repository is shared depends on that provider.
 */
package app.filevault;

import javax.inject.Provider;

import vault.FileVaultRepository;

public final class FileVaultHolderProvider implements Provider {
    public final Provider<FileVaultRepository> repositoryProvider;

    public FileVaultHolderProvider(Provider<FileVaultRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new FileVaultHolder(this.repositoryProvider.get());
    }
}
