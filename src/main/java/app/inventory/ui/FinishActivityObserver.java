/*
 * Finishes the CheckInventoryActivity whenever the observed LiveData emits. The emitted value,
 * including null, is ignored.
 */
package app.inventory.ui;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.inventory.view.CheckInventoryActivity;

public final class FinishActivityObserver implements Observer {

    public final CheckInventoryActivity activity;

    public FinishActivityObserver(CheckInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        this.activity.finish();
    }
}
