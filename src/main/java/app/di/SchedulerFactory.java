/*
 * Builds a new LabsSdkRepositoryImpl around the LabsSdkRemoteDataSource from its provider on every
 * get call. Nothing here checks for null.
 */
package app.di;

import javax.inject.Provider;
import app.labs.api.LabsSdkRemoteDataSource;
import app.labs.api.LabsSdkRepositoryImpl;

public final class SchedulerFactory implements Provider {
  public final Provider<LabsSdkRemoteDataSource> sourceProvider;

  public SchedulerFactory(Provider<LabsSdkRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override public final Object get() {
    LabsSdkRemoteDataSource source = sourceProvider.get();
    return new LabsSdkRepositoryImpl(source);
  }
}
