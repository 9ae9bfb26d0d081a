/*
 * Records a throwable's localized message, class name and trimmed stack trace, then snapshots its
 * cause the same way using the same trimmer. The chain ends with a snapshot whose cause is null.
 */
package app.trace2;

public final class ThrowableSnapshot {
    public final ThrowableSnapshot cause;
    public final String message, className;
    public final StackTraceElement[] stackTrace;

    public ThrowableSnapshot(Throwable throwable, StackTraceTrimmer trimmer) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = trimmer.trim(throwable.getStackTrace());

        final Throwable cause = throwable.getCause();
        this.cause = cause != null ? new ThrowableSnapshot(cause, trimmer) : null;
    }
}
