/*
 * Uncaught exception handler that logs the crash message, waits, and then hands the thread and
 * throwable to the handler it wraps. Any throwable raised along the way is rethrown unchanged
 * through sneakyThrow.
 */
package app.crash;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            // A null throwable logs "CRASH: null" instead of failing on getMessage.
            Timber.tag("CustomUncaughtExceptionHandler").log(40, "CRASH: " + (th != null ? th.getMessage() : null));
            // Sleeps 2000 ms before delegating; if the sleep is interrupted, the
            // InterruptedException is rethrown and the wrapped handler is not called.
            Thread.sleep(2000);
            this.defaultUncaughtExceptionHandler.uncaughtException(thread, th);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public CustomUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        Intrinsics.checkNotNullParameter(uncaughtExceptionHandler, "defaultUncaughtExceptionHandler");
        this.defaultUncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    // Rethrows any throwable unchanged, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
