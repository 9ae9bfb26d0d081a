/*
 * Chooses, per instance, whether a runnable goes to the shared disk-IO executor or runs inline,
 * using an int mode fixed at construction; the five static instances cover modes 0 to 4 and differ
 * only in that number.
 */
package app.concurrent2;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Mode 0 passes the runnable to ArchTaskExecutor's disk-IO executor. Modes 1 to 4, and any
 * unknown mode, run it at once on the calling thread.
 */
public final class DispatchExecutor
implements Executor {
    public static final DispatchExecutor ASYNC;
    public static final DispatchExecutor DIRECT;
    public static final DispatchExecutor DIRECT_FOUR;
    public static final DispatchExecutor DIRECT_THREE;
    public static final DispatchExecutor DIRECT_TWO;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            default: {
                runnable.run();
                return;
            }
            case 0: {
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            }
            case 1: 
            case 2: 
            case 3: 
            case 4: 
        }
        // Cases 1 to 4 have no body and fall out of the switch to here, so they end the same way
        // as default.
        runnable.run();
    }

    static {
        ASYNC = new DispatchExecutor(0);
        DIRECT = new DispatchExecutor(1);
        DIRECT_TWO = new DispatchExecutor(2);
        DIRECT_THREE = new DispatchExecutor(3);
        DIRECT_FOUR = new DispatchExecutor(4);
    }

    public DispatchExecutor(int n) {
        this.mode = n;
    }

    public final int mode;
}
