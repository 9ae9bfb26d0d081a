/*
 * Wraps the provided DocumentApi in a new DocumentApiImpl on each get(); the HttpModule serves
 * only a null check.
 */
package app.di;

import app.api.DocumentApi;
import javax.inject.Provider;
import app.servicerequest2.DocumentApiImpl;

import java.util.Objects;

public final class DocumentRepositoryFactory implements Provider {
  public final HttpModule module;
  public final Provider<DocumentApi> sourceProvider;

  public DocumentRepositoryFactory(HttpModule module, Provider<DocumentApi> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public Object get() {
    HttpModule module = this.module;
    DocumentApi api = sourceProvider.get();
    // Runs after sourceProvider.get(), so the DocumentApi is fetched even when the module is null.
    Objects.requireNonNull(module);
    return new DocumentApiImpl(api);
  }
}
