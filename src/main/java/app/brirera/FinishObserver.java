/*
 * Calls finish() on the activity for every Unit event; the event value is only cast and is never
 * otherwise used.
 */
package app.brirera;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import kotlin.Unit;

public final class FinishObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        Unit unit = (Unit) o;
        activity.finish();
    }

    public FinishObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
