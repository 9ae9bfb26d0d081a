package font;

import android.graphics.Typeface;

/**
 * Both methods do nothing by default, so subclasses override only the outcomes they handle.
 */
public class FontResultCallback {
    /**
     * Called when the font load is successful.
     */
    public void onFontLoaded(Typeface typeface) {}

    /**
     * Called when the font load failed.
     */
    public void onFailed(int errorCode) {}
}
