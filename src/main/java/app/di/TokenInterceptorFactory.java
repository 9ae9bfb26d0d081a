/*
 * Builds a new LabsSdkRemoteDataSourceImpl from a LabsResultsApi and a LabsSdkResultsMapper on
 * each get(); it takes no module and makes no null check.
 */
package app.di;

import javax.inject.Provider;
import app.labs.api.LabsResultsApi;
import app.labs.api.LabsSdkRemoteDataSourceImpl;
import app.labs.api.LabsSdkResultsMapper;

public final class TokenInterceptorFactory implements Provider {
  public final Provider<LabsResultsApi> firstProvider;
  public final Provider<LabsSdkResultsMapper> secondProvider;

  public TokenInterceptorFactory(Provider<LabsResultsApi> firstProvider,
      Provider<LabsSdkResultsMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override public Object get() {
    LabsResultsApi api = firstProvider.get();
    LabsSdkResultsMapper mapper = secondProvider.get();
    // The api is passed before the mapper, matching the constructor's parameter order.
    return new LabsSdkRemoteDataSourceImpl(api, mapper);
  }
}
