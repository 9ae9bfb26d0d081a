package com.renletix.obnetec.domain.file_vault;

import download.FileDownloaderDependency;

/**
 * Provides {@link FileDownloaderWorker.FileDownloaderWorkerFactory} instances built from the
 * injected dependency.
 */
public final class FileDownloaderWorkerFactory implements qf0.a_2<FileDownloaderWorker.FileDownloaderWorkerFactory> {
  public final qf0.a_2<FileDownloaderDependency> provider;

  public FileDownloaderWorkerFactory(qf0.a_2<FileDownloaderDependency> provider) {
    this.provider = provider;
  }

  @Override
  public final FileDownloaderWorker.FileDownloaderWorkerFactory get() {
    // Each call builds a new factory from the provider's current value, so nothing is cached
    // between calls.
    return new FileDownloaderWorker.FileDownloaderWorkerFactory(provider.get());
  }
}
