/*
 * Runnable that hands a successfully loaded typeface to the callback's onFontLoaded when a handler
 * runs it.
 */
package font;

import android.graphics.Typeface;

public final class TypefaceResultRunnable implements Runnable {
    public final FontResultCallback listener;
    public final Typeface typeface;

    public TypefaceResultRunnable(FontResultCallback listener, Typeface typeface) {
        this.listener = listener;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        listener.onFontLoaded(typeface);
    }
}
