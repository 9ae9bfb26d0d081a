package app.pdf2;

import app.rx2.q_2;

public interface PdfCleanser {
    /**
     * Cleanses raw PDF bytes and returns the outcome wrapped in q_2.
     */
    q_2<byte[]> cleanse(byte[] bArr);
}
