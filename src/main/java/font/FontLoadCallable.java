package font;

import android.content.Context;
import font.f_2;
import java.util.concurrent.Callable;

/**
 * Exceptions thrown by loadFont propagate to the caller of call().
 */
public final class FontLoadCallable implements Callable {
    public final String familyName;
    public final Context context;
    public final f_2 request;
    public final int style;

    public FontLoadCallable(final String familyName, final Context context, f_2 request, final int style) {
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
