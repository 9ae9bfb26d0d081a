package app.family4;

import android.view.View;

import app.listitems.ItemAdapter;
import okhttp.tracing.ClickTrace;

/**
 * Click handler of a list row, chosen by kind. Kind 1: the remove icon of a chosen treatment code
 * reports its row to the adapter's listener.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            switch (this.kind) {
                case 1:
                    ((ItemAdapter) this.target).listener.onRemoveClicked(this.position);
                    return;
                default:
                    return;
            }
        } finally {
            ClickTrace.exit();
        }
    }
}
