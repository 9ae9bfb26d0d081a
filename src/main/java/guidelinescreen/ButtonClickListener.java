/*
 * Closes the guidelines screen's activity when its check button is clicked, inside a click trace.
 */
package guidelinescreen;

import android.app.Activity;
import android.view.View;

import okhttp.tracing.ClickTrace;

/**
 * The check button of the usage guidelines screen closes it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Activity activity;

    public ButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTrace.enter(view);
        try {
            activity.finish();
        } finally {
            ClickTrace.exit();
        }
    }
}
