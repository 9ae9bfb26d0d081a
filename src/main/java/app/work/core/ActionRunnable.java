/*
 * Wraps a deferred call as a Runnable: when run, it tells the Processor held in target that the
 * work identified by payload has finished executing, passing flag along.
 */
package app.work.core;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

public final class ActionRunnable implements Runnable {

    // Selects which action run() performs
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public ActionRunnable(Processor target, WorkGenerationalId payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.flag = false;
    }

    @Override
    public final void run() {

        // Any kind other than 0 makes run() return without doing anything.
        switch (this.kind) {
            case 0:
                ((Processor) this.target).runOnExecuted((WorkGenerationalId) this.payload, this.flag);
                return;
        }
    }
}
