/*
 * Toggles the soft keyboard through the stored context's InputMethodManager;
 * AppUtils.showKeyboardDelayed posts it after 500 ms.
 */
package app.common2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final Context context;

    public ShowKeyboardRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
