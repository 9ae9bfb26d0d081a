package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listener for a list under a search field: when the touch reports the given action (1 is
 * MotionEvent.ACTION_UP), the soft keyboard is hidden. The touch itself is left to the list.
 */
public final class HidingSoftKeyboardRVTouchListener implements View.OnTouchListener {
    public final Activity activity;
    public final int action;

    public HidingSoftKeyboardRVTouchListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == action) {
            View focus = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focus != null && imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        return false;
    }
}
