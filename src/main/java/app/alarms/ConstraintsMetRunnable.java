package app.alarms;

import app.work.core.HandlerExecutor;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import workmodel.WorkSpecKey;

import workutils.WorkTimeoutTimer;

import worklog.WorkLogger;

/**
 * Action 0 delegates to DelayMetCommandHandler.c. Any other value runs the constraints-met path.
 */
public final class ConstraintsMetRunnable implements Runnable {
    public final int action;
    public final DelayMetCommandHandler mWorkHandler;

    public ConstraintsMetRunnable(DelayMetCommandHandler workHandler, int action) {
        this.action = action;
        mWorkHandler = workHandler;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                DelayMetCommandHandler.c(mWorkHandler);
                return;
            default:
                {
                    DelayMetCommandHandler workHandler = mWorkHandler;
                    // Only the first call moves the handler out of its initial state
                    if (workHandler.D == 0) {
                        workHandler.D = 1;
                        WorkLogger.get().debug(DelayMetCommandHandler.J, "onAllConstraintsMet for " + workHandler.z);
                        // If this check fails, the handler's d() runs and no timer starts.
                        if (workHandler.A.A.h(workHandler.I, null)) {
                            // Starts a 10-minute timer that reports back to this handler
                            WorkTimeoutTimer workTimer = workHandler.A.z;
                            WorkSpecKey workSpecId = workHandler.z;
                            // Holding the timer lock keeps the stop, the map updates and the post
                            // together as one step.
                            synchronized (workTimer.lock) {
                                WorkLogger.get().debug(WorkTimeoutTimer.TAG, "Starting timer for " + workSpecId);
                                // Removes any earlier timer for the same key, so at most one
                                // timeout is pending per key.
                                workTimer.stopTimer(workSpecId);
                                WorkTimeoutTimer.TimeoutRunnable timeoutRunnable = new WorkTimeoutTimer.TimeoutRunnable(workTimer, workSpecId);
                                workTimer.timers.put(workSpecId, timeoutRunnable);
                                workTimer.listeners.put(workSpecId, workHandler);
                                ((HandlerExecutor) workTimer.scheduler).handler.postDelayed(timeoutRunnable, 600000L);
                            }
                        } else {
                            workHandler.d();
                        }
                    } else {
                        WorkLogger.get().debug(DelayMetCommandHandler.J, "Already started work for " + workHandler.z);
                    }
                    return;
                }
        }
    }
}
