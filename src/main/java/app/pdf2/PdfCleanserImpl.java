/*
 * Implements PdfCleanser through a deferred Single whose work is an IndexedCallable given the
 * bytes, this instance and the value 3.
 */
package app.pdf2;

import app.pdf.PdfCleanseApi;
import kotlin.jvm.internal.Intrinsics;
import messaging.topics.IndexedCallable;
import io.reactivex.Single;

public final class PdfCleanserImpl implements PdfCleanser {
    public final PdfCleanseApi pdfCleansingService;

    public PdfCleanserImpl(PdfCleanseApi pdfCleansingService2) {
        Intrinsics.checkNotNullParameter(pdfCleansingService2, "pdfCleansingService");
        this.pdfCleansingService = pdfCleansingService2;
    }

    @Override
    public final Single<byte[]> cleanse(byte[] bArr) {
        Intrinsics.checkNotNullParameter(bArr, "bytes");
        // fromCallable runs nothing until subscription, reruns on each subscription and reports a
        // thrown exception as an error.
        return Single.fromCallable(new IndexedCallable(bArr, this, 3));
    }
}
