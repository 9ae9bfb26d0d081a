/*
 * Passes the PdfCleanserImpl from its provider through as is, throwing NullPointerException if it
 * is null. No new instance is made here.
 */
package app.di;

import javax.inject.Provider;
import app.pdf2.PdfCleanserImpl;

import java.util.Objects;

public final class NullCheckFactory implements Provider {
  public final Provider<PdfCleanserImpl> sourceProvider;

  public NullCheckFactory(Provider<PdfCleanserImpl> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override public final Object get() {
    PdfCleanserImpl cleanser = sourceProvider.get();
    Objects.requireNonNull(cleanser, "Cannot return null from a non-@Nullable @Provides method");
    return cleanser;
  }
}
