/*
 * Holds one shared instance each of the main-thread executor and the direct executor.
 */
package app.tasks;

public final class Tasks {
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public static final DirectExecutor directExecutor = new DirectExecutor();
}
