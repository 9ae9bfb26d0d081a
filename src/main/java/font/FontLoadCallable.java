/*
 * Callable that runs FontProvider.loadFont with the stored family name, context, request and
 * style. Any exception thrown by loadFont reaches the caller of call(), unlike in
 * SafeFontLoadCallable.
 */
package font;

import android.content.Context;
import androidx.core.provider.FontRequest;
import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final String familyName;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public FontLoadCallable(final String familyName, final Context context, FontRequest request, final int style) {
        this.familyName = familyName;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public Object call() throws Exception {
        return FontProvider.loadFont(familyName, context, this.request, this.style);
    }
}
