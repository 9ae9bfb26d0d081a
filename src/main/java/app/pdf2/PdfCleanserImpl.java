package app.pdf2;

import app.pdf.PdfCleanseApi;
import kotlin.jvm.internal.Intrinsics;
import messaging.topics.IndexedCallable;
import app.rx2.q_2;

public final class PdfCleanserImpl implements PdfCleanser {
    public final PdfCleanseApi pdfCleansingService;

    public PdfCleanserImpl(PdfCleanseApi pdfCleansingService2) {
        Intrinsics.g(pdfCleansingService2, "pdfCleansingService");
        this.pdfCleansingService = pdfCleansingService2;
    }

    @Override
    public final q_2<byte[]> cleanse(byte[] bArr) {
        // Null bytes are rejected at call time, before the callable is built.
        Intrinsics.g(bArr, "bytes");
        return q_2.n(new IndexedCallable(bArr, this, 3));
    }
}
