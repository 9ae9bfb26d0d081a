package app.common2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * When run, toggles the soft keyboard through the held context's input method service.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final Context context;

    public ShowKeyboardRunnable(Context context) {
        this.context = context;
    }

    /**
     * Flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY.
     */
    @Override
    public final void run() {
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
    }
}
