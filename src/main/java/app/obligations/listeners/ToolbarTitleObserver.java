/*
 * Writes each emitted string into the main title TextView of the obligation request activity's
 * toolbar.
 */
package app.obligations.listeners;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

public final class ToolbarTitleObserver implements Observer<String> {
    public final ObligationRequestActivityV2 activity;

    public ToolbarTitleObserver(ObligationRequestActivityV2 obligationRequestActivityV2) {
        this.activity = obligationRequestActivityV2;
    }

    /**
     * The toolbar and its title view are looked up on every call; if either is missing,
     * findViewById returns null and the call throws.
     */
    @Override
    public final void onChanged(String str) {
        ((TextView) ((Toolbar) this.activity.findViewById(R.id.toolbar)).findViewById(R.id.tv_toolbarMainTitle)).setText(str);
    }
}
