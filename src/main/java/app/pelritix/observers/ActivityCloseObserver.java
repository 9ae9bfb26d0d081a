/*
 * Closes or backs out of a PelriTixActivity whenever the observed value changes. The kind passed
 * at construction picks the reaction, and the emitted value itself is ignored.
 */
package app.pelritix.observers;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

public final class ActivityCloseObserver implements Observer {
    public final PelriTixActivity activity;
    /**
     * Set at construction: 0 sends every change to onBackPressed, and any other value sends it to
     * finish.
     */
    public final int kind;

    public ActivityCloseObserver(PelriTixActivity pelriTixActivity, int kind) {
        this.kind = kind;
        this.activity = pelriTixActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PelriTixActivity pelriTixActivity = this.activity;
                Void event = (Void) obj;
                int defaultValue = PelriTixActivity.DEFAULT_VALUE;
                pelriTixActivity.onBackPressed();
                return;
            default:
                Activity activity = this.activity;
                Void event2 = (Void) obj;
                int defaultValue2 = PelriTixActivity.DEFAULT_VALUE;
                activity.finish();
                return;
        }
    }
}
