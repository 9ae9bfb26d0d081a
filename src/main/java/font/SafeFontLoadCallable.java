/*
 * Performs the same load as FontLoadCallable, but the load never throws out of it. Any Throwable,
 * including errors, becomes a FontLoadResult with status -3, so callers always receive a result
 * object.
 */
package font;

import android.content.Context;
import androidx.core.provider.FontRequest;
import java.util.concurrent.Callable;

public final class SafeFontLoadCallable implements Callable {
    public final String familyName;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public SafeFontLoadCallable(final String familyName, final Context context, FontRequest request, final int style) {
        this.familyName = familyName;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public Object call() throws Exception {
        FontProvider.FontLoadResult fontLoadResult;

        try {
            fontLoadResult = FontProvider.loadFont(familyName, this.context, this.request, this.style);
        } catch (Throwable t) {
            fontLoadResult = new FontProvider.FontLoadResult(-3);
        }

        return fontLoadResult;
    }
}
