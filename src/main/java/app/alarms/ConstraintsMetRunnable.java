/*
 * Runnable bound to a DelayMetCommandHandler that either stops the handler's work or runs its
 * constraints-met path. On that path it flips the handler's state field, asks the dispatcher's
 * processor to start the work, and on success arms the dispatcher's work timer for this work id.
 * It writes the handler's and the timer's fields directly, and it changes the timer's maps only
 * while holding the timer's own lock.
 */
package app.alarms;

import androidx.work.impl.DefaultRunnableScheduler;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import androidx.work.impl.model.WorkGenerationalId;

import androidx.work.impl.utils.WorkTimer;

import androidx.work.Logger;

/**
 * Action 0 delegates to DelayMetCommandHandler.stopWork. Any other value runs the constraints-met path.
 */
public final class ConstraintsMetRunnable implements Runnable {
    /**
     * 0 selects stopWork; every other value takes the constraints-met path.
     */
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
                mWorkHandler.stopWork();
                return;
            default:
                {
                    DelayMetCommandHandler workHandler = mWorkHandler;
                    // Only the first call moves the handler out of its initial state
                    if (workHandler.mCurrentState == 0) {
                        // The state changes before startWork, so if this runnable runs again it
                        // takes the "Already started" branch instead of starting the work a second
                        // time.
                        workHandler.mCurrentState = 1;
                        Logger.get().debug(DelayMetCommandHandler.TAG, "onAllConstraintsMet for " + workHandler.mWorkGenerationalId);
                        // When startWork returns false, no timer is armed and the handler cleans
                        // up.
                        if (workHandler.mDispatcher.mProcessor.startWork(workHandler.mToken, null)) {
                            // Starts a 10-minute timer that reports back to this handler
                            WorkTimer workTimer = workHandler.mDispatcher.mWorkTimer;
                            WorkGenerationalId workSpecId = workHandler.mWorkGenerationalId;
                            // mTimerMap and mListeners are updated together under mLock, so each
                            // timeout runnable and its listener are registered as a pair.
                            synchronized (workTimer.mLock) {
                                Logger.get().debug(WorkTimer.TAG, "Starting timer for " + workSpecId);
                                // Any earlier timer for this id is stopped before the new runnable
                                // takes its place in the map.
                                workTimer.stopTimer(workSpecId);
                                WorkTimer.WorkTimerRunnable timeoutRunnable = new WorkTimer.WorkTimerRunnable(workTimer, workSpecId);
                                workTimer.mTimerMap.put(workSpecId, timeoutRunnable);
                                // The handler is kept as the listener for this id, which lets the
                                // timeout runnable find the handler to notify.
                                workTimer.mListeners.put(workSpecId, workHandler);
                                ((DefaultRunnableScheduler) workTimer.mRunnableScheduler).getHandler().postDelayed(timeoutRunnable, 600000L);
                            }
                        } else {
                            // Reached only when the processor did not start the work; the state
                            // has already moved to 1.
                            workHandler.cleanUp();
                        }
                    } else {
                        Logger.get().debug(DelayMetCommandHandler.TAG, "Already started work for " + workHandler.mWorkGenerationalId);
                    }
                    return;
                }
        }
    }
}
