/*
 * Callback told when a WorkSpec has run and whether it needs rescheduling.
 */
package app.work.core;

import androidx.work.impl.model.WorkSpec;

public interface ExecutionListener {
    void onExecuted(WorkSpec workSpec, boolean needsReschedule);
}
