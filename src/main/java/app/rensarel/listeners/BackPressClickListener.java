/*
 * Routes a view click to the held activity's onBackPressed, bracketed by ClickTrace.enter(view)
 * and ClickTrace.exit(). The kind value only picks a switch branch, and branch 0 and every other
 * value run the same steps.
 */
package app.rensarel.listeners;

import android.view.View;

import okhttp.tracing.ClickTrace;

import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;

public final class BackPressClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor. Any int is accepted, because the default branch covers every
     * value other than 0.
     */
    public final int kind;
    public final RensaRelActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RensaRelActivity activity = this.activity;
                int defaultValue = RensaRelActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                // exit runs on both the return path and the throw path, so each enter is paired
                // with exactly one exit and the Throwable is rethrown unchanged.
                try {
                    activity.onBackPressed();
                    ClickTrace.exit();
                    return;
                } catch (Throwable th) {
                    ClickTrace.exit();
                    throw th;
                }
            default:
                RensaRelActivity target = this.activity;
                int fallbackValue = RensaRelActivity.DEFAULT_VALUE;
                ClickTrace.enter(view);
                try {
                    target.onBackPressed();
                    ClickTrace.exit();
                    return;
                } catch (Throwable th) {
                    ClickTrace.exit();
                    throw th;
                }
        }
    }

    public BackPressClickListener(RensaRelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
