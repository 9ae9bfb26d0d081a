/*
 * Executor that runs each command at once on the calling thread, with no queue.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
