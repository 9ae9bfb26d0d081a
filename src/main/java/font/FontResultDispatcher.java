/*
 * Turns a FontLoadResult into a callback on the handler's thread. Status 0 posts onFontLoaded with
 * the typeface; any other status posts onFailed with that code.
 */
package font;

import android.graphics.Typeface;
import android.os.Handler;

public final class FontResultDispatcher {
    public final FontResultCallback listener;
    public final Handler handler;

    public FontResultDispatcher(FontResultCallback listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * Nothing runs on the caller's thread; the listener is called only when the handler processes
     * the posted runnable.
     */
    public void dispatchResult(final FontProvider.FontLoadResult result) {
        final int resultCode = result.statusCode;
        final boolean isSuccessful = resultCode == 0;

        if (isSuccessful) {
            final Typeface typeface = result.typeface;
            final FontResultCallback callback = this.listener;
            this.handler.post(new TypefaceResultRunnable(callback, typeface));

        } else {
            final FontResultCallback callback = this.listener;
            this.handler.post(new FailureResultRunnable(callback, resultCode));
        }
    }
}
