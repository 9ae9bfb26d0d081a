/*
 * Click listener that reports its fixed position to a callback. Each call is wrapped in ClickTrace
 * enter and exit, so the trace covers the whole handler.
 */
package app.ui.click;

import android.view.View;
import okhttp.tracing.ClickTrace;

public final class TracedClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public interface ClickCallback {
        void onPositionSelected(int position);
    }

    public TracedClickListener(ClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            this.callback.onPositionSelected(this.position);
        } finally {
            ClickTrace.exit();
        }
    }
}
