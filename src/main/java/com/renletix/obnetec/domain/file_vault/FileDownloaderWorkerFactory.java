/*
 * Builds a new nested FileDownloaderWorkerFactory on each get call, using a FileVaultRepository
 * taken from the wrapped provider at that moment.
 */
package com.renletix.obnetec.domain.file_vault;

import vault.FileVaultRepository;
import javax.inject.Provider;

/**
 * Provides {@link FileDownloaderWorker.FileDownloaderWorkerFactory} instances built from the
 * injected dependency.
 */
public final class FileDownloaderWorkerFactory implements Provider<FileDownloaderWorker.FileDownloaderWorkerFactory> {
  public final Provider<FileVaultRepository> provider;

  public FileDownloaderWorkerFactory(Provider<FileVaultRepository> provider) {
    this.provider = provider;
  }

  @Override
  public final FileDownloaderWorker.FileDownloaderWorkerFactory get() {
    // The repository is fetched per call rather than in the constructor, so each factory receives
    // whatever the provider returns then.
    return new FileDownloaderWorker.FileDownloaderWorkerFactory(provider.get());
  }
}
