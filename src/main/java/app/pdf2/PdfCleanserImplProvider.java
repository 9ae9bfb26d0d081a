package app.pdf2;

import app.pdf.PdfCleanseApi;

/**
 * Each get() wraps the current PdfCleanseApi from the provider in a new cleanser.
 */
public final class PdfCleanserImplProvider implements qf0.a_2 {
    public final qf0.a_2<PdfCleanseApi> pdfCleansingServiceProvider;

    public PdfCleanserImplProvider(qf0.a_2<PdfCleanseApi> provider) {
        this.pdfCleansingServiceProvider = provider;
    }

    @Override
    public final Object get() {
        return new PdfCleanserImpl(this.pdfCleansingServiceProvider.get());
    }
}
