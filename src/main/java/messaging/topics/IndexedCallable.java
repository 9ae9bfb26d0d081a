package messaging.topics;

import android.util.Base64;

import app.pdf2.PdfCleanserImpl;
import com.renletix.obnetec.api.model.pdfcleansing.PdfCleanseBody;
import com.renletix.obnetec.api.model.pdfcleansing.PdfCleanseRaw;

import java.util.concurrent.Callable;

/**
 * Deferred work for an Rx source; index picks the work. Index 3 sends the bytes, base64-encoded,
 * to the cleanser's PDF conversion call and returns the cleaned document's bytes.
 */
public final class IndexedCallable implements Callable<byte[]> {
    public final Object argument;
    public final Object target;
    public final int index;

    public IndexedCallable(Object argument, Object target, int index) {
        this.argument = argument;
        this.target = target;
        this.index = index;
    }

    @Override
    public final byte[] call() {
        PdfCleanserImpl cleanser = (PdfCleanserImpl) this.target;
        byte[] bytes = (byte[]) this.argument;
        PdfCleanseBody body = new PdfCleanseBody(Base64.encodeToString(bytes, Base64.NO_WRAP), "pdf");
        PdfCleanseRaw raw = cleanser.pdfCleansingService.convertPdf(body).blockingGet();
        return Base64.decode(raw.getBase64(), Base64.DEFAULT);
    }
}
