/*
 * Finishes the web view activity whenever the observed stream emits. The emitted Unit is cast but
 * never used.
 */
package app.dialog2;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.derma.view.DermaWebViewActivity;
import kotlin.Unit;

public final class DermaWebCloseObserver implements Observer {
    public final DermaWebViewActivity activity;

    public DermaWebCloseObserver(DermaWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Unit unit = (Unit) value;
        Activity activity = this.activity;
        activity.finish();
    }
}
