/*
 * Creates a new PdfCleanserImpl on every get() using the service from the injected provider; a
 * null service fails the implementation's not-null check.
 */
package app.pdf2;

import app.pdf.PdfCleanseApi;
import javax.inject.Provider;

public final class PdfCleanserImplProvider implements Provider {
    public final Provider<PdfCleanseApi> pdfCleansingServiceProvider;

    public PdfCleanserImplProvider(Provider<PdfCleanseApi> provider) {
        this.pdfCleansingServiceProvider = provider;
    }

    @Override
    public final Object get() {
        return new PdfCleanserImpl(this.pdfCleansingServiceProvider.get());
    }
}
