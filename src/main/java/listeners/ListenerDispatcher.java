package listeners;

import android.view.View;

import com.renletix.obnetec.ui.settings.view.SettingsActivity;

import okhttp.tracing.ClickTrace;

/**
 * Click listener of the settings screen's message button (kind 4): the click closes the settings
 * screen.
 */
public final class ListenerDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ListenerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.onClickEnter(view);
        try {
            ((SettingsActivity) this.target).finish();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
