/*
 * Cleanses PDF bytes asynchronously, emitting the resulting bytes as an RxJava Single.
 */
package app.pdf2;

import io.reactivex.Single;

public interface PdfCleanser {
    Single<byte[]> cleanse(byte[] bArr);
}
