/*
 * Runnable that logs a debug message and then hands one work spec to the GreedyScheduler held by a
 * b_2.
 */
package y4;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Logger;

public final class a_2 implements Runnable {

    public final b_2 y;

    public final WorkSpec x;

    public a_2(b_2 tracker, WorkSpec workItem) {
        this.y = tracker;
        this.x = workItem;
    }

    @Override
    public final void run() {
        Logger.get().debug(b_2.d, "Scheduling work " + this.x.id);
        // Calls schedule on field a of the tracker, the GreedyScheduler passed to b_2's
        // constructor.
        this.y.a.schedule(this.x);
    }
}
